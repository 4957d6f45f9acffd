package com.rd.factory.module.c2c.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.factory.R;
import com.rd.factory.common.AppConstants;
import com.rd.views.appbar.TitleBar;
import com.xw.repo.BubbleSeekBar;

import unnamed.Coin2CoinFragmentBinding;
import unnamed.CoinTradePresenter;
import unnamed.IpcClient;
import unnamed.LoginSession;
import unnamed.PreferenceCache;
import unnamed.Router;
import unnamed.StringUtils;

public class Coin2CoinFrag extends LazyFragment {
    private Coin2CoinFragmentBinding binding;
    private CoinTradePresenter viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.coin2coin_frag, container, false);
        viewModel = new CoinTradePresenter(binding.seekBar);
        binding.setViewModel(viewModel);
        // Only attaches toolbar actions and input filters; data is loaded in loadData.
        loadIfVisible();
        binding.seekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                // Keys 0 to 4 assume four sections in 25% steps; sectionCount is ignored.
                array.clear();
                array.put(0, "0%");
                array.put(1, "25%");
                array.put(2, "50%");
                array.put(3, "75%");
                array.put(4, "100%");
                return array;
            }
        });
        binding.b();
        return binding.getRoot();
    }

    private void loadIfVisible() {
        // 行情
        binding.toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pair is passed to the dialog only once a base currency is set; otherwise the
                // dialog shows whatever it held before.
                if (!StringUtils.isEmpty(viewModel.tradeState.getBaseCurrencyId())) {
                    viewModel.getLoadingDialog().setCurrency(viewModel.tradeState.getBaseCurrencyId(), viewModel.tradeState.getBenchmarkingCurrencyId(), viewModel.tradeState.getTitle());
                }
                viewModel.getLoadingDialog().show();
            }
        });

        binding.toolBar.addAction(new TitleBar.ImageAction(R.drawable.icon_search) {
            @Override
            public void performAction(View view) {
                // 搜索
                Router.getInstance().build("/factory/common/SearchAct").navigation();
            }
        });

        //设置输入框限制最大的输入
        binding.amountInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects any new input once the text after the dot has getAmountScale() digits.
                // With scale 2, "1.23" accepts nothing more, not even digits before the dot. "1."
                // splits into one part and is not limited, and a paste into "1.2" is not trimmed.
                String destText = dest.toString();
                if (destText.contains(".")) {
                    String[] destTemp = destText.split("\\.");
                    if (destTemp.length == 2) {
                        //小数位数
                        int maxBit = viewModel.tradeState.getAmountScale();
                        if (destTemp[1].length() >= maxBit) {
                            return "";
                        }
                    }
                }
                return source;
            }
        }});
        //设置输入框限制最大的输入
        binding.priceInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Same rule as the amount filter, using getPriceScale().
                String destText = dest.toString();
                if (destText.contains(".")) {
                    String[] destTemp = destText.split("\\.");
                    if (destTemp.length == 2) {
                        //小数位数
                        int maxBit = viewModel.tradeState.getPriceScale();
                        if (destTemp[1].length() >= maxBit) {
                            return "";
                        }
                    }
                }
                return source;
            }
        }});
    }

    @Override
    protected void loadData() {
        Log.e("Coin2CoinFrag", "fetchData");

        if (viewModel == null) {
            viewModel = new CoinTradePresenter(binding.seekBar);
            binding.setViewModel(viewModel);
            binding.b();
        }
        // Set on every load, so the listener is this presenter whenever the fragment loads.
        IpcClient.getInstance().setListener(viewModel);
        // 检查已登录状态
        if (LoginSession.isLoggedIn()) {
            viewModel.tradeState.setLoggedIn(true);
        } else {
            viewModel.tradeState.setLoggedIn(false);
            // Logged-out balances are forced to "0" rather than left at their previous values.
            viewModel.tradeState.setAvailableCoin("0");//可用币
            viewModel.tradeState.setAvailableConverted("0");//可用折合
            viewModel.tradeState.setAvailableRmb("0");//可用人民币
        }
        // 处理切换币种逻辑
        if (getArguments() != null) {
            // Arguments carry the pair to switch to. Title must be "BASE/BENCH": "BTC/USDT" gives
            // base BTC and benchmarking USDT. A title without "/" throws on s[1], and a null title
            // throws on split.
            viewModel.setDepthInitPending(true);
            String title = getArguments().getString("title");
            String[] s = title.split("/");
            viewModel.tradeState.setBaseCurrencyId(getArguments().getString("baseCurrencyId"));
            viewModel.tradeState.setBenchmarkingCurrencyId(getArguments().getString("benchmarkingCurrencyId"));
            viewModel.tradeState.setTitle(title);
            viewModel.tradeState.setBaseCurrencyName(s[0]);
            viewModel.tradeState.setBenchmarkingCurrencyName(s[1]);
            viewModel.setTradeSide(getArguments().getInt("transactionType"));
            viewModel.setNeedRefresh(true);
            // The entered amount belonged to the previous pair, so it is cleared.
            viewModel.tradeState.setInputAmount("");
        }
        //数据初始化
        viewModel.reloadMarket();
        //转换币种（本地存储的）
        String survey = (String) PreferenceCache.getInstance().getOrDefault("valuationCurrency", AppConstants.currencyRmb);
        // getValuationCurrency() must not be null here, or equals throws.
        if (!viewModel.tradeState.getValuationCurrency().equals(survey)) {
            viewModel.tradeState.setValuationCurrency(survey);
            viewModel.updateConversion(viewModel.tradeState.getConversionPrice());
        }
    }


}
