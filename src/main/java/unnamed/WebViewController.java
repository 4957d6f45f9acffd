/*
 * Binds an AdvancedWebView to a toolbar. The constructor stores both views and starts loading the
 * page immediately. The listener callbacks then set the toolbar title, show page errors as toasts,
 * and pass downloads and external links to other apps.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.rd.views.appbar.ToolBar;

import im.delight.android.webview.AdvancedWebView;

/**
 * Loads WebViewAct's page (posted when there is postData) and follows its events: the page's own
 * title when none was given, errors as a toast, downloads and non-web links in another app.
 */
public class WebViewController implements AdvancedWebView.Listener {
    private final ToolBar toolBar;
    private final AdvancedWebView webView;
    private final String title;

    public WebViewController(ToolBar toolBar, AdvancedWebView webView, String title, String url, String postData) {
        this.toolBar = toolBar;
        this.webView = webView;
        this.title = title;
        // With a null url nothing is loaded, but the fields are already set, so the callbacks
        // still work.
        if (url == null) {
            return;
        }
        if (postData != null) {
            // The post body is encoded from postData with the platform default charset.
            webView.postUrl(url, postData.getBytes());
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
        // A given title always wins. The page title is used only when no title was passed and the
        // page reports a non-empty one, so a blank page title leaves the toolbar unchanged.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(webView.getTitle())) {
            toolBar.setTitle(webView.getTitle());
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        ToastUtils.show(description);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
            String contentDisposition, String userAgent) {
        openElsewhere(url);
    }

    @Override
    public void onExternalPageRequest(String url) {
        openElsewhere(url);
    }

    private void openElsewhere(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app handles the URI. In that case the
        // link is dropped silently instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(webView.getContext().getPackageManager()) != null) {
            webView.getContext().startActivity(intent);
        }
    }
}
