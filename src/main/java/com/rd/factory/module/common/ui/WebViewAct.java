package com.rd.factory.module.common.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CommonWebViewActBinding;
import unnamed.WebViewController;

/**
 * Generic web page screen, opened with a url, optional post data and a title. Loading and
 * navigation go to a WebViewController attached to the custom web view. The activity mirrors page
 * progress in a progress bar and forwards lifecycle, activity results and back presses to the web
 * view. Destroying the screen sends a "refreshOrder" broadcast.
 */
public class WebViewAct extends BaseActivity {

    @Autowired
    String url;
    @Autowired
    String postData;
    @Autowired
    String title;

    private CommonWebViewActBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_web_view_act);

        // The controller gets the toolbar, the web view and all three route arguments. The toolbar
        // title below is only the initial one.
        binding.webView.setListener(this, new WebViewController(binding.toolBar, binding.webView,
                title, url, postData));
        binding.toolBar.setTitle(title);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides at exactly 100 and reappears for any lower value, so a new page
                // load shows it again.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super, so the web view resumes once the activity is active.
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view pauses before super.onPause, the reverse of the order in onResume.
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.webView.onDestroy();
        // Sent on every destroy, whatever happened on the page, after the web view has been
        // destroyed.
        sendBroadcast(new Intent("refreshOrder"));
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the web view, which handles requests it started itself.
        binding.webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When onBackPressed() is false the back press is consumed and the activity stays open.
        if (binding.webView.onBackPressed()) {
            super.onBackPressed();
        }
    }

}
