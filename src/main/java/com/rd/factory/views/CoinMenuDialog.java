/*
 * Slide-in left menu for the coin-to-coin chart screen, with three entries that each open an
 * ARouter route and then close the dialog. The caller passes the currency pair and title with
 * setCurrencyInfo. The click handlers read those fields when tapped, not when built, so the values
 * only need to be set before the user taps. Pending orders and history open the same billEntrust
 * route; history differs only by an int extra named type with the value 1.
 */
package com.rd.factory.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.factory.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 *
 *         币币交易图表页面左侧菜单dialog（挂单、历史委托、账单）
 */

public class CoinMenuDialog extends Dialog {

    private TextView pendingOrderTv, historyCommissionTv, billTv;
    private ImageView menuImage;

    /**
     * These three fields stay null until setCurrencyInfo is called, and every menu entry reads
     * them at tap time.
     */
    private String baseCurrencyId;
    private String benchmarkCurrencyId;
    private String title;

    public CoinMenuDialog( @NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.coin2coin_menu_dialog, null);
        Window window = getWindow();

        window.setContentView(view);
        // Pinned to the left edge, as wide as its content and as tall as the screen, using the
        // left enter and exit animation style.
        window.setGravity(Gravity.LEFT);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.DialogLeftInOutAnimation);

        pendingOrderTv = (TextView) view.findViewById(R.id.pending_order_tv);
        historyCommissionTv = (TextView) view.findViewById(R.id.history_commission_tv);
        billTv = (TextView) view.findViewById(R.id.bill_tv);
        menuImage = (ImageView) view.findViewById(R.id.menu_im);

        pendingOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key is spelled benchmarkingCurrencyId, unlike the field name, so any
                // screen reading it must use this spelling.
                ARouter.getInstance()
                        .build("/factory/c2c/billEntrust")
                        .withString("baseCurrencyId", baseCurrencyId)
                        .withString("benchmarkingCurrencyId", benchmarkCurrencyId)
                        .withString("title", title)
                        .navigation();
                // Dismissed after navigating, so the menu is already closed when the user comes
                // back.
                dismiss();
            }
        });

        historyCommissionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/factory/c2c/billEntrust")
                        .withInt("type", 1)
                        .withString("baseCurrencyId", baseCurrencyId)
                        .withString("benchmarkingCurrencyId", benchmarkCurrencyId)
                        .withString("title", title)
                        .navigation();
                dismiss();
            }
        });

        billTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the separate bill route with the same three extras and no type extra.
                ARouter.getInstance()
                        .build("/factory/c2c/bill")
                        .withString("baseCurrencyId", baseCurrencyId)
                        .withString("benchmarkingCurrencyId", benchmarkCurrencyId)
                        .withString("title", title)
                        .navigation();
                dismiss();
            }
        });


        // The menu icon inside the panel only closes it.
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCurrencyInfo(String baseCurrencyId, String benchmarkCurrencyId, String title) {
        this.baseCurrencyId = baseCurrencyId;
        this.benchmarkCurrencyId = benchmarkCurrencyId;
        this.title = title;
    }


}
