/*
 * Drives the favorites list: it builds CoinQuote rows from MarketInfo results and opens the quote
 * detail route when a row is tapped. Two QuoteListener callbacks feed it, onOptionalCoin for
 * logged-out users and onCurrencyOptional for logged-in ones. Each ignores its result unless the
 * login state matches, so a reply meant for the other mode is dropped. The adapter is built on the
 * coins list itself, so updates clear and refill that list in place and then notify it.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.basic.RecyclerViewModel;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class OptionalCoinListViewModel extends RecyclerViewModel implements QuoteListener {
    /**
     * Shared by reference with the adapter; it must be changed in place, not replaced.
     */
    private List<CoinQuote> coins = new ArrayList<>();

    public OptionalCoinListViewModel() {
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
                // Rows here can belong to different base currencies, so the route takes each row's
                // own basic currency id; the title is "benchmarking/basic".
                ARouter.getInstance().build("/factory/quotation/QuotesDetailAct")
                        .withString("baseCurrencyId", coins.get(position).getBasicCurrencyId())
                        .withString("benchmarkingCurrencyId", coins.get(position).getBenchmarkingCurrencyId())
                        .withString("title", coins.get(position).getBenchmarkingCurrencyName() + "/" + coins.get(position).getBasicCurrencyName()).navigation();
            }
        });
    }

    private void updateCoins(List<MarketInfo> markets) {
        // Loading state 0 is set only on this path, which always receives a non-empty list.
        setLoadingState(0);
        coins.clear();

        for (MarketInfo market: markets) {
            CoinQuote quote = new CoinQuote();
            // The price currency mark goes through CoinUtils.fixYenSymbol; the fields set below
            // are copied as received.
            quote.setPriceCurrencyMark(CoinUtils.fixYenSymbol(market.getPriceCurrencyNameMark()));
            quote.setBasicCurrencyName(market.getBasicCurrencyName());
            quote.setBenchmarkingCurrencyName(market.getBenchmarkingCurrencyCame());
            quote.setBenchmarkingCurrencyId(market.getBenchmarkingCurrencyId());
            quote.setDealIncrease(market.getDealIncrease());
            quote.setIsOptional(market.getIsOptional());
            quote.setNumber(market.getNumber());
            quote.setSort(market.getSort());
            quote.setSubtractPrice(market.getSubtractPrice());
            quote.setPriceCurrency(market.getPriceCurrency());
            quote.setVolumn(market.getVolumn());
            quote.setBasicCurrencyId(market.getBasicCurrencyId());
            quote.setMinNumber(market.getMinNumber());
            quote.setMinCash(market.getMinCash());

            coins.add(quote);
        }

        getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> result) {

    }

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
        // Handles the result only when no user is logged in, matching the "OptionalCoin" request
        // OptionalCoinFragment sends in that case.
        if (!LoginSession.isLoggedIn()) {
            List<MarketInfo> markets = result.getData().getList();
            // Unlike the market pages, an empty favorites list clears the rows and sets loading
            // state 6 instead of keeping the old ones.
            if (null == markets || markets.size() == 0) {
                coins.clear();
                getAdapter().notifyDataSetChanged();
                setLoadingState(6);
            } else {
                updateCoins(markets);
            }
        }
    }

    @Override
    public void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> result) {
        // Mirror of onOptionalCoin for logged-in users, answering the "CurrencyOptional" request
        // that carries the user id.
        if (LoginSession.isLoggedIn()) {
            List<MarketInfo> markets = result.getData().getList();
            if (null == markets || markets.size() == 0) {
                coins.clear();
                getAdapter().notifyDataSetChanged();
                setLoadingState(6);
            } else {
                updateCoins(markets);
            }
        }
    }

    @Override
    public void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> result) {

    }
}
