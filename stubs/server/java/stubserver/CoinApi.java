package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The coin-to-coin trade tab's paths: CoinService's precision, balance, valuation, orders and
 * entrusts, UserService.doExtractVerify, and the pushes CurrencyDepth (the order book) and
 * CurrencyStateInfo (the pair's ticker), all over {@link CoinMarket}.
 */
class CoinApi {

    /** How many price levels of each side a depth push carries. */
    static final int DEPTH_LEVELS = 20;
    /** isNeed: ask for the deal password, or not. */
    static final String NEED = "10", NOT_NEEDED = "20";

    private final State state;
    private final CoinMarket market;

    CoinApi(State state) {
        this.state = state;
        this.market = state.coinMarket();
    }

    void register(HttpApi http, PushApi push) {
        // CoinService.getFindDigit: price and quantity decimals, and the grouping choices of the depth
        // book (the price decimals and up to two coarser ones).
        http.route("act/coin/findDigit.htm", false, req -> {
            State.Pair pair = pair(req.required("basicCurrencyId"), req.required("benchmarkingCurrencyId"));
            return StubServer.map(
                    "cashDigit", String.valueOf(state.priceScale(pair)),
                    "numberDigit", String.valueOf(State.NUMBER_SCALE),
                    "depthPrecision", depthPrecision(pair));
        });
        // CoinService.getAvailableMoney: the caller's available balance of one coin in the coin account.
        http.route("act/coin/availableMoney.htm", true, req -> {
            String coinId = req.required("currencyId");
            if (!knownCoin(coinId)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "币种不存在");
            }
            return StubServer.map("availableMoney", plain(state.balance(req.user, State.COIN, coinId).available));
        });
        // CoinService.getCurrencyConversion(TradeFilterRequest): a price of the pair (volumn) in the
        // caller's valuation currency (RMB when logged out).
        http.route("act/coin/currencyConversion.htm", false, req -> {
            State.Pair pair = pair(req.required("basicCurrencyId"), req.required("benchmarkingCurrencyId"));
            BigDecimal price = number(req.required("volumn"), "volumn");
            State.User user = req.user != null ? req.user : state.userById(req.param("userId"));
            String currency = user == null ? State.RMB : user.valuationCurrency;
            return StubServer.map(
                    "priceCurrency", fiat(pair, price, currency),
                    "priceCurrencyName", currency,
                    "priceCurrencyNameMark", State.markOf(currency));
        });
        // UserService.doExtractVerify(type): whether the deal password must be given (once it is set).
        http.route("act/listedOrder/extractVerify.htm", true, req -> {
            req.required("type");
            return StubServer.map("isNeed",
                    State.DEAL_PWD_SET.equals(state.dealPwdState(req.user)) ? NEED : NOT_NEEDED);
        });
        // CoinService.doDeal(LimitOrderRequest): a limit order, matched at once where it crosses.
        http.route("act/coin/deal.htm", true, req -> {
            State.Pair pair = pair(req.required("basicCurrencyId"), req.required("benchmarkingCurrencyId"));
            boolean buy = side(req);
            checkSecurityCode(req);
            BigDecimal price = number(req.required("guadanPrice"), "guadanPrice");
            BigDecimal quantity = number(req.required("guadanNumber"), "guadanNumber");
            try {
                CoinMarket.Order order = market.placeLimit(req.user, pair, buy, price, quantity);
                return new HttpApi.Ok(resultText(order), null);
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
        });
        // CoinService.doMarketDeal(MarketOrderRequest): a buy spends amount of the basic coin, a sell
        // sells guadanNumber of the coin, at the best prices of the book.
        http.route("act/coin/marketDeal.htm", true, req -> {
            State.Pair pair = pair(req.required("basicCurrencyId"), req.required("benchmarkingCurrencyId"));
            boolean buy = side(req);
            checkSecurityCode(req);
            BigDecimal amount = buy ? number(req.required("amount"), "amount") : null;
            BigDecimal quantity = buy ? null : number(req.required("guadanNumber"), "guadanNumber");
            try {
                CoinMarket.Order order = market.placeMarket(req.user, pair, buy, amount, quantity);
                return new HttpApi.Ok(resultText(order), null);
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
        });
        // CoinService.entrustOrderCancel: cancels one of the caller's open orders.
        http.route("act/coin/entrustOrderCancel.htm", true, req -> {
            try {
                market.cancel(req.user, req.required("orderNo"));
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("撤单成功", null);
        });
        // CoinService.entrustBillList(EntrustBillRequest): the caller's open ("10") or finished ("20")
        // orders, newest first, of one pair when both ids are given, one page at a time.
        http.route("act/coin/entrustBillList.htm", true, req -> {
            String type = req.required("type");
            if (!CoinMarket.CURRENT.equals(type) && !CoinMarket.HISTORY.equals(type)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            String basicId = req.param("basicCurrencyId"), benchId = req.param("benchmarkingCurrencyId");
            boolean pairGiven = !isBlank(basicId) && !isBlank(benchId);
            State.Pair pair = pairGiven ? state.pair(basicId, benchId) : null;
            int current = Math.max(1, integer(req.param("current"), 1));
            int pageSize = Math.max(1, integer(req.param("pageSize"), 10));
            List<CoinMarket.Order> orders = market.orders(req.user, type, pair, pairGiven);
            List<Object> list = new ArrayList<>();
            for (int i = (current - 1) * pageSize; i < orders.size() && i < current * pageSize; i++) {
                list.add(entrust(orders.get(i)));
            }
            return StubServer.map("list", list, "page", StubServer.map("current", current, "pageSize", pageSize));
        });

        // CurrencyDepth(CurrencyPairParam): the pair's book, asks ascending and bids descending.
        push.handle("CurrencyDepth", (param, session) -> {
            JsonObject p = param.getAsJsonObject();
            State.Pair pair = state.pair(p.get("basicCurrencyId").getAsString(), p.get("benchmarkingCurrencyId").getAsString());
            if (pair == null) {
                throw new IllegalArgumentException("no such pair");
            }
            List<Object> asks = new ArrayList<>(), bids = new ArrayList<>();
            BigDecimal askMax = BigDecimal.ZERO, bidMax = BigDecimal.ZERO;
            for (CoinMarket.Level level : market.depth(pair, false, DEPTH_LEVELS)) {
                asks.add(level(pair, level));
                askMax = askMax.max(level.number);
            }
            for (CoinMarket.Level level : market.depth(pair, true, DEPTH_LEVELS)) {
                bids.add(level(pair, level));
                bidMax = bidMax.max(level.number);
            }
            return StubServer.map(
                    "asks", asks,
                    "bids", bids,
                    "depthPrecision", depthPrecision(pair),
                    "minCash", state.minCash(pair),
                    "minNumber", State.minNumber(),
                    "sellMaxNumber", plain(askMax),
                    "buyMaxNumber", plain(bidMax));
        });
        // CurrencyStateInfo(OrderQuery{basicCurrencyId, benchmarkingCurrencyId, userId?}): the pair's 24 h
        // ticker with its fiat price in the user's valuation currency, and whether it is a favourite.
        push.handle("CurrencyStateInfo", (param, session) -> {
            JsonObject p = param.getAsJsonObject();
            State.Pair pair = state.pair(p.get("basicCurrencyId").getAsString(), p.get("benchmarkingCurrencyId").getAsString());
            if (pair == null) {
                throw new IllegalArgumentException("no such pair");
            }
            JsonElement userIdElement = p.get("userId");
            String userId = userIdElement == null || userIdElement.isJsonNull() ? null : userIdElement.getAsString();
            State.User user = state.userById(userId);
            String currency = user == null ? State.RMB : user.valuationCurrency;
            State.Ticker t = state.ticker(pair);
            int scale = state.priceScale(pair);
            return StubServer.map(
                    "priceNewest", t.last.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                    "number", t.last.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                    "priceMax", t.high.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                    "priceMin", t.low.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                    "volume24H", t.volume.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString(),
                    "dealIncrease", t.changePercent.toPlainString(),
                    "subtractPrice", t.change.toPlainString(),
                    "priceCurrency", fiat(pair, t.last, currency),
                    "priceCurrencyName", currency,
                    "priceCurrencyNameMark", State.markOf(currency),
                    "minCash", state.minCash(pair),
                    "minNumber", State.minNumber(),
                    "isOptional", state.isFavourite(userId, pair) ? QuotationApi.YES : QuotationApi.NO);
        });
    }

    // ---------------------------------------------------------------- replies

    /** The depth groupings offered: the price decimals, then one and two fewer (not below 0). */
    private List<String> depthPrecision(State.Pair pair) {
        List<String> list = new ArrayList<>();
        for (int digits = state.priceScale(pair); digits >= 0 && list.size() < 3; digits--) {
            list.add(String.valueOf(digits));
        }
        return list;
    }

    private Map<String, Object> level(State.Pair pair, CoinMarket.Level level) {
        return StubServer.map(
                "price", level.price.setScale(state.priceScale(pair), RoundingMode.HALF_UP).toPlainString(),
                "number", level.number.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString());
    }

    /** A price of the pair in a valuation currency, 2 decimals. */
    private String fiat(State.Pair pair, BigDecimal price, String currency) {
        BigDecimal value = price.multiply(state.priceUsdt(pair.basic.id));
        if (State.RMB.equals(currency)) {
            value = value.multiply(state.usdtRmb());
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** What became of a new order, for the reply's message. */
    private static String resultText(CoinMarket.Order order) {
        switch (order.state) {
            case CoinMarket.FILLED:
                return "委托成功，已全部成交";
            case CoinMarket.PARTLY:
                return "委托成功，已部分成交";
            case CoinMarket.PARTLY_CANCELLED:
                return "已部分成交，未成交部分已撤销";
            case CoinMarket.CANCELLED:
                return "未能成交，委托已撤销";
            default:
                return "委托成功";
        }
    }

    /** One EntrustOrder; every value a string. */
    private Map<String, Object> entrust(CoinMarket.Order o) {
        State.Pair pair = o.pair;
        int scale = state.priceScale(pair);
        BigDecimal average = o.averagePrice(scale);
        String price = o.limit ? o.price.setScale(scale, RoundingMode.HALF_UP).toPlainString()
                : average == null ? "0" : average.toPlainString();
        BigDecimal ordered = o.number != null ? o.number : o.dealNumber;
        BigDecimal entrusted = o.limit ? o.price.multiply(o.number) : o.amount != null ? o.amount : o.dealAmount;
        String number = ordered.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString();
        String dealt = o.dealNumber.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString();
        String dealAmount = o.dealAmount.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        String entrustAmount = entrusted.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        String left = o.remaining().setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString();
        String averageText = average == null ? "--" : average.toPlainString();
        return StubServer.map(
                "id", o.id,
                "orderNo", o.orderNo,
                "basicCurrencyId", pair.basic.id,
                "basicCurrencyName", pair.basic.name,
                "benchmarkingCurrencyId", pair.benchmarking.id,
                "benchmarkingCurrencyName", pair.benchmarking.name,
                "marketCode", pair.name(),
                "transactionType", o.buy ? CoinMarket.BUY : CoinMarket.SELL,
                "entryOrderType", o.limit ? CoinMarket.LIMIT : CoinMarket.MARKET,
                "entryOrderTypeStr", o.limit ? "限价" : "市价",
                "orderState", o.state,
                "orderStateStr", stateText(o.state),
                "guadanPrice", price,
                "guadanPriceScale", price,
                "guadanNumber", number,
                "guadanNumScale", number,
                "guadanTime", time(o.time),
                "modifyTime", time(o.modified),
                "dealNumber", plain(o.dealNumber),
                "dealNumberStr", dealt,
                "dealNumberScale", dealt,
                "averagePrice", average == null ? "0" : average.toPlainString(),
                "averagePriceStr", averageText,
                "averagePriceScale", averageText,
                "totalAmount", dealAmount,
                "totalAmountScale", dealAmount,
                "totalEntrustment", entrustAmount,
                "totalEntrustmentScale", entrustAmount,
                "transactionQuantity", left,
                "transactionQuantityScale", left);
    }

    private static String stateText(String orderState) {
        switch (orderState) {
            case CoinMarket.PENDING:
                return "挂单中";
            case CoinMarket.PARTLY:
                return "部分成交";
            case CoinMarket.FILLED:
                return "全部成交";
            case CoinMarket.PARTLY_CANCELLED:
                return "部分撤单";
            default:
                return "已撤单";
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    // ---------------------------------------------------------------- request fields

    private State.Pair pair(String basicId, String benchmarkingId) throws HttpApi.ApiError {
        State.Pair pair = state.pair(basicId, benchmarkingId);
        if (pair == null) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "交易对不存在");
        }
        return pair;
    }

    /** transactionType "1" buy, "2" sell. */
    private static boolean side(HttpApi.Req req) throws HttpApi.ApiError {
        String type = req.required("transactionType");
        if (!CoinMarket.BUY.equals(type) && !CoinMarket.SELL.equals(type)) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：transactionType");
        }
        return CoinMarket.BUY.equals(type);
    }

    /** Once the caller has a deal password, securityCode must be it. */
    private void checkSecurityCode(HttpApi.Req req) throws HttpApi.ApiError {
        if (!State.DEAL_PWD_SET.equals(state.dealPwdState(req.user))) {
            return;
        }
        String code = req.param("securityCode");
        if (isBlank(code)) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请输入交易密码");
        }
        if (!state.isDealPwd(req.user, code.trim())) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "交易密码错误");
        }
    }

    private static BigDecimal number(String text, String name) throws HttpApi.ApiError {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：" + name);
        }
    }

    private static int integer(String text, int otherwise) {
        try {
            return text == null ? otherwise : new BigDecimal(text.trim()).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return otherwise;
        }
    }

    private boolean knownCoin(String coinId) {
        for (State.Coin coin : state.coins()) {
            if (coin.id.equals(coinId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
