package com.rd.szzc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.factory.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import unnamed.LoginSession;
import unnamed.PreferenceCache;
import unnamed.UserInfo;

/** Steps the mine / security job tests share: a logged-in start on the mine tab, finding and tapping texts. */
final class MineScreens {

    private MineScreens() {
    }

    /**
     * Logs the user in on the server and stores the session as LoginSession.loginSuccess does, then starts the
     * app and opens the mine tab.
     */
    static Activity startOnMineTab(AppRunner runner, String phone, String password) {
        State.User user = runner.server.state().login(phone, password);
        UserInfo info = new UserInfo();
        info.setUserId(user.userId);
        info.setToken(user.token);
        info.setRefreshToken(user.refreshToken);
        info.setMobile(phone);
        info.setUserName(user.userName);
        LoginSession.saveUserInfo(info);
        PreferenceCache.getInstance().put("isLand", true);
        runner.launch(() -> runner.current() instanceof MainActivity);
        clickText(runner.current(), runner.app.getString(R.string.tab_mine));
        runner.step();
        return runner.current();
    }

    /** Taps the clickable view that holds the shown text. */
    static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity + ": " + AppRunner.visibleTexts(activity));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of a type, in layout order. */
    static <T extends View> java.util.List<T> findAll(View view, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        collect(view, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, java.util.List<T> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Taps a button of a form, a second after the last tap (NoDoubleClickButton drops quicker ones). */
    static void tap(View button) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        button.performClick();
    }

    /** The dialog on top, when it is still showing. */
    static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }
}
