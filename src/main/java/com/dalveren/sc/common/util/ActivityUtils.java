package com.dalveren.sc.common.util;

import android.app.Activity;

import androidx.annotation.Nullable;

/** Activity helpers. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Finishes the activity unless it is null or already finishing. */
    public static void finish(@Nullable Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
