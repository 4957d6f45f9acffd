/*
 * Keeps the logged-in state in PreferenceCache as an "isLand" flag plus a saved UserInfo, and
 * mirrors each user into OauthTokenManager as an Account so that past accounts are kept. Login and
 * logout both broadcast "loginStatusChanged" after updating the cache, so receivers read the new
 * state. Logout clears the account's stored tokens and lock settings, the session keys and the
 * valuation currency, then routes to the main screen; confirmLogout and reLogin wrap it and then
 * open the login page. saveUserInfo evicts the first loaded account when five or more are stored
 * and a new user arrives.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.rd.factory.MainActivity;
import com.rd.logic.LockManager;
import com.rd.szzc.R;

import java.util.List;

/**
 * 登录会话
 */
public class LoginSession {

    public static boolean isLoggedIn() {
        // The flag and a stored UserInfo are both required; either one alone counts as logged out.
        boolean isLogin = (boolean) PreferenceCache.getInstance().getOrDefault("isLand", false);
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        return isLogin && userInfo != null;
    }

    public static void loginSuccess(Activity activity, UserInfo userInfo, String userId) {
        // userName is set to the masked form of the userId argument and mobile to its raw value,
        // so this argument is used as a phone number, not as the account's userId field.
        userInfo.setUserName(StringConverter.maskPhone(userId));
        userInfo.setMobile(userId);
        // The flag is set and the user saved before the broadcast, so receivers see the complete
        // session.
        PreferenceCache.getInstance().put("isLand", true);
        saveUserInfo(userInfo);
        // 触发登录状态改变
        AppContext.getContext().sendBroadcast(new Intent("loginStatusChanged"));
        // 释放
        activity.setResult(Activity.RESULT_OK);
        // RESULT_OK is set before finish so that the activity which started this one receives it.
        activity.finish();
    }

    public static void logout(Activity activity) {
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        if(userInfo != null) {
            // Uses the stored user's id. With no UserInfo saved, account tokens and lock settings
            // are left alone and only the session keys are cleared.
            removeAccount(userInfo.getUserId());
        }
        // 清除会话信息
        PreferenceCache.getInstance().remove("isLand");
        PreferenceCache.getInstance().removeByType(UserInfo.class);
        // 锁屏移除
        LockManager.getInstance().reset();
        // 计价币种移除
        PreferenceCache.getInstance().remove("valuationCurrency");
        // 触发登录状态改变
        AppContext.getContext().sendBroadcast(new Intent("loginStatusChanged"));
        // 跳转到主界面
        ARouter.getInstance().build("/factory/main").withInt("type", 0).navigation();
        // 释放
        if(!(activity instanceof MainActivity)) {
            // Every other activity is finished; an instance of MainActivity stays open.
            activity.finish();
        }
    }

    public static void confirmLogout(final Activity activity) {
        ConfirmDialog2.show(activity, AppContext.getString(R.string.dialog_title), AppContext.getString(R.string.login_out), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // logout has already routed to the main screen, so the login page opens after it.
                LoginSession.logout(activity);
                ARouter.getInstance().build("/factory/user/login").navigation();
            }
        });
    }

    public static void reLogin(Activity activity) {
        // logout already routes to main and finishes any activity other than MainActivity; main is
        // requested again here, then the login page with a "type" of "1", which confirmLogout does
        // not pass.
        LoginSession.logout(activity);
        // 跳转到主界面
        ARouter.getInstance().build("/factory/main").withInt("type", 0).navigation();
        ARouter.getInstance().build("/factory/user/login").withString("type", "1").navigation();
        // 释放
        if(!(activity instanceof MainActivity)) {
            activity.finish();
        }
    }

    public static void removeAccount(String userId) {
        // Removes the stored tokens and the lock settings kept under this userId.
        OauthTokenManager.getInstance().deleteByUserId(userId);
        LockManager.getInstance().removeConfig(userId);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        if(TextUtils.isEmpty(userInfo.getUserId())) {
            // A missing userId is only printed to stdout, and saving still goes ahead.
            System.out.println("userId is must,but it is null");
        }
        // The session copy is saved before the account list is checked or trimmed.
        PreferenceCache.getInstance().save(userInfo);
        List<Account> list = OauthTokenManager.getInstance().loadAll();
        // Eviction happens only when five or more accounts are stored and this user is not among
        // them, so a returning user never evicts anyone. Example: five stored and a new id, so
        // list.get(0) is removed, then the new account is saved.
        if(list != null && list.size() >= 5) {
            boolean exists = false;
            for (int i = 0; i < list.size(); i++) {
                if(TextUtils.equals(userInfo.getUserId(), list.get(i).getUserId())) {
                    exists = true;
                }
            }
            if(!exists) {
                removeAccount(list.get(0).getUserId());
            }
        }
        // The account is saved whether or not this user already had an entry.
        OauthTokenManager.getInstance().save(toAccountInfo(userInfo));
    }

    /**
     * Copies exactly five fields: mobile, user name, both tokens and userId.
     */
    private static Account toAccountInfo(UserInfo userInfo) {
        Account target = new Account();
        target.setMobile(userInfo.getMobile());
        target.setUserName(userInfo.getUserName());
        target.setRefreshToken(userInfo.getRefreshToken());
        target.setToken(userInfo.getToken());
        target.setUserId(userInfo.getUserId());
        return target;
    }

    /**
     * Inverse of toAccountInfo over the same five fields.
     */
    public static UserInfo toUserInfo(Account account) {
        UserInfo target = new UserInfo();
        target.setMobile(account.getMobile());
        target.setUserName(account.getUserName());
        target.setRefreshToken(account.getRefreshToken());
        target.setToken(account.getToken());
        target.setUserId(account.getUserId());
        return target;
    }
}
