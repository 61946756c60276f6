/*
 * Records non-fatal exceptions to Firebase Crashlytics and tags each report with custom keys.
 * reportException first writes the device and account keys, then the scene keys, then records an
 * Exception built from the message. The keys set just before are attached to that report. Custom
 * keys stay set on the shared Crashlytics instance until they are overwritten, so values from an
 * earlier call carry over to later reports.
 */
package com.dalveren.spx.base.firebase;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.ProcessUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.utils.DeviceUtils;

public final class CrashReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reportException(String operation, String dataMode, String scanMode, String msg) {
        // If a PatchProxy patch claims this method, its body is skipped and the patch runs
        // instead. The same guard opens most methods in these files.
        if (PatchProxy.proxy(new Object[]{operation, dataMode, scanMode, msg}, null, changeQuickRedirect, true, 11319, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        setCommonKeys();
        setSceneKeys(operation, dataMode, scanMode);
        // The keys are written before recordException so that this report carries the current
        // values and not the ones left over from an earlier call.
        FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
    }

    public static void setSceneKeys(String operation, String dataMode, String scanMode) {
        if (PatchProxy.proxy(new Object[]{operation, dataMode, scanMode}, null, changeQuickRedirect, true, 11320, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        FirebaseCrashlytics.getInstance().setCustomKey("op_scene", operation);
        FirebaseCrashlytics.getInstance().setCustomKey("data_mode", dataMode);
        FirebaseCrashlytics.getInstance().setCustomKey("scan_mode", scanMode);
    }

    public static void setCommonKeys() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11321, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("country", AppEnvironment.getRegionCode());
        firebaseCrashlytics.setCustomKey("user_id", AccountManager.getInstance().getUserId());
        firebaseCrashlytics.setCustomKey("device", Build.MODEL);
        firebaseCrashlytics.setCustomKey("device_id", DeviceUtils.getDeviceId());
        // The env key is always sent as the fixed integer 3. It is not read from any
        // configuration.
        firebaseCrashlytics.setCustomKey("env", 3);
        firebaseCrashlytics.setCustomKey("network_type", NetworkStatusRecorder.getNetworkType());
        firebaseCrashlytics.setCustomKey("station_id", AccountManager.getInstance().getStationId());
        // Tells whether the reporting process is the app's main process, so reports from secondary
        // processes can be told apart.
        firebaseCrashlytics.setCustomKey("main_process", ProcessUtils.instance.isMainProcess(AppContextHolder.getContext()));
    }
}
