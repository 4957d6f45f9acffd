package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The coin-to-coin market of the stand-in: one order book per pair that matches limit and market
 * orders by price, then time (a deal is made at the resting order's price), the entrusts of every
 * user, and the moves of the coin-account balances they cause: an order freezes what it may spend
 * (price x quantity of the basic coin for a buy, the quantity of the coin for a sell), each deal pays
 * out of that and credits the other coin less the fee, and what an order leaves unspent is released
 * when it is filled, cancelled or (market orders) has met the whole book. Every deal is recorded in
 * the {@link State} (last price, tickers) and in the bills of both users' coin accounts. Every method
 * locks the state.
 * <p>
 * Seeded: a market maker, 13700000000 (password Demo1234), with eight asks above and eight bids below
 * the last price of every pair.
 */
public class CoinMarket {

    /** Order sides (transactionType): buy, sell. */
    public static final String BUY = "1", SELL = "2";
    /** Order types (entryOrderType): limit, market. */
    public static final String LIMIT = "10", MARKET = "20";
    /** Order states: pending, partly filled, filled, partly filled then cancelled, cancelled. */
    public static final String PENDING = "1", PARTLY = "2", FILLED = "3", PARTLY_CANCELLED = "4", CANCELLED = "5";
    /** Entrust list types: open orders, finished orders. */
    public static final String CURRENT = "10", HISTORY = "20";

    /** One entrust. */
    public static class Order {
        public final String id;
        public final String orderNo;
        public final State.User user;
        public final State.Pair pair;
        public final boolean buy;
        public final boolean limit;
        /** limit price; null for a market order */
        public final BigDecimal price;
        /** quantity ordered; null for a market buy, which gives an amount instead */
        public final BigDecimal number;
        /** basic-coin amount of a market buy; null otherwise */
        public final BigDecimal amount;
        public final long time;
        /** quantity and basic-coin amount dealt so far, the fee charged (in the coin received) */
        public BigDecimal dealNumber = BigDecimal.ZERO, dealAmount = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        /** what the order still holds frozen (basic coin for a buy, the coin for a sell) */
        public BigDecimal frozen = BigDecimal.ZERO;
        public String state = PENDING;
        public long modified;

        Order(String id, String orderNo, State.User user, State.Pair pair, boolean buy, boolean limit,
              BigDecimal price, BigDecimal number, BigDecimal amount, long time) {
            this.id = id;
            this.orderNo = orderNo;
            this.user = user;
            this.pair = pair;
            this.buy = buy;
            this.limit = limit;
            this.price = price;
            this.number = number;
            this.amount = amount;
            this.time = time;
            this.modified = time;
        }

        /** Quantity not yet dealt (of a quantity order). */
        public BigDecimal remaining() {
            return number == null ? BigDecimal.ZERO : number.subtract(dealNumber);
        }

        public boolean isOpen() {
            return PENDING.equals(state) || PARTLY.equals(state);
        }

        /** The dealt amount over the dealt quantity, or null before the first deal. */
        public BigDecimal averagePrice(int scale) {
            return dealNumber.signum() == 0 ? null : dealAmount.divide(dealNumber, scale, RoundingMode.HALF_UP);
        }
    }

    /** One price level of a book side: the price and the quantity resting at it. */
    public static class Level {
        public final BigDecimal price;
        public BigDecimal number = BigDecimal.ZERO;

        Level(BigDecimal price) {
            this.price = price;
        }
    }

    private final State state;
    /** every order, oldest first */
    private final List<Order> orders = new ArrayList<>();
    private long nextId = 1;

    CoinMarket(State state) {
        this.state = state;
        seed();
    }

    private void seed() {
        State.User maker = state.addUser("13700000000", "Demo1234");
        for (State.Pair pair : state.pairs()) {
            int scale = state.priceScale(pair);
            BigDecimal last = pair.lastPrice;
            BigDecimal step = last.multiply(new BigDecimal("0.0005")).setScale(scale, RoundingMode.HALF_UP)
                    .max(BigDecimal.ONE.movePointLeft(scale));
            BigDecimal coinUsdt = state.priceUsdt(pair.benchmarking.id);
            for (int i = 1; i <= 8; i++) {
                BigDecimal notional = new BigDecimal(1500 * (1 + (i * 5 + pair.benchmarking.id.hashCode()) % 4));
                BigDecimal number = coinUsdt.signum() == 0 ? BigDecimal.ONE
                        : notional.divide(coinUsdt, State.NUMBER_SCALE, RoundingMode.DOWN).max(BigDecimal.ONE.movePointLeft(State.NUMBER_SCALE));
                BigDecimal ask = last.add(step.multiply(new BigDecimal(i)));
                BigDecimal bid = last.subtract(step.multiply(new BigDecimal(i)));
                state.deposit(maker, State.COIN, pair.benchmarking.id, number.toPlainString());
                placeLimit(maker, pair, false, ask, number);
                if (bid.signum() > 0) {
                    state.deposit(maker, State.COIN, pair.basic.id, bid.multiply(number).toPlainString());
                    placeLimit(maker, pair, true, bid, number);
                }
            }
        }
    }

    // ---------------------------------------------------------------- placing and cancelling

    /**
     * A limit order: freezes price x quantity of the basic coin (buy) or the quantity of the coin
     * (sell), then matches it against the other side at prices no worse than its own; the rest rests
     * in the book.
     */
    public Order placeLimit(State.User user, State.Pair pair, boolean buy, BigDecimal price, BigDecimal number) {
        Order order;
        synchronized (state) {
            checkScale(price, state.priceScale(pair), "价格");
            checkQuantity(number);
            if (price.signum() <= 0) {
                throw new IllegalArgumentException("价格须大于0");
            }
            BigDecimal hold = buy ? price.multiply(number) : number;
            freeze(user, buy ? pair.basic.id : pair.benchmarking.id, hold);
            order = newOrder(user, pair, buy, true, price, number, null);
            order.frozen = hold;
            match(order);
        }
        state.changed();
        return order;
    }

    /**
     * A market order: a buy spends up to amount of the basic coin, a sell sells up to number of the
     * coin, against the best prices of the book; what the book cannot take is released at once.
     */
    public Order placeMarket(State.User user, State.Pair pair, boolean buy, BigDecimal amount, BigDecimal number) {
        Order order;
        synchronized (state) {
            if (buy) {
                checkScale(amount, state.priceScale(pair), "交易额");
                if (amount.signum() <= 0) {
                    throw new IllegalArgumentException("交易额须大于0");
                }
            } else {
                checkQuantity(number);
            }
            List<Order> other = book(pair, !buy);
            if (other.isEmpty()) {
                throw new IllegalArgumentException(buy ? "当前没有可买入的卖单" : "当前没有可卖出的买单");
            }
            if (buy && amount.divide(other.get(0).price, State.NUMBER_SCALE, RoundingMode.DOWN)
                    .compareTo(new BigDecimal(State.minNumber())) < 0) {
                throw new IllegalArgumentException("交易额不足以买入" + State.minNumber() + pair.benchmarking.name);
            }
            BigDecimal hold = buy ? amount : number;
            freeze(user, buy ? pair.basic.id : pair.benchmarking.id, hold);
            order = newOrder(user, pair, buy, false, null, buy ? null : number, buy ? amount : null);
            order.frozen = hold;
            match(order);
            // a market order never rests: the rest goes back
            release(order);
            // a buy stopped by its amount (asks left) or a sell with nothing left is filled; one that
            // emptied the book is partly cancelled
            boolean filled = buy ? !book(pair, false).isEmpty() : order.remaining().signum() == 0;
            order.state = order.dealNumber.signum() == 0 ? CANCELLED : filled ? FILLED : PARTLY_CANCELLED;
            order.frozen = BigDecimal.ZERO;
        }
        state.changed();
        return order;
    }

    /** Cancels an open order of this user: its frozen rest is released. */
    public Order cancel(State.User user, String orderNo) {
        Order order;
        synchronized (state) {
            order = find(orderNo);
            if (order == null || order.user != user) {
                throw new IllegalArgumentException("委托不存在");
            }
            if (!order.isOpen()) {
                throw new IllegalArgumentException("该委托已完成或已撤销");
            }
            release(order);
            order.frozen = BigDecimal.ZERO;
            order.state = order.dealNumber.signum() == 0 ? CANCELLED : PARTLY_CANCELLED;
            order.modified = System.currentTimeMillis();
        }
        state.changed();
        return order;
    }

    private Order newOrder(State.User user, State.Pair pair, boolean buy, boolean limit, BigDecimal price,
                           BigDecimal number, BigDecimal amount) {
        long now = System.currentTimeMillis();
        long id = nextId++;
        String orderNo = "C" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now))
                + String.format(Locale.ROOT, "%06d", id);
        Order order = new Order(String.valueOf(id), orderNo, user, pair, buy, limit, price, number, amount, now);
        orders.add(order);
        return order;
    }

    private void freeze(State.User user, String coinId, BigDecimal hold) {
        State.Balance balance = state.balance(user, State.COIN, coinId);
        if (balance.available.compareTo(hold) < 0) {
            throw new IllegalArgumentException("可用余额不足");
        }
        balance.available = balance.available.subtract(hold);
        balance.frozen = balance.frozen.add(hold);
    }

    /** Gives back what the order still holds frozen. */
    private void release(Order order) {
        State.Balance balance = state.balance(order.user, State.COIN, order.buy ? order.pair.basic.id : order.pair.benchmarking.id);
        balance.frozen = balance.frozen.subtract(order.frozen);
        balance.available = balance.available.add(order.frozen);
    }

    private static void checkScale(BigDecimal value, int scale, String what) {
        if (value.stripTrailingZeros().scale() > scale) {
            throw new IllegalArgumentException(what + "最多" + scale + "位小数");
        }
    }

    private static void checkQuantity(BigDecimal number) {
        checkScale(number, State.NUMBER_SCALE, "数量");
        if (number.compareTo(new BigDecimal(State.minNumber())) < 0) {
            throw new IllegalArgumentException("数量不能小于" + State.minNumber());
        }
    }

    // ---------------------------------------------------------------- matching

    /** The open orders on one side of a pair's book, best price first, then oldest first. */
    private List<Order> book(State.Pair pair, boolean bids) {
        List<Order> side = new ArrayList<>();
        for (Order o : orders) {
            if (o.pair == pair && o.limit && o.buy == bids && o.isOpen()) {
                side.add(o);
            }
        }
        Comparator<Order> byPrice = Comparator.comparing(o -> o.price);
        side.sort((bids ? byPrice.reversed() : byPrice).thenComparingLong(o -> Long.parseLong(o.id)));
        return side;
    }

    private void match(Order taker) {
        for (Order maker : book(taker.pair, !taker.buy)) {
            if (taker.limit && (taker.buy ? maker.price.compareTo(taker.price) > 0 : maker.price.compareTo(taker.price) < 0)) {
                break;
            }
            BigDecimal quantity = maker.remaining();
            if (taker.number != null) {
                quantity = quantity.min(taker.remaining());
            } else {
                // market buy: as much as the unspent amount buys at this price
                quantity = quantity.min(taker.frozen.divide(maker.price, State.NUMBER_SCALE, RoundingMode.DOWN));
            }
            if (quantity.signum() <= 0) {
                break;
            }
            deal(taker.buy ? taker : maker, taker.buy ? maker : taker, maker.price, quantity, taker.buy);
            if (taker.number != null && taker.remaining().signum() == 0) {
                break;
            }
        }
    }

    /**
     * A deal of quantity at price between a buy and a sell order: the buyer pays price x quantity out
     * of its frozen hold (a limit buy resting at a better price gets the difference back) and gets the
     * coin less the fee; the seller gives the quantity out of its hold and gets the amount less the fee.
     */
    private void deal(Order buy, Order sell, BigDecimal price, BigDecimal quantity, boolean takerBought) {
        State.Pair pair = buy.pair;
        BigDecimal amount = price.multiply(quantity);
        BigDecimal feeRate = state.feeRate();
        long now = System.currentTimeMillis();

        BigDecimal buyerHold = buy.limit ? buy.price.multiply(quantity) : amount;
        State.Balance buyerBasic = state.balance(buy.user, State.COIN, pair.basic.id);
        buyerBasic.frozen = buyerBasic.frozen.subtract(buyerHold);
        buyerBasic.available = buyerBasic.available.add(buyerHold.subtract(amount));
        buy.frozen = buy.frozen.subtract(buyerHold);
        BigDecimal buyerFee = quantity.multiply(feeRate).setScale(8, RoundingMode.UP);
        State.Balance buyerCoin = state.balance(buy.user, State.COIN, pair.benchmarking.id);
        buyerCoin.available = buyerCoin.available.add(quantity.subtract(buyerFee));

        State.Balance sellerCoin = state.balance(sell.user, State.COIN, pair.benchmarking.id);
        sellerCoin.frozen = sellerCoin.frozen.subtract(quantity);
        sell.frozen = sell.frozen.subtract(quantity);
        BigDecimal sellerFee = amount.multiply(feeRate).setScale(8, RoundingMode.UP);
        State.Balance sellerBasic = state.balance(sell.user, State.COIN, pair.basic.id);
        sellerBasic.available = sellerBasic.available.add(amount.subtract(sellerFee));

        for (Order o : new Order[]{buy, sell}) {
            o.dealNumber = o.dealNumber.add(quantity);
            o.dealAmount = o.dealAmount.add(amount);
            o.modified = now;
            if (o.limit) {
                o.state = o.remaining().signum() == 0 ? FILLED : PARTLY;
            }
        }
        buy.fee = buy.fee.add(buyerFee);
        sell.fee = sell.fee.add(sellerFee);
        state.recordBill(buy.user, State.COIN, pair.basic.id, State.BILL_BUY, amount.negate(), BigDecimal.ZERO, pair);
        state.recordBill(buy.user, State.COIN, pair.benchmarking.id, State.BILL_BUY, quantity.subtract(buyerFee), buyerFee, pair);
        state.recordBill(sell.user, State.COIN, pair.benchmarking.id, State.BILL_SELL, quantity.negate(), BigDecimal.ZERO, pair);
        state.recordBill(sell.user, State.COIN, pair.basic.id, State.BILL_SELL, amount.subtract(sellerFee), sellerFee, pair);
        state.recordTrade(pair.basic.id, pair.benchmarking.id, price.toPlainString(), quantity.toPlainString(), takerBought);
    }

    // ---------------------------------------------------------------- reading

    public Order find(String orderNo) {
        synchronized (state) {
            for (Order o : orders) {
                if (o.orderNo.equals(orderNo)) {
                    return o;
                }
            }
            return null;
        }
    }

    /**
     * The user's orders, newest first: open ones (CURRENT) or finished ones (HISTORY), of one pair
     * when given (none for an unknown pair), else of all pairs.
     */
    public List<Order> orders(State.User user, String type, State.Pair pair, boolean pairGiven) {
        synchronized (state) {
            List<Order> list = new ArrayList<>();
            if (pairGiven && pair == null) {
                return list;
            }
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.user == user && (pair == null || o.pair == pair) && (HISTORY.equals(type) != o.isOpen())) {
                    list.add(o);
                }
            }
            return list;
        }
    }

    /** One side of the book summed by price, best first: asks ascending, bids descending. */
    public List<Level> depth(State.Pair pair, boolean bids, int levels) {
        synchronized (state) {
            Map<BigDecimal, Level> byPrice = new LinkedHashMap<>();
            for (Order o : book(pair, bids)) {
                Level level = byPrice.get(o.price.stripTrailingZeros());
                if (level == null) {
                    if (byPrice.size() == levels) {
                        break;
                    }
                    level = new Level(o.price);
                    byPrice.put(o.price.stripTrailingZeros(), level);
                }
                level.number = level.number.add(o.remaining());
            }
            return new ArrayList<>(byPrice.values());
        }
    }
}
