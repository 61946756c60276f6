/*
 * Runs a camera scan view as one of the app's device scanners. It turns the view's camera, preview
 * and decode callbacks into tracing spans, timing events, SLA reports and scan results. Visibility
 * changes are copied onto a private lifecycle owner given to the camera view. A bound root span
 * and a restart budget decide when a new "Scan" child span opens. Preview frames are watched for
 * scans that run past 14 and 19 seconds; these take snapshots and, when remote config allows and a
 * day has passed by server time, upload them with an exception report.
 */
package com.dalveren.spx.base.helper.scan;

import io.opentracing.Span;

import com.dalveren.sc.tracing.CachingTracer;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.cameraxscan.core.ScanResultCodeMapper;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.sca.camerascanner.core.protocol.ScanAncillaryCallback;
import com.dalveren.sca.camerascanner.core.protocol.ScanCallback;
import com.dalveren.sca.camerascanner.core.protocol.ScanResult;
import com.dalveren.sca.camerascanner.core.utils.ScreenUtils;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.feature.FlashlightCoordinator;
import com.dalveren.spx.base.firebase.CrashReporter;
import com.dalveren.spx.base.firebase.FirebaseImageHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CustomLifecycleOwner;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CameraXScanner extends BaseDeviceScanner {

    /**
     * Span of the current scan attempt, a child of rootSpan, or null when no attempt is open;
     * isActive reads it, and the camera_init, frame_preview and decode_code spans are built as its
     * children.
     */
    private Span scanSpan;
    private Span cameraInitSpan;
    private Span framePreviewSpan;
    private Span decodeSpan;
    private Disposable resetTimer;
    /**
     * startTimestampMs is set in onStart from elapsedRealtime. firstSpotDelayMs is measured once,
     * on the first decode after that, and stays 0 when nothing was decoded.
     */
    private long startTimestampMs;
    private long firstSpotDelayMs;
    private boolean spotFound;
    /**
     * Scan span that was ended while rootSpan was still open; held until the next restart passes
     * it to spanInterceptor.
     */
    private SpanImpl pendingScanSpan;
    private Span rootSpan;
    private FlashlightCoordinator tipHelper;
    /**
     * Restart budget: restartAttempt is seeded from restartCount here and again in bindSpan
     * through resetRestartCount; restartScan spends it and endScanSpan refunds it.
     */
    private int restartCount = 2;
    private final AtomicInteger restartAttempt = new AtomicInteger(restartCount);
    private boolean skipSlaReport;
    /**
     * Frame converted at the 14 second mark; reportScanSnapshots uploads it when the 19 second
     * report runs.
     */
    private Bitmap snapshotBitmap;

    /**
     * Thresholds in milliseconds, measured from the base scanner's lastResetTime; divided by 1000
     * they give the 14 and 19 used in log text and snapshot file names.
     */
    private static final int SHOW_TOAST_FOR_LONG_SCAN_MS = 14000;
    private static final int SWITCH_TO_MLKIT_FOR_LONG_SCAN_MS = 19000;

    /**
     * Builder fields are public, so they can be set directly or through the setters. Of scanFlags,
     * bit 1 picks the decode algorithm in the constructor and bit 2 turns on multi-code selection
     * in onSpotSuccess.
     */
    public static class Builder extends BaseDeviceScanner.Builder<Builder, CameraXScanner> {
        @NonNull
        public BaseScanActivity<?> activity;
        @NonNull
        public CameraScanView cameraView;
        public CheckBox tipCheckBox;
        public TextView tipView;
        public int scanFlags;
        public boolean skipSlaReport;

        public Builder(@NonNull BaseScanActivity<?> activity, @NonNull FragmentManager fragmentManager,
                       @NonNull View scanView, @NonNull CameraScanView cameraView) {
            super(fragmentManager, scanView, true);
            this.activity = activity;
            // Only cameraView is null-checked at runtime; activity relies on the annotation alone.
            this.cameraView = Objects.requireNonNull(cameraView);
        }

        @NonNull
        public Builder asBuilder() {
            return this;
        }

        /**
         * Returning this same builder lets setters declared on the base builder keep chaining as
         * this type.
         */
        @NonNull
        @Override
        public Builder self() {
            return asBuilder();
        }

        @NonNull
        public CameraXScanner build() {
            return new CameraXScanner(this);
        }

        public Builder setTipCheckBox(CheckBox tipCheckBox) {
            this.tipCheckBox = tipCheckBox;
            return this;
        }

        public Builder setTipView(TextView tipView) {
            this.tipView = tipView;
            return this;
        }

        public Builder setScanFlags(int scanFlags) {
            this.scanFlags = scanFlags;
            return this;
        }

        public Builder setSkipSlaReport(boolean skipSlaReport) {
            this.skipSlaReport = skipSlaReport;
            return this;
        }
    }

    /**
     * Its state moves only through the dispatchLifecycleEvent calls in onCreate, onVisible,
     * onInvisible and onDestroy, so the lifecycle the camera view is given follows page
     * visibility, not the activity.
     */
    private final CustomLifecycleOwner lifecycleOwner = new CustomLifecycleOwner();

    private void clearPendingScanSpan() {
        pendingScanSpan = null;
    }

    private static final String CAMERA_SCAN_SLA = "/custom/api/driver/camera_scan";

    /**
     * Unlike endScanSpan, this neither refunds a restart ticket nor captures a pending span, so
     * the restart that follows a decode spends a ticket.
     */
    private void finishScanSpan() {
        if (scanSpan != null) {
            scanSpan.finish();
            scanSpan = null;
        }
    }

    /**
     * restartScan(boolean) checks this both before and inside its delayed task, because the state
     * can change during the 500 or 1000 ms delay.
     */
    private boolean isLifecycleDestroyed() {
        return lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * Duration is cast to int and the page title is added as scan-scene-id when non-empty; any
     * failure is logged and swallowed so release carries on.
     */
    private void reportCameraScanSla(long firstSpotDelayMs, int code) {
        if (skipSlaReport) {
            Logger2.warn("CameraScanner", "reportCameraScanSLAEvent, not report - scan page: " + getTitle());
            return;
        }
        Logger2.debug("CameraScanner", "reportCameraScanSLAEvent, biz code: " + code + ", duration: " + firstSpotDelayMs);
        try {
            SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
            builder.setName(CAMERA_SCAN_SLA);
            builder.setBizCode(code);
            builder.setDuration((int) firstSpotDelayMs);
            if (!TextUtils.isEmpty(getTitle())) {
                builder.putString("scan-scene-id", getTitle());
            }
            SlaRecord record = builder.build();
            MonitorCore.getInstance().reportSlaEventWithTag(record, AccountManager.getInstance().getFunctionTypeName());
        } catch (Exception e) {
            Logger2.error("CameraScanner", "reportCameraScanSLAEvent exception: " + e);
        }
    }

    // Uploads the 14s and 19s preview snapshots and reports the long scan with their urls
    private void reportScanSnapshots(@NonNull ImageProxy imageProxy) {
        // User id plus server time keeps each report's file names distinct; the files end in
        // _14.jpg and _19.jpg.
        String imageName = "tag_camerax_scan_" + AccountManager.getInstance().getUidString() + "_"
            + NetClient.getServerTime();
        Bitmap imgProxyBitmap = ImageLoaderUtils.imageProxyToBitmap(imageProxy);
        // Despite its name this collects a text message, starting with "CameraScanner" and
        // extended once per uploaded bitmap, which becomes the exception report's message.
        String firebasePhotoUrl = "CameraScanner";
        if (snapshotBitmap != null) {
            String snapshotName = imageName + "_" + SHOW_TOAST_FOR_LONG_SCAN_MS / 1000 + ".jpg";
            firebasePhotoUrl += " scan code for more than " + (SHOW_TOAST_FOR_LONG_SCAN_MS / 1000) 
                + " second PreviewPhoto url: " 
                + "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/camera_scan%2F"
                + snapshotName + "?alt=media";
            FirebaseImageHelper.uploadBitmap("camera_scan", snapshotName, snapshotBitmap);
        }
        if (imgProxyBitmap != null) {
            String imgProxyName = imageName + "_" + SWITCH_TO_MLKIT_FOR_LONG_SCAN_MS / 1000 + ".jpg";
            firebasePhotoUrl += " ----scan code for more than " + (SWITCH_TO_MLKIT_FOR_LONG_SCAN_MS / 1000) 
                + " second PreviewPhoto url: " 
                + "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/camera_scan%2F"
                + imgProxyName + "?alt=media";
            FirebaseImageHelper.uploadBitmap("camera_scan", imgProxyName, imgProxyBitmap);
        }
        CrashReporter.reportException(rootSpan instanceof SpanImpl ? ((SpanImpl) rootSpan).getOperationName() : "unknown", "tag_camerax_scan", pageName, firebasePhotoUrl);
        // Stores the server time of this report; onGetPreviewData compares against it so reports
        // are at least a day apart.
        CacheAccess.DebugSettings.setCameraxReportScanExceptionMills(NetClient.getServerTime());
    }
    
    /**
     * Sets both the budget and the live counter, dropping any tickets left from earlier attempts.
     */
    private void resetRestartCount(int count) {
        restartCount = count;
        restartAttempt.set(restartCount);
    }
    
    // Scheduled 20s after the scan page becomes visible; resets the page lifecycle
    public void resetLifecycleAfterTimeout() {
        // Needs the remote config switch and a non-null activity; otherwise the timeout does
        // nothing.
        if (RemoteConfigManager.getInstance().isScanLifecycleResetEnable() && activity != null) {
            Logger2.info("CameraScanner", "more than 20s reset life cycle.");
            activity.handleCurrentScannerOptimizeChanged();
        }
    }

    /**
     * Used when an attempt is abandoned (hidden, rebound or restarted while live), not completed;
     * the refund balances the decrement in restartScan, so an interrupted attempt costs no ticket.
     */
    private void endScanSpan() {
        if (scanSpan != null) {
            // Iff scanSpan is running
            // 1. inc to the ticket of restarting
            restartAttempt.incrementAndGet();

            // 2. keep reference to this scanSpan instance for later use
            if (scanSpan instanceof SpanImpl
                && rootSpan instanceof SpanImpl
                && !((SpanImpl) rootSpan).isFinished()
            ) {
                // capture pendingScanSpan only for valid scanSpan instance
                pendingScanSpan = (SpanImpl) scanSpan;
            }

            // 3. stop it
            scanSpan.finish();
            // 4. reset scanSpan to null, prepare for the upcoming restart
            scanSpan = null;
        }
    }

    /**
     * Worked example after bindSpan(root, 2): no live span, getAndDecrement returns 2, a span
     * opens, counter 1. A decode closes it through finishScanSpan with no refund; the next restart
     * returns 1 and opens one, counter 0. After another decode it returns 0, opens none and leaves
     * -1. A restart while a span is live refunds first, so it is net free.
     */
    private void restartScan() {
        // With a destroyed activity nothing is ended and no ticket is spent.
        if (activity != null && ScreenUtils.isActivityDestroyed(activity)) {
            return;
        }
        endScanSpan();
        if (restartAttempt.getAndDecrement() > 0) {
            // Let the interceptor decorate the root span with the pending scan span before a new one starts
            if (pendingScanSpan != null && rootSpan != null && spanInterceptor != null) {
                Span lastRootSpan = rootSpan;
                rootSpan = spanInterceptor.decorateSpan(lastRootSpan, pendingScanSpan);
            }
            // Cleared only when a new span opens (or in bindSpan); once the budget is spent, a
            // captured span stays pending.
            clearPendingScanSpan();
            // The new attempt starts now on the CachingTracer clock, as a child of the possibly
            // decorated root.
            scanSpan = CachingTracer.getCurrent()
                .buildSpan("Scan")
                .asChildOf(rootSpan)
                .withStartTimestamp(CachingTracer.getCurrent().now())
                .start();
        }
    }


    @Override
    public boolean isActive() {
        // A null span, a finished one or a Span that is not a SpanImpl all count as inactive.
        return scanSpan instanceof SpanImpl && !((SpanImpl) scanSpan).isFinished();
    }

    /**
     * Disposing first keeps at most one reset pending; it runs resetLifecycleAfterTimeout on the
     * main thread after 20000 ms.
     */
    private void scheduleResetTimer() {
        DisposableUtils.dispose(resetTimer);
        resetTimer = AndroidSchedulers.mainThread()
                .scheduleDirect(this::resetLifecycleAfterTimeout,
                        20000L, TimeUnit.MILLISECONDS);
    }

    /** Whether the config's camera scan flag asks for the CameraX scanner. */
    public static boolean isCameraXEnabled(int flag) {
        return isFlagSet(flag);
    }

    /**
     * Tests only the lowest bit; callers shift first to test higher bits, e.g. isFlagSet(5 >> 2)
     * is true because 5 >> 2 is 1.
     */
    private static boolean isFlagSet(int source) {
        return (source & 0b1) != 0;
    }

    @Override
    public boolean isDetached() {
        return true;
    }

    /** The camera's torch (tipHelper): a camera page, with the scan screens' manual input beside it. */
    @Override
    public boolean hasFlashlight() {
        return true;
    }

    @Override
    public int getStatus() {
        return 1000;
    }

    @NonNull
    @Override
    public String getScannerTag() {
        return "tag_camera_scan";
    }

    private final CameraScanView cameraView;
    private final BaseScanActivity<?> activity;
    private final int scanFlags;

    private CameraXScanner(@NonNull Builder builder) {
        super(builder);
        this.activity = builder.activity;
        this.cameraView = builder.cameraView;
        CheckBox tipCheckBox = builder.tipCheckBox;
        TextView tipView = builder.tipView;
        this.scanFlags = builder.scanFlags;
        this.skipSlaReport = builder.skipSlaReport;
        // The camera view receives the private lifecycle owner and both callback objects before
        // any lifecycle event is dispatched to it.
        cameraView.setLifecycleOwner(lifecycleOwner);

        cameraView.setCameraScanCallback(cameraScanCallback);
        cameraView.setCameraScanAncillaryCallback(cameraScanAncillaryCallback);

        // Without a checkbox tipHelper stays null, which is why every use of it is null-checked.
        if (tipCheckBox != null) {
            this.tipHelper = new FlashlightCoordinator(activity, tipCheckBox, tipView);
        }

        // Example: scanFlags 6 (binary 110) gives 6 >> 1 = 3, low bit set, so strategy 2;
        // scanFlags 1 gives 0, so strategy 1.
        int algorithm = isFlagSet(this.scanFlags >> 1) ? 2 : 1;
        cameraView.setScanAlgorithmStrategy(algorithm);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger2.verbose("CameraScanner", "onInvisible stopCamera");
        // Ending the span refunds its ticket, and disposing the timer stops a lifecycle reset
        // while the page is hidden.
        endScanSpan();
        DisposableUtils.dispose(resetTimer);
        // ON_PAUSE is dispatched before the camera view pauses and ON_STOP after, the reverse of
        // the order in onVisible.
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        cameraView.onPause();
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (tipHelper != null) {
            tipHelper.setCheckedState(false);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger2.verbose("CameraScanner", "onVisible startCamera");
        // If the base scanner was not created, nothing happens: no span, no lifecycle events, no
        // timer.
        if (!created) {
            Logger2.warn("CameraScanner", "onVisible Scanner is not created.");
            return;
        }

        try {
            // The scan span is opened first, since the camera and preview callbacks parent their
            // spans on scanSpan.
            restartScan();
            lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_START);
            cameraView.onResume();
            lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);
            scheduleResetTimer();

            if (tipHelper != null) {
                tipHelper.scheduleBlink();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Logger2.error("CameraScanner", "onVisible startCamera exception");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only ON_CREATE is dispatched here; onVisible later moves the owner to started and
        // resumed.
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.verbose("CameraScanner", "onStart");
        if (!created) {
            Logger2.warn("CameraScanner", "onStart Scanner is not created.");
            return;
        }
        // Resets the first-decode measurement on every start, so release reports time since the
        // latest onStart.
        spotFound = false;
        firstSpotDelayMs = 0L;
        startTimestampMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void release() {
        super.release();
        Logger2.verbose("CameraScanner", "onStop stopCamera");
        cameraView.stopCamera();
        // Code 0 when something was decoded since onStart, else -1; e.g. a first decode 2300 ms
        // after onStart reports 2300 with code 0.
        reportCameraScanSla(firstSpotDelayMs, spotFound ? 0 : -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.verbose("CameraScanner", "onDestroy");
        try {
            lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        } catch (Exception e) {
            // The user agent string is attached as the message of the recorded exception.
            FirebaseCrashlytics.getInstance().recordException(new Exception(ImageFileUtil.getUserAgent(), e));
            Logger2.error("CameraScanner", "onDestroy handleLifecycleEvent exception");
        }
    }

    @Override
    public void setMode(int mode) {
        // The mode is passed straight through as a View visibility value.
        cameraView.setVisibility(mode);
    }

    @Override
    public void setUiEnabled(boolean enable) {
        // Turns decoding on or off in the camera view; the camera itself is not stopped.
        if (enable) {
            cameraView.enableScan();
        } else {
            cameraView.disableScan();
        }
    }

    @Override
    public void restartScan(boolean success) {
        super.restartScan(success);
        Logger2.verbose("CameraScanner", "adjustFocusAfterCheck");
        // Waits 500 ms after a success and 1000 ms otherwise before restarting and refocusing; the
        // task checks the lifecycle again because it runs later.
        int delay = success ? 500 : 1000;
        cameraView.postDelayed(() -> {
            // Skip when the lifecycle is already destroyed
            if (isLifecycleDestroyed()) {
                return;
            }

            restartScan();
            cameraView.adjustFocus();
        }, delay);

        // The delayed task is already posted at this point and will exit by itself; only the timer
        // is skipped.
        if (isLifecycleDestroyed()) {
            return;
        }

        // Here the timer needs the config switch, whereas onVisible schedules it unconditionally
        // and leaves the check to resetLifecycleAfterTimeout.
        if (RemoteConfigManager.getInstance().isScanLifecycleResetEnable()) {
            Logger2.info("CameraScanner", "adjustFocusAfterCheck reset lifecycle");
            scheduleResetTimer();
        }
    }

    @Override
    public void bindSpan(Span anchor, int restartCount) {
        // Order matters: endScanSpan may capture a pending span against the old root, so it runs
        // before the root is replaced and pending is cleared; the budget reset then overwrites any
        // refund.
        endScanSpan();
        rootSpan = anchor;
        clearPendingScanSpan();
        resetRestartCount(restartCount);
    }

    private final ScanCallback cameraScanCallback = new ScanCallback() {
        @Override
        public void onStartCamera() {
            Logger2.debug("CameraScanner", "onStartCamera");
            // camera_init is a child of the current scan span and is finished in
            // onStartCameraSuccess.
            cameraInitSpan = CachingTracer.getCurrent()
                    .buildSpan("camera_init")
                    .asChildOf(scanSpan)
                    .start();
        }

        @Override
        public void onStartCameraSuccess() {
            Logger2.debug("CameraScanner", "onStartCameraSuccess");
            if (cameraInitSpan != null) {
                cameraInitSpan.finish();
                cameraInitSpan = null;
            }
        }

        @Override
        public void onStartCameraError(Exception e) {
            Logger2.warn("CameraScanner", "onStartCameraError: ", e);
            String msg = ImageFileUtil.getUserAgent();
            // The user agent string is put into the exception message for device context.
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("onStartCameraError, " + msg, e));
        }

        @Override
        public void onSpotError(Exception e) {
            Logger2.warn("CameraScanner", "onSpotError: ", e);
            BizTracker.reportError("base_scan_decode_error");
            String msg = ImageFileUtil.getUserAgent();
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("onSpotError, " + msg, e));
        }

        @Override
        public void onSpotSuccess(@NonNull List<ScanResult> results) {
            // A decode cancels the reset timer and closes the attempt without a refund before the
            // result is handled.
            DisposableUtils.dispose(resetTimer);
            finishScanSpan();

            if (tipHelper != null) {
                tipHelper.startBlink();
            }

            String content;
            // With bit 2 of scanFlags set the result is chosen from all codes; otherwise the first
            // result is used, and an empty string if it is null. The list must be non-empty, since
            // get(0) is called either way.
            if (isFlagSet(scanFlags >> 2)) {
                content = buildSpotResult(results);
            } else {
                ScanResult result = results.get(0);
                content = result != null ? result.getContent() : "";
            }

            handleScanResult(content);

            // Only the first decode after onStart sets the delay; later decodes leave it
            // unchanged.
            if (!spotFound) {
                firstSpotDelayMs = SystemClock.elapsedRealtime() - startTimestampMs;
                spotFound = true;
            }

            // Logging and reporting sit in a try so a null first result or a reporting failure
            // cannot escape the callback after the result was handled.
            try {
                Logger2.verbose("CameraScanner", "onSpotSuccess result: " + content + " ,algo: " + results.get(0).getAlgorithm());
                // Report algorithm use and multi-code recognition
                reportSpotAlgorithm(results);
            } catch (Exception e) {
                Logger2.error("CameraScanner", "reportSpotResultsToFirebase exception: " + e);
            }
        }

        @Override
        public void onStartSpot() {
            Logger2.verbose("CameraScanner", "onStartSpot");
            BizTracker.startEventWithRatio("base_time_camerax_decode_result", null, 1000);
            BizTracker.startEventWithRatio("base_time_camerax_decode_empty", null, 1000);
            decodeSpan = CachingTracer.getCurrent()
                    .buildSpan("decode_code")
                    .asChildOf(scanSpan)
                    .start();
        }

        private void reportSpotAlgorithm(@NonNull List<ScanResult> results) {
            // Algorithms 1 to 3 get fixed names; 0, which also covers a null first result, logs
            // nothing, and another non-zero value logs with an empty name.
            int algorithm = results.get(0) != null ? (results.get(0).getAlgorithm()) : 0;
            String technologyName = "";
            switch (algorithm) {
                case 1:
                    technologyName = "ZXing";
                    break;
                case 2:
                    technologyName = "MLKit";
                    break;
                case 3:
                    technologyName = "Wechat";
                    break;
            }

            if (algorithm != 0) {
                BizTracker.logFirebaseEvent("camera_scan_spot_algo", technologyName, 1, 1, -1L);
            }

            if (results.size() > 1) { // multi-parse
                BizTracker.logFirebaseEvent("camera_scan_spot_multi_code", "multi_code", 1, 1, -1L);
            }
        }

        @NonNull
        private String buildSpotResult(@NonNull List<ScanResult> results) {
            List<ScanResult> match = filterValidResults(results);
            if (match.isEmpty()) Logger2.info("CameraScanner", "onSpotSuccess valid results is empty");
            String content = "";
            List<ScanResult> library = match.isEmpty() ? results : match;
            for (ScanResult result : library) {
                if (result.getFormat() == 256) {
                    content = result.getContent();
                    break;
                }
            }
            if (TextUtils.isEmpty(content)) {
                ScanResult result = results.get(0);
                content = result != null ? result.getContent() : "";
            }
            return content;
        }

        @NonNull
        private List<ScanResult> filterValidResults(@NonNull List<ScanResult> results) {
            List<ScanResult> match = new ArrayList<>();
            for (ScanResult next : results) {
                String content = next.getContent();
                if (!isValidCode(content)) continue;

                match.add(next);
            }
            return match;
        }

        // The single | does not short-circuit, so every check runs, and the result is true if any
        // of them accepts the value.
        private boolean isValidCode(String value) {
            boolean is = StringCheckUtil.isAtNumber(value);
            is = is | StringCheckUtil.isDtoNumber(value);
            is = is | StringCheckUtil.isRatNumber(value);
            is = is | StringCheckUtil.isRtToNumber(value);
            is = is | StringCheckUtil.isSptoNumber(value);
            return is | StringCheckUtil.isTrackingNumber(value);
        }
    };

    private ScanAncillaryCallback cameraScanAncillaryCallback = new ScanAncillaryCallback() {
        @Override
        public void onStartPreview() {
            Logger2.verbose("CameraScanner", "onStartPreview");
            // Stopping with false first closes any unfinished preview timing before a new one
            // starts.
            BizTracker.stopEvent("base_time_camerax_preview", false);
            BizTracker.startEventWithRatio("base_time_camerax_preview", null, 1000);
            framePreviewSpan = CachingTracer.getCurrent()
                    .buildSpan("frame_preview")
                    .asChildOf(scanSpan)
                    .start();
        }

        @Override
        public void onGetPreviewData(Object data) {
            Logger2.verbose("CameraScanner", "onGetPreviewData");
            if (data instanceof ImageProxy) {
                ImageProxy imageProxy = (ImageProxy) data;
                long curr = SystemClock.elapsedRealtime();
                long from = curr - lastResetTime;
                // Because of the else-if, one frame can fire only one branch: if the first frame
                // comes at 20 s, it takes the 14 second snapshot and the 19 second report waits
                // for the next frame. While scanned or pending is set, its branch is skipped.
                if (!scanned.get() && from >= SHOW_TOAST_FOR_LONG_SCAN_MS) {
                    Logger2.info("CameraScanner", "scan code for more than " + (SHOW_TOAST_FOR_LONG_SCAN_MS / 1000) + " second");
                    BizTracker.reportEvent("camerax_scan_more_than_14_second");
                    if (RemoteConfigManager.getInstance().isCameraXScanEnable()) {
                        // Without the config switch no snapshot is taken, and snapshotBitmap keeps
                        // whatever it held.
                        snapshotBitmap = ImageLoaderUtils.imageProxyToBitmap(imageProxy);
                    }
                    scanned.set(true);
                } else if (!pending.get() && from >= SWITCH_TO_MLKIT_FOR_LONG_SCAN_MS) {
                    Logger2.info("CameraScanner", "scan code for more than " + (SWITCH_TO_MLKIT_FOR_LONG_SCAN_MS / 1000) + " second");
                    BizTracker.reportEvent("camerax_scan_more_than_19_second");
                    pending.set(true);
                    if (RemoteConfigManager.getInstance().isCameraXScanEnable()) {
                        long cameraScanTime = NetClient.getServerTime() - CacheAccess.DebugSettings.getCameraxReportScanExceptionMills();
                        // Uses the absolute value, so a stored time ahead of server time also
                        // counts; e.g. a report 30 hours earlier passes, one 5 hours earlier does
                        // not.
                        if (Math.abs(cameraScanTime) >= DateCompareUtils.ONE_DAY_MILLIS) {
                            Logger2.info("CameraScanner", "scan exception more than one day.");
                            reportScanSnapshots(imageProxy);
                        }
                    }
                }
                // Every frame stops the preview timing with true, while the span is finished only
                // on the first frame after onStartPreview; later frames find it null.
                BizTracker.stopEvent("base_time_camerax_preview", true);
                if (framePreviewSpan != null) {
                    framePreviewSpan.finish();
                    framePreviewSpan = null;
                }
            }
        }

        @Override
        public void onSpotCompleted(List<ScanResult> results) {
            Logger2.verbose("CameraScanner", "onSpotCompleted results: " + results);
            // The decode span is closed either way. An empty decode stops the result timing as
            // failed and the empty timing as done; a non-empty one does the opposite, tagging the
            // result with the mapped format, or -1 when the first result is null.
            if (results == null || results.isEmpty()) {
                if (decodeSpan != null) {
                    decodeSpan.finish();
                    decodeSpan = null;
                }
                BizTracker.stopEvent("base_time_camerax_decode_result", false);
                BizTracker.stopEvent("base_time_camerax_decode_empty", true);
            } else {
                if (decodeSpan != null) {
                    decodeSpan.finish();
                    decodeSpan = null;
                }
                ScanResult scanResult = results.get(0);
                BizTracker.endEvent("base_time_camerax_decode_result", ScanResultCodeMapper.mapFormat(scanResult != null ? scanResult.getFormat() : -1));
                BizTracker.stopEvent("base_time_camerax_decode_empty", false);
            }
        }
    };
}
