/*
 * Ties a Camera1Capture controller to an Android Lifecycle. ON_CREATE builds and initializes the
 * controller and resolves a camera id from the configured facing. ON_RESUME opens that camera,
 * ON_PAUSE closes it, and ON_DESTROY releases it. Open and close results go to the
 * CameraEventListener and are logged as intent, success or fail events tagged camera1. The
 * recording, flash and facing methods forward straight to the controller, so they need to run
 * between ON_CREATE and ON_DESTROY, while the controller field is set.
 */
package com.dalveren.sc.media.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.sc.media.camera.callback.ActionCallback;
import com.dalveren.sc.media.camera.callback.CameraEventListener;
import com.dalveren.sc.media.camera.callback.PathCallback;
import com.dalveren.sc.media.camera.callback.ResultCallback;
import com.dalveren.sc.media.camera.callback.SurfaceResultCallback;
import com.dalveren.sc.media.camera.widget.PreviewSurfaceView;
import com.dalveren.sc.media.core.utils.MediaLog;

import java.io.File;

public final class Camera1Lifecycle implements ICameraLifecycle {
    private final Context context;
    private final CameraConfig config;
    private final CameraEventListener previewCallback;
    /**
     * Null before ON_CREATE and after ON_DESTROY. The open callbacks test this so that results
     * arriving after release are dropped.
     */
    private CameraController<Integer> camera;
    /**
     * Set in onCreate from the configured facing, then replaced by the id reported when the
     * surface is ready. The next onResume reopens that camera.
     */
    private Integer cameraId;

    public Camera1Lifecycle(@NonNull Context context, @NonNull CameraConfig config, @NonNull CameraEventListener previewCallback) {
        this.context = context;
        this.config = config;
        this.previewCallback = previewCallback;
    }

    @Override
    public void stopRecordVideo(PathCallback callback) {
        camera.stopVideoRecord(callback);
    }

    @Override
    public void startRecordVideo(@NonNull File videoFile, ActionCallback callback) {
        camera.startVideoRecord(videoFile, callback);
    }

    @Override
    public void setFlashMode(int mode) {
        camera.setFlashMode(mode);
    }

    @Override
    public int getFlashMode() {
        return camera.getFlashMode();
    }

    @Override
    public int getCameraFacing() {
        return camera.getFacing();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        camera = new Camera1Capture();
        camera.initialize(context, config);
        cameraId = camera.getCameraIdByFacing(config.getCameraFacing());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        openCamera(cameraId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        trackEvent("media_camera_close_camera_intent");
        // On success the listener's onCaptured runs, which in CameraView stops the duration timer
        // and removes the preview view. On failure the throwable goes to onVideoError.
        camera.closeCamera(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                previewCallback.onCaptured();
                reportEvent("media_camera_close_camera_success");
            }

            @Override
            public void onError(Throwable e) {
                previewCallback.onVideoError(e);
                reportEvent("media_camera_close_camera_fail");
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (camera != null) {
            camera.destroy();
            camera = null;
        }
    }

    private void openCamera(Integer cameraId) {
        trackEvent("media_camera_open_camera_intent");
        camera.openCamera(cameraId, new SurfaceResultCallback<Integer>() {
            @Override
            public void onSurfaceReady(Integer value, float aspectRatio, SurfaceHolder.Callback callback) {
                // The open result arrives asynchronously, and onDestroy may already have nulled
                // the controller. Returning here keeps the listener from getting a preview for a
                // released camera.
                if (!checkCameraCreated()) {
                    return;
                }

                Camera1Lifecycle.this.cameraId = value;
                // Hands the listener a new PreviewSurfaceView built around the controller's
                // SurfaceHolder.Callback, together with the aspect ratio the controller reported.
                previewCallback.onZoom(aspectRatio, new PreviewSurfaceView(context, callback));
                previewCallback.onRecordingChanged(checkUseFixedMediaRecorder());
                previewCallback.onTorchChanged(checkPreviewFullScreen());
                reportEvent("media_camera_open_camera_success");
            }

            @Override
            public void onError(Throwable e) {
                // Same guard as in onSurfaceReady: an error reported after onDestroy is neither
                // forwarded nor logged.
                if (!checkCameraCreated()) {
                    return;
                }

                previewCallback.onPreviewError(e);
                reportEvent("media_camera_open_camera_fail");
            }
        });
    }

    private void reportEvent(String event) {
        trackEvent(event);
    }

    private void trackEvent(String event) {
        MediaLog.log(event, "camera1");
    }

    private boolean checkUseFixedMediaRecorder() {
        return isUseFixedMediaRecorder();
    }

    private boolean isUseFixedMediaRecorder() {
        return camera.hasBothFacings();
    }

    private boolean checkPreviewFullScreen() {
        return isPreviewFullScreen();
    }

    private boolean isPreviewFullScreen() {
        return camera.isBackFacing();
    }

    private boolean checkCameraCreated() {
        return isCameraCreated();
    }

    private boolean isCameraCreated() {
        return camera != null;
    }
}
