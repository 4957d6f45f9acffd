package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The wallet of the stand-in: per coin its withdraw rules (minimum, maximum, daily quota, fixed fee,
 * memo) and deposit rules (a coin may need a deposit code before its address is given), each user's
 * deposit addresses, deposits received, withdraw address book and withdrawals, and the transfers
 * between a user's three accounts. Every balance change is recorded as a bill ({@link State#recordBill}).
 * Every method locks the {@link State} it belongs to.
 * <p>
 * Seeded: EOS addresses need a memo (EOS deposits go to one exchange address, told apart by the
 * user's memo); LTC deposits need a deposit code ({@link #rechargeCode}); the demo user's seeded
 * wallet balances are recorded as deposits.
 */
public class Wallet {

    /** The accounts' codes in the app (account list, transfer, ledger filter): wallet, coin-to-coin, fiat. */
    public static final String CODE_WALLET = "00", CODE_COIN = "10", CODE_FRENCH = "20";
    /** Decimals of wallet amounts. */
    public static final int SCALE = 8;

    /** One coin's withdraw and deposit rules. */
    public static class CoinRules {
        public final BigDecimal withdrawMin;
        /** most per withdrawal */
        public final BigDecimal withdrawMax;
        /** most per user and day */
        public final BigDecimal todayMax;
        public final BigDecimal fee;
        public final boolean needMemo;
        /** deposits need a deposit code first */
        public final boolean depositLocked;

        CoinRules(String withdrawMin, String withdrawMax, String todayMax, String fee, boolean needMemo, boolean depositLocked) {
            this.withdrawMin = new BigDecimal(withdrawMin);
            this.withdrawMax = new BigDecimal(withdrawMax);
            this.todayMax = new BigDecimal(todayMax);
            this.fee = new BigDecimal(fee);
            this.needMemo = needMemo;
            this.depositLocked = depositLocked;
        }
    }

    /** A deposit received from outside. */
    public static class Deposit {
        public final String id;
        public final State.User user;
        public final String coinId;
        public final BigDecimal amount;
        public final String fromAddress;
        public final String memo;
        public final String txhash;
        public final long time;

        Deposit(String id, State.User user, String coinId, BigDecimal amount, String fromAddress, String memo, String txhash, long time) {
            this.id = id;
            this.user = user;
            this.coinId = coinId;
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.memo = memo;
            this.txhash = txhash;
            this.time = time;
        }
    }

    /** An entry of a user's withdraw address book. */
    public static class Address {
        public final String id;
        public final State.User user;
        public final String coinId;
        public final String address;
        public final String remark;
        public final String memo;

        Address(String id, State.User user, String coinId, String address, String remark, String memo) {
            this.id = id;
            this.user = user;
            this.coinId = coinId;
            this.address = address;
            this.remark = remark;
            this.memo = memo;
        }
    }

    /** A withdrawal: the amount leaves the wallet account; amount - fee arrives at the address. */
    public static class Withdrawal {
        public final String id;
        public final State.User user;
        public final String coinId;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String address;
        public final String memo;
        public final String txhash;
        public final long time;

        Withdrawal(String id, State.User user, String coinId, BigDecimal amount, BigDecimal fee, String address,
                   String memo, String txhash, long time) {
            this.id = id;
            this.user = user;
            this.coinId = coinId;
            this.amount = amount;
            this.fee = fee;
            this.address = address;
            this.memo = memo;
            this.txhash = txhash;
            this.time = time;
        }
    }

    private final State state;
    private final Map<String, CoinRules> rules = new LinkedHashMap<>();
    private final List<Deposit> deposits = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    /** user id + ":" + coin id -> the deposit code that unlocks that coin's address */
    private final Map<String, String> rechargeCodes = new LinkedHashMap<>();
    /** user id + ":" + coin id of the locked coins a user has unlocked */
    private final Set<String> unlocked = new LinkedHashSet<>();
    /** users whose withdrawals are forbidden */
    private final Set<String> withdrawForbidden = new LinkedHashSet<>();
    private int nextId = 1;

    Wallet(State state) {
        this.state = state;
        rules.put(coinId("USDT"), new CoinRules("10", "50000", "100000", "2", false, false));
        rules.put(coinId("BTC"), new CoinRules("0.001", "10", "20", "0.0005", false, false));
        rules.put(coinId("ETH"), new CoinRules("0.01", "100", "200", "0.005", false, false));
        rules.put(coinId("LTC"), new CoinRules("0.01", "1000", "2000", "0.001", false, true));
        rules.put(coinId("EOS"), new CoinRules("1", "10000", "20000", "0.1", true, false));
        State.User demo = state.userByPhone("13800000000");
        if (demo != null) {
            long now = System.currentTimeMillis();
            for (Map.Entry<String, State.Balance> e : demo.accounts.getOrDefault(State.WALLET, new LinkedHashMap<>()).entrySet()) {
                String id = String.valueOf(nextId++);
                deposits.add(new Deposit(id, demo, e.getKey(), e.getValue().available, outsideAddress(e.getKey(), "seed" + id),
                        null, hash("deposit" + id), now - 86_400_000L));
            }
        }
    }

    private String coinId(String name) {
        return state.coinByName(name).id;
    }

    public CoinRules rules(String coinId) {
        synchronized (state) {
            CoinRules r = rules.get(coinId);
            if (r == null) {
                throw new IllegalArgumentException("币种不存在");
            }
            return r;
        }
    }

    // ---- deposits ----

    /** The user's deposit address of a coin; a memo coin's address is the exchange's, told apart by {@link #depositMemo}. */
    public String depositAddress(State.User user, String coinId) {
        synchronized (state) {
            if (rules(coinId).needMemo) {
                return "szzcdeposit1";
            }
            return outsideAddress(coinId, "user" + user.userId);
        }
    }

    /** The memo a user's deposits of a memo coin carry, else null. */
    public String depositMemo(State.User user, String coinId) {
        synchronized (state) {
            return rules(coinId).needMemo ? "8" + user.userId : null;
        }
    }

    /** True while the coin needs a deposit code from this user before its address is given. */
    public boolean isDepositLocked(State.User user, String coinId) {
        synchronized (state) {
            return rules(coinId).depositLocked && !unlocked.contains(user.userId + ":" + coinId);
        }
    }

    /** The code that unlocks a locked coin's deposits for this user (given to the user by the exchange). */
    public String rechargeCode(State.User user, String coinId) {
        synchronized (state) {
            return rechargeCodes.computeIfAbsent(user.userId + ":" + coinId, k -> {
                String code = String.format(Locale.ROOT, "%06d", Math.abs(hash(k).hashCode()) % 1_000_000);
                System.out.println("[stub wallet] deposit code of user " + user.userId + " for coin " + coinId + ": " + code);
                return code;
            });
        }
    }

    /** Unlocks a locked coin's deposits with the user's deposit code. */
    public void unlockDeposit(State.User user, String coinId, String code) {
        synchronized (state) {
            if (!isDepositLocked(user, coinId)) {
                throw new IllegalArgumentException("该币种无需充币码");
            }
            if (code == null || !code.trim().equals(rechargeCode(user, coinId))) {
                throw new IllegalArgumentException("充币码错误");
            }
            unlocked.add(user.userId + ":" + coinId);
        }
    }

    /** A deposit arrives at the user's address: the wallet account is credited and the deposit recorded. */
    public Deposit receiveDeposit(State.User user, String coinId, String amount, String fromAddress) {
        Deposit deposit;
        synchronized (state) {
            BigDecimal value = new BigDecimal(amount);
            if (value.signum() <= 0) {
                throw new IllegalArgumentException("充币数量须大于0");
            }
            rules(coinId);
            String id = String.valueOf(nextId++);
            deposit = new Deposit(id, user, coinId, value, fromAddress, depositMemo(user, coinId), hash("deposit" + id),
                    System.currentTimeMillis());
            deposits.add(deposit);
            State.Balance balance = state.balance(user, State.WALLET, coinId);
            balance.available = balance.available.add(value);
            state.recordBill(user, State.WALLET, coinId, State.BILL_DEPOSIT, value, BigDecimal.ZERO, null);
        }
        state.changed();
        return deposit;
    }

    /** The user's deposits, newest first. */
    public List<Deposit> deposits(State.User user) {
        synchronized (state) {
            List<Deposit> list = new ArrayList<>();
            for (int i = deposits.size() - 1; i >= 0; i--) {
                if (deposits.get(i).user == user) {
                    list.add(deposits.get(i));
                }
            }
            return list;
        }
    }

    // ---- the withdraw address book ----

    public List<Address> addresses(State.User user, String coinId) {
        synchronized (state) {
            List<Address> list = new ArrayList<>();
            for (Address a : addresses) {
                if (a.user == user && a.coinId.equals(coinId)) {
                    list.add(a);
                }
            }
            return list;
        }
    }

    /** Adds an address (a memo coin's address needs its memo); an address is kept once per coin. */
    public Address addAddress(State.User user, String coinId, String address, String remark, String memo) {
        synchronized (state) {
            CoinRules r = rules(coinId);
            if (isBlank(remark)) {
                throw new IllegalArgumentException("请输入备注");
            }
            if (isBlank(address) || !address.trim().matches("\\S+")) {
                throw new IllegalArgumentException("提币地址格式不正确");
            }
            if (r.needMemo && isBlank(memo)) {
                throw new IllegalArgumentException("该币种地址需要填写标签(Memo)");
            }
            for (Address a : addresses(user, coinId)) {
                if (a.address.equals(address.trim()) && (a.memo == null ? "" : a.memo).equals(r.needMemo ? memo.trim() : "")) {
                    throw new IllegalArgumentException("该地址已存在");
                }
            }
            Address entry = new Address(String.valueOf(nextId++), user, coinId, address.trim(), remark.trim(),
                    r.needMemo ? memo.trim() : null);
            addresses.add(entry);
            return entry;
        }
    }

    public void deleteAddress(State.User user, String id) {
        synchronized (state) {
            if (!addresses.removeIf(a -> a.user == user && a.id.equals(id))) {
                throw new IllegalArgumentException("地址不存在");
            }
        }
    }

    // ---- withdrawals ----

    public boolean isWithdrawForbidden(State.User user) {
        synchronized (state) {
            return withdrawForbidden.contains(user.userId);
        }
    }

    public void setWithdrawForbidden(State.User user, boolean forbidden) {
        synchronized (state) {
            if (forbidden) {
                withdrawForbidden.add(user.userId);
            } else {
                withdrawForbidden.remove(user.userId);
            }
        }
    }

    /** What the user has withdrawn of a coin since midnight. */
    public BigDecimal withdrawnToday(State.User user, String coinId) {
        synchronized (state) {
            long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            BigDecimal sum = BigDecimal.ZERO;
            for (Withdrawal w : withdrawals) {
                if (w.user == user && w.coinId.equals(coinId) && w.time >= midnight) {
                    sum = sum.add(w.amount);
                }
            }
            return sum;
        }
    }

    /** Today's quota left: the daily maximum less today's withdrawals, not below 0. */
    public BigDecimal todayLeft(State.User user, String coinId) {
        synchronized (state) {
            return rules(coinId).todayMax.subtract(withdrawnToday(user, coinId)).max(BigDecimal.ZERO);
        }
    }

    /** The fee of a withdrawal of amount: the coin's fixed fee; the amount must exceed it. */
    public BigDecimal fee(String coinId, BigDecimal amount) {
        synchronized (state) {
            BigDecimal fee = rules(coinId).fee;
            if (amount.compareTo(fee) <= 0) {
                throw new IllegalArgumentException("提币数量须大于手续费 " + fee.toPlainString());
            }
            return fee;
        }
    }

    /**
     * A withdrawal to an outside address (the second-step code and the deal password are the caller's
     * checks): within the coin's minimum, maximum, today's quota and the available balance; the fee the
     * app showed must be the current one. The amount leaves the wallet account at once.
     */
    public Withdrawal withdraw(State.User user, String coinId, String amount, String fee, String address, String memo) {
        Withdrawal w;
        synchronized (state) {
            CoinRules r = rules(coinId);
            if (isWithdrawForbidden(user)) {
                throw new IllegalArgumentException("您的账户暂时禁止提币");
            }
            if (isBlank(address)) {
                throw new IllegalArgumentException("请选择提币地址");
            }
            if (r.needMemo && isBlank(memo)) {
                throw new IllegalArgumentException("该币种提币需要填写标签(Memo)");
            }
            BigDecimal value = amount(amount);
            if (value.compareTo(r.withdrawMin) < 0) {
                throw new IllegalArgumentException("单笔最小提币数量为 " + r.withdrawMin.toPlainString());
            }
            if (value.compareTo(r.withdrawMax) > 0) {
                throw new IllegalArgumentException("单笔最大提币数量为 " + r.withdrawMax.toPlainString());
            }
            if (value.compareTo(todayLeft(user, coinId)) > 0) {
                throw new IllegalArgumentException("超出今日剩余提币额度");
            }
            BigDecimal charge = fee(coinId, value);
            if (fee == null || charge.compareTo(amount(fee)) != 0) {
                throw new IllegalArgumentException("手续费已变更，请重新提交");
            }
            State.Balance balance = state.balance(user, State.WALLET, coinId);
            if (balance.available.compareTo(value) < 0) {
                throw new IllegalArgumentException("可用余额不足");
            }
            balance.available = balance.available.subtract(value);
            String id = String.valueOf(nextId++);
            w = new Withdrawal(id, user, coinId, value, charge, address.trim(), r.needMemo ? memo.trim() : null,
                    hash("withdraw" + id), System.currentTimeMillis());
            withdrawals.add(w);
            state.recordBill(user, State.WALLET, coinId, State.BILL_WITHDRAW, value.negate(), charge, null);
        }
        state.changed();
        return w;
    }

    /** The user's withdrawals, newest first. */
    public List<Withdrawal> withdrawals(State.User user) {
        synchronized (state) {
            List<Withdrawal> list = new ArrayList<>();
            for (int i = withdrawals.size() - 1; i >= 0; i--) {
                if (withdrawals.get(i).user == user) {
                    list.add(withdrawals.get(i));
                }
            }
            return list;
        }
    }

    // ---- transfers between the user's accounts ----

    /** The account (State.WALLET, COIN, FRENCH) of an app account code, or null. */
    public static String account(String code) {
        return CODE_WALLET.equals(code) ? State.WALLET : CODE_COIN.equals(code) ? State.COIN
                : CODE_FRENCH.equals(code) ? State.FRENCH : null;
    }

    /**
     * Moves amount of a coin's available balance from one account to another (codes 00 / 10 / 20); the
     * fiat account takes only the coins of the fiat market.
     */
    public void transfer(State.User user, String coinId, String amount, String fromCode, String toCode) {
        synchronized (state) {
            rules(coinId);
            String from = account(fromCode), to = account(toCode);
            if (from == null || to == null || from.equals(to)) {
                throw new IllegalArgumentException("划转账户有误");
            }
            if ((State.FRENCH.equals(to) || State.FRENCH.equals(from)) && state.fiat().currency(coinId) == null) {
                throw new IllegalArgumentException("该币种不支持法币账户");
            }
            BigDecimal value = amount(amount);
            State.Balance out = state.balance(user, from, coinId);
            if (out.available.compareTo(value) < 0) {
                throw new IllegalArgumentException("可用余额不足");
            }
            out.available = out.available.subtract(value);
            State.Balance in = state.balance(user, to, coinId);
            in.available = in.available.add(value);
            state.recordBill(user, from, coinId, State.BILL_OUT, value.negate(), BigDecimal.ZERO, null);
            state.recordBill(user, to, coinId, State.BILL_IN, value, BigDecimal.ZERO, null);
        }
        state.changed();
    }

    // ---- helpers ----

    /** A positive amount of at most {@link #SCALE} decimals. */
    static BigDecimal amount(String text) {
        BigDecimal value;
        try {
            value = new BigDecimal(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("数量格式不正确");
        }
        if (value.signum() <= 0) {
            throw new IllegalArgumentException("数量须大于0");
        }
        if (value.stripTrailingZeros().scale() > SCALE) {
            throw new IllegalArgumentException("数量最多 " + SCALE + " 位小数");
        }
        return value;
    }

    /** An amount as the app shows it: {@link #SCALE} decimals, rounded down. */
    static String text(BigDecimal value) {
        return value.setScale(SCALE, RoundingMode.DOWN).toPlainString();
    }

    private String outsideAddress(String coinId, String seed) {
        String name = state.coins().stream().filter(c -> c.id.equals(coinId)).findFirst().map(c -> c.name).orElse("");
        String hex = hash(name + seed);
        return "ETH".equals(name) || "USDT".equals(name) ? "0x" + hex.substring(0, 40)
                : ("BTC".equals(name) ? "1" : "L") + hex.substring(0, 33);
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
