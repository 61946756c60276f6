package com.dalveren.sca.camerascanner.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;

import com.dalveren.sca.camerascanner.core.camerax.CameraxScanCodeView;

import java.util.concurrent.TimeUnit;

/**
 * The scan view hosts put in their layouts: a CameraX preview that decodes codes with ML Kit,
 * driven by the host's visibility (onResume/onPause) and UI state (enableScan/disableScan).
 */
public class CameraScanView extends CameraxScanCodeView {

    public CameraScanView(Context context) {
        super(context);
    }

    public CameraScanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CameraScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Opens the back camera when needed and starts decoding.
     */
    public void onResume() {
        resumeScanning();
    }

    /**
     * Stops decoding and hides the scan box; the camera itself follows the lifecycle owner.
     */
    public void onPause() {
        stopScanning();
    }

    public void enableScan() {
        resumeScanning();
    }

    public void disableScan() {
        stopScanning();
    }

    /**
     * Decodes again (a spot pauses the decode; the scanner's restart after a checked code calls this) and triggers
     * auto focus and metering at the centre of the preview.
     */
    public void adjustFocus() {
        enableAnalysisAfter(0);
        if (mCamera == null || mPreviewView == null) {
            return;
        }
        SurfaceOrientedMeteringPointFactory factory = new SurfaceOrientedMeteringPointFactory(1f, 1f);
        MeteringPoint point = factory.createPoint(0.5f, 0.5f);
        FocusMeteringAction action = new FocusMeteringAction.Builder(point,
                FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE)
                .setAutoCancelDuration(1000, TimeUnit.MILLISECONDS)
                .build();
        mCamera.getCameraControl().startFocusAndMetering(action);
    }
}
