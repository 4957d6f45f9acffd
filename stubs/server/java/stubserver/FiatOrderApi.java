package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The fiat (OTC) screens behind the fiat tab, over {@link FiatMarket}: the fiat account
 * (CurrencyService.getCurrencyList, getCurrencyAccountInfo).
 */
class FiatOrderApi {

    /** getCurrencyList types: every fiat coin, or only those with a balance. */
    static final String LIST_ALL = "10", LIST_NON_ZERO = "20";

    private final State state;
    private final FiatMarket market;

    FiatOrderApi(State state) {
        this.state = state;
        this.market = state.fiat();
    }

    void register(HttpApi http) {
        accountRoutes(http);
    }

    // ---------------------------------------------------------------- fiat account

    private void accountRoutes(HttpApi http) {
        // CurrencyService.getCurrencyList(type): the caller's fiat balance of each fiat coin ("20": only non-zero ones).
        http.route("act/french/currencyList.htm", true, req -> {
            String type = req.param("type") == null ? LIST_ALL : req.param("type");
            if (!LIST_ALL.equals(type) && !LIST_NON_ZERO.equals(type)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            List<Object> list = new ArrayList<>();
            for (FiatMarket.Currency currency : market.currencies()) {
                State.Balance balance = state.balance(req.user, State.FRENCH, currency.coin.id);
                BigDecimal total = balance.available.add(balance.frozen);
                if (LIST_NON_ZERO.equals(type) && total.signum() == 0) {
                    continue;
                }
                String scale = String.valueOf(currency.numScale);
                list.add(StubServer.map(
                        "id", req.user.userId + "-" + currency.coin.id,
                        "userId", req.user.userId,
                        "currencyId", currency.coin.id,
                        "currencyName", currency.coin.name,
                        "availableMoney", plain(balance.available),
                        "availableMoneyScale", scale,
                        "frozenMoney", plain(balance.frozen),
                        "frozenMoneyScale", scale,
                        "totalMoney", plain(total),
                        "totalMoneyScale", scale,
                        "userAuth", state.idState(req.user)));
            }
            return HttpApi.page(list);
        });
        // CurrencyService.getCurrencyAccountInfo: the fiat account's worth in BTC and in the caller's valuation currency.
        http.route("act/french/accountInfo.htm", true, req -> {
            BigDecimal usdt = state.accountUsdt(req.user, State.FRENCH);
            return StubServer.map(
                    "firstMark", "BTC",
                    "firstValuation", state.inBtc(usdt),
                    "secondMark", State.markOf(req.user.valuationCurrency),
                    "secondValuation", state.inValuationCurrency(req.user, usdt),
                    "isIdAuth", state.idState(req.user),
                    "isMail", state.mailState(req.user),
                    "isTradePass", state.dealPwdState(req.user));
        });
    }

    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
