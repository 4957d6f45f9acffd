// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served:
// only the members this app calls, written from its callers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing one column of options; confirm reports the checked option's index.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.selected = builder.selectOption;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(texts, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = which;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selected >= 0 && selected < items.size()) {
                            // This stub passes 0 for the second and third columns and null for the
                            // view. The library's picker reports the current item of each wheel
                            // and the clicked view.
                            builder.listener.onOptionsSelect(selected, 0, 0, null);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        if (builder.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        }
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor;
        private int cancelColor;
        private int selectOption;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSelectOptions(int option) {
            this.selectOption = option;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
