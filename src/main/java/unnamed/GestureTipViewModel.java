/*
 * Observable tip state for the gesture setup screen: message text, its color, a visibility value
 * and a title hint. Each setter stores its value, then notifies a fixed binding id.
 * GestureSetupController writes all four.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.view.View;

public class GestureTipViewModel extends BaseObservable {

    private String text;
    private String hint;
    private int textColor;
    /**
     * Starts as INVISIBLE, the same value stage 1 sets, so the tip stays hidden until stage 2
     * makes it visible.
     */
    private int visibility = View.INVISIBLE;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(165);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(166);
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        notifyPropertyChanged(175);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(221);
    }

}
