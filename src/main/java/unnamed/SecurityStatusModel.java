/*
 * Observable security status for the settings screen. It holds the phone, mailbox and Google
 * states, the deal password state, and gesture settings. Getters turn the state codes into display
 * text and icon resources. The setters signal ids shared between a value and its state, so derived
 * text refreshes when either side changes.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class SecurityStatusModel extends BaseObservable {

    /**
     * Not observable; it is read on demand by click handlers.
     */
    private String dealPwdState;

    private String mailbox;
    private String mailState;

    private String phone;
    private String phoneState;

    private boolean gestureEnabled;

    private String gestureTime;

    private String googleState;

    private int gestureTimeIndex;
    public String getDealPwdState() {
        return dealPwdState;
    }

    public void setDealPwdState(String dealPwdState) {
        this.dealPwdState = dealPwdState;
    }

    public String getGoogleStateText() {
        // Only "10" maps to google_verify_not. Every other value, including null, maps to
        // google_verify_already.
        return "10".equals(googleState) ? AppContext.getString(R.string.google_verify_not) : AppContext.getString(R.string.google_verify_already);
    }

    public void setGoogleState(String googleState) {

        this.googleState = googleState;
        notifyPropertyChanged(105);
    }

    public String getMailState() {
        return mailState;
    }

    public void setMailState(String mailState) {
        this.mailState = mailState;
        notifyPropertyChanged(136);
        // Two ids are signalled, since more than one derived getter reads mailState: the text and
        // the icon.
        notifyPropertyChanged(135);
    }

    public String getMailStateText() {

        // Example: "10" gives bind_no and "20" gives bind_verify. Any other value, including null,
        // shows the mailbox passed through StringConverter.formatEmail.
        return "10".equals(mailState) ? AppContext.getString(R.string.bind_no) :
                "20".equals(mailState) ? AppContext.getString(R.string.bind_verify) :
                        StringConverter.formatEmail(mailbox);
    }

    public void setMailbox(String mailbox){
        this.mailbox = mailbox;
        // Signals the same id as the mail state text, so a new address refreshes the shown text.
        notifyPropertyChanged(136);
    }

    public String getPhoneStateText() {
        // Same rule as the mail text: "10" and "20" map to fixed strings, and anything else shows
        // the phone through StringConverter.maskPhone.
        return "10".equals(phoneState) ? AppContext.getString(R.string.bind_no) :
                "20".equals(phoneState) ? AppContext.getString(R.string.bind_verify) :
                StringConverter.maskPhone(phone);
    }
    public void setPhone(String phone){
        this.phone = phone;
        // Shares id 156 with setPhoneState, so the phone text refreshes when either the number or
        // the state changes.
        notifyPropertyChanged(156);
    }

    public String getPhoneState() {
        return phoneState;
    }
    public void setPhoneState(String state){
        this.phoneState = state;
        notifyPropertyChanged(156);
        notifyPropertyChanged(157);

    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
        // onCancelled and onFailed call this with the unchanged value just to fire this
        // notification.
        notifyPropertyChanged(151);
    }

    public String getGestureTime() {
        return gestureTime;
    }

    public void setGestureTime(String gestureTime) {
        this.gestureTime = gestureTime;
        notifyPropertyChanged(104);
    }

    public int getPhoneIconRes() {
        // States "20" and "30" return 0, which is never a valid resource id, so no arrow is shown.
        // Any other state, including null, returns the arrow drawable.
        return ("20".equals(phoneState) || "30".equals(phoneState)) ? 0 : R.drawable.icon_arrow_right;
    }

    public int getMailIconRes() {
        return ("20".equals(mailState) || "30".equals(mailState)) ? 0 : R.drawable.icon_arrow_right;
    }

    public void setGestureTimeIndex(int timeIndex) {
        // Stored without any notification, and nothing in this class reads it back.
        this.gestureTimeIndex = timeIndex;
    }
}
