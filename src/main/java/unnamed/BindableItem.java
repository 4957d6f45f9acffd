/*
 * Holds a label and a checked flag for data binding; setChecked stores the flag and then notifies
 * observers of its bound property id so that bound views refresh.
 */
package unnamed;

import android.databinding.BaseObservable;

public abstract class BindableItem extends BaseObservable
{
    private String label;
    private boolean checked;
    
    public String getLabel()
    {
        return label;
    }
    
    public boolean isChecked()
    {
        return checked;
    }
    
    public void setChecked(boolean checked)
    {
        this.checked = checked;
        // refresh the bound views of this property
        notifyPropertyChanged(43);
    }
}
