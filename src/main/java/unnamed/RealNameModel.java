/*
 * Observable form state for identity verification: a real name, an ID number and three photos.
 * Each photo is held both as a local File and as a URL string. The URL setters notify bindings,
 * while the File setters do not. isBasicComplete needs name and number; isFullComplete also needs
 * all three URLs. getTitle picks one of two strings depending on the verified flag.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.rd.szzc.R;

import java.io.File;

public class RealNameModel extends BaseObservable {

    private String realName;

    private String idNumber;

    /**
     * Each photo has a local File and a matching URL. Only the URLs are checked by isFullComplete
     * and signalled to bindings.
     */
    private File frontImage;

    private String frontUrl;

    private File backImage;

    private String backUrl;

    private File handImage;

    private String handUrl;

    private boolean verified;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        // Name and number share one id, so a value that depends on both is refreshed when either
        // changes.
        notifyPropertyChanged(84);
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        notifyPropertyChanged(84);
    }

    public File getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(File frontImage) {
        // Setting the File signals nothing. Bound views refresh only when the matching URL is set.
        this.frontImage = frontImage;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
        // Each URL setter signals its own id plus 179. That second id is shared by all three URL
        // setters, so anything that depends on the full set of URLs updates whichever one changes.
        notifyPropertyChanged(39);
        notifyPropertyChanged(179);
    }

    public File getBackImage() {
        return backImage;
    }

    public void setBackImage(File backImage) {
        this.backImage = backImage;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
        notifyPropertyChanged(40);
        notifyPropertyChanged(179);
    }

    public File getHandImage() {
        return handImage;
    }

    public void setHandImage(File handImage) {
        this.handImage = handImage;
    }

    public String getHandUrl() {
        return handUrl;
    }

    public void setHandUrl(String handUrl) {
        this.handUrl = handUrl;
        notifyPropertyChanged(41);
        notifyPropertyChanged(179);
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        // verified signals two ids, since more than one bound value, such as the title, reads it.
        notifyPropertyChanged(82);
        notifyPropertyChanged(221);
    }

    public boolean isBasicComplete() {
        return !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNumber);
    }

    public boolean isFullComplete() {

        // All five strings must be non-empty. Example: name, number and the front and back URLs
        // filled but handUrl null still gives false.
        return !TextUtils.isEmpty(realName)
                && !TextUtils.isEmpty(idNumber)
                && !TextUtils.isEmpty(frontUrl)
                && !TextUtils.isEmpty(backUrl)
                && !TextUtils.isEmpty(handUrl);
    }

    public String getTitle() {
        // verified true selects real_name_title, false selects real_name_title1.
        return verified ? AppContext.getString(R.string.real_name_title) : AppContext.getString(R.string.real_name_title1);
    }
}
