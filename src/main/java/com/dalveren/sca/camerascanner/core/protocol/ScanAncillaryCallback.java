package com.dalveren.sca.camerascanner.core.protocol;

import java.util.List;

/**
 * Secondary events of a scan view, for timing and diagnostics.
 */
public interface ScanAncillaryCallback {
    /**
     * Frame analysis has been switched on.
     */
    void onStartPreview();

    /**
     * Every analysed frame (an ImageProxy), on the analysis thread, before decoding.
     */
    void onGetPreviewData(Object data);

    /**
     * All codes decoded from one frame, duplicates included; null when the frame held none.
     */
    void onSpotCompleted(List<ScanResult> results);
}
