/*
 * Provides static checks of whether the device's API level, Build.VERSION.SDK_INT, is at or above
 * a named Android release, from Lollipop up to R. Each check compares against the matching
 * Build.VERSION_CODES constant. The ChecksSdkIntAtLeast annotations let lint treat a true result
 * as a guard for APIs of that level.
 */
package com.dalveren.apm.base.utils;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import kotlin.jvm.JvmStatic;

public final class SdkVersion {

    /**
     * For example, a device on API 23 gets true here and from isAtLeastMarshmallow, but false from
     * isAtLeastNougat and every later check.
     */
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    public static final boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
    public static final boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
    public static final boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public static final boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    public static final boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    public static final boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static final boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
