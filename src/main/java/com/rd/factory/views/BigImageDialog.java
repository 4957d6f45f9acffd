/*
 * Full-screen dialog with a transparent background that shows one image from a URL and closes when
 * the image is tapped. Its layout is built in the constructor, so setImage can be called before
 * show.
 */
package com.rd.factory.views;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rd.factory.R;

import unnamed.CurrencyViewBigImgDialogBinding;

/**
 *         通用点击图片放大dialog
 */

public class BigImageDialog extends Dialog {

    private CurrencyViewBigImgDialogBinding binding;

    public BigImageDialog( @NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the window's setLayout below, not the root's XML size, makes
        // the content fill the screen.
        binding = DataBindingUtil.inflate(inflater, R.layout.currency_view_big_img_dialog, null, false);
        Window window = getWindow();
        window.setContentView(binding.getRoot());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only sets the binding variable; how the URL becomes a picture depends on the layout's
     * binding.
     */
    public void setImage(String url) {
        binding.setImageUrl(url);
    }
}
