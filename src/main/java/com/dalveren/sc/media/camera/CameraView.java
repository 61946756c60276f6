/*
 * Hosts the camera preview and exposes recording and flash controls. bindLifecycle must run first:
 * it fixes the config, creates a Camera1Lifecycle with an inner event listener, and registers it
 * on the owner's Lifecycle, which then opens and closes the camera. The listener puts the preview
 * view into this layout and relays camera events to an optional CameraStateCallback, while
 * failures also go to the ErrorReporter singleton. An optional CountDownTimer caps recording
 * length: it starts once recording has begun and is cancelled on stop, on camera close and on
 * detach.
 */
package com.dalveren.sc.media.camera;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.sc.media.camera.callback.ActionCallback;
import com.dalveren.sc.media.camera.callback.CameraEventListener;
import com.dalveren.sc.media.camera.callback.PathCallback;
import com.dalveren.sc.media.camera.utils.CameraFileUtils;
import com.dalveren.sc.media.camera.utils.Logger2;
import com.dalveren.sc.media.camera.widget.AutoFitFrameLayout;
import com.dalveren.sc.media.core.utils.MediaLog;

import java.io.File;

public class CameraView extends AutoFitFrameLayout {

    /**
     * Null until bindLifecycle runs. Each public control checks isUnbound first and then either
     * reports an error, returns -1 or does nothing.
     */
    private ICameraLifecycle lifecycle;
    private CameraStateCallback stateCallback;
    /**
     * Kept for the preview listener, which reads isPreviewFullScreen each time a preview view is
     * shown.
     */
    private CameraConfig config;

    /**
     * Built by setMaxRecordDurationMs and reused for every recording. CountDownTimer.start
     * restarts the countdown from the full duration each time.
     */
    @Nullable
    private CountDownTimer durationTimer;
    private RecordDurationCallback durationCallback;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The timer is cancelled before the stop request, so progress updates end even if stopping
     * later fails. When unbound, the error and the fail event happen only if a callback is given.
     */
    public void stopRecordVideo(final PathCallback callback) {
        trackEvent("media_camera_stop_record_video_intent");
        if (isUnbound()) {
            if (callback != null) {
                callback.onError(new IllegalAccessException(
                        "The bindLifecycle method must be called first to bind"));
                trackEvent("media_camera_stop_record_video_fail");
            }
            return;
        } else {
            stopDurationTimer();
            lifecycle.stopRecordVideo(new PathCallback() {
                @Override
                public void onSuccess(String value) {
                    if (callback != null) {
                        callback.onSuccess(value);
                    }
                    reportEvent("media_camera_stop_record_video_success");
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    reportEvent("media_camera_stop_record_video_fail");

                    ErrorReporter.getInstance().reportThrowable(e);
                }
            });
        }
    }

    public int getCameraFacing() {
        if (isUnbound()) {
            return -1;
        } else {
            return lifecycle.getCameraFacing();
        }
    }

    public int getFlashMode() {
        if (isUnbound()) {
            return -1;
        } else {
            return lifecycle.getFlashMode();
        }
    }

    /**
     * A second call only logs a warning, so the first config and listener stay in effect. A null
     * config is replaced by one built from Builder defaults.
     */
    public void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner, @Nullable CameraConfig config,
            @Nullable ErrorReporter.ErrorListener errorListener) {
        if (!isUnbound()) {
            Logger2.warn("CameraView", "Camera already bind lifecycle", null);
            return;
        }

        if (config == null) {
            final CameraConfig defaultConfig = new CameraConfig.Builder()
                    .build();
            config = defaultConfig;

            Logger2.info("CameraView",
                    "Camera config is null, create\uff1a" + defaultConfig);
        } else {
            Logger2.info("CameraView", config.toString());
        }

        // The listener is set on a shared singleton, so it applies to every caller of
        // ErrorReporter.getInstance until the instance is reset in onDetachedFromWindow.
        ErrorReporter.getInstance().setListener(errorListener);
        this.config = config;
        CameraPreviewListener previewCallback = new CameraPreviewListener();
        lifecycle = new Camera1Lifecycle(getContext(), config, previewCallback);

        if (lifecycleOwner != null) {
            // From here, the observer's ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY handlers
            // follow the owner's lifecycle state.
            lifecycleOwner.getLifecycle().addObserver(lifecycle);
        }
    }

    private void reportEvent(String event) {
        trackEvent(event);
    }

    private void stopDurationTimer() {
        if (durationTimer != null) {
            durationTimer.cancel();
        }
    }

    private boolean isUnbound() {
        return lifecycle == null;
    }

    /**
     * A null file falls back to CameraFileUtils.createVideoFile. The duration timer starts only
     * when the controller reports that recording has begun, not when it is requested.
     */
    public void startRecordVideo(@Nullable File file, final ActionCallback callback) {
        trackEvent("media_camera_start_record_video_intent");
        if (isUnbound()) {
            if (callback != null) {
                callback.onError(new IllegalAccessException(
                        "The bindLifecycle method must be called first to bind"));
            }
            trackEvent("media_camera_start_record_video_fail");
        } else {
            File videoFile;
            if (file == null) {
                videoFile = CameraFileUtils.createVideoFile(getContext());
            } else {
                videoFile = file;
            }

            lifecycle.startRecordVideo(videoFile, new ActionCallback() {
                @Override
                public void onComplete() {
                    if (durationTimer != null) {
                        durationTimer.start();
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                    reportEvent("media_camera_start_record_video_success");
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    reportEvent("media_camera_start_record_video_fail");

                    ErrorReporter.getInstance().reportThrowable(e);
                }
            });
        }
    }

    private void trackEvent(String event) {
        MediaLog.log(event, "camera1");
    }

    /**
     * Cancelling here stops the timer from calling the duration callback after the view has left
     * the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopDurationTimer();
        ErrorReporter.resetInstance();
    }

    public void setCameraStateCallback(@Nullable CameraStateCallback callback) {
        this.stateCallback = callback;
    }

    public void setFlashMode(int flashMode) {
        if (isUnbound()) {
            return;
        }
        lifecycle.setFlashMode(flashMode);
    }

    /**
     * A value of zero or less leaves any existing timer as it is. A positive value cancels the old
     * timer and builds a new one, which starts at the next successful recording start. Ticks come
     * every 200 ms: with 10000 ms, a tick with 9800 ms left reports progress 200 and onTick2 9800.
     */
    public void setMaxRecordDurationMs(int maxDurationMs) {
        if (maxDurationMs > 0) {
            if (durationTimer != null) {
                durationTimer.cancel();
            }
            durationTimer = new CountDownTimer(maxDurationMs, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (durationCallback != null) {
                        durationCallback.onProgress(maxDurationMs - millisUntilFinished);
                    }
                    if (durationCallback != null) {
                        durationCallback.onTick2(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    if (durationCallback != null) {
                        durationCallback.onFinish();
                    }
                }
            };
        }
    }

    public void setVideoRecordDurationCallback(RecordDurationCallback callback) {
        this.durationCallback = callback;
    }

    public interface CameraStateCallback {
        void onPreviewStarted();

        void onPreviewFailed(Throwable e);

        void onCameraFailed(Throwable e);

        void onTorchChanged(boolean isOn);

        void onRecordingChanged(boolean isOn);

        void onCameraClosed();
    }

    /**
     * Both onProgress and onTick2 are driven by the same 200 ms tick. onProgress gets elapsed
     * milliseconds, onTick2 gets remaining milliseconds, and onFinish runs once the full duration
     * has passed.
     */
    public interface RecordDurationCallback {
        void onProgress(long durationMillis);

        void onTick2(long durationMillis);

        void onFinish();
    }

    private class CameraPreviewListener implements CameraEventListener {

        /**
         * Runs when the preview surface is ready and replaces any previous child with the new
         * preview view. Unless the preview is full screen, the layout gets the inverse of the
         * reported ratio: 16/9 becomes 9/16, or 0.5625.
         */
        @Override
        public void onZoom(float aspectRatio, View view) {
            if (stateCallback != null) {
                stateCallback.onPreviewStarted();
            }
            removeAllViews();
            addView(view);
            if (!config.isPreviewFullScreen()) {
                final float widthHeightRatio = 1f / aspectRatio;
                CameraView.this.setAspectRatio(widthHeightRatio);
            }
        }

        @Override
        public void onVideoError(Throwable e) {
            if (stateCallback != null) {
                stateCallback.onPreviewFailed(e);
            }

            ErrorReporter.getInstance().reportThrowable(e);
        }

        @Override
        public void onPreviewError(Throwable e) {
            if (stateCallback != null) {
                stateCallback.onCameraFailed(e);
            }

            ErrorReporter.getInstance().reportThrowable(e);
        }

        @Override
        public void onTorchChanged(boolean isOn) {
            if (stateCallback != null) {
                stateCallback.onRecordingChanged(isOn);
            }
        }

        @Override
        public void onRecordingChanged(boolean isOn) {
            if (stateCallback != null) {
                stateCallback.onTorchChanged(isOn);
            }
        }

        /**
         * Runs after the camera closes on pause. It ends any duration countdown and removes the
         * preview view, so the next resume adds a fresh one.
         */
        @Override
        public void onCaptured() {
            stopDurationTimer();
            if (stateCallback != null) {
                stateCallback.onCameraClosed();
            }
            removeAllViews();
        }
    }
}
