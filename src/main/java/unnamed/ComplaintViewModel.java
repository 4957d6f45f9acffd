/*
 * Form state for filing a complaint: a screenshot file, its path, contact details and the
 * complainant role code. Most setters fire a change id so bound views update.
 * getComplainantRoleLabel maps the stored role code to a buyer or seller resource string.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

import java.io.File;

/*
 * 投诉视图模型
 */
@SuppressWarnings("UnusedDeclaration")
public class ComplaintViewModel extends BaseObservable {

    private File screenshot;
    private String filePath;
    private String contactInfo;
    private String contactName;
    private String complainantRole;

    public File getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(File screenshot) {
        this.screenshot = screenshot;
        notifyPropertyChanged(80);
    }

    /** The picked screenshot's local path. */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(69);
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
        notifyPropertyChanged(174);
    }

    /**
     * Depends only on screenshot, so calling setFilePath alone does not make this true.
     */
    public boolean hasScreenshot() {
        return screenshot != null;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Stores the name without firing a notification, so a view bound to contactName sees the new
     * value only when it binds again.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getComplainantRole() {
        return complainantRole;
    }

    public void setComplainantRole(String complainantRole) {
        this.complainantRole = complainantRole;
        notifyPropertyChanged(220);
    }

    /**
     * Role "10" gives the buyer label, "20" the seller label, and any other code an empty string.
     * complainantRole must be set before this runs, because equals is called on it.
     */
    public String getComplainantRoleLabel() {
        return complainantRole.equals("10") ?
                AppContext.getString(R.string.currency_release_complaint_reason_buyer) :
                complainantRole.equals("20") ?
                        AppContext.getString(R.string.currency_release_complaint_reason_seller) :
                        "";
    }
}
