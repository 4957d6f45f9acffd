/*
 * Application entry point that stores itself as a static instance. Only when the current process
 * name equals a fixed name does it set up routing, preferences, the database, image loading,
 * network dialog flags and the lock timer, and then record whether a user is cached.
 */
package com.rd.factory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.ViewTarget;
import com.rd.factory.common.LifecycleApplication;
import com.rd.factory.common.PathConfig;
import com.rd.factory.module.common.ui.SplashAct;
import com.rd.factory.module.gesture.ui.activity.LockAct;
import com.rd.factory.module.gesture.ui.activity.UnlockAct;
import com.rd.factory.network.RequestSigner;
import com.rd.logic.LockManager;
import com.rd.tools.ToolsHelper;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

import unnamed.AppConfig;
import unnamed.ConfigManager;
import unnamed.ActivityHolder;
import unnamed.AppContext;
import unnamed.DatabaseManager;
import unnamed.LockConfig;
import unnamed.PreferenceCache;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.UserInfo;

public class MyApplication extends LifecycleApplication {

    /**
     * Assigned before the main-process check, so getInstance returns it in every process of the
     * app once onCreate has run.
     */
    static MyApplication instance;

    public static MyApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (isMainProcess()) {
            initLibraries();
            updateLandFlag();
        }
    }

    private void initLibraries() {
        AppContext.init(this);
        ToolsHelper.debugMode.set(false);
        ToolsHelper.storageDir.set(PathConfig.factoryDir);
        // debugMode is set false just above, so ARouter logging stays off unless that line changes.
        if (ToolsHelper.debugMode.get()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Initialised here because EventFragment and MainActivity call ARouter.getInstance(),
        // which needs init to have run first.
        ARouter.init(this);
        ConfigManager.getInstance().init();

        // 初始化偏好设置
        PreferenceCache.setPrefsName("strange_params");

        DatabaseManager.open("factory_db", null);

        // 配置图片加载对象
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
        // Glide stores its request under the R.id.glide_tag key, leaving each view's plain tag to
        // the app.
        ViewTarget.setTagId(R.id.glide_tag);

        ActivityHolder.setListener(new ActivityHolder.ActivityListener() {
            @Override
            public void onExit() {

            }

            @Override
            public void onActivityChanged(Activity activity) {

            }
        });

        configureNetwork();
        configureLockTimer();
    }

    private void configureNetwork() {
        AppConfig.dialogMode = 2;
        AppConfig.showDialog = false;
    }


    public void configureLockTimer() {

        // The default of 5 * 60_000 = 300,000 is kept for timeIndex 2 or any unlisted index. Index
        // 0 gives 0, 1 gives 120,000, 3 gives 600,000 and 4 gives 1,800,000.
        long interval = 5 * 60_000;
        LockConfig lockConfig = LockManager.getInstance().getLockConfig(RequestSigner.getInstance().getUserId());
        // With no saved lock settings for the current user, LockManager.configure is not called at
        // all.
        if(lockConfig != null){
            switch (lockConfig.getTimeIndex()){
                case 0:
                    interval = 0;
                    break;
                case 1:
                    interval = 2 * 60_000;
                    break;
                case 3:
                    interval = 10 * 60_000;
                    break;
                case 4:
                    interval = 30 * 60_000;
                    break;
            }

            Set blacklist = new HashSet();
            blacklist.add(SplashAct.class);
            LockManager.configure(interval, 5, LockAct.class, UnlockAct.class, blacklist);

        }

    }

    private void updateLandFlag(){
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        if (userInfo != null){
            // MainActivity.onCreate reads this flag to decide whether to attach the cached user to
            // LockManager.
            PreferenceCache.getInstance().put("isLand",true);
        }else {
            PreferenceCache.getInstance().put("isLand",false);
        }
    }

    private boolean isMainProcess(){
        String processName = "";
        ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's entry by pid; with no match processName stays empty and the check
        // returns false.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                processName = process.processName;
            }
        }
        return "com.rd.szzc".equals(processName);
    }

}
