package com.dalveren.sc.downloader.api;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Callbacks a caller receives about one DownloadTask: start, progress as a fraction with the total
 * size, error, finish with the file, and removal.
 */
public interface  DownloadListener {

    void onStart(@NonNull DownloadTask task);

    void onProgress(@NonNull DownloadTask task, float fraction, long totalSize);

    void onError(@NonNull DownloadTask task, int status, String msg, Throwable error);

    void onFinish(@NonNull DownloadTask task, @NonNull File file);

    void  onRemove(@NonNull DownloadTask task);
}
