package stubserver;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The mine tab's REST paths (MineService.mine, helperCenter) and its help page.
 */
class MineApi {

    private final State state;

    MineApi(State state) {
        this.state = state;
    }

    void register(HttpApi http) {
        // MineService.mine: the caller's real-name state, the exchange's contacts and fee terms.
        http.route("act/userInfo/mine.htm", true, req -> StubServer.map(
                "authSate", state.idState(req.user),
                "website", req.base,
                "servicePhone", state.servicePhone,
                "serviceQq", state.serviceQq,
                "serviceWechat", state.serviceWechat,
                "rate", state.feeRatePercent(),
                "computationRule", computationRule()));
        // MineService.helperCenter: the help page and the news page of this server.
        http.route("act/userInfo/helperCenter.htm", true, req -> StubServer.map(
                "helper", req.base + "static/help.htm",
                "news", req.base + "static/news.htm"));
        http.pages.put("help.htm", this::helpHtml);
    }

    private String computationRule() {
        return "手续费 = 成交金额 × " + state.feeRatePercent();
    }

    /** The body of static/help.htm: how to reach the service and what a trade costs. */
    String helpHtml() {
        return "<h3>帮助中心</h3>"
                + "<p>客服电话：" + state.servicePhone + "</p>"
                + "<p>客服QQ：" + state.serviceQq + "</p>"
                + "<p>客服微信：" + state.serviceWechat + "</p>"
                + "<p>交易手续费率：" + state.feeRatePercent() + "（" + computationRule() + "）</p>"
                + "<p>实名认证：在“我的-实名认证”提交姓名、证件号码和证件照片，审核通过后即可进行法币交易。</p>";
    }
}
