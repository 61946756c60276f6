/*
 * Callback that delivers a ready typed result with its aspect ratio and a SurfaceHolder.Callback,
 * or an error.
 */
package com.dalveren.sc.media.camera.callback;

import android.view.SurfaceHolder;

public interface SurfaceResultCallback<T> {

    void onSurfaceReady(T result, float aspectRatio, SurfaceHolder.Callback callback);

    void onError(Throwable e);

}
