/*
 * Looks up download tasks by tag and decides from a Progress status whether a download may be
 * started. getTask tries the live OkDownload registry first, then rebuilds a task from the
 * progress record kept by DownloadManager. It returns null when neither one knows the tag.
 */
package com.dalveren.spx.base.utils;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DownloadTaskUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // True unless the download is waiting, loading or finished.
    public static boolean canStartDownload(Progress progress) {
        // Statuses 1, 2 and 5 block a start; a null progress or any other status value allows one.
        // This method has no PatchProxy check.
        if (progress == null || !(progress.status == 1 || progress.status == 2 || progress.status == 5)) {
            return true;
        }
        return false;
    }

    // Returns the running task for the tag, or restores one from the saved progress.
    public static DownloadTask getTask(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 13899, new Class[]{String.class}, DownloadTask.class);
        if (proxy.isSupported) {
            return (DownloadTask) proxy.result;
        }
        DownloadTask task = null;
        if (OkDownload.getInstance().hasTask(tag)) {
            return OkDownload.getInstance().getTask(tag);
        }
        Progress progress = DownloadManager.getInstance().get(tag);
        if (progress != null) {
            return OkDownload.restore(progress);
        }
        return task;
    }
}
