package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The safety centre's REST paths (MineService): security state, login-password check, binding a phone or a
 * mailbox with a code, the trade password with a code, and the real-name upload.
 */
class SecurityApi {

    /** Multipart file fields of the real-name upload (IdentityAuthRequest). */
    private static final String[] ID_PHOTOS = {"frontImage", "backImage", "handImage"};

    private final State state;

    SecurityApi(State state) {
        this.state = state;
    }

    void register(HttpApi http) {
        // MineService.securityCenter: what is bound and set (10 none, 30 bound; deal password 10 none, 20 set).
        http.route("act/userInfo/securityCenter.htm", true, req -> StubServer.map(
                "account", req.user.phone,
                "phone", state.phone(req.user),
                "phoneState", state.phoneState(req.user),
                "mailbox", state.email(req.user),
                "mailState", state.mailState(req.user),
                // bound for a user whose second step is Google (the state keeps their secret)
                "googleState", State.STEP_GOOGLE.equals(state.loginStep(req.user)) ? State.BIND_DONE : State.BIND_NONE,
                "dealPwdState", state.dealPwdState(req.user),
                "idState", state.idState(req.user)));
        // MineService.validatePwd: the login password as upper-case hex MD5.
        http.route("act/userInfo/validatePwd.htm", true, req -> {
            if (!md5Upper(req.user.password).equals(req.required("loginPwd"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "登录密码错误");
            }
            return new HttpApi.Ok("验证通过", null);
        });
        // MineService.bindingPhoneTwo: a new phone with the code getSmsCode(type bindPhone) sent to it.
        http.route("act/userInfo/bindingPhoneTwo.htm", true, req -> {
            String phone = req.required("phone");
            checkCode(phone, "bindPhone", req.required("vcode"));
            try {
                state.bindPhone(req.user, phone);
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("手机绑定成功", null);
        });
        // MineService.bindingMail: a mailbox with the code getSmsCode(type bindMail) sent to it.
        http.route("act/userInfo/bindingMail.htm", true, req -> {
            String mail = req.required("mail");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "邮箱格式不正确");
            }
            if (State.BIND_DONE.equals(state.mailState(req.user))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "已绑定邮箱");
            }
            if (state.emailTaken(mail)) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "该邮箱已被使用");
            }
            checkCode(mail, "bindMail", req.required("vcode"));
            state.setEmail(req.user, mail);
            return new HttpApi.Ok("邮箱绑定成功", null);
        });
        // MineService.verificationExceptGoogle: where the trade-password code goes, the phone first.
        http.route("act/userInfo/verificationExceptGoogle.htm", true, req -> {
            String phone = state.phone(req.user), email = state.email(req.user);
            if (phone == null && email == null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请先绑定手机或邮箱");
            }
            return StubServer.map("code", phone != null ? "201" : "203", "phone", phone, "email", email);
        });
        // MineService.setDealPwdTwo: set or change the trade password, confirmed by a code (type dealPwd).
        http.route("act/userInfo/setDealPwdTwo.htm", true, req -> {
            String dealPwd = req.required("dealPwd");
            if (dealPwd.length() < 6) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "资金密码不能少于6位");
            }
            if (!dealPwd.equals(req.required("confirmPwd"))) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "两次输入的资金密码不一致");
            }
            String type = req.required("type");
            String target = "201".equals(type) ? state.phone(req.user) : "203".equals(type) ? state.email(req.user) : null;
            if (target == null) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证方式有误");
            }
            checkCode(target, "dealPwd", req.required("vcode"));
            boolean change = State.DEAL_PWD_SET.equals(state.dealPwdState(req.user));
            state.setDealPwd(req.user, dealPwd);
            return new HttpApi.Ok(change ? "资金密码修改成功" : "资金密码设置成功", null);
        });
        // MineService.identityAuth: signed multipart with the name, the ID number and three photos.
        http.route("act/userInfo/identityAuth.htm", true, req -> {
            req.checkSign();
            String realName = req.required("realName");
            String idNo = req.required("idNo");
            if (!idNo.matches("\\d{17}[\\dXx]")) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "身份证号码格式有误");
            }
            Map<String, byte[]> photos = new LinkedHashMap<>();
            for (String field : ID_PHOTOS) {
                Map.Entry<String, byte[]> file = req.files.get(field);
                if (file == null || file.getValue().length == 0) {
                    throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "请上传证件照片");
                }
                photos.put(field, file.getValue());
            }
            try {
                state.submitIdentity(req.user, realName, idNo, photos);
            } catch (IllegalArgumentException e) {
                throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, e.getMessage());
            }
            return new HttpApi.Ok("提交成功，请等待审核", null);
        });
    }

    private void checkCode(String target, String type, String code) throws HttpApi.ApiError {
        if (!state.checkCode(target, type, code)) {
            throw new HttpApi.ApiError(HttpApi.BAD_REQUEST, "验证码错误或已失效");
        }
    }

    private static String md5Upper(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
