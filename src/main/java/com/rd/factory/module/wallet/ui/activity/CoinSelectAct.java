/*
 * Shows a searchable coin list whose state lives in a CoinSelectPresenter built from the coin id
 * in the launching Intent. The search field drives the presenter in two ways: every text edit
 * re-filters the list, and the keyboard's Done action toggles the presenter's checked option. Back
 * is intercepted, so while that option is checked the first press toggles it instead of closing
 * the screen.
 */
package com.rd.factory.module.wallet.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CoinSelectPresenter;
import unnamed.WalletCoinSelectActBinding;

public class CoinSelectAct extends BaseActivity {

    private CoinSelectPresenter presenter;
    String coinId;//传入需要判断的币种

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletCoinSelectActBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_coin_select_act);
        // coinId must already be injected here; if the "id" extra was absent, the presenter
        // receives null.
        presenter = new CoinSelectPresenter(coinId);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean bool = false;
                // Only IME_ACTION_DONE is consumed; returning false for other actions lets the
                // field apply its default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    presenter.toggleChecked();
                    bool = true;
                }
                return bool;
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.filterCoins();
            }
        });
        binding.setViewModel(presenter);

    }

    @Override
    public void onBackPressed() {
        // With the option checked, back toggles it and keeps the activity open; the next press,
        // with the option unchecked, finishes normally.
        if (presenter.getOptions().isChecked()) {
            presenter.toggleChecked();
        } else {
            super.onBackPressed();
        }
    }

}
