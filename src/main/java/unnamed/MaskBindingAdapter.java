package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

/**
 * Hides a text (an amount or a personal field) behind dots while masked, whatever text is set.
 */
public class MaskBindingAdapter {

    public static void setMasked(TextView textView, boolean masked) {
        textView.setTransformationMethod(masked ? PasswordTransformationMethod.getInstance() : null);
    }
}
