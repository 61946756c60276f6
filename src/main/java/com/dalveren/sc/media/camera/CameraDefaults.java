/*
 * Holds shared camera defaults; the 16:9 ratio is used by Camera1Capture when choosing a video
 * recording size.
 */
package com.dalveren.sc.media.camera;

public class CameraDefaults {

  /** 默认宽高比 16:9 */
  public static final AspectRatio DEFAULT_RATIO = AspectRatio.of(16, 9);
}
