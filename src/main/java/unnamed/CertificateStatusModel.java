/*
 * Observable model for a certification status row: a title plus a status code string. From the
 * status it derives an icon drawable and a coloured status label, and setStatus signals the ids
 * that make both refresh.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.rd.szzc.R;

public class CertificateStatusModel extends BaseObservable {
    private String title;
    private String status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(133);
    }

    public Drawable getIcon() {
        // Only "30" gets the already_certificate drawable. Every other status, including null,
        // gets the plain certificate icon.
        return "30".equals(status) ?
                AppContext.getDrawable(R.drawable.already_certificate) :
                AppContext.getDrawable(R.drawable.certificate);
    }

    public Spannable getStatusText() {
        String statusText;
        // Grey is the starting colour and stays in place for "10" and for any unknown or null
        // status.
        int color = R.color.text_grey;

        if ("40".equals(status)) {
            // 40: 审核失败
            statusText = AppContext.getString(R.string.certificate_failed);
            color = R.color.text_red;
        } else if ("30".equals(status)) {
            // 30: 审核通过
            statusText = AppContext.getString(R.string.certificate_already);
            color = R.color.text_blue;
        } else if ("20".equals(status)) {
            // 20: 待审核
            statusText = AppContext.getString(R.string.certificate_ing);
            color = R.color.text_green;
        } else if ("10".equals(status)) {
            // 10: 未认证
            statusText = AppContext.getString(R.string.certificate_no);
        } else {
            // An unknown or null status shows the same text as "10", so the label is never empty.
            statusText = AppContext.getString(R.string.certificate_no);
        }

        SpannableString spanStr = new SpannableString(statusText);
        // The span covers the whole text, from 0 to its length. The colour resource is resolved to
        // an actual colour only here, on each call.
        spanStr.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(color)),
                0, statusText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        // Two ids are signalled because two derived getters read status: the icon and the coloured
        // text.
        notifyPropertyChanged(110);
        notifyPropertyChanged(108);

    }
}
