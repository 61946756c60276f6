/*
 * Sends SLA records for offline download and upload tasks to the monitoring core. Both public
 * entry points pass a fixed path as the record name into reportOfflineTask. That method drops the
 * report when no network is available and otherwise builds one SlaRecord from the HTTP code,
 * business code, duration and message.
 */
package com.dalveren.spx.offline.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.util.NetworkUtils2;

public class OfflineTaskReporter {
    public static void reportOfflineTask(String name, int httpCode, int bizCode,  long duration, String msg) {
        Object[] objArr = {name, Integer.valueOf(httpCode), Integer.valueOf(bizCode), Long.valueOf(duration), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // While the device is offline the report is discarded rather than queued, so nothing seen
        // without a connection is sent from here.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 10200, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, String.class}, Void.TYPE).isSupported || !NetworkUtils2.isNetworkAvailable()) {
            return;
        }
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(name);
        builder.setBizCode(bizCode);
        builder.setHttpCode(httpCode);
        // The long duration is narrowed to int; values above Integer.MAX_VALUE wrap, e.g.
        // 2147483648 becomes -2147483648.
        builder.setDuration((int) duration);
        builder.setMsg(msg);
        SlaRecord slaRecord = builder.build();
        MonitorCore.getInstance().reportSlaEvent(slaRecord);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the SlaRecord name, the only field that tells download reports apart from upload
     * reports.
     */
    private static final String OFFLINE_MODE_DOWNLOAD_TASK_REPORT = "/custom/api/driver/offline_download_task";

    private static final String OFFLINE_MODE_UPLOAD_TASK_REPORT = "/custom/api/driver/offline_upload_task";

    /**
     * Delegates with the download name; the network check happens inside reportOfflineTask.
     */
    public static void reportDownloadTask(int httpCode, int bizCode, long duration, String msg) {
        Object[] objArr = {Integer.valueOf(httpCode), Integer.valueOf(bizCode), Long.valueOf(duration), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 10199, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        reportOfflineTask(OFFLINE_MODE_DOWNLOAD_TASK_REPORT, httpCode, bizCode, duration, msg);
    }

    public static void reportUploadTask(int httpCode, int bizCode, long duration, String msg) {
        Object[] objArr = {Integer.valueOf(httpCode), Integer.valueOf(bizCode), Long.valueOf(duration), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 10198, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        reportOfflineTask(OFFLINE_MODE_UPLOAD_TASK_REPORT, httpCode, bizCode, duration, msg);
    }
}
