/*
 * Runs the phone camera scanner. It sets itself as the decode delegate of a FixZxingView, starts
 * and stops the camera as the page is shown and hidden, and passes each decoded string to
 * handleScanResult. Each scan attempt is wrapped in a tracing "Scan" span that hangs under the
 * parent given to bindSpan, and remainingScans limits how many such spans are opened. The low four
 * bits of the builder flags switch on decoder optimizations. While they are on, a 20-second
 * main-thread timer turns them off and may record a fallback time that also disables them for
 * scanners built later.
 */
package com.dalveren.spx.base.helper.scan;

import io.opentracing.Span;

import com.dalveren.sc.tracing.CachingTracer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.feature.FlashlightCoordinator;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.widget.FixZxingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhoneScanner extends BaseDeviceScanner implements QRCodeView.Delegate {
  private static final String TAG = "PhoneScanner";

  @NonNull public final FixZxingView zxingView;
  public BaseScanActivity<?> scanActivity;
  public CheckBox checkBox;
  public FlashlightCoordinator helper;
  public TextView tipView;

  /**
   * Field initializers run in order, so remainingScans starts at 2; setScanCount later replaces
   * both values.
   */
  public int initialScanCount = 2;
  public final AtomicInteger remainingScans = new AtomicInteger(initialScanCount);
  /**
   * scanSpan is the open attempt, or null; previousSpan is its parent, set by bindSpan and
   * possibly replaced by the interceptor's decorated span.
   */
  public Span scanSpan;
  public Span previousSpan;

  /**
   * Holds an ended scan span whose parent was still open, so the next startScanSpan can hand both
   * to spanInterceptor.
   */
  public SpanImpl savedSpan;
  public Disposable fallbackTimer;
  /**
   * Static, so timer firings from every PhoneScanner in the process add up here until a fallback
   * time is recorded.
   */
  public static int fallbackCount = 0;

  /**
   * Bit 0x01 skips the default start-spot delay, 0x02 enables parallel decode, 0x04 adjusts
   * preview size, 0x08 decodes only the display area.
   */
  public final int optimizeFlags;
  /**
   * Set once in the constructor; this class only ever clears it, in fallbackCameraOptimize.
   */
  public boolean optimizeApplicable;

  public static class PhoneScannerBuilder extends Builder<PhoneScannerBuilder, PhoneScanner> {
    @NonNull public FixZxingView zxingView;
    public CheckBox checkBox;
    public TextView tipView;
    @NonNull public BaseScanActivity<?> scanActivity;
    public int flags = 0;

    public PhoneScannerBuilder(@NonNull BaseScanActivity<?> scanActivity, @NonNull FragmentManager fragmentManager,
                               @NonNull View containerView, @NonNull FixZxingView zxingView) {
      super(fragmentManager, containerView, true);
      this.scanActivity = scanActivity;
      // requireNonNull fails at construction when the view is missing; scanActivity gets no such
      // check.
      this.zxingView = Objects.requireNonNull(zxingView);
    }

    @NonNull
    public PhoneScannerBuilder asBuilder() {
      return this;
    }

    @Override
    @NonNull
    public PhoneScannerBuilder self() {
      return asBuilder();
    }

    public PhoneScannerBuilder setCheckBox(CheckBox checkBox) {
      this.checkBox = checkBox;
      return this;
    }

    public PhoneScannerBuilder setTipView(TextView tipView) {
      this.tipView = tipView;
      return this;
    }

    public PhoneScannerBuilder setFlags(int flags) {
      this.flags = flags;
      return this;
    }

    @NonNull
    public PhoneScanner create() {
      return new PhoneScanner(this);
    }

  }

  public PhoneScanner(@NonNull PhoneScannerBuilder builder) {
    super(builder);
    scanActivity = builder.scanActivity;
    zxingView = builder.zxingView;
    checkBox = builder.checkBox;
    tipView = builder.tipView;
    optimizeFlags = builder.flags;
    // Optimizations stay off for one day after the last fallback
    this.optimizeApplicable = Math.abs(NetClient.getServerTime() - CacheAccess.DebugSettings.getCameraOptimizeFallbackMillis()) >= 86400000L;
    // Decoded results now arrive at onScanQRCodeSuccess.
    zxingView.setDelegate(this);

    if (checkBox != null) {
      helper = new FlashlightCoordinator(scanActivity, checkBox, tipView);
    }
  }

  @Override
  public boolean hasFlashlight() {
    return true;
  }

  /** A camera page, as the CameraX scanners: the scan screens leave the camera its room above their panel. */
  @Override
  public boolean isDetached() {
    return true;
  }

  @Override
  @NonNull
  public String getTag() {
    return "tag_phone_scan";
  }

  @Override
  public void onVisible() {
    super.onVisible();
    Logger2.verbose(TAG, "onVisible startCamera");
    // Without creation the camera is left untouched.
    if (!created) {
      Logger2.warn(TAG, "onVisible Scanner is not created.");
      return;
    }

    try {
      // Optimizations are set on the view before startCamera, so the camera starts with them; the
      // scan span is opened before camera_init so that span nests under it.
      applyCameraScanOptimize();
      startScanSpan(0);
      Span cameraInitSpan = CachingTracer.getCurrent().buildSpan("camera_init")
              .asChildOf(scanSpan)
              .start();
      zxingView.startCamera();
      cameraInitSpan.finish();
      zxingView.setParentSpan(scanSpan);
      zxingView.startSpot();
      startFallbackTimer();

      if (helper != null) {
        helper.startBlink();
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      Logger2.error(TAG, "onVisible startCamera exception");
    }
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    Logger2.verbose(TAG, "onInvisible stopCamera");
    // finishCurrentSpan, not finishScanSpan, so hiding gives the attempt back to remainingScans;
    // the timer is disposed so no fallback fires while hidden.
    finishCurrentSpan();
    DisposableUtils.dispose(fallbackTimer);
    zxingView.stopCamera();
    if (helper != null) {
      helper.setCheckedState(false);
    }
  }

  @Override
  public void restartScan(boolean success) {
    super.restartScan(success);
    Logger2.info(TAG, "adjustFocusAfterCheck");
    // The new span's start time and the view's focus delay use the same value, 500 after a success
    // and 1000 after a failure.
    int focusDelay = success ? 500 : 1000;

    startScanSpan(focusDelay);
    zxingView.setParentSpan(scanSpan);
    zxingView.setFocusDelay(focusDelay);

    // A positive count means optimizations are still applicable, so the fallback timer is armed
    // again.
    if (getOptimizeCount() > 0) {
      Logger2.info(TAG, "adjustFocusAfterCheck fallback camera optimize");
      startFallbackTimer();
    }
  }

  @Override
  public void onScanQRCodeSuccess(String s) {
    // The timer is disposed first so a hit can't be followed by a fallback; finishScanSpan keeps
    // the attempt charged to remainingScans.
    DisposableUtils.dispose(fallbackTimer);
    finishScanSpan();
    Logger2.info(TAG, "onScanQRCodeSuccess result: " + s);
    if (helper != null) {
      helper.startBlink();
    }
    // Successes count only while optimizations are active; fallbackCameraOptimize reads this
    // count.
    if (getOptimizeCount() > 0) {
      CacheAccess.DebugSettings.setCameraOptimizeSuccessCount(CacheAccess.DebugSettings.getCameraOptimizeSuccessCount() + 1);
    }
    handleScanResult(s);
  }

  @Override
  public int getOptimizeCount() {
    // Returns the low nibble itself, not its set bits: flags 0x1A give 10 while applicable, 0
    // after a fallback.
    return optimizeApplicable ? (optimizeFlags & 0x0F) : 0;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    zxingView.destroy();
    checkBox = null;
    tipView = null;
  }

  @Override
  public void setTorch(boolean status) {
    if (status) {
      zxingView.openFlash();
    } else {
      zxingView.closeFlash();
    }
  }

  @Override
  public void setVisibility(int visibility) {
    zxingView.setVisibility(visibility);
  }

  /**
   * Resets the budget and the remaining attempts together.
   */
  public void setScanCount(int count) {
    this.initialScanCount = count;
    this.remainingScans.set(count);
  }

  public void applyCameraScanOptimize() {
    if (optimizeApplicable) {
      BizTracker.reportEventWithRatio("scan_optimize_relative", "applyOptimize_" + optimizeFlags, 100);
      Logger2.info(TAG, "applyCameraScanOptimize can apply, flags=" + optimizeFlags);
      zxingView.setSkipDefaultStartSpotDelay(((optimizeFlags & 0x01) != 0));
      zxingView.setEnableParallelDecode(((optimizeFlags & 0x02) != 0));
      zxingView.setEnableAdjustPreviewSize(((optimizeFlags & 0x04) != 0));
      zxingView.setOnlyDecodeDisplayArea(((optimizeFlags & 0x08) != 0));
    } else {
      BizTracker.reportEventWithRatio("scan_optimize_relative", "notApplyOptimize", 100);
      Logger2.info(TAG, "applyCameraScanOptimize can't apply, flags=" + optimizeFlags);
      zxingView.setSkipDefaultStartSpotDelay(false);
      zxingView.setEnableParallelDecode(false);
      zxingView.setEnableAdjustPreviewSize(false);
      zxingView.setOnlyDecodeDisplayArea(false);
    }
  }

  /**
   * Adds back the attempt startScanSpan took, so an attempt ended without a hit doesn't use up the
   * budget. When the parent is still unfinished, the ended span is kept for decoration; both must
   * be SpanImpl because only that type exposes isFinished.
   */
  public void finishCurrentSpan() {
    if (scanSpan != null) {
      remainingScans.incrementAndGet();
      if (scanSpan instanceof SpanImpl && previousSpan instanceof SpanImpl) {
        if (!((SpanImpl) previousSpan).isFinished()) {
          savedSpan = (SpanImpl) scanSpan;
        }
      }
      scanSpan.finish();
      scanSpan = null;
    }
  }

  public void clearSavedSpan() {
    savedSpan = null;
  }

  /**
   * getAndDecrement runs even when no span opens. With a count of 1: start leaves 0 and opens a
   * span; success ends it without giving it back; the next start reads 0, leaves -1 and opens
   * nothing.
   */
  public void startScanSpan(int focusDelay) {
    finishCurrentSpan();
    int currentCount = remainingScans.getAndDecrement();

    if (currentCount > 0) {
      if (savedSpan != null && previousSpan != null && spanInterceptor != null) {
        previousSpan = spanInterceptor.decorateSpan(previousSpan, savedSpan);
      }
      clearSavedSpan();
      // The start timestamp is pushed forward by focusDelay, so the span begins when focusing
      // resumes.
      scanSpan = CachingTracer.getCurrent().buildSpan("Scan").asChildOf(previousSpan).withStartTimestamp(CachingTracer.getCurrent().now() + focusDelay).start();
    }
  }

  @Override
  public void bindSpan(Span parentSpan, int scanCount) {
    // The open span is ended under the old parent, and any saved span is dropped so it isn't
    // merged into the new one.
    finishCurrentSpan();
    previousSpan = parentSpan;
    clearSavedSpan();
    setScanCount(scanCount);
  }

  @Override
  public boolean isActive() {
    // True only for an unfinished SpanImpl; null or any other Span type gives false.
    return !(!(scanSpan instanceof SpanImpl) || ((SpanImpl) scanSpan).isFinished());
  }

  /**
   * Unlike finishCurrentSpan, doesn't refund remainingScans or save the span.
   */
  public void finishScanSpan() {
    if (scanSpan != null) {
      scanSpan.finish();
      scanSpan = null;
    }
  }

  public void startFallbackTimer() {
    // Runs only with some optimization bit set and still applicable; the old timer is disposed so
    // at most one is pending.
    if (((optimizeFlags & 0x0F) != 0) && optimizeApplicable) {
      Logger2.info(TAG, "startTimerToFallbackCameraOptimize apply");
      DisposableUtils.dispose(fallbackTimer);
      fallbackTimer = AndroidSchedulers.mainThread()
              .scheduleDirect(this::fallbackCameraOptimize,
                      20000L, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * A fallback time is recorded on the second firing in the process, or when no success was ever
   * counted. E.g. with 3 successes the first firing only sends the temp report, and the next
   * firing records it and resets the counter. Either way the fail count rises, this instance stops
   * optimizing, and the activity is told.
   */
  public void fallbackCameraOptimize() {
    fallbackCount++;
    int successCount = CacheAccess.DebugSettings.getCameraOptimizeSuccessCount();
    int failCount = CacheAccess.DebugSettings.getCameraOptimizeFailCount();
    Logger2.warn(TAG, "fallbackCameraOptimize sFallbackCount=" + fallbackCount + ", successCount=" + successCount);
    if (fallbackCount > 1 || successCount <= 0) {
      String log = "fallbackCameraOptimize_" + fallbackCount;
      BizTracker.emptyReport(log, CameraXScanner2.countBucket(successCount), null, 1, failCount, successCount, null, false);
      FirebaseCrashlytics.getInstance().setCustomKey("fallback_round", fallbackCount);
      FirebaseCrashlytics.getInstance().recordException(new Exception(log + ", " + ImageFileUtil.getUserAgent()));
      CacheAccess.DebugSettings.setCameraOptimizeFallbackMillis(NetClient.getServerTime());
      fallbackCount = 0;
    } else {
      BizTracker.emptyReport("fallbackCameraOptimize_temp", CameraXScanner2.countBucket(successCount), null, 1, failCount, successCount, null, false);
    }
    CacheAccess.DebugSettings.setCameraOptimizeFailCount(failCount + 1);
    optimizeApplicable = false;
    if (scanActivity != null) {
      scanActivity.handleCurrentScannerOptimizeChanged();
    }
  }

  @Override
  public void cancelFallbackTimer() {
    DisposableUtils.dispose(fallbackTimer);
  }

}
