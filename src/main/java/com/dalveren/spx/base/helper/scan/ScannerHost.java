package com.dalveren.spx.base.helper.scan;

import io.opentracing.Span;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.ui.fragment.BaseFragment;


/**
 * Common contract of a scanner attached to a page.
 */

public interface ScannerHost {

    interface ResultListener {
        void onResult(@NonNull String code);
    }

    void setMode(int mode);

    /** Tag of the page's lifecycle fragment; scanners name it through getTag. */
    @NonNull
    default String getScannerTag() {
        return getTag();
    }

    @NonNull
    default String getTag() {
        return getClass().getSimpleName();
    }

    /** True for a scanner fed by an external device rather than the phone. */
    default boolean isExternal() {
        return false;
    }

    void setUiEnabled(boolean enabled);

    @NonNull
    BaseFragment getFragment();

    @NonNull
    View getContainerView();

    void onCreate();

    void onStart();

    void bindSpan(Span scanBoxSpan, int scanCount);

    void pause();

    void resume();

    void onDestroy();

    void release();

    int getStatus();

    String getTitle();

    boolean isVisible();

    boolean isDetached();

    boolean isActive();

    boolean isScanning();

    /** Called when the page's fragment becomes visible, before onVisible. */
    void onShown();

    /** Called when the page's fragment becomes hidden, after onInvisible. */
    void onHidden();

    void restartScan(boolean background);

    /** The scanner starts its device when its page shows. */
    default void onVisible() {
    }

    /** The scanner stops its device when its page hides. */
    default void onInvisible() {
    }

    /** A scanned code was checked; success tells whether it was accepted: scanning restarts (restartScan). */
    default void adjustFocusAfterCheck(boolean success) {
        restartScan(success);
    }

    /** Starts a scan session of scanCount scans under the parent span. */
    default void onScanStart(Span parentSpan, int scanCount) {
        bindSpan(parentSpan, scanCount);
    }

    default void startScanWithSpan(Span scanSpan, int scanLimit) {
        onScanStart(scanSpan, scanLimit);
    }

    default boolean hasFlashlight() {
        return false;
    }

    default void setTorch(boolean on) {
    }

    default void setVisibility(int visibility) {
        getContainerView().setVisibility(visibility);
    }

    /** Number of scan optimizations in force. */
    default int getOptimizeCount() {
        return 0;
    }

    default void cancelFallbackTimer() {
    }

    default String getPageName() {
        return getTitle();
    }

    /** Camera pages show a preview and a torch. */
    default boolean isCameraPage() {
        return hasFlashlight();
    }

    default void setPreviewVisibility(int visibility) {
        setVisibility(visibility);
    }

    @NonNull
    default View getContentView() {
        return getContainerView();
    }

    default void bindTraceSpan(Span span, int stage) {
        bindSpan(span, stage);
    }

    default boolean isTraceDisabled() {
        return false;
    }

    /** False when the device behind the scanner cannot be used. */
    default boolean isAvailable() {
        return true;
    }

    /** The page's camera shows a preview (the camera pages' other name). */
    default boolean isCameraPreview() {
        return isCameraPage();
    }

    /** Manual input is offered on the camera pages, as the scan screens' input icon shows. */
    default boolean supportsManualInput() {
        return isCameraPage();
    }

    default boolean isManualInputEnabled() {
        return supportsManualInput();
    }

    /** The screens' restartScanner: scanning restarts in the screen's realtime mode (restartScan). */
    default void setRealtimeMode(boolean realtime) {
        restartScan(realtime);
    }

    /** The screens' dismissLoading: scanning restarts in the screen's realtime (order) mode (restartScan). */
    default void setOrderMode(boolean orderMode) {
        restartScan(orderMode);
    }

    default void setBatchMode(boolean batch) {
        restartScan(batch);
    }

    /** Resumes the page in the given realtime mode. */
    default void resume(boolean realtime) {
        setRealtimeMode(realtime);
        resume();
    }

    /** Pauses the page's scanning, or resumes it. */
    default void setPaused(boolean paused) {
        if (paused) {
            pause();
        } else {
            resume();
            restartScan(false);
        }
    }

    /**
     * setProcessing under the name that the scan screens call after each handled code (delivery's pauseScan, the
     * returns' stopScanner and mass return's stopCameraScan, all with false): the page resumes and scanning restarts.
     */
    default void setScanning(boolean scanning) {
        setProcessing(scanning);
    }

    /** While a scanned code is processed the page does not scan. */
    default void setProcessing(boolean processing) {
        setPaused(processing);
    }

    default void setRealtime(boolean realtime) {
        setRealtimeMode(realtime);
    }
}
