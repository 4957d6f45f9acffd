package stubserver;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The account paths of UserService: login and its second step (SMS, Google or e-mail code), register,
 * forgotten password in two steps, and the protocol list of the register page (CommonService.protocolList).
 * Codes are the ones CommonApi's getSmsCode issued, checked with {@link State#checkCode}.
 */
class UserApi {

    /** Login reply codes: logged in at once, or the second step the login needs. */
    static final String LOGGED_IN = "204";
    /** The app's rules: 6-20 letters and digits with at least one of each; a mainland mobile number. */
    private static final Pattern PASSWORD = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}");
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private final State state;

    UserApi(State state) {
        this.state = state;
    }

    void register(HttpApi http) {
        // UserService.login: a right password logs in (code 204 with the tokens), or, for a user whose
        // logins need a second step, says which one (201 phone, 202 Google secret key, 203 mailbox).
        http.route("userInfo/login.htm", false, req -> {
            String phone = req.required("loginName");
            State.User user = state.userByPhone(phone);
            if (user == null || !user.passwordIs(req.required("loginPwd"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "账号或密码错误");
            }
            String step = state.loginStep(user);
            if (step == null) {
                Map<String, Object> data = userInfo(state.login(phone, req.param("loginPwd")));
                data.put("code", LOGGED_IN);
                return new HttpApi.Ok("登录成功", data);
            }
            state.beginSecondStep(user);
            Map<String, Object> data = StubServer.map("code", step, "userId", user.userId);
            if (State.STEP_SMS.equals(step)) {
                data.put("phone", user.phone);
            } else if (State.STEP_GOOGLE.equals(step)) {
                data.put("secretKey", state.googleSecret(user));
            } else {
                data.put("email", state.email(user));
            }
            return new HttpApi.Ok("请完成安全验证", data);
        });
        // UserService.verifySms: the second step by a code sent ("login") to the phone or mailbox.
        http.route("userInfo/login/verify.htm", false, req -> {
            String target = req.required("loginName");
            State.User user = State.STEP_EMAIL.equals(req.param("type")) ? state.userByEmail(target) : state.userByPhone(target);
            awaiting(user);
            if (!state.checkCode(target, "login", req.required("vcode"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码错误或已过期");
            }
            return new HttpApi.Ok("登录成功", userInfo(state.finishSecondStep(user)));
        });
        // UserService.verifyGoogle: the second step by the Google Authenticator code of the secret key.
        http.route("userInfo/login/verifyGoogle.htm", false, req -> {
            State.User user = state.userByGoogleSecret(req.required("secretKey"));
            awaiting(user);
            if (!state.checkGoogleCode(user, req.required("vcode"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "谷歌验证码错误");
            }
            return new HttpApi.Ok("登录成功", userInfo(state.finishSecondStep(user)));
        });
        // UserService.register: a new phone, a password by the rule and the "register" code; logs the user in.
        http.route("userInfo/register.htm", false, req -> {
            String phone = req.required("loginName");
            String password = req.required("loginPwd");
            if (!PHONE.matcher(phone).matches()) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "手机号格式不正确");
            }
            if (state.userByPhone(phone) != null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "该手机号已注册");
            }
            if (!PASSWORD.matcher(password).matches()) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "密码须为6-20位字母和数字组合");
            }
            if (!state.checkCode(phone, "register", req.required("vcode"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码错误或已过期");
            }
            state.addUser(phone, password);
            return new HttpApi.Ok("注册成功", userInfo(state.login(phone, password)));
        });
        // UserService.preForgetPwd: step 1, the "forgetPwd" code of a registered phone.
        http.route("userInfo/forgetPwdOne.htm", false, req -> {
            String phone = req.required("loginName");
            State.User user = state.userByPhone(phone);
            if (user == null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "该手机号未注册");
            }
            if (!state.checkCode(phone, "forgetPwd", req.required("vcode"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码错误或已过期");
            }
            state.allowPasswordReset(user);
            return new HttpApi.Ok("验证成功", null);
        });
        // UserService.forgetPwd: step 2, the new password twice, after step 1; old tokens stop working.
        http.route("userInfo/forgetPwdTwo.htm", false, req -> {
            State.User user = state.userByPhone(req.required("loginName"));
            if (user == null || !state.mayResetPassword(user)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请先验证手机号");
            }
            String password = req.required("newPwd");
            if (!password.equals(req.required("confirmPwd"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "两次输入的密码不一致");
            }
            if (!PASSWORD.matcher(password).matches()) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "密码须为6-20位字母和数字组合");
            }
            state.setPassword(user, password);
            return new HttpApi.Ok("密码重置成功，请重新登录", null);
        });
        // CommonService.protocolList: the register protocol and the order-release (feedback) protocol pages.
        http.route("app/open/protocolList.htm", false, req -> StubServer.map(
                "name", "用户注册协议",
                "url", req.base + "static/protocol_register.htm",
                "fbName", "发布订单服务协议",
                "fbUrl", req.base + "static/protocol_fb_release.htm"));
        http.pages.put("protocol_register.htm", () -> "<h3>用户注册协议</h3>"
                + "<p>注册即表示您同意按本平台规则使用账户，妥善保管登录密码和验证码，不得将账户出借他人。</p>");
        http.pages.put("protocol_fb_release.htm", () -> "<h3>发布订单服务协议</h3>"
                + "<p>发布的法币订单须真实有效，成交后请在规定时间内完成付款或放行。</p>");
    }

    private void awaiting(State.User user) throws HttpApi.ApiError {
        if (user == null || !state.awaitsSecondStep(user)) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "登录已过期，请重新登录");
        }
    }

    /** The UserInfo fields the app stores: user id, tokens, masked name and phone. */
    private static Map<String, Object> userInfo(State.User user) {
        return StubServer.map(
                "userId", user.userId,
                "token", user.token,
                "refreshToken", user.refreshToken,
                "userName", user.userName,
                "mobile", user.phone);
    }
}
