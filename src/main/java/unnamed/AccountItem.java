/*
 * Plain row holder for the account switch list. It keeps a mobile label, the user id used to find
 * the stored account again, and a selected flag that the row layout shows.
 */
package unnamed;

public class AccountItem {
    private String mobile;
    private boolean selected;
    private String userId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
