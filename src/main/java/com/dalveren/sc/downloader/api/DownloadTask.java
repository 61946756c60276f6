package com.dalveren.sc.downloader.api;

import androidx.annotation.NonNull;

/**
 * Handle for one download: its config, pause, resume, listener detaching.
 */
public interface DownloadTask {

    @NonNull
    DownloadConfig getConfig();

    void pause();

    void resume();

    void removeListener(DownloadListener listener);
}
