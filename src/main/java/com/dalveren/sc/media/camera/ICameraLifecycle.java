/*
 * Defines the operations CameraView calls: recording start and stop with asynchronous callbacks,
 * plus flash and facing access. Extending LifecycleObserver lets an implementation be added to a
 * Lifecycle.
 */
package com.dalveren.sc.media.camera;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.dalveren.sc.media.camera.callback.ActionCallback;
import com.dalveren.sc.media.camera.callback.PathCallback;

import java.io.File;

public interface ICameraLifecycle extends LifecycleObserver {
    void stopRecordVideo(PathCallback callback);

    int getCameraFacing();

    void startRecordVideo(@NonNull File videoFile, ActionCallback callback);

    void setFlashMode(int mode);

    int getFlashMode();
}
