/*
 * OkGo/OkServer backend for DownloadClient. createTask reuses the task found for the tag if it is
 * still active; otherwise it creates a new GET request configured from the config and saves it.
 * Either way it wraps the task in OkDownloadTask and attaches the config's listener. init sets up
 * OkGo and the default folder, so it must run before createTask; release pauses every task.
 */
package com.dalveren.sc.downloader.okdownload;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.dalveren.sc.downloader.api.DownloadConfig;
import com.dalveren.sc.downloader.api.DownloadTask;
import com.dalveren.sc.downloader.api.Downloader;

public class OkDownloader implements Downloader {

    @NonNull
    @Override
    public DownloadTask createTask(@NonNull DownloadConfig config, boolean multiThread) {
        com.lzy.okserver.download.DownloadTask dlTask = OkDownloadHelper.getTask(config.getTag(), multiThread);
        // A reused active task keeps its own folder, name and priority; the new config only
        // supplies the listener and is what getConfig returns.
        if (dlTask == null || OkDownloadHelper.isInactive(dlTask.progress)) {
            dlTask = com.lzy.okserver.OkDownload.request(config.getTag(), OkGo.get(config.getUrl()));
            dlTask.folder(config.getDirectory());
            dlTask.fileName(config.getFileName());
            dlTask.priority(config.getPriority());
            dlTask.extra1(config.getExtra1());
            dlTask.extra2(config.getExtra2());
            dlTask.extra3(config.getExtra3());
            // Saving stores the record in DownloadManager, where OkDownloadHelper.getTask can
            // later restore it for a multiThread request.
            dlTask.save();
        }
        OkDownloadTask okTask = new OkDownloadTask(dlTask, config);
        okTask.addListener(config.getListener());
        return okTask;
    }

    @Override
    public void release() {
        com.lzy.okserver.OkDownload.getInstance().pauseAll();
    }

    @Override
    public void init(@NonNull Application application, @NonNull String baseFilePath) {
        OkGo.getInstance().init(application);
        com.lzy.okserver.OkDownload.getInstance().setFolder(baseFilePath);
    }
}
