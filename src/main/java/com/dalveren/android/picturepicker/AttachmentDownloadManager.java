package com.dalveren.android.picturepicker;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

/**
 * The picker that a screen's photo rows share: a screen binds itself when it opens, so that the picker's result
 * launchers are registered before the screen starts (ThumbnailViewManager builds and keeps it; rows inflated later
 * find it there).
 */
public final class AttachmentDownloadManager {

    private static final AttachmentDownloadManager INSTANCE = new AttachmentDownloadManager();

    public static AttachmentDownloadManager getInstance() {
        return INSTANCE;
    }

    public void bind(@Nullable Activity activity) {
        if (activity instanceof ComponentActivity) {
            ThumbnailViewManager.getInstance().getThumbnailView((ComponentActivity) activity);
        }
    }
}
