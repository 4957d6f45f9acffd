package unnamed;

import android.databinding.BaseObservable;

/**
 * Model of common_time_button_layout: the typed code (two-way, property 49) and whether the send button is enabled
 * (property 50).
 */
public class TimeButtonViewModel extends BaseObservable {

    private String idFieldText;
    private boolean buttonEnabled = true;

    public String getIdFieldText() {
        return idFieldText;
    }

    public void setIdFieldText(String idFieldText) {
        this.idFieldText = idFieldText;
        notifyPropertyChanged(49);
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        notifyPropertyChanged(50);
    }
}
