package com.dalveren.android.picturepicker.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen in pixels.
 */
public final class ScreenSize {

    private ScreenSize() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
