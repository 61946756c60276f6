/*
 * Helpers around the OkGo/OkServer download library. getTask looks up a live task by tag and, only
 * for multiThread requests, rebuilds one from the saved Progress record after validateProgress
 * resets an unreliable offset. isInactive tells OkDownloader whether a found task should be
 * replaced by a fresh request.
 */
package com.dalveren.sc.downloader.okdownload;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class OkDownloadHelper {
    /**
     * Resets the resume offset currentSize to 0 when it is negative or larger than totalSize; e.g.
     * 500 with a total of 400 becomes 0.
     */
    public static void validateProgress(Progress progress) {
        // 不用使用progress.status
        if (progress.currentSize < 0 || progress.currentSize > progress.totalSize) progress.currentSize = 0;
        // An empty or missing partial file also means there is nothing to resume from, so the
        // offset goes back to 0.
        if (TextUtils.isEmpty(progress.filePath)) progress.currentSize = 0;
        else {
            File cacheFile = new File(progress.filePath);
            if (!cacheFile.exists()) progress.currentSize = 0;
        }
    }

    public static boolean fileExists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.exists();
        }
        return false;
    }

    public static boolean isInactive(Progress progress) {
        if (progress == null) return true;
        int status = progress.status;
        // Only statuses 1, 2 and 5 count as active; any other status, or a null progress, is
        // inactive.
        return status != 1 && status != 2 && status != 5;
    }

    @Nullable
    public static DownloadTask getTask(@NonNull String tag, boolean multiThread) {
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        // Without multiThread, a task that is not in memory gives null even when a saved record
        // exists.
        if (task == null && multiThread) {
            Progress progress = DownloadManager.getInstance().get(tag);
            if (progress != null) {
                validateProgress(progress);
                task = OkDownload.restore(progress);
            }
        }
        return task;
    }
}
