package com.dalveren.sc.common.helper;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;

/**
 * Marks the moment a screen has its data shown, for the page-load log.
 */
public final class PageLoadHelper {

    private PageLoadHelper() {
    }

    public static void onPageLoaded(@NonNull Activity activity) {
        LegacyLogUtils.logInfo("PageLoadHelper", activity.getClass().getSimpleName() + " loaded at "
                + SystemClock.elapsedRealtime());
    }
}
