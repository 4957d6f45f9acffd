/*
 * Drives one currency page of the quotation list. It holds the base currency id and a SortParams
 * request, which it sends as "CurrencyGains" through IpcClient on retry or when a sort column is
 * tapped. When the matching onCurrencyGains result arrives, it fills its coin list. The adapter is
 * built on that same coins list, so each result clears and refills the list in place and then
 * notifies the adapter. The three observable sort states are bound by the layout: tapping one
 * column advances its state and resets the other two to -1, and tapping a row opens the quote
 * detail route for that pair.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.databinding.ObservableField;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.basic.RecyclerViewModel;
import com.rd.szzc.R;
import com.rd.views.PlaceholderLayout;

import java.util.ArrayList;
import java.util.List;

public class CoinListViewModel extends RecyclerViewModel implements QuoteListener {
    /**
     * Handed to the adapter by reference in setupListeners, so it must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<CoinQuote> coins = new ArrayList<>();
    private String baseCurrencyId;
    /**
     * One request object is reused for every send; the sort column and order written into it by
     * the sort methods persist, so a retry repeats the last chosen sort.
     */
    private SortParams sortParams = new SortParams();
    /**
     * Each sort state starts at -1; the tapped column counts up from 0 while the other two drop
     * back to -1, and the value is passed to SortParams.resolveSortType.
     */
    public ObservableField<Integer> priceSortState = new ObservableField<>(-1);
    public ObservableField<Integer> changeSortState = new ObservableField<>(-1);
    public ObservableField<Integer> volumeSortState = new ObservableField<>(-1);

    public CoinListViewModel(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
        sortParams.setBasicCurrencyId(baseCurrencyId);
        // The user id is read only once, here, so logging in or out after construction does not
        // change the request.
        if (LoginSession.isLoggedIn()) {
            sortParams.setUserId(PreferenceCache.getInstance().getByType(UserInfo.class).getUserId());
        }

        setupListeners();
    }

    private void setupListeners() {
        setSpacing(0);
        setAdapter(new BaseItemAdapter(R.layout.quotation_coin_quotes_item, coins) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                BindingViewHolder viewHolder = (BindingViewHolder) baseViewHolder;
                CoinQuote item = (CoinQuote) o;
                bindItem(viewHolder, item);
            }

            protected void bindItem(BindingViewHolder viewHolder, CoinQuote item) {
                viewHolder.getBinding().setVariable(127, item);
            }
        });

        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses this page's base currency id rather than the row's; the title joins the two
                // names with a slash, e.g. benchmarking "ETH" and basic "BTC" give "ETH/BTC".
                ARouter.getInstance().build("/factory/quotation/QuotesDetailAct")
                        .withString("baseCurrencyId", baseCurrencyId)
                        .withString("benchmarkingCurrencyId", coins.get(position).getBenchmarkingCurrencyId())
                        .withString("title", coins.get(position).getBenchmarkingCurrencyName() + "/" + coins.get(position).getBasicCurrencyName()).navigation();
            }
        });

        setPlaceholder(new PlaceholderLayout.PlaceholderListener() {
            @Override
            public void onRetry(View view) {
                // Resends the current sortParams, so the retry keeps whatever sort column and
                // order were last selected.
                IpcClient.getInstance().send(sortParams, "CurrencyGains");
            }
        });
    }

    public void sortByPrice(View view) {
        // The first tap moves the state from -1 to 0, the next to 1, and so on; tapping another
        // column resets this one to -1, so returning to it starts again at 0.
        priceSortState.set(priceSortState.get() + 1);
        changeSortState.set(-1);
        volumeSortState.set(-1);

        // Sort column code; sortByChange writes "2" and sortByVolume writes "3".
        sortParams.setSortCoin("1"); //1 最新价，2 涨跌额
        sortParams.resolveSortType(priceSortState.get());

        IpcClient.getInstance().send(sortParams, "CurrencyGains");
    }

    public void sortByChange(View view) {
        changeSortState.set(changeSortState.get() + 1);
        priceSortState.set(-1);
        volumeSortState.set(-1);

        sortParams.setSortCoin("2"); //1 最新价，2 涨跌额
        sortParams.resolveSortType(changeSortState.get());

        IpcClient.getInstance().send(sortParams, "CurrencyGains");
    }

    public void sortByVolume(View view) {
        volumeSortState.set(volumeSortState.get() + 1);
        changeSortState.set(-1);
        priceSortState.set(-1);

        sortParams.setSortCoin("3"); //1 最新价，2 涨跌额 3 成交量
        sortParams.resolveSortType(volumeSortState.get());

        IpcClient.getInstance().send(sortParams, "CurrencyGains");
    }

    private void updateCoins(final List<MarketInfo> markets) {
        // Sets loading state 0 before the rows are rebuilt; onCurrencyGains reaches here only with
        // a non-empty list.
        setLoadingState(0);
        coins.clear();

        for (MarketInfo market: markets) {
            CoinQuote quote = new CoinQuote();
            quote.setBasicCurrencyName(market.getBasicCurrencyName());
            quote.setBenchmarkingCurrencyName(market.getBenchmarkingCurrencyCame());
            quote.setBasicCurrencyId(market.getBasicCurrencyId());
            quote.setBenchmarkingCurrencyId(market.getBenchmarkingCurrencyId());
            quote.setDealIncrease(market.getDealIncrease());
            quote.setIsOptional(market.getIsOptional());
            quote.setNumber(market.getNumber());
            quote.setSort(market.getSort());
            quote.setSubtractPrice(market.getSubtractPrice());
            quote.setPriceCurrency(market.getPriceCurrency());
            quote.setVolumn(market.getVolumn());
            // The price currency mark goes through CoinUtils.fixYenSymbol before display; the
            // other fields set here are copied as received.
            quote.setPriceCurrencyMark(CoinUtils.fixYenSymbol(market.getPriceCurrencyNameMark()));
            quote.setMinCash(market.getMinCash());
            quote.setMinNumber(market.getMinNumber());
            quote.setColor(market.getColor());

            coins.add(quote);
        }

        // Needed because the list was changed in place and the adapter holds that same object.
        getAdapter().notifyDataSetChanged();
    }

    public SortParams getSortParams() {
        return sortParams;
    }

    @Override
    public void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> result) {
        //多个币种页共用同一回调，只处理本页基础币种的结果
        if (result.getParam().getBasicCurrencyId().equals(baseCurrencyId)) {
            // A null or empty list sets loading state 1 but leaves the previous rows in coins and
            // on screen.
            List<MarketInfo> markets = result.getData().getList();
            if (markets == null || markets.size() == 0) {
                setLoadingState(1);
            } else {
                updateCoins(markets);
            }
        }
    }

    /**
     * The remaining QuoteListener callbacks are left empty; this page reacts only to CurrencyGains
     * results.
     */
    @Override
    public void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> result) {

    }

    @Override
    public void onKline(EventResult<KlineData, KlineRequest> result) {

    }

    @Override
    public void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> result) {

    }

    @Override
    public void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> result) {

    }

    @Override
    public void onUserCanPrice(EventResult<TradeSetting, Object> result) {

    }

    @Override
    public void onOkexNewPrice(EventResult<ListResponse<CurrencyRate>, String> result) {

    }

    @Override
    public void onOptionalCoin(EventResult<ListResponse<MarketInfo>, UserRequest> result) {

    }

    @Override
    public void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> result) {

    }

    @Override
    public void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> result) {

    }
}
