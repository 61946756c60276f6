package com.dalveren.sca.camerascanner.core.protocol;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Camera and scan events of a scan view, delivered on the main thread.
 */
public interface ScanCallback {
    void onStartCamera();

    void onStartCameraSuccess();

    void onStartCameraError(Exception e);

    void onStartSpot();

    void onSpotError(Exception e);

    /**
     * Distinct codes found in one frame; analysis is paused when this arrives.
     */
    void onSpotSuccess(@NonNull List<ScanResult> results);

    default void onCameraClosing() {
    }

    default void onScanPaused() {
    }
}
