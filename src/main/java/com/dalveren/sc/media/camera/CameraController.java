/*
 * Declares the operations that a camera backend exposes, with the camera id type as T. Callers
 * initialize, open and close cameras, then destroy, record video with callbacks, get and set
 * integer flash codes, and query facing, including mapping a facing code to a camera id.
 */
package com.dalveren.sc.media.camera;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.media.camera.callback.ActionCallback;
import com.dalveren.sc.media.camera.callback.PathCallback;
import com.dalveren.sc.media.camera.callback.ResultCallback;
import com.dalveren.sc.media.camera.callback.SurfaceResultCallback;

import java.io.File;

public interface CameraController<T> {

  void initialize(@NonNull Context context, @NonNull CameraConfig config);

  void destroy();

  void openCamera(@NonNull T cameraId, SurfaceResultCallback<T> callback);

  void closeCamera(ResultCallback<T> callback);

  void startVideoRecord(@NonNull File outputFile, ActionCallback callback);

  void stopVideoRecord(PathCallback callback);

  int getFlashMode();

  void setFlashMode(int flash);

  boolean hasBothFacings();

  int getFacing();

  boolean isBackFacing();

  T getCameraIdByFacing(int facing);
}
