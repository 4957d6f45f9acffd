package stubserver;

import com.google.gson.JsonElement;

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
 * The fiat (OTC) tab's paths over {@link FiatMarket}: the fiat currencies (CurrencyService.getFrenchList),
 * the buy / sell ad lists with their limit and payment filters (getBuyOrSellList), the caller's own ads
 * (getListedOrder), the caller's verification state (UserService.getAuthInfo) and the CNY price push
 * FbTradePrice.
 */
class CurrencyApi {

    /** Rows per page of the ad lists. */
    static final int PAGE_SIZE = 10;
    /** The list filters' "any" value (limitPrice and payment). */
    static final String ANY = "10";

    private final State state;
    private final FiatMarket market;

    CurrencyApi(State state) {
        this.state = state;
        this.market = state.fiat();
    }

    void register(HttpApi http, PushApi push) {
        // CurrencyService.getFrenchList: the coins traded for CNY, and whether ads may be published for each.
        http.route("act/french/frenchList.htm", false, req -> {
            List<Object> list = new ArrayList<>();
            for (FiatMarket.Currency currency : market.currencies()) {
                list.add(StubServer.map(
                        "id", currency.coin.id,
                        "name", currency.coin.name,
                        "icon", req.base + "static/coin/" + currency.coin.name + ".png",
                        "releaseFbDeal", currency.releaseFbDeal));
            }
            return HttpApi.page(list);
        });
        // CurrencyService.getBuyOrSellList(OrderQuery2): type "10" lists sell ads to buy from, "20" buy ads
        // to sell to; validateFbDeal says whether the coin's ads may be taken.
        http.route("act/listedOrder/buyOrSellList.htm", false, req -> {
            FiatMarket.Currency currency = currency(req);
            String type = req.required("type");
            if (!FiatMarket.BUY.equals(type) && !FiatMarket.SELL.equals(type)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            BigDecimal[] range = limitRange(req.param("limitPrice"));
            List<FiatMarket.Ad> ads = market.market(req.user, currency.coin.id, type, range[0], range[1],
                    paymentMethod(req.param("payment")));
            List<Object> list = new ArrayList<>();
            for (FiatMarket.Ad ad : page(ads, req)) {
                Map<String, Object> row = adJson(ad);
                row.put("realName", state.realName(ad.user));
                list.add(row);
            }
            Map<String, Object> data = pageJson(list, req);
            data.put("validateFbDeal", currency.validateFbDeal);
            return data;
        });
        // CurrencyService.getListedOrder: the caller's own ads in one coin, newest first.
        http.route("act/listedOrder/listedOrderList.htm", true, req -> {
            FiatMarket.Currency currency = currency(req);
            List<Object> list = new ArrayList<>();
            for (FiatMarket.Ad ad : page(market.adsOf(req.user, currency.coin.id), req)) {
                list.add(adJson(ad));
            }
            return pageJson(list, req);
        });
        // UserService.getAuthInfo: what AuthChecker checks before the caller may trade ("10" = not done).
        http.route("act/french/findAuth.htm", true, req -> StubServer.map(
                "idState", state.idState(req.user),
                "phoneState", state.phoneState(req.user),
                "mailState", state.mailState(req.user),
                "dealPwd", state.dealPwdState(req.user),
                "alipayState", market.paymentState(req.user, FiatMarket.ALIPAY),
                "wechatState", market.paymentState(req.user, FiatMarket.WECHAT),
                "bankCardState", market.paymentState(req.user, FiatMarket.BANK)));
        // Push FbTradePrice(CurrencyRequest{currencyId}): the coin's CNY price, again whenever it changes.
        push.handle("FbTradePrice", (param, session) -> {
            JsonElement id = param.getAsJsonObject().get("currencyId");
            FiatMarket.Currency currency = market.currency(id == null || id.isJsonNull() ? null : id.getAsString());
            if (currency == null) {
                throw new IllegalArgumentException("unknown fiat currency");
            }
            return StubServer.map("tradePrice", market.tradePrice(currency.coin.id).toPlainString());
        });
    }

    private FiatMarket.Currency currency(HttpApi.Req req) throws HttpApi.ApiError {
        FiatMarket.Currency currency = market.currency(req.required("currencyId"));
        if (currency == null) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "币种不存在");
        }
        return currency;
    }

    /**
     * The CNY range of a limit filter: "10" any, "20" below 1000, "30" 1000 to 5000, "40" 5000 to
     * 20000, "50" above 20000 (null ends are open). An ad matches when its own range meets it.
     */
    static BigDecimal[] limitRange(String limitPrice) throws HttpApi.ApiError {
        String value = limitPrice == null || limitPrice.isEmpty() ? ANY : limitPrice;
        switch (value) {
            case ANY:
                return new BigDecimal[]{null, null};
            case "20":
                return new BigDecimal[]{null, new BigDecimal("999.99")};
            case "30":
                return new BigDecimal[]{new BigDecimal("1000"), new BigDecimal("5000")};
            case "40":
                return new BigDecimal[]{new BigDecimal("5000"), new BigDecimal("20000")};
            case "50":
                return new BigDecimal[]{new BigDecimal("20000.01"), null};
            default:
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：limitPrice");
        }
    }

    /** The payment method a payment filter asks for: "10" any (null), "20" bank card, "30" Alipay, "40" WeChat. */
    static String paymentMethod(String payment) throws HttpApi.ApiError {
        String value = payment == null || payment.isEmpty() ? ANY : payment;
        switch (value) {
            case ANY:
                return null;
            case "20":
                return FiatMarket.BANK;
            case "30":
                return FiatMarket.ALIPAY;
            case "40":
                return FiatMarket.WECHAT;
            default:
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：payment");
        }
    }

    /** The requested page (currentPage, from 1) of a list. */
    private static <T> List<T> page(List<T> all, HttpApi.Req req) throws HttpApi.ApiError {
        int current = currentPage(req);
        int from = Math.min(all.size(), (current - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static int currentPage(HttpApi.Req req) throws HttpApi.ApiError {
        String value = req.param("currentPage");
        try {
            int current = value == null ? 1 : Integer.parseInt(value.trim());
            if (current < 1) {
                throw new NumberFormatException();
            }
            return current;
        } catch (NumberFormatException e) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：currentPage");
        }
    }

    private static Map<String, Object> pageJson(List<Object> list, HttpApi.Req req) throws HttpApi.ApiError {
        return StubServer.map("list", list, "page", StubServer.map("current", currentPage(req), "pageSize", PAGE_SIZE));
    }

    /** An ad as the lists read it (OrderDetail2): amounts as strings, the advertiser's payment methods and record. */
    private Map<String, Object> adJson(FiatMarket.Ad ad) {
        int scale = ad.currency.numScale;
        String coin = ad.currency.coin.name;
        BigDecimal usable = ad.usable();
        String adState = ad.state();
        return StubServer.map(
                "id", ad.id,
                "orderNo", ad.orderNo,
                "userId", ad.user.userId,
                "currencyId", ad.currency.coin.id,
                "currencyName", coin,
                "guadanPrice", cny(ad.price),
                "guadanNumber", number(ad.number, scale),
                "dealNumber", number(ad.dealt, scale),
                "cancelNumber", number(ad.cancelled, scale),
                "freezeNumber", number(ad.frozen, scale),
                "usableNumber", number(usable, scale),
                "totalMoney", cny(ad.price.multiply(ad.number)),
                "usablePrice", cny(ad.price.multiply(usable)),
                "priceMin", cny(ad.priceMin),
                "priceMax", cny(ad.priceMax),
                "orderType", ad.orderType,
                "orderState", adState,
                "orderStateStr", stateText(adState),
                "guadanTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ad.time)),
                "bankCard", market.payment(ad.user, FiatMarket.BANK) != null,
                "aliPay", market.payment(ad.user, FiatMarket.ALIPAY) != null,
                "weChat", market.payment(ad.user, FiatMarket.WECHAT) != null,
                "orderQuantity", String.valueOf(market.completedDeals(ad.user)),
                "completionRate", market.completionRate(ad.user),
                "dealNumStr", number(ad.dealt, scale) + " " + coin,
                "usableNumberStr", number(usable, scale) + " " + coin,
                "withdrawableStr", number(usable, scale) + " " + coin);
    }

    static String stateText(String adState) {
        switch (adState) {
            case FiatMarket.AD_OPEN:
                return "待成交";
            case FiatMarket.AD_PARTLY:
                return "部分成交";
            case FiatMarket.AD_IN_DEALS:
                return "交易中";
            case FiatMarket.AD_DONE:
                return "已完成";
            default:
                return "已撤销";
        }
    }

    private static String cny(BigDecimal value) {
        return value.setScale(FiatMarket.CNY_SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    private static String number(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.DOWN).toPlainString();
    }
}
