/*
 * Starts UpLoadService only while AccountManager reports isFakeLoggedIn. On API 26 and later the
 * start is posted to the main looper after a device-dependent delay, the login is checked again,
 * and startForegroundService is used; older versions call startService at once. Failures are
 * logged and reported to BizTracker with the user id.
 */
package com.dalveren.spx.base.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.EnvManager;

import java.util.concurrent.TimeUnit;

public class ServiceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used when EnvManager.isNewlandDevice is set: 5000 ms, compared with 3000 ms for the default
     * delay below.
     */
    public static final long slowStartDelayMillis = TimeUnit.SECONDS.toMillis(5);
    public static final long startDelayMillis = TimeUnit.SECONDS.toMillis(3);

    public static void startUploadLocation2(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12381, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // This first check avoids scheduling anything at all; the posted task checks again because
        // the login state can change during the 3 or 5 s wait.
        if (!AccountManager.getInstance().isFakeLoggedIn()) {
            Logger2.warn("ServiceUtil", "startUploadLocation1 return for not fully login");
            return;
        }
        try {
            final Intent intent = new Intent(context, UpLoadService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                // Delay the foreground start and check the login state again before it
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!AccountManager.getInstance().isFakeLoggedIn()) {
                            Logger2.warn("ServiceUtil", "startUploadLocation2 return for not fully login");
                            return;
                        }
                        // This runs after the try block has finished, so an exception here is
                        // caught and reported here.
                        try {
                            // Allowed here because the branch guarantees API 26 or later;
                            // UpLoadService then calls startForeground from both onCreate and
                            // onStartCommand.
                            context.startForegroundService(intent);
                        } catch (Exception e) {
                            LegacyLogUtils.logError("ServiceUtil", "startUploadLocation() error:" + e.getMessage(), e);
                            BizTracker.reportEventWithType("start_upload_location_error", AccountManager.getInstance().getUidString());
                        }
                    }
                }, EnvManager.isNewlandDevice ? slowStartDelayMillis : startDelayMillis);
            } else {
                context.startService(intent);
            }
            // On API 26 and later this logs while the start is still pending on the handler.
            LegacyLogUtils.logWarn("ServiceUtil", "startUploadLocation:----startService");
        } catch (Exception e) {
            LegacyLogUtils.logError("ServiceUtil", "startUploadLocation() error:" + e.getMessage(), e);
            BizTracker.reportEventWithType("start_upload_location_error", AccountManager.getInstance().getUidString());
        }
    }

    public static void reserved(Context context) {
    }
}
