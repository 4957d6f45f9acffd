/*
 * Platform and size helpers. isMIUI detects MIUI by checking for the ro.miui.ui.version.name
 * system property and caches the answer in a static field. dp2px and sp2px convert sizes to whole
 * pixels using the system display metrics.
 */
package com.xw.repo;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

class BubbleUtils {

    /**
     * Used only on the pre-O path, where build.prop is loaded into this shared instance.
     */
    private static Properties buildProperties = new Properties();
    /**
     * Boxed so that null means not yet checked; once it is set, later calls return it without
     * reading anything again.
     */
    private static Boolean miui;

    // 判断是否为MIUI系统,结果会被缓存
    static boolean isMIUI() {
        if (miui != null) {
            return miui;
        }

        // Below API 26 the build.prop file under the system root directory is read directly; from
        // 26 on, the hidden SystemProperties.get is called through reflection.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {//api 26
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProperties.load(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // If reading failed, the properties stay empty, so false is cached and never retried.
            miui = buildProperties.containsKey("ro.miui.ui.version.name");
        } else {
            try {
                @SuppressLint("PrivateApi") Class clz = Class.forName("android.os.SystemProperties");
                Method method = clz.getDeclaredMethod("get", String.class);
                // A null or empty property value counts as not MIUI.
                miui = !TextUtils.isEmpty((String) method.invoke(null, "ro.miui.ui.version.name"));
            } catch (Exception e) {
                // Any reflection failure also caches false.
                miui = false;
            }
        }

        return miui;

    }

    static int dp2px(int dip) {
        // The float result is truncated, so 3 dp at density 1.5 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());

    }

    /**
     * The sp unit also applies the user's font scale, and the result is truncated the same way.
     */
    static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

}
