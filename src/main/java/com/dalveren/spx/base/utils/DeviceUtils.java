package com.dalveren.spx.base.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The app's device id (padded Android id). */
    public static String getDeviceId() {
        return CommonUtils.getDeviceId();
    }

    public static String getDeviceId(Context context) {
        return CommonUtils.getAndroidId(context);
    }

    /** Whether the app may draw over other apps (system overlay setting). */
    public static boolean isOverlayEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Whether the floating-window app op is allowed. Vendor ROMs may deny it while the overlay setting
     * is on; where the op has no explicit mode, the overlay setting decides.
     */
    public static boolean isFloatingWindowEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return isOverlayEnabled(context);
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return isOverlayEnabled(context);
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
