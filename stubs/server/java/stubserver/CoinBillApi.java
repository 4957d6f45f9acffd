package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The coin account's screens (C2C index, bill records, the pair filter of the entrust bills):
 * CoinService.currencyList() (pair groups), currencyList(type) (coin balances), coinIndex (valuation),
 * businessList, timeList and billList (the ledger of the coin account, {@link State#bills}).
 */
class CoinBillApi {

    /** currencyList(type): every coin, or only those with a balance. */
    static final String LIST_ALL = "10", LIST_NON_ZERO = "20";
    /** Bill type: the balance went up, or down. */
    static final String UP = "10", DOWN = "20";
    /** Business codes of the bill filter, with their names ("" = all). */
    static final Map<String, String> BUSINESS = new LinkedHashMap<>();
    /** Time codes of the bill filter: the number of days back ("1" = today), "" = all. */
    static final Map<String, String> TIMES = new LinkedHashMap<>();

    static {
        BUSINESS.put("", "全部");
        BUSINESS.put(State.BILL_IN, "转入");
        BUSINESS.put(State.BILL_OUT, "转出");
        BUSINESS.put(State.BILL_BUY, "买入");
        BUSINESS.put(State.BILL_SELL, "卖出");
        TIMES.put("", "全部");
        TIMES.put("1", "今天");
        TIMES.put("7", "近7天");
        TIMES.put("30", "近30天");
    }

    private final State state;

    CoinBillApi(State state) {
        this.state = state;
    }

    void register(HttpApi http) {
        // CoinService.currencyList(): the pairs in groups, the caller's favourites first, then one group
        // per basic coin (market).
        http.route("act/coin/currencyList.htm", false, req -> {
            List<Object> groups = new ArrayList<>();
            List<Object> favourites = new ArrayList<>();
            for (State.Pair pair : state.favouritePairs(req.user == null ? null : req.user.userId)) {
                favourites.add(pairModel(pair));
            }
            groups.add(StubServer.map("name", "自选", "currencyRelationModels", favourites));
            for (State.Coin market : state.markets()) {
                List<Object> pairs = new ArrayList<>();
                for (State.Pair pair : state.pairs()) {
                    if (pair.basic == market) {
                        pairs.add(pairModel(pair));
                    }
                }
                groups.add(StubServer.map("name", market.name, "basicCurrencyId", market.id, "currencyRelationModels", pairs));
            }
            return HttpApi.page(groups);
        });
        // CoinService.currencyList(type): the caller's coin-account balance of each coin ("20": only non-zero ones).
        http.route("act/coinAccount/currencyList.htm", true, req -> {
            String type = req.param("type") == null ? LIST_ALL : req.param("type");
            if (!LIST_ALL.equals(type) && !LIST_NON_ZERO.equals(type)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            List<Object> list = new ArrayList<>();
            for (State.Coin coin : state.coins()) {
                State.Balance balance = state.balance(req.user, State.COIN, coin.id);
                BigDecimal total = balance.available.add(balance.frozen);
                if (LIST_NON_ZERO.equals(type) && total.signum() == 0) {
                    continue;
                }
                list.add(StubServer.map(
                        "id", req.user.userId + "-" + coin.id,
                        "userId", req.user.userId,
                        "currencyId", coin.id,
                        "currencyName", coin.name,
                        "availableMoney", plain(balance.available),
                        "frozenMoney", plain(balance.frozen),
                        "totalMoney", plain(total)));
            }
            return HttpApi.page(list);
        });
        // CoinService.coinIndex: the coin account's worth in BTC and in the caller's valuation currency.
        http.route("act/coinAccount/index.htm", true, req -> {
            BigDecimal usdt = state.accountUsdt(req.user, State.COIN);
            return StubServer.map(
                    "firstMark", "BTC",
                    "firstValuation", state.inBtc(usdt),
                    "secondMark", State.markOf(req.user.valuationCurrency),
                    "secondValuation", state.inValuationCurrency(req.user, usdt),
                    "isMail", state.mailState(req.user),
                    "isTradePass", state.dealPwdState(req.user));
        });
        // CoinService.businessList / timeList: the bill filter's choices.
        http.route("act/coinAccount/businessList.htm", false, req -> HttpApi.page(codeValues(BUSINESS)));
        http.route("act/coinAccount/timeList.htm", false, req -> HttpApi.page(codeValues(TIMES)));
        // CoinService.billList(BillRequest): the caller's coin-account bills, newest first, of one pair
        // when both ids are given (its trades, and the other moves of its two coins), of one business
        // and within a number of days, one page at a time.
        http.route("act/coinAccount/billList.htm", true, req -> {
            String basicId = req.param("baseCurrencyId"), benchId = req.param("benchmarkingCurrencyId");
            State.Pair pair = null;
            if (!isBlank(basicId) && !isBlank(benchId)) {
                pair = state.pair(basicId.trim(), benchId.trim());
                if (pair == null) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "交易对不存在");
                }
            }
            String business = blankToEmpty(req.param("type"));
            if (!BUSINESS.containsKey(business)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            String timeType = blankToEmpty(req.param("timeType"));
            if (!TIMES.containsKey(timeType)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：timeType");
            }
            long since = timeType.isEmpty() ? Long.MIN_VALUE : LocalDate.now().minusDays(Integer.parseInt(timeType) - 1)
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int current = Math.max(1, integer(req.param("current"), 1));
            int pageSize = Math.max(1, integer(req.param("pageSize"), 10));
            List<State.Bill> found = new ArrayList<>();
            for (State.Bill bill : state.bills(req.user, State.COIN)) {
                if (bill.time < since || (!business.isEmpty() && !business.equals(bill.business))) {
                    continue;
                }
                if (pair != null && (bill.pair != null ? bill.pair != pair
                        : !bill.coinId.equals(pair.basic.id) && !bill.coinId.equals(pair.benchmarking.id))) {
                    continue;
                }
                found.add(bill);
            }
            List<Object> list = new ArrayList<>();
            for (int i = (current - 1) * pageSize; i < found.size() && i < current * pageSize; i++) {
                list.add(billRecord(found.get(i)));
            }
            return StubServer.map("list", list, "page", StubServer.map("current", current, "pageSize", pageSize));
        });
    }

    private static Map<String, Object> pairModel(State.Pair pair) {
        return StubServer.map(
                "name", pair.name(),
                "currencyPair", pair.name(),
                "basicCurrencyId", pair.basic.id,
                "benchmarkingCurrencyId", pair.benchmarking.id);
    }

    private static List<Object> codeValues(Map<String, String> codes) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : codes.entrySet()) {
            list.add(StubServer.map("code", e.getKey(), "value", e.getValue()));
        }
        return list;
    }

    /** One BillRecord: "<coin> · <business>[ <pair>]", the signed change, its fee, the balance after it. */
    private Map<String, Object> billRecord(State.Bill bill) {
        String coin = coinName(bill.coinId);
        String title = coin + " · " + BUSINESS.getOrDefault(bill.business, bill.business) + (bill.pair == null ? "" : " " + bill.pair.name());
        boolean up = bill.change.signum() >= 0;
        return StubServer.map(
                "title", title,
                "type", up ? UP : DOWN,
                "changeNum", (up ? "+" : "-") + plain(bill.change.abs()),
                "fee", plain(bill.fee),
                "balance", plain(bill.balance),
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(bill.time)));
    }

    private String coinName(String coinId) {
        for (State.Coin coin : state.coins()) {
            if (coin.id.equals(coinId)) {
                return coin.name;
            }
        }
        return coinId;
    }

    private static int integer(String text, int otherwise) {
        try {
            return text == null ? otherwise : new BigDecimal(text.trim()).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return otherwise;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String blankToEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
