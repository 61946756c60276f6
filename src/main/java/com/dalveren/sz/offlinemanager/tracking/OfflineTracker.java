/*
 * Forwards offline-package tracking events, unchanged, to the package provider held by
 * OfflineWebManager; reportEvent is the only method that checks anything, and it drops the event
 * when no Context is given.
 */
package com.dalveren.sz.offlinemanager.tracking;

import android.content.Context;

import com.dalveren.sz.offlinemanager.OfflineWebManager;

public class OfflineTracker {

    public static void reportEvent(Context context, int httpCode, long duration_in_ms, String url, String msg) {
        if (context == null) {
            return;
        }
        // OfflineResLoader's delayed reports fetch the app context only when their task runs, so a
        // null context at that moment ends the report here.
        OfflineWebManager.getInstance().getPackageProvider().onStartRequest(context, httpCode, duration_in_ms, url, msg);
    }

    public static void clearRecord(int hitType) {
        OfflineWebManager.getInstance().getPackageProvider().onProgress(hitType);
    }

    public static void recordResult(String url, long duration, boolean fromServer, String errMsg) {
        OfflineWebManager.getInstance().getPackageProvider().onCacheUpdate(url, duration, fromServer, errMsg);
    }

    public static void recordError(String errMsg, int errCode) {
        OfflineWebManager.getInstance().getPackageProvider().onError(errMsg, errCode);
    }


}
