/*
 * Installs one set of activity lifecycle callbacks when the application starts, so ActivityHolder
 * hears about each activity: it calls moveToTop on create and again on resume, and remove on
 * destroy. The started, paused, stopped and save-state callbacks do nothing.
 */
package com.rd.factory.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.ActivityHolder;

/**
 * Application base that keeps ActivityHolder's stack in step with the activities' lifecycles.
 */
public class LifecycleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityHolder.moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Repeating moveToTop on resume, not only on create, reports an activity again
                // each time it returns to the foreground.
                ActivityHolder.moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only this callback calls remove, so paused or stopped activities stay in
                // ActivityHolder until destroyed.
                ActivityHolder.remove(activity);
            }
        });
    }
}
