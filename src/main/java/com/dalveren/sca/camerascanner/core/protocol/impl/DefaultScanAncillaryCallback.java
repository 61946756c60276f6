package com.dalveren.sca.camerascanner.core.protocol.impl;

import com.dalveren.sca.camerascanner.core.protocol.ScanAncillaryCallback;
import com.dalveren.sca.camerascanner.core.protocol.ScanResult;

import java.util.List;

/**
 * Used while the host has set no ancillary callback: every event is dropped.
 */
public final class DefaultScanAncillaryCallback implements ScanAncillaryCallback {
    public static final DefaultScanAncillaryCallback INSTANCE = new DefaultScanAncillaryCallback();

    private DefaultScanAncillaryCallback() {
    }

    @Override
    public void onStartPreview() {
    }

    @Override
    public void onGetPreviewData(Object data) {
    }

    @Override
    public void onSpotCompleted(List<ScanResult> results) {
    }
}
