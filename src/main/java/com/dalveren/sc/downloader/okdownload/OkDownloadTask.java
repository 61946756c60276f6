/*
 * Adapts an OkServer download task to the app's DownloadTask interface and pairs it with the
 * DownloadConfig it was created for. pause and resume forward to the wrapped task. addListener
 * wraps an app listener in an OkServer listener whose callbacks pass this adapter instead of the
 * raw Progress. That wrapper gets the app listener as its constructor argument, and removeListener
 * removes by the same app listener object.
 */
package com.dalveren.sc.downloader.okdownload;

import androidx.annotation.NonNull;

import com.lzy.okgo.model.Progress;
import com.dalveren.sc.downloader.api.DownloadConfig;
import com.dalveren.sc.downloader.api.DownloadListener;
import com.dalveren.sc.downloader.api.DownloadTask;

import java.io.File;

public class OkDownloadTask implements DownloadTask {

    public final com.lzy.okserver.download.DownloadTask task;
    public final DownloadConfig config;

    public OkDownloadTask(@NonNull com.lzy.okserver.download.DownloadTask task, @NonNull DownloadConfig config) {
        this.task = task;
        this.config = config;
    }

    @NonNull
    @Override
    public DownloadConfig getConfig() {
        return this.config;
    }

    @Override
    public void pause() {
        task.pause();
    }

    @Override
    public void resume() {
        // A finished download whose file is gone starts again from the beginning.
        Progress progress = task.progress;
        if (progress.status == 5 && !OkDownloadHelper.fileExists(progress.filePath)) {
            task.restart();
        } else {
            task.start();
        }
    }

    @Override
    public void removeListener(DownloadListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            task.listeners.remove(listener);
        }
    }

    public void addListener(DownloadListener listener) {
        // A config without a listener registers no wrapper at all.
        if (listener == null) {
            return;
        }
        com.lzy.okserver.download.DownloadListener ok_l = new com.lzy.okserver.download.DownloadListener(listener) {
            @Override
            public void onStart(Progress progress) {
                listener.onStart(OkDownloadTask.this);
            }

            @Override
            public void onProgress(Progress progress) {
                // Only fraction and total size are forwarded; the other Progress fields are not
                // passed on.
                listener.onProgress(OkDownloadTask.this, progress.fraction, progress.totalSize);
            }

            @Override
            public void onError(Progress progress) {
                Throwable e = progress.exception;
                String message = (e != null) ? e.getMessage() : "";
                // Status is always 0, and the message is an empty string when OkServer supplies no
                // exception, so error may be null here.
                listener.onError(OkDownloadTask.this, 0, message, e);
            }

            @Override
            public void onRemove(Progress progress) {
                listener.onRemove(OkDownloadTask.this);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                listener.onFinish(OkDownloadTask.this, file);
            }
        };
        task.register(ok_l);
    }

}
