package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each item's text in a row whose layout is a single TextView, at an optional text size.
 */
public class TextAdapter<T> extends ArrayAdapter<T> implements NoticeWheelAdapter {

    private int textSize;

    public TextAdapter(Context context, int layoutResId, List<T> items) {
        super(context, layoutResId, items);
    }

    /**
     * Text size in sp; 0 keeps the layout's.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (textSize > 0) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return view;
    }
}
