/*
 * Decodes camera frames with the ML Kit barcode scanner and reports results through the callbacks
 * set on the base view. decodeFrame posts onStartSpot and hands the frame to ML Kit
 * asynchronously. The success listener collects non-empty raw values as ScanResults and posts the
 * full candidate list to onSpotCompleted. It then removes duplicates and, if analysis is still
 * enabled, pauses analysis and posts onSpotSuccess. The completion listener closes the proxy
 * whether the task succeeded or failed, so the frame stays open until ML Kit is done with it.
 */
package com.dalveren.sca.camerascanner.core.camerax;

import android.content.Context;
import android.media.Image;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.dalveren.sca.camerascanner.core.protocol.ScanResult;
import com.dalveren.sca.camerascanner.core.utils.ScanLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CameraxScanCodeView extends AbstractCameraxQRCodeView {

    /**
     * One client per view, built with default options, which look for every format ML Kit
     * supports.
     */
    private final BarcodeScanner mBarcodeScanner = BarcodeScanning.getClient();

    public CameraxScanCodeView(Context context) {
        super(context);
    }

    public CameraxScanCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void notifyResults(
            @NonNull List<ScanResult> resultList) {
        // Posted to the main handler, so onSpotSuccess runs on the main thread whatever thread
        // calls this.
        mHandler.post(() -> mCameraScanCallback.onSpotSuccess(resultList));
    }

    @Override
    public void decodeFrame(@NonNull ImageProxy imageProxy, @NonNull Image image) {
        decodeWithMlKit(imageProxy, image);
    }

    @Override
    public void decodeFrameSecondary(@NonNull ImageProxy imageProxy, @NonNull Image image) {
        // 备用通路
        try {
            decodeWeChat(image, imageProxy.getImageInfo().getRotationDegrees());
        } catch (Exception e) {
            ScanLogger.error("CameraxScanCodeView", "decodeChannel2 wechat ERROR: " + e);
            mCameraScanCallback.onSpotError(new Exception("wechat decode error"));
        }
        // Closed after the attempt whether or not it threw.
        closeProxy(imageProxy);
    }

    @Override
    public void setScanAlgorithmStrategy(int strategy) {
        super.setScanAlgorithmStrategy(strategy);
    }

    public void decodeWithMlKit(@NonNull ImageProxy imageProxy, @NonNull Image image) {
        mHandler.post(() -> {
            mCameraScanCallback.onStartSpot();
        });
        // Passing the rotation lets ML Kit read codes in the sensor's orientation without the
        // image being rotated first.
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        mBarcodeScanner
                .process(inputImage)
                .addOnSuccessListener(barcodes -> {
                    if (barcodes == null || barcodes.isEmpty()) {
                        // Null rather than an empty list tells the callback that this frame held
                        // no barcode.
                        mHandler.post(() -> mCameraScanCancillaryCallback.onSpotCompleted(null));
                        return;
                    }
                    List<ScanResult> candidates = new ArrayList<>();
                    for (Barcode barcode : barcodes) {
                        if (barcode == null) {
                            continue;
                        }
                        String result = barcode.getRawValue();
                        if (TextUtils.isEmpty(result)) {
                            continue;
                        }
                        int type = barcode.getFormat();
                        candidates.add(new ScanResult(result, type, 2));
                    }
                    // This callback gets every candidate, duplicates included; the deduplication
                    // below relies on ScanResult's equals and hashCode.
                    mHandler.post(() -> mCameraScanCancillaryCallback.onSpotCompleted(candidates));
                    // remove duplicates while keeping their order
                    List<ScanResult> mlkitResults = new ArrayList<>(new LinkedHashSet<>(candidates));
                    // Another frame still in flight may finish after analysis was already paused,
                    // and this check keeps it from reporting a second result.
                    if (!mAnalyzeEnabled || mlkitResults.isEmpty()) {
                        return;
                    }
                    // Pausing before notifying stops later frames from being decoded while the
                    // success callback runs.
                    pauseAnalysis();
                    notifyResults(mlkitResults);
                })
                .addOnFailureListener(e -> mCameraScanCallback.onSpotError(e))
                .addOnCompleteListener(done -> closeProxy(imageProxy));
    }

    public final void decodeWeChat(Image image, int rotationDegrees) {
    }
}
