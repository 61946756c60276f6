package com.dalveren.sca.camerascanner.core.camerax;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * CameraX analyzer of the backup decoding channel.
 */
public final class SecondaryAnalyzer implements ImageAnalysis.Analyzer {
    public final AbstractCameraxQRCodeView view;

    public SecondaryAnalyzer(AbstractCameraxQRCodeView view) {
        this.view = view;
    }

    @Override
    public final void analyze(ImageProxy image) {
        this.view.analyzeFrameSecondary(image);
    }
}
