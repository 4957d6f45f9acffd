package com.rd.views.textBanner;

import android.content.Context;

import java.util.List;

/**
 * Small helpers of {@link TextBannerView}.
 */
public class TextBannerUtils {

    /**
     * Pixels to sp with the display's font scale, rounded: 48 px at scale 3.0 gives 16.
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
