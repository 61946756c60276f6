/*
 * Forwards each frame CameraX delivers to the view's analyzeFrame, which decides whether to decode
 * the frame and sees that it is closed.
 */
package com.dalveren.sca.camerascanner.core.camerax;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * CameraX的解码器
 */
public final class ViewAnalyzer implements ImageAnalysis.Analyzer {
    public final AbstractCameraxQRCodeView view;

    public ViewAnalyzer(AbstractCameraxQRCodeView view) {
        this.view = view;
    }

    @Override
    public final void analyze(ImageProxy image) {
        this.view.analyzeFrame(image);
    }
}
