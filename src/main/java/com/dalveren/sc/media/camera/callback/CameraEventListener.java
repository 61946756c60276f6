/*
 * Listener for camera events: capture finished, torch and recording state changes, zoom ratio with
 * its view, and video or preview errors.
 */
package com.dalveren.sc.media.camera.callback;

import android.view.View;

public interface CameraEventListener {

    void onCaptured();

    void onTorchChanged(boolean isTorch);

    void onRecordingChanged(boolean isRecording);

    void onZoom(float ratio, View view);

    void onVideoError(Throwable e);

    void onPreviewError(Throwable e);

}
