package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class SecurityStatusModel extends BaseObservable {

    private String mailboxKey;

    private String phone;
    private String phoneState;

    private String googleCode;
    private String googleState;

    private boolean googleEnabled;

    private String googleSecret;

    private String mailState;

    private int flag;
    public String getMailboxKey() {
        return mailboxKey;
    }

    public void setMailboxKey(String mailboxKey) {
        this.mailboxKey = mailboxKey;
    }

    public String getMailStateText() {
        return "10".equals(mailState) ? AppContext.getString(R.string.google_verify_not) : AppContext.getString(R.string.google_verify_already);
    }

    public void setMailState(String mailState) {

        this.mailState = mailState;
        notifyPropertyChanged(105);
    }

    public String getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(String phoneState) {
        this.phoneState = phoneState;
        notifyPropertyChanged(136);
        notifyPropertyChanged(135);
    }

    public String getPhoneStateText() {

        return "10".equals(phoneState) ? AppContext.getString(R.string.bind_no) :
                "20".equals(phoneState) ? AppContext.getString(R.string.bind_verify) :
                        StringConverter.formatEmail(phone);
    }

    public void setPhone(String phone){
        this.phone = phone;
        notifyPropertyChanged(136);
    }

    public String getGoogleStateText() {
        return "10".equals(googleState) ? AppContext.getString(R.string.bind_no) :
                "20".equals(googleState) ? AppContext.getString(R.string.bind_verify) :
                StringConverter.maskPhone(googleCode);
    }
    public void setGoogleCode(String code){
        this.googleCode = code;
        notifyPropertyChanged(156);
    }

    public String getGoogleState() {
        return googleState;
    }
    public void setGoogleState(String state){
        this.googleState = state;
        notifyPropertyChanged(156);
        notifyPropertyChanged(157);

    }

    public boolean isGoogleEnabled() {
        return googleEnabled;
    }

    public void setGoogleEnabled(boolean googleEnabled) {
        this.googleEnabled = googleEnabled;
        notifyPropertyChanged(151);
    }

    public String getGoogleSecret() {
        return googleSecret;
    }

    public void setGoogleSecret(String googleSecret) {
        this.googleSecret = googleSecret;
        notifyPropertyChanged(104);
    }

    public int getGoogleIconRes() {
        return ("20".equals(googleState) || "30".equals(googleState)) ? 0 : R.drawable.icon_arrow_right;
    }

    public int getPhoneIconRes() {
        return ("20".equals(phoneState) || "30".equals(phoneState)) ? 0 : R.drawable.icon_arrow_right;
    }

    public void setFlag(int timeIndex) {
        this.flag = timeIndex;
    }
}
