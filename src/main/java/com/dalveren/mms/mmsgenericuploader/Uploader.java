/*
 * Public entry point: create returns a new GenericUploaderImpl each call; init takes context, user
 * info and an HTTP client, and upload takes a file group plus a progress and result callback.
 */
package com.dalveren.mms.mmsgenericuploader;

import android.content.Context;

import com.dalveren.mms.mmsgenericuploader.uploader.GenericUploaderImpl;

public abstract class Uploader {

    public static Uploader create() {
        return new GenericUploaderImpl();
    }

    public abstract InitResult init(final Context context, final UserInfo2 userInfo, OkHttpHolder httpHolder);

    public abstract void upload(final FileInfos videos, final UploadCallback callback);

}
