/*
 * Builds a Spannable in which the first occurrence of a keyword is recoloured and resized for
 * display. Null text gives an empty SpannableString, and a null or absent keyword leaves the text
 * without spans.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class KeywordHighlighter {


    public static Spannable highlight(String text, String keyword, int color, int textSize) {
        Spannable spannable;

        if (keyword == null || text == null || !text.contains(keyword)) {
            spannable = new SpannableString(text == null ? "" : text);
            return spannable;
        }
        // Only the first match is styled: for "abcab" with keyword "ab", begin is 0 and end is 2,
        // leaving the second "ab" plain.
        int begin = text.indexOf(keyword);
        int end = begin + keyword.length();

        spannable = new SpannableString(text);

        spannable.setSpan(new ForegroundColorSpan(color), begin, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // textSize is taken as sp and converted to pixels through DimenUtils with the application
        // context.
        spannable.setSpan(new AbsoluteSizeSpan(DimenUtils.sp2px(AppContext.getContext(), textSize)), begin, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
