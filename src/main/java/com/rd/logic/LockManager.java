package com.rd.logic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppContext;
import unnamed.GestureManager;
import unnamed.LockConfig;
import unnamed.PreferenceCache;
import unnamed.UserInfo;

/**
 * Gesture lock: keeps each user's LockConfig (through GestureManager) and, once configured, opens the
 * unlock screen when the app comes back to the foreground after the configured time in the background.
 */
public class LockManager implements Application.ActivityLifecycleCallbacks {

    private static long lockInterval = 5 * 60_000;
    private static int maxTries = 5;
    private static Class<?> lockActivity;
    private static Class<?> unlockActivity;
    private static Set<?> blacklist = Collections.emptySet();

    private static class InstanceHolder {
        static LockManager INSTANCE = new LockManager();
    }

    private Application application;
    /** Activities between onStart and onStop; empty while the app is in the background. */
    private final Set<Activity> startedActivities = new HashSet<>();
    /** elapsedRealtime when the last started activity stopped; -1 while the app is in the foreground. */
    private long backgroundSince = -1;
    /** The logged-in user whose lock applies; null when logged out. */
    private String userId;
    /** An unlock is owed: the next non-exempt activity to start opens the unlock screen. */
    private boolean locked;
    private int failCount;

    public static LockManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Turns the automatic lock on: after interval ms in the background the unlock activity opens over
     * any activity but the lock and unlock activities and those in blacklist; maxTries wrong patterns
     * are allowed.
     */
    public static void configure(long interval, int tries, Class lockAct, Class unlockAct, Set excluded) {
        lockInterval = interval;
        maxTries = tries;
        lockActivity = lockAct;
        unlockActivity = unlockAct;
        blacklist = excluded != null ? excluded : Collections.emptySet();
        getInstance().failCount = 0;
        getInstance().watch(AppContext.getContext());
    }

    /**
     * Attaches the user whose lock applies (none when not logged in). The app has just opened, so an
     * enabled lock is owed at once and shows over the first non-exempt screen that starts.
     */
    public void attachUser(Activity activity, String userId, boolean loggedIn) {
        watch(activity);
        this.userId = loggedIn ? userId : null;
        locked = isLockEnabled();
    }

    /** Like attachUser, but owes no unlock: full tries, nothing pending. */
    public void resetLock(Activity activity, String userId, boolean loggedIn) {
        watch(activity);
        this.userId = loggedIn ? userId : null;
        locked = false;
        failCount = 0;
        backgroundSince = -1;
    }

    /** The stored user has just unlocked or set a gesture: the background time counts from now on. */
    public void startLockTimer() {
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        locked = false;
        failCount = 0;
        backgroundSince = -1;
        watch(AppContext.getContext());
    }

    /** Logged out: no user, nothing owed. */
    public void reset() {
        userId = null;
        locked = false;
        failCount = 0;
        backgroundSince = -1;
    }

    public void increaseFailCount() {
        failCount++;
    }

    /** Attempts left after the failures counted so far; 0 means the user is locked out. */
    public int getFailCount() {
        return Math.max(0, maxTries - failCount);
    }

    public LockConfig getLockConfig(String userId) {
        return GestureManager.getInstance().findByUserId(userId);
    }

    public void saveConfig(LockConfig config) {
        GestureManager.getInstance().save(config);
    }

    public void removeConfig(String userId) {
        GestureManager.getInstance().deleteByUserId(userId);
        if (userId != null && userId.equals(this.userId)) {
            locked = false;
        }
    }

    private boolean isLockEnabled() {
        LockConfig config = getLockConfig(userId);
        return config != null && config.isEnable() && !TextUtils.isEmpty(config.getPassword());
    }

    /** Registers the lifecycle callbacks on the context's Application, once per Application. */
    private void watch(Context context) {
        if (context == null || context.getApplicationContext() == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
        startedActivities.clear();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities.isEmpty() && backgroundSince >= 0) {
            // Back in the foreground: the lock is owed when the time away reached the interval.
            if (SystemClock.elapsedRealtime() - backgroundSince >= lockInterval) {
                locked = isLockEnabled();
            }
            backgroundSince = -1;
        }
        startedActivities.add(activity);
        Class<?> cls = activity.getClass();
        if (locked && unlockActivity != null && cls != unlockActivity && cls != lockActivity
                && !blacklist.contains(cls)) {
            activity.startActivity(new Intent(activity, unlockActivity));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A configuration change stops and restarts the activity without leaving the app.
        if (startedActivities.remove(activity) && startedActivities.isEmpty()
                && !activity.isChangingConfigurations()) {
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
