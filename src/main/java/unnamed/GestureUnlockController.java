/*
 * Checks a drawn pattern against the user's stored lock pattern and drives the unlock screen
 * through a GestureLockViewModel. The constructor loads the stored password from LockManager and
 * decodes it. The pattern listener then rejects short drawings and, on a match, ends the activity
 * after a delay. On a mismatch it counts a failure, and when the count read back is zero or less
 * it logs out and removes the lock config. Handlers for forgot-pattern, visitor and back buttons
 * offer other ways off the screen.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.rd.logic.LockManager;
import com.rd.szzc.R;
import com.rd.views.GesturePatternView;

import java.util.List;

public class GestureUnlockController {

    /**
     * Decoded in the constructor from the stored password. It stays null when no password is
     * stored; in that case the lock is reset and the activity finishes.
     */
    private List<GesturePatternView.Cell> savedPattern;
    private GestureLockViewModel viewModel;
    private GesturePatternView patternView;
    private Activity activity;
    private String userId;

    private int defaultColor, errorColor;
    private GesturePatternView.OnPatternListener patternListener = new GesturePatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {

        }

        @Override
        public void onPatternCellAdded(List<GesturePatternView.Cell> pattern) {

        }

        @Override
        public void onPatternDetected(List<GesturePatternView.Cell> pattern) {
            // A drawing of fewer than four cells is rejected without counting a failure. The error
            // title, color and icon are set, and the view is cleared.
            if (pattern.size() < 4) {
                viewModel.setTitle(activity.getString(R.string.lock_pattern_short));
                viewModel.setColor(errorColor);
                viewModel.setIconRes(R.drawable.gesture_error);
                patternView.setDisplayMode(GesturePatternView.DisplayMode.Wrong);
                patternView.clearPattern();
            } else {
                // A match shows the close message, then calls onUnlockSuccess after 2000 ms if an
                // old pattern exists, or after 1000 ms otherwise. Input is not re-enabled in this
                // branch.
                if (pattern.equals(savedPattern)) {
                    if (viewModel.hasOldPattern()) {
                        viewModel.setTitle(activity.getString(R.string.lock_pattern_close));

                        Handler handlerThree = new Handler();
                        handlerThree.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onUnlockSuccess();
                            }
                        }, 2000);
                    } else {
                        viewModel.setTitle(activity.getString(R.string.lock_pattern_close));

                        Handler handlerTwo = new Handler();
                        handlerTwo.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onUnlockSuccess();
                            }
                        }, 1000);
                    }
                } else {
                    // Only drawings of four or more cells that differ from the stored one reach
                    // this branch. If the value read back is above zero, it is formatted into the
                    // error title, and input returns after 1000 ms. If it is zero or less, the
                    // session is logged out, this user's lock config is removed, and a dialog's
                    // confirm starts a new login.
                    LockManager.getInstance().increaseFailCount();
                    // Read after the increase: the attempts left, so 0 means locked out.
                    int failCount = LockManager.getInstance().getFailCount();
                    if (failCount > 0) {
                        viewModel.setTitle(activity.getString(R.string.unlock_pattern_error1, failCount));
                        viewModel.setColor(errorColor);
                        viewModel.setIconRes(R.drawable.gesture_error);
                        patternView.setDisplayMode(GesturePatternView.DisplayMode.Wrong);

                        patternView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                patternView.clearPattern();
                                patternView.enableInput();
                            }
                        }, 1000);
                    } else {
                        patternView.clearPattern();
                        LoginSession.logout(activity);

                        LockManager.getInstance().removeConfig(userId);
                        ConfirmDialog2.show(activity, "", AppContext.getString(R.string.unlock_pattern_error2),
                                AppContext.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginSession.reLogin(activity);
                                        dialog.dismiss();
                                    }
                                });
                    }
                }
            }
        }

        @Override
        public void onPatternCleared() {

        }
    };

    public GestureUnlockController(GesturePatternView patternView, GestureLockViewModel viewModel, String userId) {
        activity = AndroidUtils.getActivity(patternView);
        this.viewModel = viewModel;
        this.userId = userId;
        defaultColor = ContextCompat.getColor(activity, R.color.text_black);
        errorColor = ContextCompat.getColor(activity, R.color.text_red);

        // The prompt depends on whether an old pattern exists. Calling setHasOldPattern with its
        // own current value changes nothing, but it fires binding id 142 so that bound views
        // refresh.
        if (viewModel.hasOldPattern()) {
            viewModel.setTitle(activity.getString(R.string.unlock_pattern_prompt_old));
        } else {
            viewModel.setTitle(activity.getString(R.string.unlock_pattern_prompt));
        }

        viewModel.setColor(defaultColor);
        viewModel.setHasOldPattern(viewModel.hasOldPattern());
        this.patternView = patternView;
        patternView.setOnPatternListener(patternListener);

        // A non-empty password is decoded for comparison. When it is null or empty, which
        // TextUtils.isEmpty treats alike, the lock is reset using the cached isLand flag (default
        // false), and the activity finishes.
        LockConfig config = LockManager.getInstance().getLockConfig(userId);
        String password = config.getPassword();
        if (!TextUtils.isEmpty(password)) {
            savedPattern = GesturePatternView.stringToPattern(password);
        } else {
            LockManager.getInstance().resetLock(activity, userId, (boolean) PreferenceCache.getInstance().getOrDefault("isLand", false));
            activity.finish();
        }
    }

    /**
     * On confirm, this starts a new login and then removes this user's lock config. Unlike the
     * lockout path, it does not call logout first.
     */
    public void onForgotClick(View view) {
        ConfirmDialog2.show(activity, "", AppContext.getString(R.string.unlock_pattern_forgot_prompt),
                AppContext.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginSession.reLogin(activity);

                        LockManager.getInstance().removeConfig(userId);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * On confirm, this removes the cached userPhone entry and starts a new login. The lock config
     * is left in place.
     */
    public void onVisitorClick(View view) {
        ConfirmDialog2.show(activity, "", AppContext.getString(R.string.unlock_pattern_visitor_prompt),
                AppContext.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceCache.getInstance().remove("userPhone");

                        LoginSession.reLogin(activity);
                        dialog.dismiss();
                    }
                });
    }

    public void onBackClick(View view) {
        activity.onBackPressed();
    }

    public GestureLockViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets isLand to true in the cache and starts the lock timer. When an old pattern exists, it
     * also opens the gesture lock route with type true. The activity then finishes with RESULT_OK.
     */
    private void onUnlockSuccess() {
        PreferenceCache.getInstance().put("isLand", true);
        LockManager.getInstance().startLockTimer();

        if (viewModel.hasOldPattern()) {
            ARouter.getInstance().build("/factory/common/gestureLock")
                    .withBoolean("type", true)
                    .navigation();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
