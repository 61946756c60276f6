/*
 * Holds a camera id of type T; Camera1Capture builds one for the first front and the first back
 * camera.
 */
package com.dalveren.sc.media.camera;

public class CameraIdInfo<T> {

  public final T cameraId;

  public CameraIdInfo(T cameraId, int defaultOrientation) {
    this.cameraId = cameraId;
  }

  public T getCameraId() {
    return cameraId;
  }
}
