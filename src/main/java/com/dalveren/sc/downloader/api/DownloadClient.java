/*
 * Process-wide Downloader facade that forwards createTask, init and release to a swappable
 * delegate, which starts as a DefaultDownloader. Call setDownloader before init so that the chosen
 * implementation receives the application and base path.
 */
package com.dalveren.sc.downloader.api;

import android.app.Application;

import androidx.annotation.NonNull;

public class DownloadClient implements Downloader {
    /**
     * Holds the single shared instance, which is created when this holder class is first
     * initialized.
     */
    public static class SingletonHolder {
        public static final DownloadClient INSTANCE = new DownloadClient();

        public static DownloadClient getInstance() {
            return INSTANCE;
        }
    }

    @NonNull
    public Downloader delegate = new DefaultDownloader();

    public DownloadClient() {}

    public static DownloadClient getInstance() {
        return SingletonHolder.getInstance();
    }

    @NonNull
    @Override
    public DownloadTask createTask(@NonNull DownloadConfig config, boolean multiThread) {
        return delegate.createTask(config, multiThread);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void init(@NonNull Application application, @NonNull String baseFilePath) {
        delegate.init(application, baseFilePath);
    }

    /**
     * Replaces the delegate for all later calls and returns this for chaining; tasks created
     * earlier keep the objects their old backend gave them.
     */
    public DownloadClient setDownloader(@NonNull Downloader downloader) {
        this.delegate = downloader;
        return this;
    }
}
