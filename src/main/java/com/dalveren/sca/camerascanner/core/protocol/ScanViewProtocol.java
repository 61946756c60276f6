package com.dalveren.sca.camerascanner.core.protocol;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * What a host can ask of a scan view.
 */
public interface ScanViewProtocol {
    void setScanAlgorithmStrategy(int strategy);

    void setCameraScanAncillaryCallback(ScanAncillaryCallback scanAncillaryCallback);

    void setCameraScanCallback(ScanCallback cameraScanCallback);

    void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner);

    void turnOnTorch();

    void turnOffTorch();

    void startScanning();

    void stopScanning();

    void resumeScanning();

    void stopCamera();
}
