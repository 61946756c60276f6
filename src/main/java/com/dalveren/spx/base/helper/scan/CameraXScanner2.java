/*
 * Drives a CameraX code scanner: it binds a CameraXScanView to its own lifecycle owner and
 * callback, and records tracing spans and timing events around camera start, preview, decode and
 * each scan round. onVisible opens a "Scan" span through startScan, moves the lifecycle to resumed
 * and arms a 20-second main-thread timer. Unless onScanSuccess or onInvisible cancels that timer,
 * it runs fallbackCameraX, which counts the failure and hands over to the legacy scanner or
 * reports it. remainingScans limits how many Scan rounds open: startScan takes a slot,
 * finishScanSpan returns it and bindSpan resets it. Frames still arriving past 14 and 19 seconds
 * capture and may upload images, at most once per day measured against a stored timestamp.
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
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sc.cameraxscan.core.ScanCallback;
import com.dalveren.sc.cameraxscan.core.ScanResultCodeMapper;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.feature.FlashlightCoordinator;
import com.dalveren.spx.base.firebase.CrashReporter;
import com.dalveren.spx.base.firebase.FirebaseImageHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CustomLifecycleOwner;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Built only through Builder; the scan flags, lastResetTime, created and spanInterceptor it reads
 * come from BaseDeviceScanner.
 */
public class CameraXScanner2 extends BaseDeviceScanner {
    public BaseScanActivity<?> activity;
    @NonNull
    public final CameraXScanView cameraXScanView;
    public CheckBox checkBox;
    public TextView textView;
    public Span decodeSpan;
    public Span cameraInitSpan;
    public Span previewSpan;
    /**
     * Pending fallback timer from scheduleFallbackCheck; it is disposed on success, on
     * invisibility and before each reschedule.
     */
    public Disposable timeoutDisposable;
    /**
     * Holds the current "Scan" span opened by startScan; finishScanSpan and onScanSuccessCleanup
     * set it back to null, and isActive reads it.
     */
    public Span getTimeoutDisposable;
    /**
     * Parent span set by bindSpan; camera_init, frame_preview, decode_code and Scan spans are all
     * started as its children.
     */
    public Span getScanSpan;
    /**
     * The last Scan span saved by finishScanSpan while its parent was still open; startScan hands
     * it to spanInterceptor once, then clears it.
     */
    public SpanImpl tracingScanSpan;
    public FlashlightCoordinator scanFeature;

    @Override
    public boolean isActive() {
        // A null span fails the instanceof test, so no open round gives false.
        return getTimeoutDisposable instanceof SpanImpl && !((SpanImpl) getTimeoutDisposable).isFinished() ;
    }
    public int scanLimit = 2;
    /**
     * Field initializers run in order, so this starts at 2. With limit 2, two rounds ended by
     * onScanSuccess use up both slots, and the third startScan opens no span.
     */
    public final AtomicInteger remainingScans = new AtomicInteger(scanLimit);
    /**
     * Static, so it counts fallbacks across every instance in the process; only the reported
     * fallback path resets it to 0.
     */
    public static int fallbackCount = 0;

    // change cameraX life cycle
    public final CustomLifecycleOwner lifecycleOwner = new CustomLifecycleOwner();

    /**
     * Captured at the 14-second mark and uploaded next to the 19-second frame by uploadScanPhotos.
     */
    public Bitmap previewBitmap;

    @Override
    public boolean isDetached() {
        return true;
    }

    @Override
    public int getStatus() {
        return 16;
    }

    @Override
    @NonNull
    public String getPageName() {
        return "tag_camerax_scan";
    }

    /**
     * Registered on the view in the constructor; each event becomes logs, BizTracker events and
     * child spans of getScanSpan.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanStart() {
            Logger2.debug("CameraXScanner","onStartPreview");
            // Stops any earlier preview timer before starting a new one, so each scan start is
            // measured from this point.
            BizTracker.stopEvent("base_time_camerax_preview", false);
            BizTracker.startEventWithRatio("base_time_camerax_preview", null, 1000);
            // Finished by the first frame in onFrameReceived.
            previewSpan = CachingTracer.getCurrent().buildSpan("frame_preview").asChildOf(getScanSpan).start();
        }

        @Override
        public void onCameraStarted() {
            Logger2.debug("CameraXScanner","onStartCameraSuccess");
            // The null check covers a start with no preceding onCameraStarting, and a repeated
            // start.
            if (cameraInitSpan != null) {
                cameraInitSpan.finish();
                cameraInitSpan = null;
            }

        }

        @Override
        public void onCameraError(Exception exception) {
            Logger2.warn("CameraXScanner","onStartCameraError: ", exception);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Legacy version onStartCameraError, " + ImageFileUtil.getUserAgent(), exception));
            // The pending fallback check stays, so a dead camera still switches to the legacy
            // scanner.
        }

        @Override
        public void onCameraStarting() {
            Logger2.debug("CameraXScanner","onPreStartCamera");
            cameraInitSpan = CachingTracer.getCurrent().buildSpan("camera_init").asChildOf(getScanSpan).start();
        }

        @Override
        public void onDecodeError(Exception exception) {
            Logger2.warn("CameraXScanner","onDecodeError: ", exception);
            BizTracker.reportError("base_scan_decode_error");
        }

        @Override
        public void onFrameReceived(@NonNull ImageProxy imageProxy) {
            // Track 14 and 19 seconds scan state
            long currentTime = SystemClock.elapsedRealtime();
            // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch this
            // duration.
            long scanDuration = currentTime - lastResetTime;

            // The else-if means one frame fires at most one branch, and each flag lets its branch
            // fire once. If the first frame arrives at 20 s, it takes the 14-second branch, and
            // the 19-second branch waits for the next frame.
            if (!scanned.get() && scanDuration >= 14000L) {
                Logger2.info("CameraXScanner", "scan code for more than 14 second");
                BizTracker.reportEvent("camerax_scan_more_than_14_second");
                if (ConfigManager.getInstance().isCameraXScanEnable()) {
                    previewBitmap = ImageLoaderUtils.imageProxyToBitmap(imageProxy);
                }
                scanned.set(true);
            } else if (!pending.get() && scanDuration >= 19000L) {
                Logger2.info("CameraXScanner", "scan code for more than 19 second");
                BizTracker.reportEvent("camerax_scan_more_than_19_second");
                pending.set(true);
                if (ConfigManager.getInstance().isCameraXScanEnable()) {
                    // abs makes a stored time in the future also count as distance. For example, a
                    // report 30 hours ago allows an upload, and one 2 hours ago skips it.
                    long diffTime = Math.abs(NetClient.getServerTime() - CacheAccess.DebugSettings.getCameraxReportScanExceptionMills());
                    if (diffTime >= DateCompareUtils.ONE_DAY_MILLIS) {
                        Logger2.info("CameraXScanner", "scan exception more than one day.");
                        uploadScanPhotos(imageProxy);
                    }
                }
            }

            // Runs for every frame, but previewSpan is finished only once; after that it is null.
            BizTracker.stopEvent("base_time_camerax_preview", true);
            if (previewSpan != null) {
                previewSpan.finish();
                previewSpan = null;
            }
        }

        @Override
        public void onDecodeStart(@NonNull ImageProxy imageProxy) {
            Logger2.info("CameraXScanner", "onStartDecode");
            // Both events start on each decode; onDecodeResult ends one and stops the other with
            // false, so each decode records only one outcome.
            BizTracker.startEventWithRatio("base_time_camerax_decode_result", null, 1000);
            BizTracker.startEventWithRatio("base_time_camerax_decode_empty", null, 1000);
            decodeSpan = CachingTracer.getCurrent().buildSpan("decode_code").asChildOf(getScanSpan).start();
        }

        @Override
        public void onDecodeResult(@Nullable String result, int type) {
            Logger2.info("CameraXScanner", "onFinishDecode result: " + result);
            // A null or empty result counts as an empty decode; a non-empty one ends the result
            // event with its mapped type.
            if (!TextUtils.isEmpty(result)) {
                if (decodeSpan != null) {
                    decodeSpan.finish();
                    decodeSpan = null;
                }
                BizTracker.endEvent("base_time_camerax_decode_result", ScanResultCodeMapper.map(type));
                BizTracker.stopEvent("base_time_camerax_decode_empty", false);

            } else {
                if (decodeSpan != null) {
                    decodeSpan.finish();
                    decodeSpan = null;
                }
                BizTracker.stopEvent("base_time_camerax_decode_result", false);
                BizTracker.stopEvent("base_time_camerax_decode_empty", true);
            }
        }

        @Override
        public void onScanSuccess(@NonNull String result) {
            // The fallback timer is cancelled first, so a success cannot later trigger
            // fallbackCameraX. The cleanup finishes the Scan span without returning its slot.
            DisposableUtils.dispose(timeoutDisposable);
            onScanSuccessCleanup();
            Logger2.info("CameraXScanner", "onScanQRCodeSuccess result: " + result);
            if (scanFeature != null){
                scanFeature.startBlink();
            }
            // The persisted success count is read by fallbackCameraX to choose between a temporary
            // switch and a full report.
            int historyCount = CacheAccess.DebugSettings.getCameraxSuccessCount();
            CacheAccess.DebugSettings.setCameraxSuccessCount(historyCount + 1);
            handleScanResult(result);
        }
    };

    /**
     * The Builder has already checked cameraXScanView for null. A flashlight coordinator exists
     * only when a checkbox was given, which is why later calls null-check scanFeature.
     */
    public CameraXScanner2(@NonNull Builder builder) {
        super(builder);
        this.activity = builder.activity;
        this.cameraXScanView = builder.cameraXScanView;
        this.checkBox = builder.checkBox;
        this.textView = builder.textView;
        int formats = builder.formats;
        this.cameraXScanView.setLifecycleOwner(lifecycleOwner);
        this.cameraXScanView.setScanCallback(scanCallback);
        if (checkBox != null) {
            scanFeature = new FlashlightCoordinator(this.activity, this.checkBox, this.textView);
        }
    }

    /**
     * Activity, fragment manager, view and scan view are required constructor arguments; checkbox,
     * text view and formats are optional setters.
     */
    public static class Builder extends BaseDeviceScanner.Builder<Builder, CameraXScanner2> {

        @NonNull
        public BaseScanActivity<?> activity;

        @NonNull
        public CameraXScanView cameraXScanView;

        public CheckBox checkBox;

        public TextView textView;

        public int formats = 16;

        public Builder(@NonNull BaseScanActivity<?> activity, @NonNull FragmentManager fragmentManager,
                       @NonNull View view, @NonNull CameraXScanView cameraXScanView) {
            super(fragmentManager, view, true);
            this.activity = activity;
            // Fails with an exception here, before the constructor registers the lifecycle owner
            // and callback on the view.
            this.cameraXScanView = Objects.requireNonNull(cameraXScanView);
        }

        @Override
        @NonNull
        public Builder self() {
            asBuilder();
            return this;
        }
        @NonNull
        public CameraXScanner2 build() {
            return new CameraXScanner2(this);
        }
        public Builder setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
            return this;
        }
        public Builder setTextView(TextView tv){
            this.textView = tv;
            return this;
        }

        public Builder setFormats(int formats) {
            this.formats = formats;
            return this;
        }
        @NonNull
        public Builder asBuilder() {
            return this;
        }
    }


    @Override
    public void bindSpan(Span scanSpan, int scanLimit) {
        // Finishing first returns the open round's slot and may save it; the saved span is then
        // cleared because it belongs to the old parent. setScanLimit then overwrites the counter
        // anyway.
        finishScanSpan();
        this.getScanSpan = scanSpan;
        clearTracingScanSpan();
        setScanLimit(scanLimit);
    }

    public void setScanLimit(int scanLimit) {
        this.scanLimit = scanLimit;
        // Discards earlier use, including negative values left by getAndDecrement.
        this.remainingScans.set(scanLimit); // Resets the atomic counter
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger2.verbose("CameraXScanner", "onInvisible stopCamera");
        // Closing the round and cancelling the timer first keeps a hidden scanner from counting as
        // a failed one. The lifecycle is paused before analysis stops and only stopped afterwards.
        finishScanSpan();
        DisposableUtils.dispose(timeoutDisposable);
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        cameraXScanView.stopAnalysisAndHide();
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
        if(scanFeature != null){
            scanFeature.setCheckedState(false);
        }
    }

    @Override
    public void release() {
        super.release();
        Logger2.verbose("CameraXScanner","onStop stopCamera");
        cameraXScanView.stopScan();
    }

    @Override
    public void setMode(int mode) {
        cameraXScanView.setVisibility(mode);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger2.verbose("CameraXScanner","onVisible startCamera");
        // Before creation, no span, lifecycle event or timer is set up.
        if (!created) {
            Logger2.warn("CameraXScanner", "onVisible Scanner is not created.");
            return;
        }
        try {
            // The Scan span is opened, with no delay, before the lifecycle starts and frames can
            // arrive.
            startScan(0);
            lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_START); // Lifecycle.Event.ON_START
            cameraXScanView.resetScan();
            lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);

            // Arms the 20-second timer; only success, invisibility or a reschedule stops it from
            // calling fallbackCameraX.
            scheduleFallbackCheck();
            if(scanFeature !=null){
                scanFeature.scheduleBlink();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            Logger2.error("CameraXScanner", "onVisible startCamera exception");
        }
    }

    @Override
    public void setUiEnabled(boolean enabled) {
        // The torch follows the enabled flag.
        if (enabled) {
            cameraXScanView.turnOnTorch();
        } else {
            cameraXScanView.turnOffTorch();
        }
    }

    @Override
    public void restartScan(boolean isChecked) {
        super.restartScan(isChecked);
        Logger2.info("CameraXScanner","adjustFocusAfterCheck");
        // 500 ms when checked, otherwise 1000 ms. The same delay shifts both the Scan span's start
        // and the view's delayed start, so they line up.
        int delay = 1000;
        if (isChecked) {
            delay = 500;
        }
        startScan(delay);
        cameraXScanView.startScanDelayed(delay);
        // When the fragment is not visible, any existing timer is left as it is.
        if (getFragment().isVisible()) {
            Logger2.info("CameraXScanner","adjustFocusAfterCheck fallback cameraX");
            scheduleFallbackCheck();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ON_CREATE is dispatched here, so the ON_START sent in onVisible follows a created state.
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.verbose("CameraXScanner", "onDestroy");
        try {
            // Failures while destroying the camera lifecycle are reported instead of thrown out of
            // onDestroy.
            lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(ImageFileUtil.getUserAgent(), e));
            Logger2.error("CameraXScanner", "onDestroy handleLifecycleEvent exception");
        }
    }

    public final void startScan(int delay) {
        // Try to finish any ongoing scan span.
        finishScanSpan();

        // The test uses the value before the decrement, and the decrement happens even at 0, so
        // the counter can go negative. Only finishScanSpan with an open span, or setScanLimit,
        // raises it again.
        if (remainingScans.getAndDecrement() > 0) {
            if (tracingScanSpan != null && getScanSpan != null && spanInterceptor != null) {
                // The saved span from the previous round decorates the parent only when all three
                // are present.
                getScanSpan = spanInterceptor.decorateSpan(getScanSpan, tracingScanSpan);
            }
            clearTracingScanSpan();
            // The start timestamp is moved forward by delay, so a delayed restart is not counted
            // as scan time.
            getTimeoutDisposable = CachingTracer.getCurrent().buildSpan("Scan").asChildOf(getScanSpan).withStartTimestamp(CachingTracer.getCurrent().now() + delay).start();
        }
    }

    /**
     * Runs from the timer. With skipping off and an earlier success, the first timeout sends a
     * temporary report and switches; the second in the same process sends a full report, stores
     * the fallback time, resets the count and switches. With no earlier success, the first timeout
     * already takes the full path.
     */
    public void fallbackCameraX() {
        fallbackCount += 1;
        int successCount = CacheAccess.DebugSettings.getCameraxSuccessCount();
        int historyFailCount = CacheAccess.DebugSettings.getCameraxFailCount();
        Logger2.warn("CameraXScanner", "fallbackCameraX " + "sFallbackCount=" + fallbackCount + ", successCount=" + successCount + ", historyFailCount=" + historyFailCount);
        // The old value is read before the increment, so reports carry the count from before this
        // failure.
        CacheAccess.DebugSettings.setCameraxFailCount(historyFailCount + 1);
        // When skipping is on, the scanner never switches; it only reports and asks the activity
        // to reconsider the current scanner.
        if (ConfigManager.getInstance().isSkipCameraXFallback()) {
            if (successCount > 0) {
                Logger2.info("CameraXScanner", "skipCameraXFallback with success");
                BizTracker.reportEventWithRatio("skipFallbackCameraX", "with success", 100);
            } else {
                Logger2.warn("CameraXScanner", "skipCameraXFallback without success");
                BizTracker.reportEventWithType("skipFallbackCameraX", countBucket(historyFailCount));
                FirebaseCrashlytics.getInstance().setCustomKey("history_fail", historyFailCount);
                FirebaseCrashlytics.getInstance().recordException(new Exception("skipCameraXFallback without success, " + ImageFileUtil.getUserAgent()));
            }
            if (activity != null) {
                activity.handleCurrentScannerOptimizeChanged();
            }
        } else {
            if (fallbackCount > 1 || successCount <= 0) {
                String eventName = "fallbackCameraX_" + fallbackCount;
                Logger2.warn("CameraXScanner", "fallbackCameraX, fallback count: " + fallbackCount + " ,historySuccessCount: " + successCount);
                BizTracker.emptyReport(eventName, countBucket(successCount), null, 1, historyFailCount, successCount, null, false);
                FirebaseCrashlytics.getInstance().setCustomKey("fallback_round", fallbackCount);
                FirebaseCrashlytics.getInstance().recordException(new Exception(eventName + ", " + ImageFileUtil.getUserAgent()));
                CacheAccess.DebugSettings.setCameraxFallbackMillis(NetClient.getServerTime());
                // reset the value after report
                fallbackCount = 0;
                if (activity != null) {
                    activity.switchToLegacyScanner();
                }
            } else {
                Logger2.warn("CameraXScanner", "fallbackCameraX first failure, fallback count: " + fallbackCount + " ,historySuccessCount: " + successCount);
                BizTracker.emptyReport("fallbackCameraX_temp", countBucket(successCount), null, 1, historyFailCount, successCount, null, false);
                if (activity != null) {
                    activity.switchToLegacyScanner();
                }
            }
        }
    }

    /**
     * Zero and negative counts give "0". For example, 100 maps to "1-100" and 101 to "101-1000".
     */
    public static String countBucket(int count) {
        if (count > 1000) {
            return "1000+";
        } else if (count > 100) {
            return "101-1000";
        } else if (count > 0) {
            return "1-100";
        } else {
            return "0";
        }
    }

    /**
     * A slot is returned only when a round was open, so repeated calls cannot inflate the counter.
     * The span is saved only when both spans are SpanImpl and the parent is unfinished.
     */
    public final void finishScanSpan() {
        if (getTimeoutDisposable != null) {
            remainingScans.incrementAndGet();
            if (getTimeoutDisposable instanceof SpanImpl && getScanSpan instanceof SpanImpl && !((SpanImpl) getScanSpan).isFinished()) {
                tracingScanSpan = (SpanImpl)getTimeoutDisposable;
            }
            getTimeoutDisposable.finish();
            getTimeoutDisposable = null;
        }
    }

    /**
     * Unlike finishScanSpan, it neither returns a slot nor saves the span, so successful rounds
     * use up the scan limit.
     */
    public final void onScanSuccessCleanup() {
        if (getTimeoutDisposable != null) {
            getTimeoutDisposable.finish();
            getTimeoutDisposable = null;
        }
    }

    public final void clearTracingScanSpan() {
        tracingScanSpan = null;
    }

    public final void scheduleFallbackCheck() {
        // Disposing first keeps a single pending timer; each call restarts the full 20 seconds.
        DisposableUtils.dispose(timeoutDisposable);
        timeoutDisposable = AndroidSchedulers.mainThread().scheduleDirect(this::fallbackCameraX, 20000, TimeUnit.MILLISECONDS);
    }

    public final void uploadScanPhotos(@NonNull ImageProxy imageProxy) {
        // The user id and server time make each upload's base name distinct; the suffixes _14 and
        // _19 tell the two images apart.
        String fileName = "tag_camerax_scan" + "_" + AccountManager.getInstance().getUidString() + "_" + NetClient.getServerTime();
        Bitmap bitmap = ImageLoaderUtils.imageProxyToBitmap(imageProxy);
        StringBuilder sb = new StringBuilder();
        sb.append("CameraXScanner");
        if (previewBitmap != null) {
            final String photoName = fileName + "_14.jpg";
            sb.append(" scan code for more than 14 second")
                    .append(" PreviewPhoto url: ").append("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/camera_scan%2F").append(photoName).append("?alt=media");
            FirebaseImageHelper.uploadBitmap("camera_scan", photoName, previewBitmap);
        }

        // The current frame is uploaded whenever conversion gives a bitmap; the 14-second image is
        // added only if one was captured.
        if (bitmap != null) {
            final String photoName = fileName + "_19.jpg";
            sb.append(" ----scan code for more than 19 second")
                    .append(" PreviewPhoto url: ").append("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/camera_scan%2F").append(photoName).append("?alt=media");
            FirebaseImageHelper.uploadBitmap("camera_scan", photoName, bitmap);
        }
        // A null parent fails the instanceof test and gives "unknown".
        String traceId = getScanSpan instanceof SpanImpl ? getScanSpan.context().toTraceId() : "unknown";
        CrashReporter.reportException(traceId, "tag_camerax_scan", pageName, sb.toString());
        // refresh upload mills every time
        CacheAccess.DebugSettings.setCameraxReportScanExceptionMills(NetClient.getServerTime());
    }
}
