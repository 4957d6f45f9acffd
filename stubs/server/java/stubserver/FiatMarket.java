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
 * The fiat (OTC) market of the stand-in: the coins traded against CNY, users' payment methods and
 * deal statistics, and the ads (listed orders) users publish to buy or sell a coin for CNY. Every
 * method locks the {@link State} it belongs to.
 * <p>
 * Seeded: USDT, BTC and ETH open for trading (EOS listed, closed), and three advertisers with ads:
 * 13900000001 王强, 13900000002 李娜, 13900000003 张伟 (password Demo1234), each verified, with a
 * mailbox, a deal password and payment methods.
 */
public class FiatMarket {

    /** Ad (orderType) and deal directions: buy, sell. */
    public static final String BUY = "10", SELL = "20";
    /** Payment methods ("10" bank card, "20" Alipay, "30" WeChat, as UserService.getInitPayment). */
    public static final String BANK = "10", ALIPAY = "20", WECHAT = "30";
    /** Payment method states: not set, set. */
    public static final String PAY_NONE = "10", PAY_SET = "20";
    /**
     * Ad states: open with nothing traded, partly traded, all of it in deals (these three are "in
     * trade"; the first two can be revoked), completed, revoked.
     */
    public static final String AD_OPEN = "10", AD_PARTLY = "20", AD_IN_DEALS = "30", AD_DONE = "40", AD_REVOKED = "50";
    /** Decimals of CNY prices and amounts. */
    public static final int CNY_SCALE = 2;

    /** A coin traded for CNY: whether ads may be published for it and whether ads may be taken. */
    public static class Currency {
        public final State.Coin coin;
        /** decimals of a quantity of this coin */
        public final int numScale;
        public boolean releaseFbDeal;
        public boolean validateFbDeal;

        Currency(State.Coin coin, int numScale, boolean releaseFbDeal, boolean validateFbDeal) {
            this.coin = coin;
            this.numScale = numScale;
            this.releaseFbDeal = releaseFbDeal;
            this.validateFbDeal = validateFbDeal;
        }
    }

    /** One ad: its advertiser offers to buy (or sell) number of a coin at price CNY, per deal between priceMin and priceMax CNY. */
    public static class Ad {
        public final String id;
        public final String orderNo;
        public final State.User user;
        public final Currency currency;
        public final String orderType;
        public final BigDecimal price;
        public final BigDecimal number;
        public final BigDecimal priceMin;
        public final BigDecimal priceMax;
        public final long time;
        /** traded in completed deals, held by open deals, taken back by a revoke */
        public BigDecimal dealt = BigDecimal.ZERO, frozen = BigDecimal.ZERO, cancelled = BigDecimal.ZERO;
        public boolean revoked;

        Ad(String id, String orderNo, State.User user, Currency currency, String orderType, BigDecimal price,
           BigDecimal number, BigDecimal priceMin, BigDecimal priceMax, long time) {
            this.id = id;
            this.orderNo = orderNo;
            this.user = user;
            this.currency = currency;
            this.orderType = orderType;
            this.price = price;
            this.number = number;
            this.priceMin = priceMin;
            this.priceMax = priceMax;
            this.time = time;
        }

        /** What can still be taken: the number less what is traded, held by deals or taken back. */
        public BigDecimal usable() {
            return number.subtract(dealt).subtract(frozen).subtract(cancelled);
        }

        public String state() {
            if (revoked) {
                return AD_REVOKED;
            }
            if (dealt.compareTo(number) >= 0) {
                return AD_DONE;
            }
            if (usable().signum() <= 0) {
                return AD_IN_DEALS;
            }
            return dealt.signum() > 0 || frozen.signum() > 0 ? AD_PARTLY : AD_OPEN;
        }

        /** Listed for others to take: open or partly traded with something left. */
        public boolean isOpen() {
            String state = state();
            return (AD_OPEN.equals(state) || AD_PARTLY.equals(state)) && usable().signum() > 0;
        }

        /** The most CNY one deal can be for: priceMax, or less when less is left. */
        public BigDecimal effectiveMax() {
            return priceMax.min(usable().multiply(price).setScale(CNY_SCALE, RoundingMode.DOWN));
        }
    }

    private final State state;
    private final Map<String, Currency> currencies = new LinkedHashMap<>();
    /** user id -> payment method -> account (card number, Alipay or WeChat account) */
    private final Map<String, Map<String, String>> payments = new LinkedHashMap<>();
    /** user id -> {deals taken part in, deals completed} */
    private final Map<String, int[]> dealStats = new LinkedHashMap<>();
    private final List<Ad> ads = new ArrayList<>();
    private int nextAdId = 1;

    FiatMarket(State state) {
        this.state = state;
        synchronized (state) {
            addCurrency("USDT", 2, true, true);
            addCurrency("BTC", 6, true, true);
            addCurrency("ETH", 4, false, true);
            addCurrency("EOS", 4, false, false);
            seedAdvertisers();
        }
    }

    private void addCurrency(String coinName, int numScale, boolean release, boolean deal) {
        State.Coin coin = state.coinByName(coinName);
        currencies.put(coin.id, new Currency(coin, numScale, release, deal));
    }

    /** Three verified users with payment methods, some deal history, fiat balances and ads around the current price. */
    private void seedAdvertisers() {
        String[][] people = {
                {"13900000001", "王强", "wangqiang@example.com", BANK + ALIPAY, "152", "150"},
                {"13900000002", "李娜", "lina@example.com", ALIPAY + WECHAT, "48", "45"},
                {"13900000003", "张伟", "zhangwei@example.com", BANK, "9", "9"},
        };
        List<State.User> users = new ArrayList<>();
        for (String[] p : people) {
            State.User user = state.userByPhone(p[0]);
            if (user == null) {
                user = state.addUser(p[0], "Demo1234");
            }
            state.setIdState(user, State.ID_PASSED);
            state.setRealName(user, p[1]);
            state.setEmail(user, p[2]);
            state.setDealPwd(user, "Demo1234");
            for (int i = 0; i < p[3].length(); i += 2) {
                String method = p[3].substring(i, i + 2);
                setPayment(user, method, method.equals(BANK) ? "6222020200112233" + p[0].substring(9) : p[0]);
            }
            dealStats.put(user.userId, new int[]{Integer.parseInt(p[4]), Integer.parseInt(p[5])});
            users.add(user);
        }
        State.User a = users.get(0), b = users.get(1), c = users.get(2);
        // advertiser, coin, direction, price factor against the market price, number, CNY limits
        seedAd(a, "USDT", SELL, "1.007", "5000", "500", "20000");
        seedAd(b, "USDT", SELL, "1.011", "1200", "100", "5000");
        seedAd(c, "USDT", BUY, "0.993", "3000", "1000", "21000");
        seedAd(a, "USDT", BUY, "0.989", "800", "200", "5000");
        seedAd(b, "BTC", SELL, "1.003", "0.5", "2000", "100000");
        seedAd(c, "BTC", BUY, "0.997", "0.3", "5000", "130000");
        seedAd(a, "ETH", SELL, "1.004", "10", "1000", "50000");
    }

    private void seedAd(State.User user, String coinName, String type, String factor, String number, String min, String max) {
        String coinId = state.coinByName(coinName).id;
        BigDecimal price = tradePrice(coinId).multiply(new BigDecimal(factor)).setScale(CNY_SCALE, RoundingMode.HALF_UP);
        if (SELL.equals(type)) {
            state.deposit(user, State.FRENCH, coinId, number);
        }
        publish(user, coinId, type, price.toPlainString(), number, min, max);
    }

    // ---- currencies and prices ----

    /** The fiat currencies, in listing order. */
    public List<Currency> currencies() {
        synchronized (state) {
            return new ArrayList<>(currencies.values());
        }
    }

    /** The fiat currency of this coin id, or null. */
    public Currency currency(String coinId) {
        synchronized (state) {
            return coinId == null ? null : currencies.get(coinId);
        }
    }

    /** The CNY price of one coin: its USDT price times the USDT/CNY rate, 2 decimals. */
    public BigDecimal tradePrice(String coinId) {
        synchronized (state) {
            return state.priceUsdt(coinId).multiply(state.usdtRmb()).setScale(CNY_SCALE, RoundingMode.HALF_UP);
        }
    }

    // ---- payment methods and deal statistics ----

    /** Sets (or replaces) one of the user's payment methods. */
    public void setPayment(State.User user, String method, String account) {
        synchronized (state) {
            if (!BANK.equals(method) && !ALIPAY.equals(method) && !WECHAT.equals(method)) {
                throw new IllegalArgumentException("收款方式有误");
            }
            payments.computeIfAbsent(user.userId, k -> new LinkedHashMap<>()).put(method, account);
        }
    }

    /** The account of one payment method, or null when the user has not set it. */
    public String payment(State.User user, String method) {
        synchronized (state) {
            Map<String, String> methods = payments.get(user.userId);
            return methods == null ? null : methods.get(method);
        }
    }

    public String paymentState(State.User user, String method) {
        return payment(user, method) == null ? PAY_NONE : PAY_SET;
    }

    /** Completed deals the user took part in. */
    public int completedDeals(State.User user) {
        synchronized (state) {
            int[] stats = dealStats.get(user.userId);
            return stats == null ? 0 : stats[1];
        }
    }

    /** Completed deals as a percentage of all the user's deals, 2 decimals ("0.00" without deals). */
    public String completionRate(State.User user) {
        synchronized (state) {
            int[] stats = dealStats.get(user.userId);
            if (stats == null || stats[0] == 0) {
                return "0.00";
            }
            return new BigDecimal(stats[1] * 100).divide(new BigDecimal(stats[0]), 2, RoundingMode.HALF_UP).toPlainString();
        }
    }

    // ---- ads ----

    /**
     * Publishes an ad. The coin must be a fiat currency; price and number must be positive, the
     * limits positive with priceMin at most priceMax. A sell ad needs number available in the
     * user's fiat account and freezes it there.
     */
    public Ad publish(State.User user, String coinId, String orderType, String price, String number, String priceMin, String priceMax) {
        synchronized (state) {
            Currency currency = currencies.get(coinId);
            if (currency == null) {
                throw new IllegalArgumentException("币种不存在");
            }
            if (!BUY.equals(orderType) && !SELL.equals(orderType)) {
                throw new IllegalArgumentException("挂单类型有误");
            }
            BigDecimal p = new BigDecimal(price).setScale(CNY_SCALE, RoundingMode.DOWN);
            BigDecimal n = new BigDecimal(number).setScale(currency.numScale, RoundingMode.DOWN);
            BigDecimal min = new BigDecimal(priceMin).setScale(CNY_SCALE, RoundingMode.DOWN);
            BigDecimal max = new BigDecimal(priceMax).setScale(CNY_SCALE, RoundingMode.DOWN);
            if (p.signum() <= 0 || n.signum() <= 0) {
                throw new IllegalArgumentException("价格和数量须大于0");
            }
            if (min.signum() <= 0 || min.compareTo(max) > 0) {
                throw new IllegalArgumentException("最小限额不能大于最大限额");
            }
            if (SELL.equals(orderType)) {
                State.Balance balance = state.balance(user, State.FRENCH, coinId);
                if (balance.available.compareTo(n) < 0) {
                    throw new IllegalArgumentException("可用余额不足");
                }
                balance.available = balance.available.subtract(n);
                balance.frozen = balance.frozen.add(n);
            }
            long now = System.currentTimeMillis();
            String id = String.valueOf(nextAdId++);
            String orderNo = "GD" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now)) + String.format(Locale.ROOT, "%04d", Integer.parseInt(id));
            Ad ad = new Ad(id, orderNo, user, currency, orderType, p, n, min, max, now);
            ads.add(ad);
            state.changed();
            return ad;
        }
    }

    /**
     * The ads a user can take in one coin: other users' open ads of the opposite direction (buying
     * lists sell ads, cheapest first; selling lists buy ads, dearest first), whose CNY range meets the
     * limit range (null for any) and whose advertiser accepts the payment method (null for any).
     */
    public List<Ad> market(State.User viewer, String coinId, String direction, BigDecimal low, BigDecimal high, String payment) {
        synchronized (state) {
            String adType = BUY.equals(direction) ? SELL : BUY;
            List<Ad> list = new ArrayList<>();
            for (Ad ad : ads) {
                if (!ad.currency.coin.id.equals(coinId) || !ad.orderType.equals(adType) || !ad.isOpen()
                        || (viewer != null && ad.user == viewer)) {
                    continue;
                }
                if ((high != null && ad.priceMin.compareTo(high) > 0) || (low != null && ad.effectiveMax().compareTo(low) < 0)) {
                    continue;
                }
                if (payment != null && payment(ad.user, payment) == null) {
                    continue;
                }
                list.add(ad);
            }
            Comparator<Ad> byPrice = Comparator.comparing(ad -> ad.price);
            list.sort((SELL.equals(adType) ? byPrice : byPrice.reversed()).thenComparingLong(ad -> ad.time));
            return list;
        }
    }

    /** The user's own ads in one coin, newest first. */
    public List<Ad> adsOf(State.User user, String coinId) {
        synchronized (state) {
            List<Ad> list = new ArrayList<>();
            for (Ad ad : ads) {
                if (ad.user == user && ad.currency.coin.id.equals(coinId)) {
                    list.add(0, ad);
                }
            }
            return list;
        }
    }

    // ---- ads by id, revoking an ad ----

    /** The ad with this id, or null. */
    public Ad ad(String id) {
        synchronized (state) {
            for (Ad ad : ads) {
                if (ad.id.equals(id)) {
                    return ad;
                }
            }
            return null;
        }
    }

    /**
     * The advertiser takes an open or partly traded ad off the market: what is still usable is
     * cancelled (a sell ad's coins go back to the fiat account); open deals of the ad go on.
     */
    public void revoke(State.User user, Ad ad) {
        synchronized (state) {
            if (ad == null || ad.user != user) {
                throw new IllegalArgumentException("挂单不存在");
            }
            String adState = ad.state();
            if (!AD_OPEN.equals(adState) && !AD_PARTLY.equals(adState)) {
                throw new IllegalArgumentException("该挂单不能撤销");
            }
            BigDecimal rest = ad.usable();
            ad.cancelled = ad.cancelled.add(rest);
            ad.revoked = true;
            if (SELL.equals(ad.orderType)) {
                State.Balance balance = state.balance(user, State.FRENCH, ad.currency.coin.id);
                balance.frozen = balance.frozen.subtract(rest);
                balance.available = balance.available.add(rest);
            }
            state.changed();
        }
    }

    // ---- deals: orders taken from ads, their life cycle and appeals ----

    /** Deal states: awaiting payment, paid, under appeal, completed, cancelled. */
    public static final String DEAL_UNPAID = "10", DEAL_PAID = "20", DEAL_APPEAL = "30", DEAL_DONE = "40", DEAL_CANCELLED = "50";
    /** Order lists (status): in progress (unpaid, paid, under appeal), completed, cancelled. */
    public static final String LIST_ACTIVE = "10", LIST_DONE = "20", LIST_CANCELLED = "30";

    /** One deal: the buyer pays the seller amount CNY outside the exchange for number of the ad's coin at the ad's price. */
    public static class Deal {
        public final String id;
        public final String orderNo;
        public final Ad ad;
        public final State.User buyer;
        public final State.User seller;
        public final BigDecimal number;
        public final BigDecimal amount;
        public final long createdAt;
        public String state = DEAL_UNPAID;
        public long paidAt, endedAt;
        /** the appeal under way or the last one made, or null */
        public Appeal appeal;

        Deal(String id, String orderNo, Ad ad, State.User buyer, State.User seller, BigDecimal number, BigDecimal amount, long createdAt) {
            this.id = id;
            this.orderNo = orderNo;
            this.ad = ad;
            this.buyer = buyer;
            this.seller = seller;
            this.number = number;
            this.amount = amount;
            this.createdAt = createdAt;
        }

        public boolean isParty(State.User user) {
            return user == buyer || user == seller;
        }
    }

    /** An appeal of a paid deal by its buyer ("10") or seller ("20"), with its text and screenshots. */
    public static class Appeal {
        public final String id;
        public final Deal deal;
        public final State.User user;
        public final String direction;
        public final String content;
        public final List<String> images;
        public final long time;
        public boolean cancelled;

        Appeal(String id, Deal deal, State.User user, String direction, String content, List<String> images, long time) {
            this.id = id;
            this.deal = deal;
            this.user = user;
            this.direction = direction;
            this.content = content;
            this.images = images;
            this.time = time;
        }
    }

    private final List<Deal> deals = new ArrayList<>();
    private int nextDealId = 1, nextAppealId = 1;

    /**
     * The user takes an ad: direction "10" buys from a sell ad, "20" sells to a buy ad, number of the
     * coin for amount CNY at the ad's price. The amount must lie within the ad's limits (and what is
     * left of it) and match number × price to within one quantity step; the taker must be verified and
     * not the advertiser, and the seller must have a payment method. A seller who takes a buy ad has
     * number frozen in the fiat account (a sell ad's coins are frozen already).
     */
    public Deal take(State.User user, String adId, String direction, BigDecimal number, BigDecimal amount, BigDecimal price) {
        synchronized (state) {
            Ad ad = ad(adId);
            if (ad == null || !ad.isOpen()) {
                throw new IllegalArgumentException("挂单已下架或已成交");
            }
            if (!(BUY.equals(direction) ? SELL : BUY).equals(ad.orderType)) {
                throw new IllegalArgumentException("交易方向有误");
            }
            if (ad.user == user) {
                throw new IllegalArgumentException("不能与自己的挂单交易");
            }
            if (!State.ID_PASSED.equals(state.idState(user))) {
                throw new IllegalArgumentException("请先完成实名认证");
            }
            if (!ad.currency.validateFbDeal) {
                throw new IllegalArgumentException(ad.currency.coin.name + "暂未开放法币交易");
            }
            if (price != null && price.compareTo(ad.price) != 0) {
                throw new IllegalArgumentException("挂单价格已变动，请刷新后重试");
            }
            BigDecimal n = number.setScale(ad.currency.numScale, RoundingMode.DOWN);
            BigDecimal a = amount.setScale(CNY_SCALE, RoundingMode.HALF_UP);
            if (n.signum() <= 0 || a.signum() <= 0) {
                throw new IllegalArgumentException("数量和金额须大于0");
            }
            if (n.compareTo(ad.usable()) > 0) {
                throw new IllegalArgumentException("超过挂单可交易数量");
            }
            if (a.compareTo(ad.priceMin) < 0) {
                throw new IllegalArgumentException("交易金额低于最小限额");
            }
            if (a.compareTo(ad.effectiveMax()) > 0) {
                throw new IllegalArgumentException("交易金额高于最大限额");
            }
            BigDecimal step = BigDecimal.ONE.movePointLeft(ad.currency.numScale).multiply(ad.price);
            if (n.multiply(ad.price).subtract(a).abs().compareTo(step.max(new BigDecimal("0.01"))) > 0) {
                throw new IllegalArgumentException("交易金额与数量不符");
            }
            State.User buyer = BUY.equals(direction) ? user : ad.user;
            State.User seller = BUY.equals(direction) ? ad.user : user;
            if (payment(seller, BANK) == null && payment(seller, ALIPAY) == null && payment(seller, WECHAT) == null) {
                throw new IllegalArgumentException(seller == user ? "请先设置收款方式" : "对方未设置收款方式");
            }
            if (BUY.equals(ad.orderType)) {
                State.Balance balance = state.balance(seller, State.FRENCH, ad.currency.coin.id);
                if (balance.available.compareTo(n) < 0) {
                    throw new IllegalArgumentException("可用余额不足");
                }
                balance.available = balance.available.subtract(n);
                balance.frozen = balance.frozen.add(n);
            }
            ad.frozen = ad.frozen.add(n);
            long now = System.currentTimeMillis();
            String id = String.valueOf(nextDealId++);
            String orderNo = "JY" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now)) + String.format(Locale.ROOT, "%04d", Integer.parseInt(id));
            Deal deal = new Deal(id, orderNo, ad, buyer, seller, n, a, now);
            deals.add(deal);
            state.changed();
            return deal;
        }
    }

    public Deal deal(String id) {
        synchronized (state) {
            for (Deal deal : deals) {
                if (deal.id.equals(id)) {
                    return deal;
                }
            }
            return null;
        }
    }

    public Deal dealByNo(String orderNo) {
        synchronized (state) {
            for (Deal deal : deals) {
                if (deal.orderNo.equals(orderNo)) {
                    return deal;
                }
            }
            return null;
        }
    }

    /** The user's deals in one coin (all coins for a null id) in one list (LIST_ACTIVE, LIST_DONE, LIST_CANCELLED), newest first. */
    public List<Deal> dealsOf(State.User user, String coinId, String list) {
        synchronized (state) {
            List<Deal> out = new ArrayList<>();
            for (Deal deal : deals) {
                if (!deal.isParty(user) || (coinId != null && !deal.ad.currency.coin.id.equals(coinId))) {
                    continue;
                }
                String group = DEAL_DONE.equals(deal.state) ? LIST_DONE : DEAL_CANCELLED.equals(deal.state) ? LIST_CANCELLED : LIST_ACTIVE;
                if (group.equals(list)) {
                    out.add(0, deal);
                }
            }
            return out;
        }
    }

    /** The buyer calls off an unpaid deal: its coins go back to the ad (or to the seller when the ad is revoked or was the seller's taking of a buy ad). */
    public void cancelDeal(State.User user, Deal deal) {
        synchronized (state) {
            requireState(deal, DEAL_UNPAID);
            if (user != deal.buyer) {
                throw new IllegalArgumentException("只有买方可以取消订单");
            }
            Ad ad = deal.ad;
            ad.frozen = ad.frozen.subtract(deal.number);
            boolean backToSeller = BUY.equals(ad.orderType) || ad.revoked;
            if (ad.revoked) {
                ad.cancelled = ad.cancelled.add(deal.number);
            }
            if (backToSeller) {
                State.Balance balance = state.balance(deal.seller, State.FRENCH, ad.currency.coin.id);
                balance.frozen = balance.frozen.subtract(deal.number);
                balance.available = balance.available.add(deal.number);
            }
            deal.state = DEAL_CANCELLED;
            deal.endedAt = System.currentTimeMillis();
            dealStats.computeIfAbsent(user.userId, k -> new int[2])[0]++;
            state.changed();
        }
    }

    /** The buyer says the CNY is paid. */
    public void confirmPaid(State.User user, Deal deal) {
        synchronized (state) {
            requireState(deal, DEAL_UNPAID);
            if (user != deal.buyer) {
                throw new IllegalArgumentException("只有买方可以确认付款");
            }
            deal.state = DEAL_PAID;
            deal.paidAt = System.currentTimeMillis();
            state.changed();
        }
    }

    /** The seller confirms the CNY arrived and releases the coins: they leave the seller's frozen balance for the buyer's fiat account. */
    public void release(State.User user, Deal deal) {
        synchronized (state) {
            requireState(deal, DEAL_PAID);
            if (user != deal.seller) {
                throw new IllegalArgumentException("只有卖方可以放行");
            }
            String coinId = deal.ad.currency.coin.id;
            State.Balance from = state.balance(deal.seller, State.FRENCH, coinId);
            from.frozen = from.frozen.subtract(deal.number);
            State.Balance to = state.balance(deal.buyer, State.FRENCH, coinId);
            to.available = to.available.add(deal.number);
            deal.ad.frozen = deal.ad.frozen.subtract(deal.number);
            deal.ad.dealt = deal.ad.dealt.add(deal.number);
            deal.state = DEAL_DONE;
            deal.endedAt = System.currentTimeMillis();
            for (State.User party : new State.User[]{deal.buyer, deal.seller}) {
                int[] stats = dealStats.computeIfAbsent(party.userId, k -> new int[2]);
                stats[0]++;
                stats[1]++;
            }
            state.changed();
        }
    }

    /** The buyer ("10") or the seller ("20") of a paid deal appeals it; the deal waits under appeal. */
    public Appeal appeal(State.User user, Deal deal, String direction, String content, List<String> images) {
        synchronized (state) {
            requireState(deal, DEAL_PAID);
            State.User appellant = BUY.equals(direction) ? deal.buyer : SELL.equals(direction) ? deal.seller : null;
            if (appellant != user) {
                throw new IllegalArgumentException("申诉方有误");
            }
            deal.appeal = new Appeal(String.valueOf(nextAppealId++), deal, user, direction, content, new ArrayList<>(images), System.currentTimeMillis());
            deal.state = DEAL_APPEAL;
            state.changed();
            return deal.appeal;
        }
    }

    /** The appellant withdraws the appeal: the deal is paid again. */
    public void cancelAppeal(State.User user, Deal deal) {
        synchronized (state) {
            requireState(deal, DEAL_APPEAL);
            if (deal.appeal == null || deal.appeal.user != user) {
                throw new IllegalArgumentException("只有申诉方可以取消申诉");
            }
            deal.appeal.cancelled = true;
            deal.state = DEAL_PAID;
            state.changed();
        }
    }

    private static void requireState(Deal deal, String expected) {
        if (deal == null) {
            throw new IllegalArgumentException("订单不存在");
        }
        if (!expected.equals(deal.state)) {
            throw new IllegalArgumentException("订单状态已变更，请刷新");
        }
    }

    // ---- payment details and the bank list ----

    /** One payment method in full: the account (card number), the QR code image of Alipay / WeChat, a card's bank and branch. */
    public static class PaymentInfo {
        public final String account;
        public final String image;
        public final String bankCode;
        public final String bankName;
        public final String branch;

        PaymentInfo(String account, String image, String bankCode, String bankName, String branch) {
            this.account = account;
            this.image = image;
            this.bankCode = bankCode;
            this.bankName = bankName;
            this.branch = branch;
        }
    }

    /** Banks a card can be bound at (dictionary BANK_TYPE): code, name. */
    public static final String[][] BANKS = {
            {"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"},
            {"CCB", "中国建设银行"}, {"BCM", "交通银行"}, {"CMB", "招商银行"}};

    /** user id -> method -> details (methods set through setPaymentInfo; seeded ones have none) */
    private final Map<String, Map<String, PaymentInfo>> paymentInfos = new LinkedHashMap<>();

    /** Sets a payment method with its details; a card's bank must be one of {@link #BANKS}. */
    public void setPaymentInfo(State.User user, String method, String account, String image, String bankCode, String branch) {
        synchronized (state) {
            if (account == null || account.trim().isEmpty()) {
                throw new IllegalArgumentException("请输入账号");
            }
            String bankName = null;
            if (BANK.equals(method)) {
                bankName = bankName(bankCode);
                if (bankName == null) {
                    throw new IllegalArgumentException("请选择开户银行");
                }
            }
            setPayment(user, method, account.trim());
            paymentInfos.computeIfAbsent(user.userId, k -> new LinkedHashMap<>())
                    .put(method, new PaymentInfo(account.trim(), image, bankCode, bankName, branch));
            state.changed();
        }
    }

    /** The method's details, or null when it is not set; a seeded method has its account only. */
    public PaymentInfo paymentInfo(State.User user, String method) {
        synchronized (state) {
            String account = payment(user, method);
            if (account == null) {
                return null;
            }
            Map<String, PaymentInfo> infos = paymentInfos.get(user.userId);
            PaymentInfo info = infos == null ? null : infos.get(method);
            return info != null ? info : new PaymentInfo(account, null, BANK.equals(method) ? BANKS[0][0] : null,
                    BANK.equals(method) ? BANKS[0][1] : null, BANK.equals(method) ? "营业部" : null);
        }
    }

    public static String bankName(String bankCode) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankCode)) {
                return bank[1];
            }
        }
        return null;
    }
}
