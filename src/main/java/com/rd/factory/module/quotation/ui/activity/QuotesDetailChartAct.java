/*
 * Shows a chart screen for one currency pair, with the period chosen by timeShareIndex. onCreate
 * builds a ChartViewModel from the injected fields and fills its K-line request. While resumed,
 * dataListener is registered on the shared IpcClient and time, ticker and K-line requests are
 * sent. K-line and ticker replies go to the view model, and the other result kinds are ignored.
 * onPause detaches the listener.
 */
package com.rd.factory.module.quotation.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.AppContext;
import unnamed.ChartDetailBinding;
import unnamed.ChartViewModel;
import unnamed.CurrencyPairParam;
import unnamed.CurrencyPairQuery;
import unnamed.CurrencyRequest;
import unnamed.DepthData;
import unnamed.EventResult;
import unnamed.IpcClient;
import unnamed.KlineData;
import unnamed.KlineRequest;
import unnamed.ListResponse;
import unnamed.MarketInfo;
import unnamed.MarketTicker;
import unnamed.OrderQuery;
import unnamed.QuoteListener;
import unnamed.RecentDeals;
import unnamed.SortParams;
import unnamed.TickerPrice;
import unnamed.TradeSetting;
import unnamed.UserRequest;
import unnamed.CurrencyRate;

public class QuotesDetailChartAct extends BaseActivity {

    private ChartViewModel chartPresenter;

    private ChartDetailBinding binding;

    String baseCurrencyId;

    String benchmarkingCurrencyId;

    String title;

    // Index into the time-share period values array
    int timeShareIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist first, because initChartPresenter hands its top and bottom
        // charts to the view model.
        binding = DataBindingUtil.setContentView(this, R.layout.quotation_quotes_detail_chart_act);
        // setChartRequestParams calls chartPresenter.getRequest(), so the view model must be
        // created before it.
        initChartPresenter();
        setChartRequestParams();
    }

    /**
     * This is a field initializer, so it runs at construction, before onCreate, even though it
     * appears after onCreate in the source.
     */
    private QuoteListener dataListener = new QuoteListener() {

        @Override
        public void onKline(EventResult<KlineData, KlineRequest> eventResult) {
            chartPresenter.onKlineData(eventResult.getData(), eventResult.getParam());
        }

        @Override
        public void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> eventResult) {
            // Unlike the detail screen, ticker data is applied with no check on the request's
            // pair.
            chartPresenter.applyQuote(eventResult.getData());
        }

        // Depth, deals and the remaining kinds have empty bodies here, so those results are
        // dropped on this screen.
        @Override
        public void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> eventResult) {

        }

        @Override
        public void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> eventResult) {

        }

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
     * timeShareIndex goes to the view model as well as into the request period, so both use the
     * same selection.
     */
    private void initChartPresenter() {
        chartPresenter = new ChartViewModel(binding.topChart,
                binding.bottomChart,
                title,
                timeShareIndex);
        binding.setViewModel(chartPresenter);
        // The pair ids and title are stored on chartState under these setter names.
        chartPresenter.chartState.setStockCode(baseCurrencyId);
        chartPresenter.chartState.setPrice(benchmarkingCurrencyId);
        chartPresenter.chartState.setUpdateTime(title);
    }

    private void setChartRequestParams(){
        chartPresenter.getRequest().setBaseCurrencyId(baseCurrencyId);
        chartPresenter.getRequest().setTargetCurrencyId(benchmarkingCurrencyId);
        chartPresenter.getRequest().setSymbol(title);
        // The period is looked up in a string array by timeShareIndex. For example, an index of 2
        // picks the third entry. An index outside the array throws ArrayIndexOutOfBoundsException
        // in onCreate.
        chartPresenter.getRequest().setPeriod(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_values_array)[timeShareIndex]);
        chartPresenter.getRequest().setType("Kline");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the view model if it is missing. The Kline send below dereferences it.
        if (chartPresenter == null)
            initChartPresenter();
        // The listener is registered before sending, so the replies to these requests are
        // delivered to this screen.
        IpcClient.getInstance().setListener(dataListener);
        IpcClient.getInstance().send("", "GetTime");
        // The ticker query always carries only the pair here, even when a user is logged in.
        IpcClient.getInstance().send(new OrderQuery(baseCurrencyId, benchmarkingCurrencyId), "CurrencyStateInfo");

        IpcClient.getInstance().send(chartPresenter.getRequest(), "Kline");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches this screen from IpcClient. onResume registers it again and resends the
        // requests.
        IpcClient.getInstance().setListener(null);
    }
}
