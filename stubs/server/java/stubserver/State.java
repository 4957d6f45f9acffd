package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * In-memory state of the stand-in exchange, with its rules: users and tokens, the SMS code store,
 * coins, pairs and their last prices, notices, balances and what they are worth.
 * <p>
 * Seeded demo user: phone 13800000000, password Demo1234 (user id 10001).
 * Seeded second user: phone 13900000000, password Demo1234 (user id 10002), whose logins need an SMS code.
 */
public class State {

    /** The three accounts a user holds balances in: coin-to-coin trading, wallet, fiat (OTC). */
    public static final String COIN = "coin", WALLET = "wallet", FRENCH = "french";
    public static final String RMB = "RMB", USDT = "USDT";
    /** How long an issued code stays valid. */
    public static final long CODE_TTL_MILLIS = 5 * 60_000;

    public static class User {
        public final String userId;
        public final String phone;
        String password;
        public String userName;
        public String token;
        public String refreshToken;
        public String valuationCurrency = RMB;
        /** account -> coin id -> balance */
        public final Map<String, Map<String, Balance>> accounts = new LinkedHashMap<>();

        User(String userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
            this.userName = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }

        public boolean passwordIs(String candidate) {
            return password.equals(candidate);
        }
    }

    public static class Balance {
        public BigDecimal available = BigDecimal.ZERO;
        public BigDecimal frozen = BigDecimal.ZERO;
    }

    public static class Coin {
        public final String id;
        public final String name;

        Coin(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A market: benchmarking coin priced in the basic coin, e.g. BTC/USDT has basic USDT. */
    public static class Pair {
        public final Coin basic;
        public final Coin benchmarking;
        public BigDecimal lastPrice;
        public BigDecimal previousPrice;
        public long changedAt;

        Pair(Coin basic, Coin benchmarking, BigDecimal price) {
            this.basic = basic;
            this.benchmarking = benchmarking;
            this.lastPrice = price;
            this.previousPrice = price;
            this.changedAt = System.currentTimeMillis();
        }

        public String name() {
            return benchmarking.name + "/" + basic.name;
        }
    }

    public static class Notice {
        public final String id;
        public final String title;
        public final String content;
        public final String changeTime;
        public final boolean top;
        public final boolean important;

        Notice(String id, String title, String content, String changeTime, boolean top, boolean important) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.changeTime = changeTime;
            this.top = top;
            this.important = important;
        }
    }

    /** One code sent to a phone or mailbox for one purpose (register, login, forgetPwd, ...). */
    public static class Code {
        public final String target;
        public final String type;
        public final String code;
        public final long expiresAt;

        Code(String target, String type, String code, long expiresAt) {
            this.target = target;
            this.type = type;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, Coin> coins = new LinkedHashMap<>();
    private final List<Pair> pairs = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Code> codes = new ArrayList<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private String appVersion = "1.4";
    /** RMB paid for one USDT. */
    private BigDecimal usdtRmb = new BigDecimal("7.10");
    private long usdtRmbChangedAt = System.currentTimeMillis();

    State() {
        Coin usdt = addCoin("1", "USDT");
        Coin btc = addCoin("2", "BTC");
        Coin eth = addCoin("3", "ETH");
        Coin ltc = addCoin("4", "LTC");
        Coin eos = addCoin("5", "EOS");
        pairs.add(new Pair(usdt, btc, new BigDecimal("63000.00")));
        pairs.add(new Pair(usdt, eth, new BigDecimal("3100.00")));
        pairs.add(new Pair(usdt, ltc, new BigDecimal("82.50")));
        pairs.add(new Pair(usdt, eos, new BigDecimal("0.6500")));
        pairs.add(new Pair(btc, eth, new BigDecimal("0.049200")));
        pairs.add(new Pair(btc, ltc, new BigDecimal("0.001310")));
        seedTrades();

        notices.add(new Notice("1", "关于上线 EOS/USDT 交易对的公告", "EOS/USDT 交易对已开放交易。", "2024-05-20 10:00:00", true, true));
        notices.add(new Notice("2", "系统维护完成公告", "钱包系统维护已完成，充提恢复正常。", "2024-05-18 08:30:00", false, false));
        notices.add(new Notice("3", "谨防诈骗提示", "平台工作人员不会索要您的密码和验证码。", "2024-05-10 12:00:00", false, true));

        User demo = addUser("13800000000", "Demo1234");
        deposit(demo, WALLET, "2", "0.5");
        deposit(demo, WALLET, "1", "1000");
        deposit(demo, COIN, "1", "5000");
        deposit(demo, COIN, "3", "2");
        deposit(demo, FRENCH, "1", "2000");
        seedSecondStepUser();
    }

    private Coin addCoin(String id, String name) {
        Coin coin = new Coin(id, name);
        coins.put(id, coin);
        return coin;
    }

    // ---- change notification (the push side re-evaluates its subscriptions) ----

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void changed() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    // ---- users, tokens, codes ----

    public synchronized User addUser(String phone, String password) {
        if (userByPhone(phone) != null) {
            throw new IllegalArgumentException("该手机号已注册");
        }
        User user = new User(String.valueOf(nextUserId++), phone, password);
        usersById.put(user.userId, user);
        return user;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : usersById.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : usersById.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /**
     * A matching phone and password get a fresh token and refresh token (the old ones stop
     * working); otherwise null.
     */
    public synchronized User login(String phone, String password) {
        User user = userByPhone(phone);
        if (user == null || !user.passwordIs(password)) {
            return null;
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.refreshToken = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    /**
     * Sends (prints, as an SMS gateway would) a new 6-digit code for this target and purpose. It
     * replaces an earlier code of the same target and purpose.
     */
    public synchronized String issueCode(String target, String type) {
        if (target == null || target.isEmpty() || type == null || type.isEmpty()) {
            throw new IllegalArgumentException("参数不完整");
        }
        codes.removeIf(c -> c.target.equals(target) && c.type.equals(type));
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.add(new Code(target, type, code, System.currentTimeMillis() + CODE_TTL_MILLIS));
        System.out.println("[stub sms] to " + target + " (" + type + "): " + code);
        return code;
    }

    /**
     * True when this code was issued to this target for this purpose and has not expired; a
     * matching code is used up.
     */
    public synchronized boolean checkCode(String target, String type, String code) {
        long now = System.currentTimeMillis();
        for (Code c : codes) {
            if (c.target.equals(target) && c.type.equals(type) && c.code.equals(code) && c.expiresAt > now) {
                codes.remove(c);
                return true;
            }
        }
        return false;
    }

    /** The latest still-unused code issued to the target, whatever its purpose, or null. */
    public synchronized String lastCode(String target) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).target.equals(target)) {
                return codes.get(i).code;
            }
        }
        return null;
    }

    public synchronized void setValuationCurrency(User user, String currency) {
        if (!RMB.equals(currency) && !USDT.equals(currency)) {
            throw new IllegalArgumentException("不支持的计价货币");
        }
        user.valuationCurrency = currency;
    }

    // ---- balances and valuation ----

    public synchronized Balance balance(User user, String account, String coinId) {
        return user.accounts.computeIfAbsent(account, a -> new LinkedHashMap<>())
                .computeIfAbsent(coinId, c -> new Balance());
    }

    public synchronized void deposit(User user, String account, String coinId, String amount) {
        Balance balance = balance(user, account, coinId);
        balance.available = balance.available.add(new BigDecimal(amount));
        recordBill(user, account, coinId, BILL_IN, new BigDecimal(amount), BigDecimal.ZERO, null);
        changed();
    }

    /**
     * Price of one coin in USDT: 1 for USDT, else the last price of its USDT pair, else of another
     * pair times that quote coin's price; 0 when it has no market.
     */
    public synchronized BigDecimal priceUsdt(String coinId) {
        Coin coin = coins.get(coinId);
        if (coin == null) {
            return BigDecimal.ZERO;
        }
        if (USDT.equals(coin.name)) {
            return BigDecimal.ONE;
        }
        for (Pair pair : pairs) {
            if (pair.benchmarking == coin && USDT.equals(pair.basic.name)) {
                return pair.lastPrice;
            }
        }
        for (Pair pair : pairs) {
            if (pair.benchmarking == coin) {
                return pair.lastPrice.multiply(priceUsdt(pair.basic.id));
            }
        }
        return BigDecimal.ZERO;
    }

    /** Everything (available and frozen) in one account, worth in USDT. */
    public synchronized BigDecimal accountUsdt(User user, String account) {
        BigDecimal total = BigDecimal.ZERO;
        Map<String, Balance> balances = user.accounts.get(account);
        if (balances != null) {
            for (Map.Entry<String, Balance> e : balances.entrySet()) {
                Balance b = e.getValue();
                total = total.add(b.available.add(b.frozen).multiply(priceUsdt(e.getKey())));
            }
        }
        return total;
    }

    /** A USDT amount in BTC, 8 decimals, rounded down. */
    public synchronized String inBtc(BigDecimal usdt) {
        BigDecimal btc = priceUsdt(coinByName("BTC").id);
        return btc.signum() == 0 ? "0.00000000" : usdt.divide(btc, 8, RoundingMode.DOWN).toPlainString();
    }

    /** A USDT amount in the user's valuation currency, 2 decimals, rounded down. */
    public synchronized String inValuationCurrency(User user, BigDecimal usdt) {
        BigDecimal value = RMB.equals(user.valuationCurrency) ? usdt.multiply(usdtRmb) : usdt;
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** The sign shown before an amount in this currency: the yen sign for RMB, else its name. */
    public static String markOf(String currency) {
        return RMB.equals(currency) ? "￥" : currency;
    }

    // ---- markets ----

    public synchronized Coin coinByName(String name) {
        for (Coin coin : coins.values()) {
            if (coin.name.equalsIgnoreCase(name)) {
                return coin;
            }
        }
        return null;
    }

    public synchronized List<Coin> coins() {
        return new ArrayList<>(coins.values());
    }

    public synchronized List<Pair> pairs() {
        return new ArrayList<>(pairs);
    }

    public synchronized Pair pair(String basicId, String benchmarkingId) {
        for (Pair pair : pairs) {
            if (pair.basic.id.equals(basicId) && pair.benchmarking.id.equals(benchmarkingId)) {
                return pair;
            }
        }
        return null;
    }

    /** Pairs whose name (e.g. "ETH/BTC") contains the keyword, ignoring case; all for an empty one. */
    public synchronized List<Pair> searchPairs(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toUpperCase(Locale.ROOT);
        List<Pair> found = new ArrayList<>();
        for (Pair pair : pairs) {
            if (pair.name().toUpperCase(Locale.ROOT).contains(k)) {
                found.add(pair);
            }
        }
        return found;
    }

    /** A new last price (a trade) for a pair; subscribers are pushed the change. */
    public void setLastPrice(String basicId, String benchmarkingId, String price) {
        synchronized (this) {
            Pair pair = pair(basicId, benchmarkingId);
            if (pair == null) {
                throw new IllegalArgumentException("交易对不存在");
            }
            pair.previousPrice = pair.lastPrice;
            pair.lastPrice = new BigDecimal(price);
            pair.changedAt = System.currentTimeMillis();
        }
        changed();
    }

    public synchronized BigDecimal usdtRmb() {
        return usdtRmb;
    }

    public synchronized long usdtRmbChangedAt() {
        return usdtRmbChangedAt;
    }

    public void setUsdtRmb(String rate) {
        synchronized (this) {
            usdtRmb = new BigDecimal(rate);
            usdtRmbChangedAt = System.currentTimeMillis();
        }
        changed();
    }

    // ---- content and config ----

    /** Notices, pinned first, then newest first. */
    public synchronized List<Notice> notices() {
        List<Notice> sorted = new ArrayList<>(notices);
        sorted.sort((a, b) -> a.top != b.top ? (a.top ? -1 : 1) : b.changeTime.compareTo(a.changeTime));
        return sorted;
    }

    public synchronized Notice notice(String id) {
        for (Notice notice : notices) {
            if (notice.id.equals(id)) {
                return notice;
            }
        }
        return null;
    }

    public synchronized void addNotice(String title, String content, boolean top) {
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
        notices.add(new Notice(String.valueOf(notices.size() + 1), title, content, time, top, false));
    }

    public synchronized String appVersion() {
        return appVersion;
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    // ---- mine: real-name verification and the exchange's service terms ----

    /** Real-name verification states (idState / authSate): none, under review, passed, refused. */
    public static final String ID_NONE = "10", ID_PENDING = "20", ID_PASSED = "30", ID_FAILED = "40";

    /** user id -> real-name state; a user not in it has none */
    private final Map<String, String> idStates = new LinkedHashMap<>();
    /** The trading fee, a fraction of the deal amount. */
    private BigDecimal feeRate = new BigDecimal("0.002");
    public final String servicePhone = "400-820-8820", serviceQq = "800820882", serviceWechat = "szzc_service";

    public synchronized String idState(User user) {
        String idState = idStates.get(user.userId);
        return idState == null ? ID_NONE : idState;
    }

    public synchronized void setIdState(User user, String idState) {
        if (!ID_NONE.equals(idState) && !ID_PENDING.equals(idState) && !ID_PASSED.equals(idState) && !ID_FAILED.equals(idState)) {
            throw new IllegalArgumentException("认证状态有误");
        }
        idStates.put(user.userId, idState);
    }

    public synchronized BigDecimal feeRate() {
        return feeRate;
    }

    public synchronized void setFeeRate(String rate) {
        feeRate = new BigDecimal(rate);
    }

    /** The fee rate as a percentage, e.g. "0.2%". */
    public synchronized String feeRatePercent() {
        return feeRate.movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    // ---- quotation: trades, 24 h tickers, the markets and favourite pairs ----

    /** Decimals of a traded quantity in every market (minNumber "0.0001"). */
    public static final int NUMBER_SCALE = 4;
    public static final long DAY_MILLIS = 24 * 60 * 60_000L;

    /** One deal in a market: when, at what price, how much of the benchmarking coin, and whether the taker bought. */
    public static class Trade {
        public final long time;
        public final BigDecimal price;
        public final BigDecimal number;
        public final boolean buy;

        Trade(long time, BigDecimal price, BigDecimal number, boolean buy) {
            this.time = time;
            this.price = price;
            this.number = number;
            this.buy = buy;
        }
    }

    /** A market's figures over the last 24 h. */
    public static class Ticker {
        public final Pair pair;
        /** the last price, the price 24 h ago, and the range in between (both ends included) */
        public final BigDecimal last, open, high, low;
        /** the benchmarking coin traded in the 24 h */
        public final BigDecimal volume;
        /** last - open, and that as a percentage of open (2 decimals) */
        public final BigDecimal change, changePercent;

        Ticker(Pair pair, BigDecimal last, BigDecimal open, BigDecimal high, BigDecimal low, BigDecimal volume,
               BigDecimal change, BigDecimal changePercent) {
            this.pair = pair;
            this.last = last;
            this.open = open;
            this.high = high;
            this.low = low;
            this.volume = volume;
            this.change = change;
            this.changePercent = changePercent;
        }
    }

    /** pair -> its trades, oldest first */
    private final Map<Pair, List<Trade>> trades = new LinkedHashMap<>();
    /** pair -> decimals of its prices (the price step minCash), fixed when the market opens */
    private final Map<Pair, Integer> priceScales = new LinkedHashMap<>();
    /** user id -> favourite pairs, in the order added */
    private final Map<String, List<Pair>> favourites = new LinkedHashMap<>();

    /**
     * A day of trades per market, so that tickers have a range and a volume: each market drifts from
     * its price 24 h ago to its seeded last price, one trade an hour.
     */
    private void seedTrades() {
        String[] drifts = {"2.35", "-1.20", "0.85", "-3.10", "1.05", "0.00"};
        long now = System.currentTimeMillis();
        for (int i = 0; i < pairs.size(); i++) {
            Pair pair = pairs.get(i);
            int scale = Math.max(pair.lastPrice.scale(), 0);
            priceScales.put(pair, scale);
            BigDecimal last = pair.lastPrice;
            BigDecimal open = last.multiply(new BigDecimal("100"))
                    .divide(new BigDecimal("100").add(new BigDecimal(drifts[i % drifts.length])), scale, RoundingMode.HALF_UP);
            BigDecimal coinUsdt = priceUsdt(pair.benchmarking.id);
            List<Trade> list = new ArrayList<>();
            list.add(new Trade(now - DAY_MILLIS - 60_000, open, BigDecimal.ONE, true));
            BigDecimal previous = open;
            for (int k = 1; k <= 24; k++) {
                BigDecimal price = last;
                if (k < 24) {
                    BigDecimal wobble = last.multiply(new BigDecimal((k + i) % 3 - 1)).multiply(new BigDecimal("0.004"));
                    price = open.add(last.subtract(open).multiply(new BigDecimal(k)).divide(new BigDecimal(24), scale + 2, RoundingMode.HALF_UP))
                            .add(wobble).setScale(scale, RoundingMode.HALF_UP);
                }
                BigDecimal notional = new BigDecimal(20000 * (1 + (k * 7 + i) % 5) / (1 + i % 3));
                BigDecimal number = coinUsdt.signum() == 0 ? BigDecimal.ONE
                        : notional.divide(coinUsdt, NUMBER_SCALE, RoundingMode.DOWN).max(BigDecimal.ONE.movePointLeft(NUMBER_SCALE));
                list.add(new Trade(now - DAY_MILLIS + k * 3_600_000L - 300_000, price, number, k % 2 == 0));
                if (k < 24) {
                    previous = price;
                }
            }
            trades.put(pair, list);
            pair.previousPrice = previous;
            pair.changedAt = list.get(list.size() - 1).time;
        }
    }

    /** Decimals of the market's prices. */
    public synchronized int priceScale(Pair pair) {
        Integer scale = priceScales.get(pair);
        return scale != null ? scale : Math.max(pair.lastPrice.scale(), 0);
    }

    /** The market's price step, e.g. "0.01". */
    public synchronized String minCash(Pair pair) {
        return BigDecimal.ONE.movePointLeft(priceScale(pair)).toPlainString();
    }

    /** The quantity step of every market. */
    public static String minNumber() {
        return BigDecimal.ONE.movePointLeft(NUMBER_SCALE).toPlainString();
    }

    /** A deal in a market: it becomes the last price and counts in the ticker; subscribers are pushed the change. */
    public void recordTrade(String basicId, String benchmarkingId, String price, String number, boolean buy) {
        synchronized (this) {
            Pair pair = pair(basicId, benchmarkingId);
            if (pair == null) {
                throw new IllegalArgumentException("交易对不存在");
            }
            BigDecimal p = new BigDecimal(price), n = new BigDecimal(number);
            if (p.signum() <= 0 || n.signum() <= 0) {
                throw new IllegalArgumentException("价格和数量须大于0");
            }
            Trade trade = new Trade(System.currentTimeMillis(), p, n, buy);
            trades.computeIfAbsent(pair, k -> new ArrayList<>()).add(trade);
            pair.previousPrice = pair.lastPrice;
            pair.lastPrice = p;
            pair.changedAt = trade.time;
        }
        changed();
    }

    /** The market's trades, oldest first. */
    public synchronized List<Trade> trades(Pair pair) {
        List<Trade> list = trades.get(pair);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The market's 24 h ticker. Its open is the price of the last trade made 24 h ago or earlier, else of
     * the first trade since, else the last price; the volume counts the trades of the last 24 h.
     */
    public synchronized Ticker ticker(Pair pair) {
        long cutoff = System.currentTimeMillis() - DAY_MILLIS;
        BigDecimal last = pair.lastPrice, open = null, volume = BigDecimal.ZERO;
        BigDecimal high = last, low = last;
        for (Trade trade : trades(pair)) {
            if (trade.time <= cutoff) {
                open = trade.price;
                continue;
            }
            if (open == null) {
                open = trade.price;
            }
            volume = volume.add(trade.number);
            high = high.max(trade.price);
            low = low.min(trade.price);
        }
        if (open == null) {
            open = last;
        }
        high = high.max(open);
        low = low.min(open);
        BigDecimal change = last.subtract(open).setScale(priceScale(pair), RoundingMode.HALF_UP);
        BigDecimal percent = open.signum() == 0 ? BigDecimal.ZERO.setScale(2)
                : last.subtract(open).multiply(new BigDecimal("100")).divide(open, 2, RoundingMode.HALF_UP);
        return new Ticker(pair, last, open, high, low, volume, change, percent);
    }

    /** The coins that price at least one market (the quote tabs), in coin order. */
    public synchronized List<Coin> markets() {
        List<Coin> markets = new ArrayList<>();
        for (Coin coin : coins.values()) {
            for (Pair pair : pairs) {
                if (pair.basic == coin && !markets.contains(coin)) {
                    markets.add(coin);
                }
            }
        }
        return markets;
    }

    public synchronized User userById(String userId) {
        return userId == null ? null : usersById.get(userId);
    }

    /** The user's favourite pairs, in the order added; none for an unknown user id. */
    public synchronized List<Pair> favouritePairs(String userId) {
        List<Pair> list = userId == null ? null : favourites.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized boolean isFavourite(String userId, Pair pair) {
        return favouritePairs(userId).contains(pair);
    }

    /** Adds a pair to the user's favourites; subscribers are pushed the change. */
    public void addFavourite(User user, String basicId, String benchmarkingId) {
        synchronized (this) {
            Pair pair = pair(basicId, benchmarkingId);
            if (pair == null) {
                throw new IllegalArgumentException("交易对不存在");
            }
            List<Pair> list = favourites.computeIfAbsent(user.userId, k -> new ArrayList<>());
            if (list.contains(pair)) {
                throw new IllegalArgumentException("已在自选中");
            }
            list.add(pair);
        }
        changed();
    }

    /** Removes a pair from the user's favourites; subscribers are pushed the change. */
    public void removeFavourite(User user, String basicId, String benchmarkingId) {
        synchronized (this) {
            Pair pair = pair(basicId, benchmarkingId);
            List<Pair> list = favourites.get(user.userId);
            if (pair == null || list == null || !list.remove(pair)) {
                throw new IllegalArgumentException("不在自选中");
            }
        }
        changed();
    }

    // ---- identity bits the fiat (OTC) market checks (AuthChecker): real name, mailbox, deal password ----

    /** Binding states of a phone or mailbox: none, bound ("20" would be under review). */
    public static final String BIND_NONE = "10", BIND_DONE = "30";
    /** Deal (fund) password states: not set, set. */
    public static final String DEAL_PWD_NONE = "10", DEAL_PWD_SET = "20";

    /** user id -> the real name given for real-name verification */
    private final Map<String, String> realNames = new LinkedHashMap<>();
    /** user id -> the bound mailbox */
    private final Map<String, String> emails = new LinkedHashMap<>();
    /** user id -> the deal password */
    private final Map<String, String> dealPwds = new LinkedHashMap<>();
    private FiatMarket fiat;

    public synchronized String realName(User user) {
        return realNames.get(user.userId);
    }

    public synchronized void setRealName(User user, String realName) {
        realNames.put(user.userId, realName);
    }

    public synchronized String email(User user) {
        return emails.get(user.userId);
    }

    public synchronized void setEmail(User user, String email) {
        emails.put(user.userId, email);
    }

    /** Bound when the login name is a phone number or a phone was bound in the security centre. */
    public synchronized String phoneState(User user) {
        return phone(user) == null ? BIND_NONE : BIND_DONE;
    }

    public synchronized String mailState(User user) {
        return emails.get(user.userId) == null ? BIND_NONE : BIND_DONE;
    }

    public synchronized String dealPwdState(User user) {
        return dealPwds.get(user.userId) == null ? DEAL_PWD_NONE : DEAL_PWD_SET;
    }

    public synchronized void setDealPwd(User user, String dealPwd) {
        dealPwds.put(user.userId, dealPwd);
    }

    /** The fiat (OTC) market over this state: its currencies, payment methods and ads. */
    public synchronized FiatMarket fiat() {
        if (fiat == null) {
            fiat = new FiatMarket(this);
        }
        return fiat;
    }

    // ---- coin-to-coin trading: the order books and entrusts ----

    private CoinMarket coinMarket;

    /** True when the user has a deal password and the candidate is it (order checks). */
    public synchronized boolean isDealPwd(User user, String candidate) {
        String dealPwd = dealPwds.get(user.userId);
        return dealPwd != null && dealPwd.equals(candidate);
    }

    /** The coin-to-coin market over this state: order books, entrusts, matching. */
    public synchronized CoinMarket coinMarket() {
        if (coinMarket == null) {
            coinMarket = new CoinMarket(this);
        }
        return coinMarket;
    }

    // ---- account: second login step, Google codes, password reset ----

    /** Second login steps a user can be given: a code by SMS, from Google Authenticator, or by e-mail. */
    public static final String STEP_SMS = "201", STEP_GOOGLE = "202", STEP_EMAIL = "203";
    /** How long a checked password waits for its second step, and a checked reset code for the new password. */
    public static final long STEP_TTL_MILLIS = 10 * 60_000;

    /** user id -> the second step the user's logins need (none when absent) */
    private final Map<String, String> loginSteps = new LinkedHashMap<>();
    /** user id -> the user's Google Authenticator secret (base32) */
    private final Map<String, String> googleSecrets = new LinkedHashMap<>();
    /** user id -> until when a login whose password was right may finish its second step */
    private final Map<String, Long> pendingLogins = new LinkedHashMap<>();
    /** user id -> until when a password reset whose code was right may set the new password */
    private final Map<String, Long> pendingResets = new LinkedHashMap<>();

    /** Seeded second user: phone 13900000000, password Demo1234, whose logins need an SMS code. */
    private void seedSecondStepUser() {
        User user = addUser("13900000000", "Demo1234");
        setLoginStep(user, STEP_SMS);
        deposit(user, WALLET, "1", "300");
        deposit(user, COIN, "2", "0.1");
    }

    /** The second step the user's logins need ("201", "202", "203"), or null for none. */
    public synchronized String loginStep(User user) {
        return loginSteps.get(user.userId);
    }

    /** How the user confirms an operation (withdraw, address, fiat): the login's second step, or SMS for none. */
    public synchronized String verifyStep(User user) {
        String step = loginSteps.get(user.userId);
        return step == null ? STEP_SMS : step;
    }

    /** True when the code confirms an operation of this purpose by the user's step: Google now, or sent to the mailbox or phone. */
    public synchronized boolean checkVerifyCode(User user, String type, String code) {
        String step = verifyStep(user);
        return STEP_GOOGLE.equals(step) ? checkGoogleCode(user, code)
                : checkCode(STEP_EMAIL.equals(step) ? email(user) : user.phone, type, code);
    }

    /** Sets (null clears) the second step of the user's logins; Google gets a secret, e-mail needs a bound mailbox. */
    public synchronized void setLoginStep(User user, String step) {
        if (step == null) {
            loginSteps.remove(user.userId);
            return;
        }
        if (!STEP_SMS.equals(step) && !STEP_GOOGLE.equals(step) && !STEP_EMAIL.equals(step)) {
            throw new IllegalArgumentException("不支持的验证方式");
        }
        if (STEP_EMAIL.equals(step) && email(user) == null) {
            throw new IllegalArgumentException("未绑定邮箱");
        }
        if (STEP_GOOGLE.equals(step)) {
            googleSecret(user);
        }
        loginSteps.put(user.userId, step);
    }

    /** The user's Google Authenticator secret (16 base32 characters), made on first use. */
    public synchronized String googleSecret(User user) {
        return googleSecrets.computeIfAbsent(user.userId, id -> {
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                sb.append(alphabet.charAt(random.nextInt(32)));
            }
            return sb.toString();
        });
    }

    public synchronized User userByEmail(String email) {
        for (Map.Entry<String, String> e : emails.entrySet()) {
            if (e.getValue().equalsIgnoreCase(email == null ? "" : email)) {
                return usersById.get(e.getKey());
            }
        }
        return null;
    }

    public synchronized User userByGoogleSecret(String secret) {
        for (Map.Entry<String, String> e : googleSecrets.entrySet()) {
            if (e.getValue().equals(secret)) {
                return usersById.get(e.getKey());
            }
        }
        return null;
    }

    /** The password was right: the login may finish with its second step for a while. */
    public synchronized void beginSecondStep(User user) {
        pendingLogins.put(user.userId, System.currentTimeMillis() + STEP_TTL_MILLIS);
    }

    /** True while a login of this user waits for its second step. */
    public synchronized boolean awaitsSecondStep(User user) {
        Long until = pendingLogins.get(user.userId);
        return until != null && until > System.currentTimeMillis();
    }

    /** Finishes a waiting login: fresh tokens, as {@link #login} gives. */
    public synchronized User finishSecondStep(User user) {
        pendingLogins.remove(user.userId);
        return login(user.phone, user.password);
    }

    /**
     * The Google Authenticator code (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits) of the secret for a
     * moment in time.
     */
    public static String totp(String secret, long millis) {
        byte[] key = base32(secret);
        long counter = millis / 30_000;
        byte[] msg = new byte[8];
        for (int i = 7; i >= 0; i--) {
            msg[i] = (byte) counter;
            counter >>>= 8;
        }
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(msg);
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", bin % 1_000_000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String s) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0, bits = 0;
        for (char c : s.toUpperCase(Locale.ROOT).toCharArray()) {
            int v = alphabet.indexOf(c);
            if (v < 0) {
                continue;
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }

    /** True when the code is the user's Google code now, or one 30 s step before or after. */
    public synchronized boolean checkGoogleCode(User user, String code) {
        String secret = googleSecrets.get(user.userId);
        if (secret == null || code == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (int step = -1; step <= 1; step++) {
            if (totp(secret, now + step * 30_000L).equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The reset code was right: the user may set a new password for a while. */
    public synchronized void allowPasswordReset(User user) {
        pendingResets.put(user.userId, System.currentTimeMillis() + STEP_TTL_MILLIS);
    }

    public synchronized boolean mayResetPassword(User user) {
        Long until = pendingResets.get(user.userId);
        return until != null && until > System.currentTimeMillis();
    }

    /** A new login password; the user's tokens stop working and a pending reset is used up. */
    public synchronized void setPassword(User user, String password) {
        user.password = password;
        user.token = null;
        user.refreshToken = null;
        pendingResets.remove(user.userId);
    }

    // ---- security centre: a phone bound after registering, real-name submissions ----

    private static final java.util.regex.Pattern PHONE_NUMBER = java.util.regex.Pattern.compile("1[3-9]\\d{9}");

    /** One real-name submission: the name, the ID number and the photos by field name. */
    public static class IdSubmission {
        public final String realName;
        public final String idNo;
        public final Map<String, byte[]> photos;

        IdSubmission(String realName, String idNo, Map<String, byte[]> photos) {
            this.realName = realName;
            this.idNo = idNo;
            this.photos = photos;
        }
    }

    /** user id -> the phone bound in the security centre (by a user whose login name is no phone number) */
    private final Map<String, String> boundPhones = new LinkedHashMap<>();
    /** user id -> the latest real-name submission */
    private final Map<String, IdSubmission> idSubmissions = new LinkedHashMap<>();

    /** The user's phone: the bound one, else the login name when it is a phone number; null if none. */
    public synchronized String phone(User user) {
        String bound = boundPhones.get(user.userId);
        if (bound != null) {
            return bound;
        }
        return PHONE_NUMBER.matcher(user.phone).matches() ? user.phone : null;
    }

    /** True when some user logs in with this phone or has bound it. */
    public synchronized boolean phoneTaken(String phone) {
        return userByPhone(phone) != null || boundPhones.containsValue(phone);
    }

    public synchronized boolean emailTaken(String email) {
        for (String bound : emails.values()) {
            if (bound.equalsIgnoreCase(email)) {
                return true;
            }
        }
        return false;
    }

    /** Binds a phone to a user who has none; a phone serves one user only. */
    public synchronized void bindPhone(User user, String phone) {
        if (phone(user) != null) {
            throw new IllegalArgumentException("已绑定手机");
        }
        if (!PHONE_NUMBER.matcher(phone).matches()) {
            throw new IllegalArgumentException("手机号格式不正确");
        }
        if (phoneTaken(phone)) {
            throw new IllegalArgumentException("该手机号已被使用");
        }
        boundPhones.put(user.userId, phone);
    }

    /**
     * Takes a real-name submission for review: the state becomes "under review" (20). Refused while one is
     * under review or after one passed.
     */
    public synchronized void submitIdentity(User user, String realName, String idNo, Map<String, byte[]> photos) {
        String idState = idState(user);
        if (ID_PENDING.equals(idState) || ID_PASSED.equals(idState)) {
            throw new IllegalArgumentException(ID_PASSED.equals(idState) ? "已通过实名认证" : "实名认证审核中，请勿重复提交");
        }
        idSubmissions.put(user.userId, new IdSubmission(realName, idNo, new LinkedHashMap<>(photos)));
        realNames.put(user.userId, realName);
        idStates.put(user.userId, ID_PENDING);
    }

    /** The user's latest real-name submission, or null. */
    public synchronized IdSubmission idSubmission(User user) {
        return idSubmissions.get(user.userId);
    }

    // ---- bills: the ledger of balance changes, per user, account and coin ----

    /** What caused a balance change: money in (deposit, transfer in), money out, a buy, a sell. */
    public static final String BILL_IN = "1", BILL_OUT = "2", BILL_BUY = "3", BILL_SELL = "4";

    /** One change of a balance: the signed change, the fee it carried and the balance (available + frozen) after it. */
    public static class Bill {
        public final String id;
        public final User user;
        public final String account;
        public final String coinId;
        public final String business;
        public final BigDecimal change;
        public final BigDecimal fee;
        public final BigDecimal balance;
        /** the pair a trade was made in, or null */
        public final Pair pair;
        /** when it happened (a test may move it into the past) */
        public long time;

        Bill(String id, User user, String account, String coinId, String business, BigDecimal change,
             BigDecimal fee, BigDecimal balance, Pair pair, long time) {
            this.id = id;
            this.user = user;
            this.account = account;
            this.coinId = coinId;
            this.business = business;
            this.change = change;
            this.fee = fee;
            this.balance = balance;
            this.pair = pair;
            this.time = time;
        }
    }

    private final List<Bill> bills = new ArrayList<>();

    /** Records a change just made to a balance (call it after moving the balance). */
    public synchronized Bill recordBill(User user, String account, String coinId, String business, BigDecimal change,
                                        BigDecimal fee, Pair pair) {
        Balance b = balance(user, account, coinId);
        Bill bill = new Bill(String.valueOf(bills.size() + 1), user, account, coinId, business, change, fee,
                b.available.add(b.frozen), pair, System.currentTimeMillis());
        bills.add(bill);
        return bill;
    }

    /** The user's bills of one account, newest first. */
    public synchronized List<Bill> bills(User user, String account) {
        List<Bill> list = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill bill = bills.get(i);
            if (bill.user == user && bill.account.equals(account)) {
                list.add(bill);
            }
        }
        return list;
    }

    // ---- wallet: deposits, the withdraw address book, withdrawals, transfers between accounts (see Wallet) ----

    /** Bill businesses of the wallet: a withdrawal to an outside address, a deposit from outside. */
    public static final String BILL_WITHDRAW = "5", BILL_DEPOSIT = "6";

    private Wallet wallet;

    /** The wallet over this state. */
    public synchronized Wallet wallet() {
        if (wallet == null) {
            wallet = new Wallet(this);
        }
        return wallet;
    }
}
