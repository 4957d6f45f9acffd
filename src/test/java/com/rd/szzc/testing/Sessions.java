package com.rd.szzc.testing;

import stubserver.State;
import unnamed.LoginSession;
import unnamed.PreferenceCache;
import unnamed.UserInfo;

/** Logs a user of the stand-in server in and out the way the app stores its session (LoginSession). */
public final class Sessions {

    private Sessions() {
    }

    /** Logs in at the server and stores the session as LoginSession.loginSuccess does, without its broadcast. */
    public static State.User logIn(State state, String phone, String password) {
        State.User user = state.login(phone, password);
        UserInfo info = new UserInfo();
        info.setUserId(user.userId);
        info.setToken(user.token);
        info.setRefreshToken(user.refreshToken);
        info.setMobile(user.phone);
        info.setUserName(user.userName);
        PreferenceCache.getInstance().put("isLand", true);
        LoginSession.saveUserInfo(info);
        return user;
    }

    /** Forgets the stored session, as LoginSession.logout does, without its broadcast and navigation. */
    public static void logOut() {
        PreferenceCache.getInstance().remove("isLand");
        PreferenceCache.getInstance().removeByType(UserInfo.class);
    }
}
