/*
 * Observable state for the gesture unlock screen: a title, its color, an icon resource and an
 * old-pattern flag, plus the user id and phone given at construction. Each setter stores its
 * value, then calls notifyPropertyChanged with a fixed binding id so that bound views refresh.
 * GestureUnlockController is the writer.
 */
package unnamed;

import android.databinding.BaseObservable;

public class GestureLockViewModel extends BaseObservable {

    private int iconRes;
    private int color;
    private String title;
    private String userId;
    private String phone;
    /**
     * GestureUnlockController reads this flag to choose the old or the normal prompt. It also uses
     * it to choose the success delay and to decide whether onUnlockSuccess opens the gesture setup
     * route.
     */
    private boolean hasOldPattern;

    public GestureLockViewModel(String userId, String phone, boolean hasOldPattern) {
        this.userId = userId;
        this.phone = phone;
        this.hasOldPattern = hasOldPattern;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        // The unlock controller sets the error icon on every error.
        notifyPropertyChanged(18);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Ids 165 here and 166 in setColor are the same ids that GestureTipViewModel uses for its
        // text and text color.
        notifyPropertyChanged(165);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyPropertyChanged(166);
    }

    public void setHasOldPattern(boolean hasOldPattern) {
        this.hasOldPattern = hasOldPattern;
        notifyPropertyChanged(142);
    }

    public boolean hasOldPattern() {
        return hasOldPattern;
    }

}
