/*
 * Verification-code dialog configured through chained setters that only store values. onCreate,
 * which runs when the dialog is first shown, copies those values into the views, so setters called
 * after that first show have no visible effect. Empty texts keep the layout's own strings. The
 * countdown button stays hidden unless setTimeButtonVisible(true) was called, and the typed code
 * is cleared on every dismiss.
 */
package com.rd.factory.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.factory.R;
import com.rd.views.textView.TimeButton;

/**
 *
 *          通用发送验证码dialog
 */

public class SendCodeDialog extends Dialog {

    private TextView titleView;
    private EditText inputView;
    private TextView negativeButton, positiveButton;
    private TimeButton timeButton;

    private String title;
    private String hint;
    private boolean timeButtonVisible;
    private String negativeText;
    private String positiveText;


    /**
     * A null listener leaves its button without a handler, except for the negative button, which
     * then falls back to dismissing.
     */
    private View.OnClickListener timeButtonListener;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public SendCodeDialog( @NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_code_dialog);

        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        inputView = (EditText) findViewById(R.id.txt_input);
        negativeButton = (TextView) findViewById(R.id.btn_selectNegative);
        positiveButton = (TextView) findViewById(R.id.btn_selectPositive);
        timeButton = (TimeButton)findViewById(R.id.time_button);

        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        if (!TextUtils.isEmpty(hint))
            inputView.setHint(hint);
        if (!TextUtils.isEmpty(negativeText))
            negativeButton.setText(negativeText);
        if (!TextUtils.isEmpty(positiveText))
            positiveButton.setText(positiveText);
        if (!timeButtonVisible)
            timeButton.setVisibility(View.GONE);
        if (null != timeButtonListener)
            timeButton.setOnClickListener(timeButtonListener);
        if (null != negativeListener)
            negativeButton.setOnClickListener(negativeListener);
        else
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        // The positive button has no default: it neither dismisses nor reads the input unless the
        // caller's listener does so.
        if (null != positiveListener)
            positiveButton.setOnClickListener(positiveListener);

        // Only the buttons or the back key can close the dialog, so a stray tap outside it does
        // not discard a half-typed code.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Because of this, getInput must be read before dismissing; after a dismiss it
                // returns an empty string.
                inputView.setText("");
            }
        });
    }

    public SendCodeDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    public SendCodeDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public SendCodeDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public SendCodeDialog setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public SendCodeDialog setTimeButtonVisible(boolean visible) {
        this.timeButtonVisible = visible;
        return this;
    }

    public SendCodeDialog setTimeButtonListener(View.OnClickListener listener) {
        this.timeButtonListener = listener;
        return this;
    }

    public SendCodeDialog setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public SendCodeDialog setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * The views are assigned in onCreate, so before the first show getTimeButton returns null and
     * getInput and startTimer throw; only reset guards against that case.
     */
    public TimeButton getTimeButton() {
        return timeButton;
    }

    public String getInput() {
        return inputView.getText().toString();
    }

    public String getHint() {
        return hint;
    }

    /**
     * The dialog never starts the countdown by itself; this method is the only path that does.
     */
    public void startTimer() {
        timeButton.startCountdown();
    }

    /** Stops a running countdown and clears the typed code (no-op before the first show). */
    public void reset() {
        if (timeButton != null)
            timeButton.reset();
        if (inputView != null)
            inputView.setText("");
    }


}
