/*
 * Shows the detail screen for one currency pair: two charts, a depth tab and a recent-deals tab.
 * onCreate builds the presenter from the pair ids and title already in the fields. It then fills
 * the presenter's K-line request and creates the two tab fragments. While the screen is resumed,
 * dataListener is registered on the shared IpcClient and requests for the pair are sent. Its
 * callbacks pass K-line and ticker results to the presenter and route depth and deal results to
 * the fragments. onPause detaches the listener, and onDestroy saves the presenter's K-line cache.
 */
package com.rd.factory.module.quotation.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CurrencyPairParam;
import unnamed.CurrencyPairQuery;
import unnamed.CurrencyRate;
import unnamed.CurrencyRequest;
import unnamed.DepthData;
import unnamed.EventResult;
import unnamed.IpcClient;
import unnamed.KlineData;
import unnamed.KlineRequest;
import unnamed.ListResponse;
import unnamed.LoginSession;
import unnamed.MarketInfo;
import unnamed.MarketTicker;
import unnamed.OrderQuery;
import unnamed.PreferenceCache;
import unnamed.QuoteListener;
import unnamed.QuotesDetailDealFragment;
import unnamed.QuotesDetailDepthFragment;
import unnamed.QuotesDetailPresenter;
import unnamed.QuotationQuotesDetailActBinding;
import unnamed.RecentDeals;
import unnamed.SortParams;
import unnamed.TabBinder;
import unnamed.TickerPrice;
import unnamed.TradeSetting;
import unnamed.UserInfo;
import unnamed.UserRequest;
import unnamed.AppContext;

public class QuotesDetailAct extends BaseActivity {

    private QuotesDetailDepthFragment depthFragment;

    private QuotesDetailDealFragment priceFragment;

    private QuotesDetailPresenter quotesPresenter;

    private QuotationQuotesDetailActBinding binding;

    /**
     * Receives every result from IpcClient while this screen is resumed. The interface requires
     * all callbacks, so kinds this screen does not use have empty bodies.
     */
    private QuoteListener dataListener = new QuoteListener() {

        @Override
        public void onKline(EventResult<KlineData, KlineRequest> eventResult) {
            // K-line results go to the presenter together with the request they answer, so the
            // presenter can match them to its own request.
            quotesPresenter.onKLineUpdated(eventResult.getData(), eventResult.getParam());
        }

        @Override
        public void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> eventResult) {
            // Ticker results are not filtered by pair here. The presenter gets the OrderQuery so
            // it can do any matching itself.
            quotesPresenter.onQuoteUpdated(eventResult.getData(), eventResult.getParam());
        }

        @Override
        public void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> eventResult) {
            // Only apply updates that belong to the currency pair shown here
            if (depthFragment != null) {
                // The comparison works because initPresenter stored baseCurrencyId as stockName
                // and benchmarkingCurrencyId as tradeDate. For example, with base "A" and
                // benchmark "B", a depth result for A/C is dropped.
                if (eventResult.getParam().getBasicCurrencyId().equals(quotesPresenter.viewModel.getStockName()) &&
                        eventResult.getParam().getBenchmarkingCurrencyId().equals(quotesPresenter.viewModel.getTradeDate()))
                    depthFragment.updateDepth(eventResult.getData());
            }
        }

        @Override
        public void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> eventResult) {
            // The null check guards results that arrive before initViewPager has created the
            // fragment.
            if (priceFragment != null) {
                // This is the same pair filter as for depth, using the ids stored on the view
                // model.
                if (eventResult.getParam().getBasicCurrencyId().equals(quotesPresenter.viewModel.getStockName()) &&
                        eventResult.getParam().getBenchmarkingCurrencyId().equals(quotesPresenter.viewModel.getTradeDate()))
                    priceFragment.updateDeals(eventResult.getData());
            }
        }

        // The ticker-price, coin-list, gains, trade-setting and rate callbacks below are left
        // empty, so those results are ignored on this screen.
        @Override
        public void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> eventResult) {

        }

        @Override
        public void onOptionalCoin(EventResult<ListResponse<MarketInfo>, UserRequest> eventResult) {

        }

        @Override
        public void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> eventResult) {

        }

        @Override
        public void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> eventResult) {

        }

        @Override
        public void onUserCanPrice(EventResult<TradeSetting, Object> eventResult) {

        }

        @Override
        public void onOkexNewPrice(EventResult<ListResponse<CurrencyRate>, String> eventResult) {

        }
    };

    /**
     * The three fields below are filled from intent extras with the same keys. They stay
     * package-private so the injector in this package can assign them.
     */
    String baseCurrencyId;

    String benchmarkingCurrencyId;

    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initPresenter, which passes its two chart views to the
        // presenter.
        binding = DataBindingUtil.setContentView(this, R.layout.quotation_quotes_detail_act);
        // The order matters: setRequestParams dereferences quotesPresenter, so the presenter has
        // to be built first.
        initPresenter();
        setRequestParams();
        initViewPager();
    }

    /**
     * Besides building the presenter, this puts the pair ids on its view model. The depth and deal
     * filters in dataListener compare results against those values.
     */
    private void initPresenter() {
        quotesPresenter = new QuotesDetailPresenter(binding.topChart,
                binding.bottomChart,
                getSupportFragmentManager(),
                title);
        binding.setViewModel(quotesPresenter);
        quotesPresenter.viewModel.setStockName(baseCurrencyId);
        quotesPresenter.viewModel.setTradeDate(benchmarkingCurrencyId);
    }

    /**
     * Fills the presenter's K-line request with the pair, the title as symbol, a fixed period "1"
     * and type "Kline". onResume then sends this same request object.
     */
    private void setRequestParams() {
        quotesPresenter.getKlineParams().setBaseCurrencyId(baseCurrencyId);
        quotesPresenter.getKlineParams().setTargetCurrencyId(benchmarkingCurrencyId);
        quotesPresenter.getKlineParams().setSymbol(title);
        quotesPresenter.getKlineParams().setPeriod("1");
        quotesPresenter.getKlineParams().setType("Kline");

    }

    /**
     * Builds the two tabs in a fixed order: depth at position 0, deals at position 1. The fields
     * keep references so dataListener can push updates into each fragment.
     */
    private void initViewPager() {
        depthFragment = new QuotesDetailDepthFragment();
        priceFragment = new QuotesDetailDealFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(depthFragment);
        fragments.add(priceFragment);
        TabBinder tabBinder = new TabBinder(this.getSupportFragmentManager(), fragments);
        tabBinder.setPagerState(new TabBinder.PagerState() {
            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from a string array indexed by page position. With two
                // fragments, the array needs at least two entries, or position 1 throws
                // ArrayIndexOutOfBoundsException.
                return AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_tips)[position];
            }
        });
        binding.viewPager.setAdapter(tabBinder);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the presenter if it is missing. onCreate normally sets it, but send on the
        // Kline request below would fail on null.
        if (quotesPresenter == null)
            initPresenter();
        // The listener is set before any send, so no reply to the requests below can arrive
        // without a receiver.
        IpcClient.getInstance().setListener(dataListener);
        IpcClient.getInstance().send("", "GetTime");
        // Requests data for this pair only. Replies come back through dataListener, where the
        // depth and deal callbacks check the pair again.
        IpcClient.getInstance().send(quotesPresenter.getKlineParams(), "Kline");
        IpcClient.getInstance().send(new CurrencyPairParam(baseCurrencyId, benchmarkingCurrencyId), "CurrencyDepth");
        IpcClient.getInstance().send(new CurrencyPairQuery(baseCurrencyId, benchmarkingCurrencyId), "NewPrice");
        // A logged-in user's id, read from the cached UserInfo, is added to the ticker query.
        // Otherwise the query carries only the pair.
        if (LoginSession.isLoggedIn()) {
            String userId = PreferenceCache.getInstance().getByType(UserInfo.class).getUserId();
            IpcClient.getInstance().send(new OrderQuery(baseCurrencyId, benchmarkingCurrencyId, userId), "CurrencyStateInfo");
        } else {
            IpcClient.getInstance().send(new OrderQuery(baseCurrencyId, benchmarkingCurrencyId), "CurrencyStateInfo");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the listener stops callbacks from reaching this screen while it is not in the
        // foreground. onResume registers it again and resends the requests.
        IpcClient.getInstance().setListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to save its K-line cache once the screen is being destroyed.
        quotesPresenter.saveKLineCache();
    }
}
