/*
 * Coin-to-coin trading fragment. onCreateView inflates the layout, binds a CoinTradePresenter
 * built on the seek bar, and wires up the toolbar, the percentage seek-bar labels and the
 * decimal-limiting input filters. The LazyFragment hook loadData then registers the presenter as
 * the IpcClient listener, syncs login state, and applies any pair passed in the arguments. After
 * that it reloads market data and refreshes the valuation conversion. The presenter's tradeState
 * is the shared state: the filters read precision from it and loadData writes into it. onDestroy
 * unregisters the listener.
 */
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
import com.rd.views.appbar.ToolBar;
import com.xw.repo.BubbleSeekBar;

import unnamed.Coin2CoinFragmentBinding;
import unnamed.CoinTradePresenter;
import unnamed.IpcClient;
import unnamed.LoginSession;
import unnamed.PreferenceCache;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringUtils;

public class Coin2CoinFrag extends LazyFragment {
    private Coin2CoinFragmentBinding binding;
    private CoinTradePresenter viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.coin2coin_frag, container, false);
        // The presenter gets the seek bar itself, so it can drive the bar directly.
        viewModel = new CoinTradePresenter(binding.seekBar);
        binding.setViewModel(viewModel);
        // Only installs the toolbar actions and input filters; it loads no data.
        loadIfVisible();
        // sectionCount is ignored. The labels always come out as the five fixed entries 0% to 100%
        // at indexes 0 to 4.
        binding.seekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                // The incoming array is cleared first, so default labels at other indexes do not
                // show beside these.
                array.clear();
                array.put(0, "0%");
                array.put(1, "25%");
                array.put(2, "50%");
                array.put(3, "75%");
                array.put(4, "100%");
                return array;
            }
        });
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void loadIfVisible() {
        // 行情
        binding.toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pair info reaches the dialog only when a bid id is set. Otherwise the dialog is
                // shown without being given the current pair.
                if (!StringUtils.isEmpty(viewModel.tradeState.getBidId())) {
                    viewModel.getLoadingDialog().setCurrencyInfo(viewModel.tradeState.getBidId(), viewModel.tradeState.getAskId(), viewModel.tradeState.getTotal());
                }
                viewModel.getLoadingDialog().show();
            }
        });

        binding.toolBar.addAction(new ToolBar.ImageAction(R.drawable.icon_search) {
            @Override
            public void performAction(View view) {
                // 搜索
                ARouter.getInstance().build("/factory/common/SearchAct").navigation();
            }
        });

        //设置输入框限制最大的输入
        binding.amountInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects new input after the dot once the text after the dot has getAccuracy() digits.
                // With scale 2, "1.23" accepts nothing more after the dot, but digits before it are accepted. "1."
                // splits into one part and is not limited, and a paste into "1.2" is not trimmed.
                String destText = dest.toString();
                if (destText.contains(".")) {
                    String[] destTemp = destText.split("\\.");
                    if (destTemp.length == 2) {
                        //小数位数
                        int maxBit = viewModel.tradeState.getAccuracy();
                        if (destTemp[1].length() >= maxBit && dstart > destText.indexOf('.')) {
                            // Returning "" discards the insertion and leaves dest as it was. A
                            // backspace in "1.23" has an empty source anyway, so deleting still
                            // works when the fraction is full.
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
                // Same rule as the amount filter, using getMaxDigits().
                String destText = dest.toString();
                if (destText.contains(".")) {
                    String[] destTemp = destText.split("\\.");
                    if (destTemp.length == 2) {
                        //小数位数
                        int maxBit = viewModel.tradeState.getMaxDigits();
                        if (destTemp[1].length() >= maxBit && dstart > destText.indexOf('.')) {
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
        // Logged at error level on every call, so each load shows in the log.
        Log.e("Coin2CoinFrag", "fetchData");

        // Rebuilds and binds the presenter if it is unset. This path reads binding.seekBar, so
        // binding must already exist.
        if (viewModel == null) {
            viewModel = new CoinTradePresenter(binding.seekBar);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
        // IpcClient is a singleton holding one listener. Setting it on each load points it back at
        // this presenter, and onDestroy clears it.
        IpcClient.getInstance().setListener(viewModel);
        // 检查已登录状态
        if (LoginSession.isLoggedIn()) {
            viewModel.tradeState.setLoggedIn(true);
        } else {
            viewModel.tradeState.setLoggedIn(false);
            // A logged-out user sees zero balances. They are set as strings because the state
            // stores text.
            viewModel.tradeState.setBalance("0");//可用币
            viewModel.tradeState.setFrozenAmount("0");//可用折合
            viewModel.tradeState.setTotalAmount("0");//可用人民币
        }
        // 处理切换币种逻辑
        if (getArguments() != null) {
            // This block runs on every loadData while arguments exist, so each call reapplies this
            // pair and clears the inputs again.
            viewModel.setDepthInitPending(true);
            String title = getArguments().getString("title");
            // title must look like "BASE/QUOTE". For example, "BTC/USDT" gives coin name "BTC" and
            // volume "USDT". A title with no "/" makes s[1] throw.
            String[] s = title.split("/");
            viewModel.tradeState.setBidId(getArguments().getString("baseCurrencyId"));
            viewModel.tradeState.setAskId(getArguments().getString("benchmarkingCurrencyId"));
            viewModel.tradeState.setTotal(title);
            viewModel.tradeState.setCoinName(s[0]);
            viewModel.tradeState.setVolume(s[1]);
            // transactionType chooses the trade side. It is read with getInt, so it defaults to 0
            // when absent.
            viewModel.setTradeSide(getArguments().getInt("transactionType"));
            viewModel.setNeedRefresh(true);
            // The entered price and amount belonged to the previous pair, so both are cleared.
            viewModel.tradeState.setBuyAmount("");
            viewModel.tradeState.setSellAmount("");
        }
        //数据初始化
        viewModel.reloadMarket();
        //转换币种（本地存储的）
        String survey = (String) PreferenceCache.getInstance().getOrDefault("valuationCurrency", AppConstants.currencyRmb);
        // The conversion is redone only when the stored valuation currency, which defaults to RMB,
        // differs from the memo. getMemo() must therefore be non-null here. The buy amount is the
        // value that gets converted.
        if (!viewModel.tradeState.getMemo().equals(survey)) {
            viewModel.tradeState.setMemo(survey);
            viewModel.updateConversion(viewModel.tradeState.getBuyAmount());
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so the singleton stops calling into this fragment's presenter.
        IpcClient.getInstance().setListener(null);
        super.onDestroy();
    }


}
