/*
 * Static helpers for update callbacks. Only notifyHasNewApp acts, handing the result to the
 * checker when the versions differ; every other notify method has an empty body.
 */
package com.dalveren.update.callback;

import com.dalveren.update.BaseUpdateChecker;
import com.dalveren.update.bean.UpdateBean;

public final class UpdateCallbackUtils {
    /**
     * Versions compare by string equality, so "1.0" and "1.0.0" count as different and trigger
     * onUpdateReceived.
     */
    public static void notifyHasNewApp(UpdateCallback callback, UpdateBean updateVersionResult, BaseUpdateChecker checker) {
        if (!updateVersionResult.getCurrentVersion().equals(updateVersionResult.getNewVersion())) {
            checker.onUpdateReceived(updateVersionResult);
        }
    }

    public static void notifyError(UpdateCallback callback, String msg) {
    }

    public static void notifyUpdateInfo(UpdateCallback callback, UpdateBean result) {
    }

    public static void notifyCancel(UpdateCallback callback) {
    }

    public static void notifyDismiss(UpdateCallback callback) {
    }

    public static void notifyBefore(UpdateCallback callback) {
    }

    public static void notifyNotice(UpdateCallback callback, String msg) {
    }
}
