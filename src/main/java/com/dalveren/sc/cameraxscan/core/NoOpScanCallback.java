/*
 * Implements every ScanCallback method with an empty body. CameraXScanView uses the shared
 * INSTANCE as its default and whenever setScanCallback receives null, so its calls never need a
 * null check.
 */
package com.dalveren.sc.cameraxscan.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

public class NoOpScanCallback implements ScanCallback{
  /**
   * Holds no state, so one shared instance serves every view.
   */
  public static final NoOpScanCallback INSTANCE = new NoOpScanCallback();

  public NoOpScanCallback() {

  }

  @Override
  public void onCameraError(Exception ex) {
  }

  @Override
  public void onCameraStarting() {
  }

  @Override
  public void onCameraStarted() {
  }

  @Override
  public void onFrameReceived(@NonNull ImageProxy proxy) {
  }

  @Override
  public void onScanStart() {
  }

  @Override
  public void onDecodeStart(@NonNull ImageProxy proxy) {
  }

  @Override
  public void onDecodeResult(@Nullable String codeData, int format) {
  }

  @Override
  public void onDecodeError(Exception e) {
  }

  @Override
  public void onScanSuccess(@NonNull String result) {
  }
}
