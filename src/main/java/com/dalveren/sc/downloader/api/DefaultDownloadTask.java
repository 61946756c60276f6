/*
 * Carries a download configuration for callers; pause, resume and listener removal have empty
 * bodies, so this task runs no transfer and sends no callbacks.
 */
package com.dalveren.sc.downloader.api;

import androidx.annotation.NonNull;

public class DefaultDownloadTask implements DownloadTask {

    public final DownloadConfig config;

    public DefaultDownloadTask(@NonNull DownloadConfig config) {
        this.config = config;
    }

    @NonNull
    @Override
    public DownloadConfig getConfig() {
        return this.config;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void removeListener(DownloadListener listener) {

    }

}
