/*
 * Screenshot-share sheet. The caller passes a bitmap with setBitmap before showing. onCreateView
 * inflates the layout and shows that bitmap, and onStart makes the window full screen with a
 * transparent background and slides the bottom panel up. A layout listener keeps the top panel's
 * width matched to the bitmap's aspect ratio at the image's measured height.
 */
package com.rd.factory.views;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.rd.factory.R;

import unnamed.QuotesDetailShareDialogBinding;

/**
 *         交易页面直接分享的截屏dialog
 */

public class ShareImageDialogFragment extends DialogFragment {

    private QuotesDetailShareDialogBinding binding;
    private Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.quotation_quotes_detail_share_dialog, container, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        // The bitmap is read only here, so a bitmap set after the view is created does not reach
        // the image view.
        binding.shareImage.setImageBitmap(bitmap);
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener stays registered, so the width is reapplied after every layout pass once
        // the image height is known.
        binding.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustImageWidth();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // onStart runs each time the fragment starts, so the slide-in replays whenever the dialog
        // comes back to the foreground.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        binding.bottomLayout.startAnimation(animation);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void adjustImageWidth() {
        if (null != bitmap) {
            // For a 1080 by 1920 bitmap the ratio is 0.5625, so an image 800 pixels tall makes the
            // top panel 450 pixels wide. Nothing changes while no bitmap is set.
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
            params.width = (int) (ratio * binding.shareImage.getMeasuredHeight());
            binding.topLayout.setLayoutParams(params);
        }
    }
}
