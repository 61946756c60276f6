/*
 * Final helper class with one static method that takes a CameraView.RecordDurationCallback and a
 * frame timestamp in nanoseconds.
 */
package com.dalveren.sc.media.camera;

public final class CameraViewUtils {

  public static void notifyFrameTimestamp(
      CameraView.RecordDurationCallback recordDurationCallback, long timestampNano) {
  }
}
