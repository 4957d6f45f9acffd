package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The pair detail's pushes, computed from the markets' trades: Kline (candles per period), NewPrice (the
 * recent deals) and GetTime. The ticker (CurrencyStateInfo) and the book (CurrencyDepth) are CoinApi's.
 */
class QuotesDetailApi {

    /** The most candles one Kline reply carries. */
    static final int MAX_BARS = 300;
    /** The most deals one NewPrice reply carries. */
    static final int MAX_DEALS = 20;
    /** A deal's side: the taker bought / sold. */
    static final String DEAL_BUY = "10", DEAL_SELL = "20";

    private final State state;
    /** per connection: the Kline request last answered with a history (the object PushApi keeps as the subscription) */
    private final Map<PushApi.Session, JsonElement> historySent = Collections.synchronizedMap(new WeakHashMap<>());

    QuotesDetailApi(State state) {
        this.state = state;
    }

    void register(HttpApi http, PushApi push) {
        // KlineRequest{baseCurrencyId, targetCurrencyId, period, symbol, type, from (s)}: KlineData{s, t, o, h, l, c, v}.
        // A request (a new subscription) is answered with the history: the candles from "from" (all when 0), at
        // most the last 300; when the market then changes the subscription is pushed its last candle alone, which
        // the app puts in place of its last candle (same t) or after it (a new t).
        push.handle("Kline", (param, session) -> {
            JsonObject p = param.getAsJsonObject();
            State.Pair pair = state.pair(p.get("baseCurrencyId").getAsString(), p.get("targetCurrencyId").getAsString());
            if (pair == null) {
                throw new IllegalArgumentException("no such pair");
            }
            long period = periodSeconds(p.get("period").getAsString());
            long from = p.has("from") && !p.get("from").isJsonNull() ? p.get("from").getAsLong() : 0;
            boolean history = historySent.get(session) != param;
            historySent.put(session, param);
            List<Candle> candles = candles(pair, period, from, System.currentTimeMillis() / 1000);
            if (!history && candles.size() > 1) {
                candles = candles.subList(candles.size() - 1, candles.size());
            }
            return klineData(pair, candles);
        });
        // CurrencyPairQuery{basicCurrencyId, benchmarkingCurrencyId}: RecentDeals, the last deals newest first.
        push.handle("NewPrice", (param, session) -> {
            JsonObject p = param.getAsJsonObject();
            State.Pair pair = state.pair(p.get("basicCurrencyId").getAsString(), p.get("benchmarkingCurrencyId").getAsString());
            if (pair == null) {
                throw new IllegalArgumentException("no such pair");
            }
            List<State.Trade> trades = state.trades(pair);
            int scale = state.priceScale(pair);
            List<Object> deals = new ArrayList<>();
            for (int i = trades.size() - 1; i >= 0 && deals.size() < MAX_DEALS; i--) {
                State.Trade trade = trades.get(i);
                deals.add(StubServer.map(
                        "id", String.valueOf(i + 1),
                        "marketCode", pair.name(),
                        "basicCurrencyId", pair.basic.id,
                        "benchmarkingCurrencyId", pair.benchmarking.id,
                        "price", trade.price.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                        "number", trade.number.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString(),
                        "direction", trade.buy ? DEAL_BUY : DEAL_SELL,
                        "transTime", String.valueOf(trade.time),
                        "transTimeStr", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date(trade.time))));
            }
            return StubServer.map(
                    "minCash", state.minCash(pair),
                    "minNumber", State.minNumber(),
                    "nowDealList", deals);
        });
        // The server's clock, in seconds (the app asks on every detail screen; it has no use for the reply).
        push.handle("GetTime", (param, session) -> StubServer.map("time", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** One candle: its start (s) and its prices and volume. */
    static class Candle {
        final long time;
        BigDecimal open, high, low, close, volume = BigDecimal.ZERO;

        Candle(long time, BigDecimal price) {
            this.time = time;
            open = high = low = close = price;
        }
    }

    /**
     * A period's length in seconds: "1", "5", "15", "30", "60", "240" minutes, "1D" (or "D") a day, "1W" (or "W")
     * a week.
     */
    static long periodSeconds(String period) {
        switch (period.trim().toUpperCase(Locale.ROOT)) {
            case "1D":
            case "D":
                return 86_400;
            case "1W":
            case "W":
                return 7 * 86_400;
            default:
                long minutes = Long.parseLong(period.trim());
                if (minutes <= 0) {
                    throw new IllegalArgumentException("bad period " + period);
                }
                return minutes * 60;
        }
    }

    /** The start of the period holding the time (s): minutes and days from the epoch (UTC), weeks from Monday. */
    static long bucket(long seconds, long period) {
        long shift = period == 7 * 86_400 ? 4 * 86_400 : 0; // 1970-01-01 was a Thursday
        return Math.floorDiv(seconds + shift, period) * period - shift;
    }

    /**
     * The candles of the market from its first trade up to now, at most the last MAX_BARS and none before
     * "from" (its period included): a period without trades is flat at the close before it, with volume 0.
     */
    List<Candle> candles(State.Pair pair, long period, long from, long now) {
        List<State.Trade> trades = state.trades(pair);
        List<Candle> candles = new ArrayList<>();
        if (trades.isEmpty()) {
            return candles;
        }
        long last = bucket(now, period);
        long start = Math.max(bucket(trades.get(0).time / 1000, period), last - (MAX_BARS - 1) * period);
        if (from > 0) {
            start = Math.max(start, bucket(from, period));
        }
        BigDecimal close = null;
        int t = 0;
        for (; t < trades.size() && trades.get(t).time / 1000 < start; t++) {
            close = trades.get(t).price;
        }
        for (long time = start; time <= last; time += period) {
            Candle candle = null;
            if (close != null) {
                candle = new Candle(time, close);
            }
            for (; t < trades.size() && trades.get(t).time / 1000 < time + period; t++) {
                State.Trade trade = trades.get(t);
                if (candle == null) {
                    candle = new Candle(time, trade.price);
                }
                candle.high = candle.high.max(trade.price);
                candle.low = candle.low.min(trade.price);
                candle.close = trade.price;
                candle.volume = candle.volume.add(trade.number);
            }
            if (candle != null) {
                candles.add(candle);
                close = candle.close;
            }
        }
        return candles;
    }

    /** KlineData: "ok" with the columns as strings, or "no_data" with empty columns. */
    private Map<String, Object> klineData(State.Pair pair, List<Candle> candles) {
        int scale = state.priceScale(pair);
        List<String> t = new ArrayList<>(), o = new ArrayList<>(), h = new ArrayList<>(), l = new ArrayList<>(),
                c = new ArrayList<>(), v = new ArrayList<>();
        for (Candle candle : candles) {
            t.add(String.valueOf(candle.time));
            o.add(candle.open.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            h.add(candle.high.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            l.add(candle.low.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            c.add(candle.close.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            v.add(candle.volume.setScale(State.NUMBER_SCALE, RoundingMode.DOWN).toPlainString());
        }
        return StubServer.map("s", candles.isEmpty() ? "no_data" : "ok", "t", t, "o", o, "h", h, "l", l, "c", c, "v", v);
    }
}
