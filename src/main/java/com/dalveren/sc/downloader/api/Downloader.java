package com.dalveren.sc.downloader.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Backend contract DownloadClient delegates to: init with application and base folder, createTask
 * per config, and release, annotated for worker threads.
 */
public interface Downloader {
    @NonNull
    DownloadTask createTask(@NonNull DownloadConfig config, boolean multiThread);

    @WorkerThread
    void release();

    void init(@NonNull Application application, @NonNull String baseFilePath);
}
