/*
 * Holds five display strings for data binding. Only title, hint and value notify on change, with
 * ids 169, 1 and 30. subtitle and note are stored silently, so a bound view shows a new value for
 * them only when another change makes it rebind.
 */
package unnamed;

public class OrderDetail3 extends android.databinding.BaseObservable {
    private String title;
    private String subtitle;
    private String hint;
    private String note;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(169);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(1);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(30);
    }
}
