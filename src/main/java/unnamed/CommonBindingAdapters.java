package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rd.views.appbar.ToolBar;
import com.rd.views.spinnerwheel.AbstractWheel;
import com.rd.views.spinnerwheel.WheelListener;
import com.rd.views.textBanner.OnItemClickListener;
import com.rd.views.textBanner.TextBannerView;

import java.util.List;

/**
 * The app's own binding adapters for plain views: visibility, images by URL, toolbar titles, decimal input and the
 * home notices.
 */
public class CommonBindingAdapters {

    /** Shown when true, otherwise gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Loads the image at url (Glide), showing placeholder while it loads and error if it fails. */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable error,
                                 boolean skipMemoryCache) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error)
                .skipMemoryCache(skipMemoryCache).into(imageView);
    }

    public static void setToolbarTitle(ToolBar toolBar, String title) {
        toolBar.setTitle(title);
    }

    /**
     * Limits a number input to the given count of decimal places ("2" allows 0.01); a count that is no number leaves
     * the input unlimited.
     */
    public static void setDecimalPlaces(EditText editText, String decimalPlaces) {
        int places = -1;
        if (decimalPlaces != null) {
            try {
                places = Integer.parseInt(decimalPlaces.trim());
            } catch (NumberFormatException e) {
                places = -1;
            }
        }
        InputFilter[] filters = editText.getFilters();
        int kept = 0;
        for (InputFilter filter : filters) {
            if (!(filter instanceof DecimalFilter)) {
                filters[kept++] = filter;
            }
        }
        InputFilter[] updated = new InputFilter[places < 0 ? kept : kept + 1];
        System.arraycopy(filters, 0, updated, 0, kept);
        if (places >= 0) {
            updated[kept] = new DecimalFilter(places);
        }
        editText.setFilters(updated);
    }

    /** The banner flips through the texts; a tap reports the position of the text shown. */
    public static void setTexts(TextBannerView bannerView, List<String> texts, OnItemClickListener listener) {
        if (texts != null) {
            bannerView.setDatas(texts);
        }
        bannerView.setItemOnClickListener(listener);
    }

    public static void setWheelAdapter(AbstractWheel wheel, Adapter adapter, WheelListener listener) {
        wheel.setAdapter(adapter);
        wheel.setWheelListener(listener);
    }

    /** Fades the view in from one opacity to another. */
    public static void setAlphaRange(View view, float fromAlpha, float toAlpha) {
        view.setAlpha(fromAlpha);
        view.animate().alpha(toAlpha).setDuration(view.getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    /** The icon (a drawable resource, 0 for none) left of the text. */
    public static void setIcon(TextView textView, int iconRes) {
        Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(textView.getContext(), iconRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** Rejects an edit that would leave more than the allowed digits after the decimal point. */
    private static class DecimalFilter implements InputFilter {
        private final int places;

        DecimalFilter(int places) {
            this.places = places;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int point = result.indexOf('.');
            if (point < 0 || places > 0 && result.length() - point - 1 <= places) {
                return null;
            }
            return "";
        }
    }
}
