package com.dalveren.sc.common.helper;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes one dp the same share of the screen on every device: the screen's smaller side (base 0)
 * or larger side (base 1) counts as the design size in dp. Applied to the application and, after
 * {@link #init}, to each activity as it is created.
 */
public final class ScreenAdaptHelper {
    private static float designSize;
    private static int base;
    private static float systemDensity;
    private static float systemScaledDensity;
    private static boolean installed;

    private ScreenAdaptHelper() {
    }

    /** Watches activities and font-scale changes so that every page gets the adapted metrics. */
    public static synchronized void init(@NonNull Application application) {
        if (installed) {
            return;
        }
        installed = true;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        systemDensity = metrics.density;
        systemScaledDensity = metrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                if (newConfig.fontScale > 0) {
                    systemScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (designSize > 0) {
                    apply(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** Sets the design size in dp and adapts the context's resources to it. */
    public static synchronized void adapt(@NonNull Context context, float designSizeDp, int designBase) {
        designSize = designSizeDp;
        base = designBase;
        if (systemDensity == 0) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            systemDensity = metrics.density;
            systemScaledDensity = metrics.scaledDensity;
        }
        apply(context);
    }

    private static void apply(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int side = base == 0 ? Math.min(width, height) : Math.max(width, height);
        if (side <= 0 || designSize <= 0) {
            return;
        }
        float density = side / designSize;
        float scaledDensity = systemDensity > 0 ? density * (systemScaledDensity / systemDensity) : density;
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
