/*
 * Bindable name-and-checked pair for a list entry; unchecking it also hides the soft keyboard
 * before bound views are notified.
 */
package unnamed;

import android.databinding.BaseObservable;

public class SelectableItemModel extends BaseObservable {
    private String name;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Only unchecking hides the keyboard; checking leaves it as it is.
        if(!checked){
            AndroidUtils.hideKeyboard();
        }
        notifyPropertyChanged(126);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(121);
    }
}
