package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The quotation tab's paths: the market list (QuotationService.getQueryCurrency), the logged-in
 * favourites (doSave, doDelete) and the ticker pushes CurrencyGains, OptionalCoin and CurrencyOptional.
 */
class QuotationApi {

    /** The app's yes / no flags ("10" is a favourite). */
    static final String YES = "10", NO = "20";
    /** sortCoin: by last price, by change, by volume; sortDir: ascending, descending */
    static final String SORT_PRICE = "1", SORT_CHANGE = "2", SORT_VOLUME = "3", ASCENDING = "10", DESCENDING = "20";

    private final State state;

    QuotationApi(State state) {
        this.state = state;
    }

    void register(HttpApi http, PushApi push) {
        // QuotationService.getQueryCurrency(CoinDetail): with isBchange "10" only the coins that price a
        // market (the quote tabs and the trade screen's markets), else every coin. All coins here are listed.
        http.route("act/currency/queryCurrency.htm", false, req -> {
            boolean marketsOnly = YES.equals(req.param("isBchange"));
            List<State.Coin> markets = state.markets();
            List<Object> list = new ArrayList<>();
            for (State.Coin coin : marketsOnly ? markets : state.coins()) {
                list.add(StubServer.map(
                        "id", coin.id,
                        "name", coin.name,
                        "isBchange", markets.contains(coin) ? YES : NO));
            }
            return HttpApi.page(list);
        });
        // QuotationService.doSave / doDelete: the caller's favourite pairs.
        http.route("act/optional/save.htm", true, req -> {
            try {
                state.addFavourite(req.user, req.required("basicCurrencyId"), req.required("benchmarkingCurrencyId"));
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("添加自选成功", null);
        });
        http.route("act/optional/delete.htm", true, req -> {
            try {
                state.removeFavourite(req.user, req.required("basicCurrencyId"), req.required("benchmarkingCurrencyId"));
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("删除自选成功", null);
        });

        // SortParams{basicCurrencyId, userId?, benchmarkingCurrencyName?, sortCoin?, sortDir?}: the
        // tickers of one market, optionally only coins whose name contains benchmarkingCurrencyName.
        push.handle("CurrencyGains", (param, session) -> {
            JsonObject p = param.getAsJsonObject();
            String basicId = p.get("basicCurrencyId").getAsString();
            if (!containsId(state.markets(), basicId)) {
                throw new IllegalArgumentException("no market " + basicId);
            }
            String userId = string(p, "userId");
            String name = string(p, "benchmarkingCurrencyName");
            List<State.Ticker> tickers = new ArrayList<>();
            for (State.Pair pair : state.pairs()) {
                if (pair.basic.id.equals(basicId) && (name == null
                        || pair.benchmarking.name.toUpperCase(Locale.ROOT).contains(name.trim().toUpperCase(Locale.ROOT)))) {
                    tickers.add(state.ticker(pair));
                }
            }
            sort(tickers, string(p, "sortCoin"), string(p, "sortDir"));
            return list(tickers, userId, false);
        });
        // Logged out: the locally kept favourites, a map of position -> "benchmarkingId/basicId", shown
        // in position order; unknown pairs are left out.
        push.handle("OptionalCoin", (param, session) -> {
            Map<Integer, String> ordered = new TreeMap<>();
            if (param != null && param.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : param.getAsJsonObject().entrySet()) {
                    ordered.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
                }
            }
            List<State.Ticker> tickers = new ArrayList<>();
            for (String key : ordered.values()) {
                String[] ids = key.split("/");
                State.Pair pair = ids.length == 2 ? state.pair(ids[1], ids[0]) : null;
                if (pair != null) {
                    tickers.add(state.ticker(pair));
                }
            }
            return list(tickers, null, true);
        });
        // Logged in: UserRequest{userId}, that user's favourites in the order added.
        push.handle("CurrencyOptional", (param, session) -> {
            String userId = string(param.getAsJsonObject(), "userId");
            List<State.Ticker> tickers = new ArrayList<>();
            for (State.Pair pair : state.favouritePairs(userId)) {
                tickers.add(state.ticker(pair));
            }
            return list(tickers, userId, true);
        });
    }

    /**
     * Sorts by sortCoin in sortDir ("10" ascending, "20" descending); without both (the client's unsorted
     * state sends sortCoin "1" and no sortDir) the market order stays.
     */
    static void sort(List<State.Ticker> tickers, String sortCoin, String sortDir) {
        Comparator<State.Ticker> comparator;
        if (SORT_PRICE.equals(sortCoin)) {
            comparator = Comparator.comparing(t -> t.last);
        } else if (SORT_CHANGE.equals(sortCoin)) {
            comparator = Comparator.comparing(t -> t.changePercent);
        } else if (SORT_VOLUME.equals(sortCoin)) {
            comparator = Comparator.comparing(t -> t.volume);
        } else {
            return;
        }
        if (ASCENDING.equals(sortDir)) {
            tickers.sort(comparator);
        } else if (DESCENDING.equals(sortDir)) {
            tickers.sort(comparator.reversed());
        }
    }

    /**
     * ListResponse<MarketInfo>: one row per ticker, fiat prices in the user's valuation currency (RMB when
     * none); a row is a favourite when the list is the favourites, else when the user holds it as one.
     */
    private Map<String, Object> list(List<State.Ticker> tickers, String userId, boolean favourites) {
        State.User user = state.userById(userId);
        String currency = user == null ? State.RMB : user.valuationCurrency;
        List<Object> rows = new ArrayList<>();
        for (State.Ticker ticker : tickers) {
            rows.add(marketInfo(ticker, currency, favourites || state.isFavourite(userId, ticker.pair)));
        }
        return StubServer.map("list", rows);
    }

    /** One MarketInfo row; every value a string. */
    private Map<String, Object> marketInfo(State.Ticker t, String currency, boolean favourite) {
        State.Pair pair = t.pair;
        int scale = state.priceScale(pair);
        BigDecimal fiat = t.last.multiply(state.priceUsdt(pair.basic.id));
        if (State.RMB.equals(currency)) {
            fiat = fiat.multiply(state.usdtRmb());
        }
        int tick = pair.lastPrice.compareTo(pair.previousPrice);
        return StubServer.map(
                "basicCurrencyId", pair.basic.id,
                "basicCurrencyName", pair.basic.name,
                "benchmarkingCurrencyId", pair.benchmarking.id,
                "benchmarkingCurrencyCame", pair.benchmarking.name,
                "number", t.last.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                "subtractPrice", t.change.toPlainString(),
                "dealIncrease", t.changePercent.toPlainString(),
                "volumn", t.volume.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString(),
                "priceCurrency", fiat.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "priceCurrencyName", currency,
                "priceCurrencyNameMark", State.markOf(currency),
                "minCash", state.minCash(pair),
                "minNumber", State.minNumber(),
                "sort", String.valueOf(sortIndex(pair)),
                "isOptional", favourite ? YES : NO,
                // the last trade against the one before: "0" unchanged, "1" down, "2" up
                "color", tick == 0 ? "0" : tick < 0 ? "1" : "2");
    }

    /** The pair's 1-based place in its market. */
    private int sortIndex(State.Pair pair) {
        int index = 0;
        for (State.Pair p : state.pairs()) {
            if (p.basic == pair.basic) {
                index++;
                if (p == pair) {
                    break;
                }
            }
        }
        return index;
    }

    private static boolean containsId(List<State.Coin> coins, String id) {
        for (State.Coin coin : coins) {
            if (coin.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A string member, or null when missing, null or blank. */
    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            return null;
        }
        return value.getAsString();
    }
}
