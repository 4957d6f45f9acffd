package unnamed;

import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.widget.TextView;

import com.rd.factory.views.DepthPercentLayout;

/**
 * Binding adapters of the quote lists: depth bar widths and the sort mark of a column title.
 */
public class DepthBindingAdapters {

    public static void setPercents(DepthPercentLayout layout, float sellPercent, float buyPercent) {
        layout.setRatios(buyPercent, sellPercent);
    }

    /**
     * The sort mark right of a column title, for the sort states of SortParams.resolveSortType: negative means not
     * sorted (no mark), even ascending ("10", an up arrow), odd descending ("20", a down arrow).
     */
    public static void setSortState(TextView textView, int state) {
        ShapeDrawable mark = null;
        if (state >= 0) {
            Path path = new Path();
            if (state % 2 == 0) {
                path.moveTo(0, 1);
                path.lineTo(0.5f, 0);
                path.lineTo(1, 1);
            } else {
                path.moveTo(0, 0);
                path.lineTo(0.5f, 1);
                path.lineTo(1, 0);
            }
            path.close();
            mark = new ShapeDrawable(new PathShape(path, 1, 1));
            int size = Math.round(textView.getTextSize() / 2);
            mark.setIntrinsicWidth(size);
            mark.setIntrinsicHeight(size);
            mark.getPaint().setColor(textView.getCurrentTextColor());
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, mark, null);
    }
}
