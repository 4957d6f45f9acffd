/*
 * Builds a dialog over the given activity from a two-button layout, and sends both buttons' clicks
 * to one listener, which must tell the two apart by the view it is passed. The setters relabel
 * each button afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.rd.szzc.R;

/**
 * A dialog of two buttons (ids first and second) that both report to one click listener.
 */
public class SettingsDialog extends Dialog {

    private final Button firstButton;
    private final Button secondButton;

    public SettingsDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        // The content view must be set before findViewById, or both buttons would be null.
        setContentView(R.layout.dialog_settings);
        firstButton = (Button) findViewById(R.id.first);
        secondButton = (Button) findViewById(R.id.second);
        firstButton.setOnClickListener(listener);
        secondButton.setOnClickListener(listener);
    }

    public void setFirstText(String text) {
        firstButton.setText(text);
    }

    public void setSecondText(String text) {
        secondButton.setText(text);
    }
}
