package stubserver;

import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * CommonService's code paths: sending a verification code (getSmsCode) and the caller's second-step check
 * (verification). Codes go through {@link State#issueCode} under the target and type the app sent, so the routes
 * that take a code check it with {@link State#checkCode}(target, type, code).
 */
class CommonApi {

    /** Purposes for a phone that must not be registered yet / must be registered. */
    private static final List<String> NEW_PHONE = Arrays.asList("register", "bindPhone");
    private static final List<String> KNOWN_PHONE = Arrays.asList("login", "forgetPwd");
    /** Purposes of a logged-in user whose code goes to the user's own phone or bound mailbox. */
    private static final List<String> OWN_TARGET = Arrays.asList("dealPwd", "extract", "extractSite", "deleteExtractSite");

    private final State state;

    CommonApi(State state) {
        this.state = state;
    }

    void register(HttpApi http) {
        // CommonService.getSmsCode: a code to a phone (or, for bindMail, a mailbox) for one purpose.
        http.route("userInfo/getSmsCode.htm", false, req -> {
            String target = req.required("mobile");
            String type = req.required("type");
            if (NEW_PHONE.contains(type)) {
                if ("bindPhone".equals(type)) {
                    loggedIn(req);
                }
                if (state.userByPhone(target) != null) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "该手机号已注册");
                }
            } else if (KNOWN_PHONE.contains(type)) {
                // a login's second step may send its code to the user's bound mailbox
                if (state.userByPhone(target) == null && !("login".equals(type) && state.userByEmail(target) != null)) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "该手机号未注册");
                }
            } else if ("bindMail".equals(type)) {
                loggedIn(req);
                if (!target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "邮箱格式不正确");
                }
            } else if (OWN_TARGET.contains(type)) {
                State.User user = loggedIn(req);
                if (!target.equals(state.phone(user)) && !target.equals(state.email(user))) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码只能发送到已绑定的手机或邮箱");
                }
            } else {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "不支持的验证码类型");
            }
            state.issueCode(target, type);
            return new HttpApi.Ok("验证码已发送", null);
        });
        // CommonService.verification: how the caller confirms an operation, the user's second step (201 SMS to
        // the phone, 202 Google, 203 e-mail to the mailbox; 201 for none), with the phone and the bound mailbox.
        http.route("act/userInfo/verification.htm", true, req -> StubServer.map(
                "code", state.verifyStep(req.user),
                "phone", req.user.phone,
                "email", state.email(req.user)));
    }

    private static State.User loggedIn(HttpApi.Req req) throws HttpApi.ApiError {
        if (req.user == null) {
            throw new HttpApi.ApiError(HttpApi.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return req.user;
    }
}
