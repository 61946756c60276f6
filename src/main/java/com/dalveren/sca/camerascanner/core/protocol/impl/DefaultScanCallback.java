package com.dalveren.sca.camerascanner.core.protocol.impl;

import androidx.annotation.NonNull;

import com.dalveren.sca.camerascanner.core.protocol.ScanCallback;
import com.dalveren.sca.camerascanner.core.protocol.ScanResult;

import java.util.List;

/**
 * Used while the host has set no callback: every event is dropped.
 */
public final class DefaultScanCallback implements ScanCallback {
    public static final DefaultScanCallback INSTANCE = new DefaultScanCallback();

    private DefaultScanCallback() {
    }

    @Override
    public void onStartCamera() {
    }

    @Override
    public void onStartCameraSuccess() {
    }

    @Override
    public void onStartCameraError(Exception e) {
    }

    @Override
    public void onStartSpot() {
    }

    @Override
    public void onSpotError(Exception e) {
    }

    @Override
    public void onSpotSuccess(@NonNull List<ScanResult> results) {
    }
}
