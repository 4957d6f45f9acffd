/*
 * Serves the fiat trading requests: register hands an HttpApi each route, and each handler reads
 * the request, checks its parameters and answers with maps from StubServer.map or an HttpApi.Ok
 * message. Balances and identity states come from the shared State, while ads, deals, appeals and
 * payment methods come from the FiatMarket that State.fiat() returns; market calls that refuse an
 * operation throw IllegalArgumentException, which the handlers turn into a BAD_REQUEST ApiError
 * with the same message. Deal actions, appeals, ad revocation and bank card binding check the
 * caller's verification code, and taking or publishing an ad checks the deal password once one is
 * set, each before the market changes anything. register must run before any image upload, because
 * uploads store files in the HttpApi kept from that call, under names numbered by a counter
 * advanced inside synchronized (this).
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The fiat (OTC) screens behind the fiat tab, over {@link FiatMarket}: the fiat account
 * (CurrencyService.getCurrencyList, getCurrencyAccountInfo), the confirmation of an operation
 * (UserService.doVerification: the caller's second step, checked by the operation), taking an ad
 * (getBuyOrSellDetail, doBuyOrSell), publishing and revoking ads (getFindAccount, doReleaseOrder,
 * doCancelOrder), the deals (getListedTransactionOrder, getOrderDetail, doCancel, doConfirmPay,
 * doConfirmPass), appeals (doAppealAudit, getComplaintDetail, doDelete), image uploads (doImageUpload)
 * and payment methods (getPaymentInfo, UserService.getInitPayment, doSetAliPay, doSetWeChat,
 * doSetBankCard, getBankList).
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

    /** The code type each verified operation sends its code under (AppConstants). */
    static final String FB_TRANSACTION = "fbTransaction", APPLY_APPEAL = "applyAppeal", CANCEL_APPEAL = "cancelAppeal",
            SET_ALIPAY = "setAliPay", SET_WECHAT = "setWeChat", SET_BANK_CARD = "setBankCard";
    /** UserService.doExtractVerify: the deal password is asked for. */
    static final String DEAL_PWD_NEEDED = "10";
    /** getBankList's dictionary type. */
    static final String BANK_TYPE = "BANK_TYPE";
    /** An uploaded image may be at most this big. */
    static final int MAX_UPLOAD_BYTES = 5 * 1024 * 1024;

    private HttpApi http;
    private int nextUpload = 1;

    void register(HttpApi http) {
        this.http = http;
        accountRoutes(http);
        verifyRoutes(http);
        adRoutes(http);
        dealRoutes(http);
        appealRoutes(http);
        paymentRoutes(http);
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

    // ---------------------------------------------------------------- confirming an operation

    private void verifyRoutes(HttpApi http) {
        // UserService.doVerification(type): how the caller confirms the operation, the user's second step, and where
        // its code goes: the mailbox for e-mail, else the phone.
        http.route("act/french/verification.htm", true, req -> {
            req.required("type");
            String step = state.verifyStep(req.user);
            return StubServer.map("code", step, "verification", State.STEP_EMAIL.equals(step) ? state.email(req.user) : req.user.phone);
        });
    }

    /** The caller's code by their second step (State#checkVerifyCode) under one of the operation's types (the request's "type"). */
    private void checkCode(HttpApi.Req req, String... types) throws HttpApi.ApiError {
        String type = req.param("type");
        if (type == null || !Arrays.asList(types).contains(type)) {
            type = types[0];
        }
        String code = req.param("vCode");
        if (code == null || code.trim().isEmpty()) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请输入验证码");
        }
        if (!state.checkVerifyCode(req.user, type, code.trim())) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码错误或已失效");
        }
    }

    /** Once the caller has a deal password, securityCode must be it (doExtractVerify says so). */
    private void checkSecurityCode(HttpApi.Req req) throws HttpApi.ApiError {
        if (!State.DEAL_PWD_SET.equals(state.dealPwdState(req.user))) {
            return;
        }
        String code = req.param("securityCode");
        if (code == null || code.trim().isEmpty()) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请输入交易密码");
        }
        if (!state.isDealPwd(req.user, code.trim())) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "交易密码错误");
        }
    }

    // ---------------------------------------------------------------- ads: take, publish, revoke

    private void adRoutes(HttpApi http) {
        // CurrencyService.getBuyOrSellDetail(id): the ad being taken, its advertiser and the coin's decimals.
        http.route("act/listedOrder/buyOrSellDetail.htm", true, req -> {
            FiatMarket.Ad ad = market.ad(req.required("id"));
            if (ad == null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "挂单不存在");
            }
            return adJson(ad);
        });
        // CurrencyService.doBuyOrSell(BuyOrSellRequest): takes an ad ("10" buy from a sell ad, "20" sell to a buy ad).
        http.route("act/listedOrder/buyOrSell.htm", true, req -> {
            String direction = req.required("type");
            BigDecimal number = decimal(req.required("number"), "number");
            BigDecimal amount = decimal(req.required("totalMoney"), "totalMoney");
            BigDecimal price = req.param("price") == null ? null : decimal(req.param("price"), "price");
            checkSecurityCode(req);
            try {
                FiatMarket.Deal deal = market.take(req.user, req.required("id"), direction, number, amount, price);
                return new HttpApi.Ok("下单成功，订单号" + deal.orderNo, StubServer.map("id", deal.id, "orderNo", deal.orderNo));
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
        });
        // CurrencyService.getFindAccount(currencyId): the caller's fiat balance of the coin and its CNY price, to publish an ad;
        // priceAccuracy is the decimals of a quantity (the app limits the quantity input with it), collectPercent the fee
        // taken on fiat deals (none).
        http.route("act/listedOrder/findAccount.htm", true, req -> {
            FiatMarket.Currency currency = currency(req.required("currencyId"));
            State.Balance balance = state.balance(req.user, State.FRENCH, currency.coin.id);
            return StubServer.map(
                    "currencyName", currency.coin.name,
                    "availableMoney", plain(balance.available),
                    "frozenMoney", plain(balance.frozen),
                    "tradePrice", market.tradePrice(currency.coin.id).toPlainString(),
                    "priceAccuracy", String.valueOf(currency.numScale),
                    "completionRate", market.completionRate(req.user),
                    "orderQuantity", String.valueOf(market.completedDeals(req.user)),
                    "collectPercent", "0");
        });
        // CurrencyService.doReleaseOrder(OrderPublishRequest): publishes a buy ("10") or sell ("20") ad.
        http.route("act/listedOrder/releaseOrder.htm", true, req -> {
            FiatMarket.Currency currency = currency(req.required("currencyId"));
            if (!currency.releaseFbDeal) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, currency.coin.name + "暂未开放发布挂单");
            }
            if (!State.ID_PASSED.equals(state.idState(req.user))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请先完成实名认证");
            }
            String price = req.required("guadanPrice"), number = req.required("guadanNumber");
            String min = req.required("priceMin"), max = req.required("priceMax");
            decimal(price, "guadanPrice");
            decimal(number, "guadanNumber");
            if (decimal(max, "priceMax").compareTo(decimal(price, "guadanPrice").multiply(decimal(number, "guadanNumber"))) > 0) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "最大限额不能超过挂单总额");
            }
            decimal(min, "priceMin");
            checkSecurityCode(req);
            try {
                market.publish(req.user, currency.coin.id, req.required("orderType"), price, number, min, max);
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("发布成功", null);
        });
        // CurrencyService.doCancelOrder(OrderRequest{orderId = ad id}): revokes one of the caller's ads, with the code.
        http.route("act/listedOrder/cancelOrder.htm", true, req -> {
            FiatMarket.Ad ad = market.ad(req.required("orderId"));
            checkCode(req, FB_TRANSACTION);
            try {
                market.revoke(req.user, ad);
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("撤销成功", null);
        });
    }

    /** An ad as the confirm screens read it (OrderDetail). */
    private Map<String, Object> adJson(FiatMarket.Ad ad) {
        int scale = ad.currency.numScale;
        BigDecimal usable = ad.usable();
        return StubServer.map(
                "id", ad.id,
                "orderNo", ad.orderNo,
                "userId", ad.user.userId,
                "currencyId", ad.currency.coin.id,
                "currencyName", ad.currency.coin.name,
                "guadanPrice", cny(ad.price),
                "guadanNumber", number(ad.number, scale),
                "dealNumber", number(ad.dealt, scale),
                "cancelNumber", number(ad.cancelled, scale),
                "usableNumber", number(usable, scale),
                "usablePrice", cny(ad.price.multiply(usable)),
                "totalMoney", cny(ad.price.multiply(ad.number)),
                "priceMin", cny(ad.priceMin),
                "priceMax", cny(ad.effectiveMax()),
                "orderType", ad.orderType,
                "orderState", ad.state(),
                "orderStateStr", CurrencyApi.stateText(ad.state()),
                "guadanTime", time(ad.time),
                "realName", state.realName(ad.user),
                "bankCard", market.payment(ad.user, FiatMarket.BANK) != null,
                "aliPay", market.payment(ad.user, FiatMarket.ALIPAY) != null,
                "weChat", market.payment(ad.user, FiatMarket.WECHAT) != null,
                "orderQuantity", String.valueOf(market.completedDeals(ad.user)),
                "completionRate", market.completionRate(ad.user),
                "numAccuracy", String.valueOf(scale));
    }

    // ---------------------------------------------------------------- deals

    private void dealRoutes(HttpApi http) {
        // CurrencyService.getListedTransactionOrder(currencyId, status, currentPage): the caller's deals of
        // one list ("10" in progress, "20" completed, "30" cancelled), newest first.
        http.route("act/transactionOrder/list.htm", true, req -> {
            String status = req.required("status");
            if (!FiatMarket.LIST_ACTIVE.equals(status) && !FiatMarket.LIST_DONE.equals(status) && !FiatMarket.LIST_CANCELLED.equals(status)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：status");
            }
            String coinId = req.param("currencyId");
            if (coinId != null && !coinId.isEmpty()) {
                coinId = currency(coinId).coin.id;
            } else {
                coinId = null;
            }
            List<FiatMarket.Deal> all = market.dealsOf(req.user, coinId, status);
            int current = page(req);
            List<Object> list = new ArrayList<>();
            for (int i = (current - 1) * CurrencyApi.PAGE_SIZE; i < Math.min(all.size(), current * CurrencyApi.PAGE_SIZE); i++) {
                list.add(dealJson(all.get(i), req.user));
            }
            return StubServer.map("list", list, "page", StubServer.map("current", current, "pageSize", CurrencyApi.PAGE_SIZE));
        });
        // CurrencyService.getOrderDetail(id): one of the caller's deals with the seller's payment methods.
        http.route("act/transactionOrder/detail.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.deal(req.required("id")));
            Map<String, Object> json = dealJson(deal, req.user);
            json.put("appealUserId", deal.state.equals(FiatMarket.DEAL_APPEAL) ? deal.appeal.user.userId : null);
            String realName = state.realName(deal.seller);
            FiatMarket.PaymentInfo alipay = market.paymentInfo(deal.seller, FiatMarket.ALIPAY);
            if (alipay != null) {
                json.put("userAliPay", StubServer.map("userId", deal.seller.userId, "realName", realName,
                        "accountNumber", alipay.account, "accountImage", alipay.image));
            }
            FiatMarket.PaymentInfo wechat = market.paymentInfo(deal.seller, FiatMarket.WECHAT);
            if (wechat != null) {
                json.put("userWechat", StubServer.map("userId", deal.seller.userId, "realName", realName,
                        "accountNumber", wechat.account, "accountImage", wechat.image));
            }
            FiatMarket.PaymentInfo bank = market.paymentInfo(deal.seller, FiatMarket.BANK);
            if (bank != null) {
                json.put("userBank", StubServer.map("userId", deal.seller.userId, "realName", realName,
                        "accountBank", bank.bankCode, "accountBankName", bank.bankName,
                        "accountBranch", bank.branch, "bankNumber", bank.account));
            }
            return json;
        });
        // CurrencyService.doCancel / doConfirmPay / doConfirmPass(OrderRequest{orderId}): the buyer cancels or
        // says paid, the seller releases; each with the code.
        http.route("act/transactionOrder/cancel.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.deal(req.required("orderId")));
            checkCode(req, FB_TRANSACTION);
            return operate(() -> market.cancelDeal(req.user, deal), "订单已取消");
        });
        http.route("act/transactionOrder/confirmPay.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.deal(req.required("orderId")));
            checkCode(req, FB_TRANSACTION);
            return operate(() -> market.confirmPaid(req.user, deal), "已确认付款，等待卖方放行");
        });
        http.route("act/transactionOrder/confirmPass.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.deal(req.required("orderId")));
            checkCode(req, FB_TRANSACTION, APPLY_APPEAL);
            return operate(() -> market.release(req.user, deal), "放行成功");
        });
    }

    private static FiatMarket.Deal ownDeal(HttpApi.Req req, FiatMarket.Deal deal) throws HttpApi.ApiError {
        if (deal == null || !deal.isParty(req.user)) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "订单不存在");
        }
        return deal;
    }

    private static HttpApi.Ok operate(Runnable operation, String msg) throws HttpApi.ApiError {
        try {
            operation.run();
        } catch (IllegalArgumentException e) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
        }
        return new HttpApi.Ok(msg, null);
    }

    /** A deal as the viewer sees it (TransactionRecord2 / 3): "10" buyer or "20" seller, the other side by name. */
    private Map<String, Object> dealJson(FiatMarket.Deal deal, State.User viewer) {
        boolean buyer = viewer == deal.buyer;
        int scale = deal.ad.currency.numScale;
        String coin = deal.ad.currency.coin.name;
        return StubServer.map(
                "id", deal.id,
                "orderNo", deal.orderNo,
                "listedOrderId", deal.ad.id,
                "buyUserId", deal.buyer.userId,
                "sellUserId", deal.seller.userId,
                "currencyId", deal.ad.currency.coin.id,
                "currencyName", coin,
                "price", cny(deal.ad.price),
                "number", number(deal.number, scale),
                "numberStr", number(deal.number, scale) + " " + coin,
                "fee", "0.00",
                "totalAmount", cny(deal.amount),
                "transactionTime", time(deal.createdAt),
                "dealTime", deal.endedAt == 0 ? null : time(deal.endedAt),
                "orderState", deal.state,
                "stateStr", dealStateText(deal.state),
                "tranTypeState", buyer ? FiatMarket.BUY : FiatMarket.SELL,
                "tranType", buyer ? "购买" : "出售",
                "tranOpposite", state.realName(buyer ? deal.seller : deal.buyer));
    }

    static String dealStateText(String dealState) {
        switch (dealState) {
            case FiatMarket.DEAL_UNPAID:
                return "待付款";
            case FiatMarket.DEAL_PAID:
                return "已付款";
            case FiatMarket.DEAL_APPEAL:
                return "申诉中";
            case FiatMarket.DEAL_DONE:
                return "已完成";
            default:
                return "已取消";
        }
    }

    // ---------------------------------------------------------------- appeals and uploads

    private void appealRoutes(HttpApi http) {
        // CurrencyService.doAppealAudit(AppealRequest): the buyer ("10") or seller ("20") appeals a paid deal,
        // with text and uploaded screenshots ("url1;url2;"), and the code.
        http.route("act/appeal/appealAudit.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.dealByNo(req.required("orderNo")));
            String direction = req.required("appealDirection");
            List<String> images = new ArrayList<>();
            for (String image : (req.param("images") == null ? "" : req.param("images")).split(";")) {
                if (!image.trim().isEmpty()) {
                    images.add(image.trim());
                }
            }
            String content = req.param("appealContent");
            if (images.isEmpty() && (content == null || content.trim().isEmpty())) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请填写申诉说明或上传截图");
            }
            checkCode(req, FB_TRANSACTION, APPLY_APPEAL);
            return operate(() -> market.appeal(req.user, deal, direction, content, images), "申诉已提交");
        });
        // CurrencyService.getComplaintDetail(orderNo): the deal's appeal, its text and screenshots.
        http.route("act/appeal/appealDetail.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.dealByNo(req.required("orderNo")));
            FiatMarket.Appeal appeal = deal.appeal;
            if (appeal == null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "该订单没有申诉");
            }
            return StubServer.map(
                    "id", appeal.id,
                    "userId", appeal.user.userId,
                    "orderNo", deal.orderNo,
                    "registerDirection", appeal.direction,
                    "appealDirection", appeal.direction,
                    "image", String.join(";", appeal.images),
                    "imageList", appeal.images,
                    "appealState", appeal.cancelled ? "20" : "10",
                    "appealContent", appeal.content,
                    "appealTime", time(appeal.time));
        });
        // CurrencyService.doDelete(OrderRequest{orderNo}): the appellant withdraws the appeal, with the code.
        http.route("act/appeal/cancelAppeal.htm", true, req -> {
            FiatMarket.Deal deal = ownDeal(req, market.dealByNo(req.required("orderNo")));
            checkCode(req, CANCEL_APPEAL, FB_TRANSACTION);
            return operate(() -> market.cancelAppeal(req.user, deal), "申诉已取消");
        });
        // CurrencyService.doImageUpload(multipart, sign): stores an image; its address comes back as path.
        http.route("act/upload/imageUpload.htm", true, req -> {
            req.checkSign();
            if (req.files.isEmpty()) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请选择图片");
            }
            Map.Entry<String, byte[]> file = req.files.values().iterator().next();
            if (file.getValue().length == 0 || file.getValue().length > MAX_UPLOAD_BYTES) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "图片大小有误");
            }
            String name;
            synchronized (this) {
                name = "upload/" + (nextUpload++) + "-" + file.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            }
            this.http.files.put(name, file.getValue());
            return new HttpApi.Ok("上传成功", StubServer.map("path", req.base + "static/" + name));
        });
    }

    // ---------------------------------------------------------------- payment methods

    private void paymentRoutes(HttpApi http) {
        // CurrencyService.getPaymentInfo: the caller's three payment methods, set ("20") or not ("10").
        http.route("act/french/paymentInfo.htm", true, req -> {
            String realName = state.realName(req.user);
            Map<String, Object> data = StubServer.map(
                    "bankCardState", market.paymentState(req.user, FiatMarket.BANK),
                    "alipayState", market.paymentState(req.user, FiatMarket.ALIPAY),
                    "wechatState", market.paymentState(req.user, FiatMarket.WECHAT));
            FiatMarket.PaymentInfo bank = market.paymentInfo(req.user, FiatMarket.BANK);
            if (bank != null) {
                data.put("bankCard", StubServer.map("userId", Integer.parseInt(req.user.userId), "realName", realName,
                        "accountBank", bank.bankCode, "accountBankName", bank.bankName,
                        "accountBranch", bank.branch, "bankNumber", bank.account, "phone", req.user.phone));
            }
            for (String[] method : new String[][]{{FiatMarket.ALIPAY, "aliPay"}, {FiatMarket.WECHAT, "weChat"}}) {
                FiatMarket.PaymentInfo info = market.paymentInfo(req.user, method[0]);
                if (info != null) {
                    data.put(method[1], StubServer.map("userId", req.user.userId, "realName", realName,
                            "accountNumber", info.account, "accountImage", info.image, "phone", req.user.phone));
                }
            }
            return data;
        });
        // UserService.getInitPayment(type "10" bank card, "20" Alipay, "30" WeChat): the caller's real name
        // and that method as set, to show or change it.
        http.route("act/userInfo/initPayment.htm", true, req -> {
            String method = req.required("type");
            if (!FiatMarket.BANK.equals(method) && !FiatMarket.ALIPAY.equals(method) && !FiatMarket.WECHAT.equals(method)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            Map<String, Object> data = StubServer.map(
                    "userId", req.user.userId,
                    "realName", state.realName(req.user),
                    "phone", req.user.phone,
                    "bankCardState", market.paymentState(req.user, FiatMarket.BANK),
                    "alipayState", market.paymentState(req.user, FiatMarket.ALIPAY),
                    "wechatState", market.paymentState(req.user, FiatMarket.WECHAT));
            FiatMarket.PaymentInfo info = market.paymentInfo(req.user, method);
            if (info != null) {
                if (FiatMarket.BANK.equals(method)) {
                    data.put("accountBank", info.bankCode);
                    data.put("accountBankName", info.bankName);
                    data.put("accountBranch", info.branch);
                    data.put("bankNumber", info.account);
                } else {
                    data.put("accountNumber", info.account);
                    data.put("accountImage", info.image);
                }
            }
            return data;
        });
        // CurrencyService.doSetAliPay / doSetWeChat(accountNumber, realName, accountImage): sets the method in
        // the caller's verified real name.
        for (String[] method : new String[][]{{"act/french/setAliPay.htm", FiatMarket.ALIPAY}, {"act/french/setWeChat.htm", FiatMarket.WECHAT}}) {
            http.route(method[0], true, req -> {
                checkRealName(req);
                try {
                    market.setPaymentInfo(req.user, method[1], req.required("accountNumber"), req.param("accountImage"), null, null);
                } catch (IllegalArgumentException e) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
                }
                return new HttpApi.Ok("设置成功", null);
            });
        }
        // CurrencyService.doSetBankCard(BankBindRequest): binds (or changes) the card, with the code.
        http.route("act/french/setBankCard.htm", true, req -> {
            checkRealName(req);
            String number = req.required("bankNumber").replace(" ", "");
            if (!number.matches("\\d{12,19}")) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "银行卡号有误");
            }
            if (!number.equals(req.required("confirmNumber").replace(" ", ""))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "两次输入的卡号不一致");
            }
            checkCode(req, SET_BANK_CARD);
            try {
                market.setPaymentInfo(req.user, FiatMarket.BANK, number, null, req.required("accountBank"), req.param("accountBranch"));
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("绑定成功", null);
        });
        // CurrencyService.getBankList("BANK_TYPE"): the banks a card can be bound at.
        http.route("act/dict/list.htm", false, req -> {
            if (!BANK_TYPE.equals(req.required("type"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：type");
            }
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < FiatMarket.BANKS.length; i++) {
                list.add(StubServer.map("id", String.valueOf(i + 1), "itemCode", FiatMarket.BANKS[i][0],
                        "itemValue", FiatMarket.BANKS[i][1], "parentId", "0", "sort", String.valueOf(i + 1), "state", "10"));
            }
            return HttpApi.page(list);
        });
    }

    /** A payment method is set in the caller's verified name: realName (when sent) must be it. */
    private void checkRealName(HttpApi.Req req) throws HttpApi.ApiError {
        String realName = state.realName(req.user);
        if (realName == null || !State.ID_PASSED.equals(state.idState(req.user))) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请先完成实名认证");
        }
        String sent = req.param("realName");
        if (sent != null && !sent.trim().isEmpty() && !sent.trim().equals(realName)) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "姓名与实名认证不符");
        }
    }

    // ---------------------------------------------------------------- helpers

    private FiatMarket.Currency currency(String coinId) throws HttpApi.ApiError {
        FiatMarket.Currency currency = market.currency(coinId);
        if (currency == null) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "币种不存在");
        }
        return currency;
    }

    private static int page(HttpApi.Req req) throws HttpApi.ApiError {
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

    private static BigDecimal decimal(String text, String name) throws HttpApi.ApiError {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "参数有误：" + name);
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static String cny(BigDecimal value) {
        return value.setScale(FiatMarket.CNY_SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    private static String number(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
