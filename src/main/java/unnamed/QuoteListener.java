package unnamed;

/**
 * Receiver for decoded quote pushes. IpcClient.dispatch calls one of these methods per message,
 * chosen by the message's url, on its handler's thread, and passes an EventResult typed for that
 * url.
 */
public interface QuoteListener {

    void onOkexNewPrice(EventResult<ListResponse<CurrencyRate>, String> event);

    void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> event);

    void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> event);

    void onKline(EventResult<KlineData, KlineRequest> event);

    void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> event);

    void onUserCanPrice(EventResult<TradeSetting, Object> event);

    void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> event);

    void onOptionalCoin(EventResult<ListResponse<MarketInfo>, UserRequest> event);

    void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> event);

    void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> event);
}
