/*
 * Builds the app's external storage paths: a factory root folder and its photo subfolder.
 */
package com.rd.factory.common;

import unnamed.AndroidUtils;

public class PathConfig {
    public static final String factoryDir = AndroidUtils.getExternalStoragePath() + "/factory";

    public static final String photoDir = factoryDir + "/photo";
}
