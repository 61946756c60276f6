/*
 * Fallback Downloader that DownloadClient uses until another is set: createTask wraps the config
 * in a DefaultDownloadTask, and init and release do nothing.
 */
package com.dalveren.sc.downloader.api;

import android.app.Application;

import androidx.annotation.NonNull;

public class DefaultDownloader implements Downloader {

    @NonNull
    @Override
    public DownloadTask createTask(@NonNull DownloadConfig config, boolean multiThread) {
        return new DefaultDownloadTask(config);
    }

    @Override
    public void release() {
    }

    @Override
    public void init(@NonNull Application application, @NonNull String baseFilePath) {
    }
}
