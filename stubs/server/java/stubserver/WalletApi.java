package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * WalletService's paths over {@link Wallet}: the wallet overview and balances, the coin list, deposit
 * addresses (and the deposit code of a locked coin) and deposit records, the withdraw limits, fee,
 * address book and withdrawals (second-step code and deal password checked), withdraw records,
 * transfers between the three accounts, and the fund ledger of all three with its filters.
 */
class WalletApi {

    /** currencyList(type): every coin, or only those with a balance. */
    static final String LIST_ALL = "10", LIST_NON_ZERO = "20";
    /** likeList(type) of the ledger filter: the coins after an "all" entry. */
    static final String LIKE_FILTER = "10";
    /** Wallet index flags: a check the user still has to pass ("10"), one under review ("20"), none ("30"). */
    static final String TODO = "10", PENDING = "20", DONE = "30";
    /** isTradePass: the deal password is set ("10") or must be set first ("20"); isExtract: allowed, forbidden. */
    static final String PWD_SET = "10", PWD_MISSING = "20", EXTRACT_OK = "10", EXTRACT_FORBIDDEN = "20";
    /** getAdress isRecharge: deposits open, or the coin needs a deposit code first. */
    static final String RECHARGE_OPEN = "10", RECHARGE_LOCKED = "20";
    /** Ledger colortype: the balance went up, or down. */
    static final String COLOR_UP = "1", COLOR_DOWN = "2";
    /** The ledger's businesses with their names ("" = all). */
    static final Map<String, String> BUSINESS = new LinkedHashMap<>();
    /** The accounts with their names ("" = all). */
    static final Map<String, String> ACCOUNTS = new LinkedHashMap<>();

    static {
        BUSINESS.put("", "全部");
        BUSINESS.put(State.BILL_DEPOSIT, "充币");
        BUSINESS.put(State.BILL_WITHDRAW, "提币");
        BUSINESS.put(State.BILL_IN, "转入");
        BUSINESS.put(State.BILL_OUT, "转出");
        BUSINESS.put(State.BILL_BUY, "买入");
        BUSINESS.put(State.BILL_SELL, "卖出");
        ACCOUNTS.put("", "全部");
        ACCOUNTS.put(Wallet.CODE_WALLET, "钱包账户");
        ACCOUNTS.put(Wallet.CODE_COIN, "币币账户");
        ACCOUNTS.put(Wallet.CODE_FRENCH, "法币账户");
    }

    private final State state;
    private final Wallet wallet;

    WalletApi(State state) {
        this.state = state;
        this.wallet = state.wallet();
    }

    void register(HttpApi http) {
        // walletIndex: the wallet account's worth (BTC and the valuation currency) and the checks before a withdrawal.
        http.route("act/wallet/index.htm", true, req -> {
            BigDecimal usdt = state.accountUsdt(req.user, State.WALLET);
            String idState = state.idState(req.user);
            State.Coin first = state.coins().get(0);
            return StubServer.map(
                    "firstValuation", state.inBtc(usdt),
                    "secondValuation", state.inValuationCurrency(req.user, usdt),
                    "firstMark", "BTC",
                    "secondMark", State.markOf(req.user.valuationCurrency),
                    "isIdAuth", State.ID_PASSED.equals(idState) ? DONE : State.ID_PENDING.equals(idState) ? PENDING : TODO,
                    "isMail", State.BIND_DONE.equals(state.mailState(req.user)) ? DONE : TODO,
                    "isTradePass", State.DEAL_PWD_SET.equals(state.dealPwdState(req.user)) ? PWD_SET : PWD_MISSING,
                    "isExtract", wallet.isWithdrawForbidden(req.user) ? EXTRACT_FORBIDDEN : EXTRACT_OK,
                    "currencyId", first.id,
                    "currencyName", first.name);
        });
        // currencyList(type): the wallet account's balance of each coin ("20": only the coins it holds).
        http.route("act/walletAccount/currencyList.htm", true, req -> {
            String type = req.param("type") == null ? LIST_ALL : req.param("type");
            if (!LIST_ALL.equals(type) && !LIST_NON_ZERO.equals(type)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            List<Object> list = new ArrayList<>();
            for (State.Coin coin : state.coins()) {
                State.Balance balance = state.balance(req.user, State.WALLET, coin.id);
                BigDecimal total = balance.available.add(balance.frozen);
                if (LIST_NON_ZERO.equals(type) && total.signum() == 0) {
                    continue;
                }
                list.add(StubServer.map(
                        "currencyId", coin.id,
                        "currencyName", coin.name,
                        "availableMoney", Wallet.text(balance.available),
                        "frozenMoney", Wallet.text(balance.frozen),
                        "totalMoney", Wallet.text(total)));
            }
            return HttpApi.page(list);
        });
        // likeList(type): the coins; the ledger filter's list ("10") starts with "all".
        http.route("act/currency/likeList.htm", false, req -> {
            List<Object> list = new ArrayList<>();
            if (LIKE_FILTER.equals(req.param("type"))) {
                list.add(StubServer.map("id", "", "name", "全部"));
            }
            for (State.Coin coin : state.coins()) {
                list.add(StubServer.map("id", coin.id, "name", coin.name));
            }
            return HttpApi.page(list);
        });

        // getAddress: the deposit address and memo of a coin; none while the coin waits for its deposit code.
        http.route("act/chargeSite/getAdress.htm", true, req -> {
            String coinId = coin(req, "currencyId").id;
            if (wallet.isDepositLocked(req.user, coinId)) {
                wallet.rechargeCode(req.user, coinId);
                return StubServer.map("chargeSite", "", "memo", "", "isRecharge", RECHARGE_LOCKED);
            }
            String memo = wallet.depositMemo(req.user, coinId);
            return StubServer.map("chargeSite", wallet.depositAddress(req.user, coinId), "memo", memo == null ? "" : memo,
                    "isRecharge", RECHARGE_OPEN);
        });
        // submitAddress: the deposit code unlocks a locked coin's address.
        http.route("act/chargeLog/canRecharge.htm", true, req -> {
            String coinId = coin(req, "currencyId").id;
            String code = req.required("currencyCode");
            apply(() -> wallet.unlockDeposit(req.user, coinId, code));
            return new HttpApi.Ok("充币码验证成功", null);
        });
        // chargeLog(PageInfo): the deposits, newest first.
        http.route("act/chargeLog/page.htm", true, req -> {
            List<Object> list = new ArrayList<>();
            for (Wallet.Deposit d : wallet.deposits(req.user)) {
                list.add(StubServer.map(
                        "id", d.id,
                        "chargeNum", Wallet.text(d.amount),
                        "chargeNumStr", Wallet.text(d.amount),
                        "chargeTime", time(d.time),
                        "currencyId", d.coinId,
                        "currencyName", coinName(d.coinId),
                        "serviceCharge", Wallet.text(BigDecimal.ZERO),
                        "state", "已到账",
                        "txhash", d.txhash,
                        "fromAddress", d.fromAddress,
                        "memo", d.memo));
            }
            return page(list, req);
        });

        // getWithdrawAddressList: the address book of a coin.
        http.route("act/apiExtractSite/getList.htm", true, req -> {
            List<Object> list = new ArrayList<>();
            for (Wallet.Address a : wallet.addresses(req.user, coin(req, "currencyId").id)) {
                list.add(StubServer.map("id", a.id, "extractSite", a.address, "remark", a.remark, "memo", a.memo));
            }
            return HttpApi.page(list);
        });
        // withdrawRemark: a coin's withdraw limits, what is available and whether its addresses need a memo.
        http.route("act/apiExtractSite/getRemark.htm", true, req -> {
            State.Coin coin = coin(req, "currencyId");
            Wallet.CoinRules r = rule(() -> wallet.rules(coin.id));
            BigDecimal available = state.balance(req.user, State.WALLET, coin.id).available;
            BigDecimal left = wallet.todayLeft(req.user, coin.id);
            return StubServer.map(
                    "currencyId", coin.id,
                    "currencyName", coin.name,
                    "availableMoney", Wallet.text(available),
                    "canWithdraw", Wallet.text(available.min(left)),
                    "withdrawMin", r.withdrawMin.toPlainString(),
                    "withdrawMax", r.withdrawMax.toPlainString(),
                    "todayMax", r.todayMax.toPlainString(),
                    "surplusPriceNumber", left.toPlainString(),
                    "allPriceNumber", r.todayMax.toPlainString(),
                    "valuationCurrency", req.user.valuationCurrency,
                    "initCurrency", coin.name,
                    "isExist", wallet.addresses(req.user, coin.id).isEmpty() ? "0" : "1",
                    "isNeedMemo", r.needMemo ? "1" : "0");
        });
        // addAddress: a new address of the book, with the code sent for "extractSite".
        http.route("act/apiExtractSite/saveOrUpdate.htm", true, req -> {
            State.Coin coin = coin(req, "currencyId");
            checkCode(req, "extractSite");
            apply(() -> wallet.addAddress(req.user, coin.id, req.param("extractSite"), req.param("remark"), req.param("memo")));
            return new HttpApi.Ok("添加成功", null);
        });
        // deleteAddress: removes an address of the book, with the code sent for "deleteExtractSite".
        http.route("act/apiExtractSite/delete.htm", true, req -> {
            String id = req.required("id");
            if (!owns(req.user, id)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "地址不存在");
            }
            checkCode(req, "deleteExtractSite");
            apply(() -> wallet.deleteAddress(req.user, id));
            return new HttpApi.Ok("删除成功", null);
        });
        // withdrawFee: the fee of an amount and what arrives.
        http.route("act/user/transactionAccount/calculationFee.htm", true, req -> {
            String coinId = coin(req, "id").id;
            BigDecimal amount = rule(() -> Wallet.amount(req.param("extractNum")));
            BigDecimal fee = rule(() -> wallet.fee(coinId, amount));
            return StubServer.map("serviceCharge", fee.toPlainString(), "accomplishNum", Wallet.text(amount.subtract(fee)));
        });
        // withdrawCoin: the deal password, then the code sent for "extract", then the withdrawal itself.
        http.route("act/user/transactionAccount/extractCoin.htm", true, req -> {
            State.Coin coin = coin(req, "currencyId");
            if (!State.DEAL_PWD_SET.equals(state.dealPwdState(req.user))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请先设置资金密码");
            }
            String dealPwd = req.param("dealPwd");
            if (dealPwd == null || !state.isDealPwd(req.user, dealPwd.trim())) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "资金密码错误");
            }
            checkCode(req, "extract");
            apply(() -> wallet.withdraw(req.user, coin.id, req.param("extractNum"), req.param("fee"),
                    req.param("extractSite"), req.param("memo")));
            return new HttpApi.Ok("提币申请已提交", null);
        });
        // extractLog(PageInfo): the withdrawals, newest first.
        http.route("act/user/extractMoneyLogList.htm", true, req -> {
            List<Object> list = new ArrayList<>();
            for (Wallet.Withdrawal w : wallet.withdrawals(req.user)) {
                list.add(StubServer.map(
                        "id", w.id,
                        "orderNo", "W" + w.id,
                        "currencyId", w.coinId,
                        "currencyName", coinName(w.coinId),
                        "extractNum", Wallet.text(w.amount),
                        "extractNumStr", Wallet.text(w.amount),
                        "accomplishNum", Wallet.text(w.amount.subtract(w.fee)),
                        "serviceCharge", w.fee.toPlainString(),
                        "extractSite", w.address,
                        "extractTime", time(w.time),
                        "state", "已完成",
                        "txhash", w.txhash));
            }
            return page(list, req);
        });

        // transferLog: a coin's available balance in the three accounts (no coin: the first one).
        http.route("act/apiRansferLog/find.htm", true, req -> {
            State.Coin coin = req.param("currencyId") == null || req.param("currencyId").isEmpty()
                    ? state.coins().get(0) : coin(req, "currencyId");
            return StubServer.map(
                    "currencyId", coin.id,
                    "currencyName", coin.name,
                    "availableMoney", Wallet.text(state.balance(req.user, State.COIN, coin.id).available),
                    "walletAvailableMoney", Wallet.text(state.balance(req.user, State.WALLET, coin.id).available),
                    "frenchAvailableMoney", Wallet.text(state.balance(req.user, State.FRENCH, coin.id).available));
        });
        // transferSub: moves a coin between two accounts (changeOut -> changeInto).
        http.route("act/apiRansferLog/save.htm", true, req -> {
            State.Coin coin = coin(req, "currencyId");
            String out = req.required("changeOut"), into = req.required("changeInto");
            apply(() -> wallet.transfer(req.user, coin.id, req.param("ransferNum"), out, into));
            return new HttpApi.Ok("划转成功", null);
        });

        // businessList / accountList: the ledger's filter options.
        http.route("act/funds/businessList.htm", false, req -> HttpApi.page(options(BUSINESS)));
        http.route("act/account/list.htm", false, req -> HttpApi.page(options(ACCOUNTS)));
        // fundsList(FundsRequest): the bills of the three accounts, newest first, filtered by coin, business and account.
        http.route("act/funds/logList.htm", true, req -> {
            String coinId = blankToNull(req.param("currencyId"));
            String business = blankToNull(req.param("type"));
            String accountCode = blankToNull(req.param("accountType"));
            if (accountCode != null && Wallet.account(accountCode) == null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：accountType");
            }
            List<State.Bill> bills = new ArrayList<>();
            for (String code : new String[]{Wallet.CODE_WALLET, Wallet.CODE_COIN, Wallet.CODE_FRENCH}) {
                if (accountCode == null || accountCode.equals(code)) {
                    bills.addAll(state.bills(req.user, Wallet.account(code)));
                }
            }
            bills.sort((a, b) -> Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
            List<Object> list = new ArrayList<>();
            for (State.Bill bill : bills) {
                if ((coinId != null && !coinId.equals(bill.coinId)) || (business != null && !business.equals(bill.business))) {
                    continue;
                }
                boolean up = bill.change.signum() >= 0;
                list.add(StubServer.map(
                        "currencyId", bill.coinId,
                        "currencyName", coinName(bill.coinId),
                        "accountTypeStr", ACCOUNTS.get(code(bill.account)),
                        "apiDealTypeStr", BUSINESS.getOrDefault(bill.business, bill.business),
                        "dealType", bill.business,
                        "changeNumber", Wallet.text(bill.change),
                        "changeNumberStr", (up ? "+" : "") + Wallet.text(bill.change),
                        "balanceStr", Wallet.text(bill.balance),
                        "feeStr", Wallet.text(bill.fee),
                        "createTime", time(bill.time),
                        "colortype", up ? COLOR_UP : COLOR_DOWN));
            }
            return page(list, req);
        });
    }

    /** A rule of {@link Wallet} refused the request: its message goes back to the app. */
    private interface Rule<T> {
        T run();
    }

    private static <T> T rule(Rule<T> rule) throws HttpApi.ApiError {
        try {
            return rule.run();
        } catch (IllegalArgumentException e) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
        }
    }

    private static void apply(Runnable rule) throws HttpApi.ApiError {
        rule(() -> {
            rule.run();
            return null;
        });
    }

    /**
     * The second step of a wallet operation, by the verification mode CommonApi gives: the Google code, or
     * the code sent for this purpose to the user's phone or bound mailbox.
     */
    private void checkCode(HttpApi.Req req, String purpose) throws HttpApi.ApiError {
        String code = req.param("vCode");
        if (code == null || code.trim().isEmpty()) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请输入验证码");
        }
        if (!state.checkVerifyCode(req.user, purpose, code.trim())) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码错误或已过期");
        }
    }

    private boolean owns(State.User user, String addressId) {
        for (State.Coin coin : state.coins()) {
            for (Wallet.Address a : wallet.addresses(user, coin.id)) {
                if (a.id.equals(addressId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private State.Coin coin(HttpApi.Req req, String field) throws HttpApi.ApiError {
        String id = req.required(field);
        for (State.Coin coin : state.coins()) {
            if (coin.id.equals(id)) {
                return coin;
            }
        }
        throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "币种不存在");
    }

    private String coinName(String coinId) {
        for (State.Coin coin : state.coins()) {
            if (coin.id.equals(coinId)) {
                return coin.name;
            }
        }
        return coinId;
    }

    /** The app's code of an account (State.WALLET, COIN, FRENCH). */
    private static String code(String account) {
        return State.WALLET.equals(account) ? Wallet.CODE_WALLET : State.COIN.equals(account) ? Wallet.CODE_COIN : Wallet.CODE_FRENCH;
    }

    private static List<Object> options(Map<String, String> options) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : options.entrySet()) {
            list.add(StubServer.map("code", e.getKey(), "value", e.getValue()));
        }
        return list;
    }

    /** The requested page (current, pageSize; 1 and 10 unless sent) of a list. */
    private static Map<String, Object> page(List<Object> all, HttpApi.Req req) throws HttpApi.ApiError {
        int current, size;
        try {
            current = req.param("current") == null ? 1 : Integer.parseInt(req.param("current"));
            size = req.param("pageSize") == null ? 10 : Integer.parseInt(req.param("pageSize"));
        } catch (NumberFormatException e) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：current");
        }
        if (current < 1 || size < 1) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：current");
        }
        int from = Math.min(all.size(), (current - 1) * size);
        List<Object> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return StubServer.map("list", list,
                "page", StubServer.map("current", current, "pageSize", size, "total", all.size()));
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
