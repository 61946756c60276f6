/*
 * Hooks that CameraXScanView calls as scanning proceeds: camera starting, started or failed, every
 * frame, scan start, and for each decoded frame a start, a result or an error, with success on a
 * non-empty result.
 */
package com.dalveren.sc.cameraxscan.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

public interface ScanCallback {
  void onCameraError(Exception ex);

  void onCameraStarting();

  void onCameraStarted();

  void onFrameReceived(@NonNull ImageProxy proxy);

  void onScanStart();

  void onDecodeStart(@NonNull ImageProxy proxy);

  void onDecodeResult(@Nullable String codeData, int format);

  void onDecodeError(Exception e);

  void onScanSuccess(@NonNull String result);
}
