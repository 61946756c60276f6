package com.dalveren.android.picturepicker;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Holds the screen that the picked photos' downloads (remote attachments shown in the picker) belong to; a screen
 * binds itself when it opens.
 */
public final class AttachmentDownloadManager {

    private static final AttachmentDownloadManager INSTANCE = new AttachmentDownloadManager();

    private WeakReference<Activity> host = new WeakReference<>(null);

    public static AttachmentDownloadManager getInstance() {
        return INSTANCE;
    }

    public void bind(@Nullable Activity activity) {
        host = new WeakReference<>(activity);
    }
}
