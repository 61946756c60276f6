/*
 * Base activity for screens that scan codes through several scanner pages, with exactly one page
 * current at a time. The init methods store the pages in fields, attach a result listener to each
 * page, pick a fallback page and show the first page through switchScanner. A scan result goes
 * from a page's listener through the canScan gate to business tracking and onScanned, and
 * handleScanResult then renames the page trace span. switchScanner and resumeCurrentPage start a
 * new page span, finishing any earlier one first. handleChangeScannerClicked moves between pages
 * according to the type of the current page.
 */
package com.dalveren.spx.base.ui.activity;

import io.opentracing.Span;

import com.dalveren.sc.tracing.CachingTracer;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.functions.ValueConsumer;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.RfidBarcodeReaderScanner;
import com.dalveren.spx.base.helper.scan.RfidUhfReaderScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ThrottledClickListener;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.listener.GuideStateListener;
import com.dalveren.userguide.model.BubbleConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseScanActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    public PhoneScanner legacyScanner;
    @Nullable
    public ScannerHost currentPage; // 当前扫码页面
    @Nullable
    public PdaScanner phoneScanner;
    @Nullable
    public ExternalScanner cameraScanner;
    @Nullable
    public CameraXScanner2 cameraXScanner;
    @Nullable
    public RfidUhfReaderScanner bluetoothScanner;
    @Nullable
    public RfidBarcodeReaderScanner usbScanner;
    @Nullable
    public ScanTraceInfo traceInfo;
    @Nullable
    public CameraXScanner extraScanner;
    public FluentDialog dialog = null;
    @Nullable
    public ScannerHost fallbackPage;

    public void initLegacyScanners(@NonNull ScannerHost initPage,
                                   PhoneScanner legacy,
                                   PdaScanner phone,
                                   ExternalScanner camera) {
        // Passes a null cameraX, so initAllScanners makes legacy the fallback page.
        initAllScanners(initPage, legacy, phone, camera, null);
    }

    public void initExternalScanners(@NonNull ScannerHost initPage,
                                     RfidUhfReaderScanner bluetoothScanner,
                                     RfidBarcodeReaderScanner usbScanner) {
        this.bluetoothScanner = bluetoothScanner;
        this.usbScanner = usbScanner;
        // Listeners are bound before switchScanner shows the first page, so a result from that
        // page is already routed through bindScanner.
        bindScanner(bluetoothScanner);
        bindScanner(this.usbScanner);
        switchScanner(initPage);
    }

    public void initPhoneAndCameraScanners(@NonNull ScannerHost initPage,
                                           PdaScanner phone,
                                           ExternalScanner camera,
                                           CameraXScanner cameraX) {
        this.phoneScanner = phone;
        this.cameraScanner = camera;
        this.extraScanner = cameraX;
        bindScanner(this.phoneScanner);
        bindScanner(this.cameraScanner);
        bindScanner(this.extraScanner);
        if (cameraScanner != null) {
            // The camera scanner's cancel action is routed through the same handler as the change
            // button.
            cameraScanner.setCancelListener(this::handleChangeScannerClicked);
        }
        this.fallbackPage = extraScanner;
        switchScanner(initPage);
    }

    public void initAllScanners(@NonNull ScannerHost initPage,
                                PhoneScanner legacy,
                                PdaScanner phone,
                                ExternalScanner camera, CameraXScanner2 cameraX) {
        this.legacyScanner = legacy;
        this.phoneScanner = phone;
        this.cameraScanner = camera;
        this.cameraXScanner = cameraX;
        bindScanner(this.legacyScanner);
        bindScanner(this.phoneScanner);
        bindScanner(this.cameraScanner);
        bindScanner(this.cameraXScanner);
        if (cameraScanner != null) {
            cameraScanner.setCancelListener(this::handleChangeScannerClicked);
        }
        // A present cameraX page wins as the fallback. Otherwise the legacy page is used, and it
        // may also be null.
        this.fallbackPage = cameraX != null ? cameraX : legacyScanner;
        switchScanner(initPage);
    }

    /** initAllScanners under the name the pickup scan screens call it by. */
    public void setupScanners(@NonNull ScannerHost initPage, PhoneScanner legacy, PdaScanner phone,
                              ExternalScanner camera, CameraXScanner2 cameraX) {
        initAllScanners(initPage, legacy, phone, camera, cameraX);
    }

    /** initPhoneAndCameraScanners under the name the pickup scan screens call it by. */
    public void setupCameraScanners(@NonNull ScannerHost initPage, PdaScanner phone, ExternalScanner camera,
                                    CameraXScanner cameraX) {
        initPhoneAndCameraScanners(initPage, phone, camera, cameraX);
    }

    /** Runs action on each scanner page the screen holds. */
    public void forEachScannerHost(@NonNull ValueConsumer<ScannerHost> action) {
        // Pages are visited in this fixed order, and null fields are skipped. currentPage and
        // fallbackPage are not in the list, so a page reached only through them is not visited.
        for (ScannerHost host : new ScannerHost[]{legacyScanner, phoneScanner, cameraScanner, cameraXScanner,
                extraScanner, bluetoothScanner, usbScanner}) {
            if (host != null) {
                action.accept(host);
            }
        }
    }

    @Deprecated
    public void withLegacyScanner(@NonNull ValueConsumer<PhoneScanner> action) {
        if (legacyScanner != null) {
            action.accept(legacyScanner);
        }
    }

    public void withPhoneScanner(@NonNull ValueConsumer<PdaScanner> action) {
        if (phoneScanner != null) {
            action.accept(phoneScanner);
        }
    }

    public void withCurrentPage(@NonNull ValueConsumer<ScannerHost> action) {
        if (currentPage != null) {
            action.accept(currentPage);
        }
    }

    public void withFallbackPage(@NonNull ValueConsumer<ScannerHost> action) {
        if (fallbackPage != null) {
            action.accept(fallbackPage);
        }
    }

    @Override
    public boolean isScanPage() {
        return true;
    }

    @Override
    public String getPageName() {
        ScannerHost currentPage = getCurrentPage();
        // Goes through getCurrentPage so that a subclass override of it also changes the page
        // name.
        return currentPage != null ? currentPage.getPageName() : super.getPageName();
    }

    @CallSuper
    public void updatePageVisibility(ScannerHost oldPage, @NonNull ScannerHost newPage) {
        // The preview is touched only when the new page is a camera page, and only when the page
        // actually changes. Content views are always toggled: with oldPage == newPage the view is
        // set GONE and then VISIBLE, so it ends up visible.
        if (newPage.isCameraPage()) {
            fallbackPage = newPage;
            if (oldPage != newPage) {
                if (oldPage != null && oldPage.isCameraPage()) {
                    oldPage.setPreviewVisibility(View.GONE);
                }
                newPage.setPreviewVisibility(View.VISIBLE);
            }
        }
        if (oldPage != null) {
            oldPage.getContentView().setVisibility(View.GONE);
        }
        newPage.getContentView().setVisibility(View.VISIBLE);
    }

    public boolean isCurrentPageShown() {
        // False when no page is current or the current page is not a camera page.
        return currentPage != null && currentPage.isCameraPage();
    }

    public final void bindScanner(BaseDeviceScanner scanner) {
        if (scanner != null) {
            // The listener captures this scanner, so the tag passed to reportScanEnd and onScanned
            // names the page that produced the result.
            scanner.setListener(result -> {
                if (canScan()) { // 统一拦截点
                    trackPageEvent("scanned");
                    reportScanEnd(scanner.getScannerTag(), true);
                    onScanned(result, scanner.getScannerTag());
                } else {
                    // A result refused by canScan is dropped, and the scanner is restarted with
                    // false rather than left waiting.
                    scanner.restartScan(false);
                }
            });
        }
    }

    public boolean canScan() {
        // Overriding this to return false makes every bound scanner drop its results and restart
        // instead.
        return true;
    }

    public String getTrackingKey() {
        // With a null or empty key, startScanTrace and reportScanEnd skip every BizTracker call.
        return null;
    }

    @CallSuper
    public void onScanned(@NonNull String result, @NonNull String from) {
        handleScanResult(result, from);
    }

    public final void handleScanResult(@NonNull String result, String from) {
        Span pageSpan = getPageSpan();
        // Nothing is recorded unless a page span, trace info and a current page all exist.
        if (pageSpan != null && traceInfo != null && currentPage != null) {
            traceInfo.setScanResult(result);
            // An empty source means the manual-input branch: collect method 0, an "_input" suffix
            // on the span name, and the span unbound from the page.
            if (TextUtils.isEmpty(from)) {
                traceInfo.setCollectMethod(0);
                pageSpan.setOperationName(traceInfo.getTraceName() + "_input");
                currentPage.bindTraceSpan(null, 0);
            } else {
                int status = currentPage.getStatus();
                // A status of zero leaves the span name unchanged. For example, trace name "scan"
                // with status 3 gives the name "scan_3".
                if (status != 0) {
                    pageSpan.setOperationName(traceInfo.getTraceName() + "_" + status);
                }
            }
        }
    }

    public void switchToLegacyScanner() {
        // Acts only when the current page is a CameraXScanner2 and a legacy page exists.
        if (getCurrentPage() instanceof CameraXScanner2 && legacyScanner != null) {
            switchScanner(legacyScanner);
        }
    }

    public final void switchScanner(ScannerHost page) {
        if (page == null) {
            return;
        }
        ScannerHost oldScanner = currentPage;
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // A page's fragment is added once, under its scanner tag. Later switches only hide and
        // show it.
        if (!page.getFragment().isAdded()) {
            transaction.add(page.getFragment(), page.getScannerTag());
        }
        if (oldScanner != null) {
            transaction.hide(oldScanner.getFragment());
        }
        transaction.show(page.getFragment()).commit();
        // currentPage is updated before updatePageVisibility and startScanTrace, because
        // startScanTrace reads currentPage to decide the collect method and where to bind the
        // span.
        currentPage = page;
        updatePageVisibility(oldScanner, currentPage);
        startScanTrace();
    }

    public void handleCurrentScannerOptimizeChanged() {
        // Committing a fragment transaction after state is saved throws in androidx. In that state
        // the method only logs.
        if (!getSupportFragmentManager().isDestroyed() && !getSupportFragmentManager().isStateSaved()) {
            ScannerHost page = getCurrentPage();
            if (page != null) {
                if (!page.getFragment().isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(page.getFragment(), page.getScannerTag()).commit();
                } else {
                    // An added fragment is hidden and then shown in two separate commits.
                    getSupportFragmentManager().beginTransaction().hide(page.getFragment()).commit();
                    getSupportFragmentManager().beginTransaction().show(page.getFragment()).commit();
                }
                // Passing the same page twice leaves the preview alone and ends with its content
                // view visible.
                updatePageVisibility(page, page);
                silentlyFinishPageSpan();
            }
            return;
        }
        Logger2.info("handleCurrentScannerOptimizeChanged return for state not right");
    }

    public boolean shouldPromptOptimize(int optimizeValue) {
        // Returns true only when bit 16 of optimizeValue is set, the device is neither skipped by
        // isFeatureSupported nor blacklisted, and the time check below passes.
        if ((optimizeValue & 16) == 0) {
            return false;
        }
        if (CommonUtils.isFeatureSupported(AppContextHolder.getAppContext(), null)) {
            BizTracker.reportEventWithRatio("scan_optimize_relative", "skipLegacyDevice", 10);
            Logger2.info(getClass().getSimpleName(), "skipLegacyDevice");
            return false;
        }
        if (RemoteConfigManager.getInstance().isCurrentDeviceInCameraXBlackList()) {
            BizTracker.reportEventWithRatio("scan_optimize_relative", "skipBlackListDevice", 10);
            Logger2.info(getClass().getSimpleName(), "skipBlackListDevice");
            return false;
        }
        // 86,400,000 ms is one day, and abs makes the check work in both directions. For a stored
        // value T, a server time of T + 3,600,000 gives false, and T + 90,000,000 gives true.
        return Math.abs(NetClient.getServerTime() - CacheAccess.DebugSettings.getCameraxFallbackMillis()) >= 86400000L;
    }

    public ScannerHost getCurrentPage() {
        return currentPage;
    }

    public final ScannerHost getFallbackPage() {
        return fallbackPage;
    }

    @Nullable
    public ExternalScanner getCameraScanner() {
        return cameraScanner;
    }

    @Nullable
    public PdaScanner getPhoneScanner() {
        return phoneScanner;
    }

    @Nullable
    public RfidBarcodeReaderScanner getUsbScanner() {
        return usbScanner;
    }

    @Nullable
    public RfidUhfReaderScanner getBluetoothScanner() {
        return bluetoothScanner;
    }


    public ScanTraceInfo getTraceInfo() {
        return traceInfo;
    }

    public void startScanTrace() {
        // The business event starts only when a subclass supplies a tracking key.
        String bizTracking = getTrackingKey();
        if (!TextUtils.isEmpty(bizTracking)) {
            BizTracker.startEvent(bizTracking);
        }
        // Any existing page span is finished silently first, so only one page span is open at a
        // time.
        silentlyFinishPageSpan();
        if (traceInfo != null && traceInfo.isValid()
                && currentPage != null && !currentPage.isTraceDisabled()) {
            // Camera pages get collect method 4 and other pages get 5. handleScanResult may later
            // overwrite it with 0 for manual input.
            traceInfo.setCollectMethod(currentPage.isCameraPage() ? 4 : 5);
            // The span ignores the active span, carries the trace info as its tag, and is stored
            // as the page span before being bound to the page.
            setPageSpan(CachingTracer.getCurrent().buildSpan(traceInfo.getTraceName()).ignoreActiveSpan()
                    .withTag(traceInfo)
                    .start());
            traceInfo.increaseTraceCount();
            currentPage.bindTraceSpan(getPageSpan(), 2);
        }
    }

    public void setTraceInfo(ScanTraceInfo traceInfo) {
        this.traceInfo = traceInfo;
    }

    public void reportScanEnd(@NonNull String tracePoint, boolean scanned) {
        String bizTracking = getTrackingKey();
        if (!TextUtils.isEmpty(bizTracking)) {
            // A successful scan ends the event with tracePoint. Otherwise the event is stopped
            // with false.
            if (scanned) {
                BizTracker.endEvent(bizTracking, tracePoint);
            } else {
                BizTracker.stopEvent(bizTracking, false);
            }
        }
    }

    public void finishPageSpan(boolean isFinishNormally) {
        Span pageSpan = getPageSpan();
        if (pageSpan != null) {
            // The log line is written only when a page span exists. Either finish path is still
            // called without one.
            Logger2.debug(getClass().getSimpleName(), "tryFinishPageSpan isFinishNormally=" + isFinishNormally);
        }
        if (isFinishNormally) {
            completePageSpan();
        } else {
            silentlyFinishPageSpan();
        }
    }

    public void pauseCurrentPage() {
        if (currentPage != null) {
            currentPage.pause();
        }
    }

    public void resumeCurrentPage() {
        if (currentPage != null) {
            // The trace starts before the page resumes. If the page then reports that it is not
            // available, the new span is discarded and the business event is stopped with an empty
            // trace point.
            startScanTrace();
            currentPage.resume();
            if (!currentPage.isAvailable()) {
                silentlyFinishPageSpan();
                reportScanEnd("", false);
            }
        }
    }

    public void silentlyFinishIfStill(long cumulativeMoveTime) {
        // Below 15,000 ms (15 s) of cumulative move time nothing happens. Above it, only a
        // SpanImpl page span is finished and reported with the "NotMove" suffix.
        if (cumulativeMoveTime < 15000L) {
            return;
        }
        Span pageSpan = getPageSpan();
        if (pageSpan instanceof SpanImpl) {
            Logger2.warn(getClass().getSimpleName(), "silentlyFinishPageSpan due to not move reach threshold!");
            BizTracker.reportEventWithType("scan_optimize_relative", AccountManager.getInstance().getFunctionTypeName() + "NotMove");
            silentlyFinishPageSpan();
        }
    }

    public void silentlyFinishCameraXIfStill(long cumulativeMoveTime) {
        // Same threshold and steps as silentlyFinishIfStill, reported with the "CameraXNotMove"
        // suffix instead.
        if (cumulativeMoveTime < 15000L) {
            return;
        }
        Span pageSpan = getPageSpan();
        if (pageSpan instanceof SpanImpl) {
            Logger2.warn(getClass().getSimpleName(), "silentlyFinishPageSpan due to not move reach threshold!");
            BizTracker.reportEventWithType("scan_optimize_relative", AccountManager.getInstance().getFunctionTypeName() + "CameraXNotMove");
            silentlyFinishPageSpan();
        }
    }

    public void animateViewHeight(@NonNull View view, @Dimension int start, @Dimension int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Each animation frame writes the current value into the view's layout height. The
        // animation runs for 250 ms.
        animator.addUpdateListener(animation -> setViewHeight(view, (int) animation.getAnimatedValue()));
        animator.setDuration(250);
        animator.start();
    }

    public void setViewHeight(@NonNull View view, @Dimension int height) {
        // Requires the view to already have layout params, because they are read and changed in
        // place.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public void tintViews(@ColorRes int colorRes, @NonNull View... views) {
        int color = ContextCompat.getColor(this, colorRes);
        for (View view : views) {
            // TextViews get a text colour and ImageViews get an image tint. Any other view is
            // skipped.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
            }
        }
    }

    public void handleChangeScannerClicked(@NonNull View view) {
        trackButtonClick("change");
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The ExternalScanner check comes first, so such a page returns to the fallback page even
        // if it is also a camera page.
        if (currentPage instanceof ExternalScanner) {
            switchScanner(getFallbackPage());
        } else if (currentPage != null && currentPage.isCameraPage()) {
            // From a camera page, the external camera scanner is shown only when Bluetooth is
            // enabled. Otherwise a dialog offers a retry or staying on the phone.
            if (CommonUtils.isBluetoothEnabledSafe()) {
                switchScanner(getCameraScanner());
            } else {
                new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                        .setText(ViewIds.tv_title, StringResourceIds.title_notification)
                        .setText(ViewIds.tv_message, StringResourceIds.base_msg_no_external_device_to_scan)
                        .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                        .setText(ViewIds.tv_confirm, StringResourceIds.scan_retry)
                        .setText(ViewIds.tv_cancel, StringResourceIds.base_scan_by_phone)
                        .setPageName(TrackingUtils.buildPairKey(getPageName(), "change_failed"))
                        .bindNamedDismissClick(ViewIds.tv_confirm, new ThrottledClickListener() {
                            @Override
                            public void onThrottledClick(View v) {
                                // Retry runs this handler again on the main thread after 300 ms,
                                // so the Bluetooth check is repeated.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> handleChangeScannerClicked(v), 300, TimeUnit.MILLISECONDS);
                            }
                        }, "retry")
                        .bindNamedDismissClick(ViewIds.tv_cancel, null, "phone")
                        .show();
            }
        } else if (currentPage instanceof RfidUhfReaderScanner) {
            // The two RFID page types switch to each other.
            switchScanner(getUsbScanner());
        } else if (currentPage instanceof RfidBarcodeReaderScanner) {
            switchScanner(getBluetoothScanner());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key provider is a lambda, so the page name is read each time a key is built and
        // follows the current page.
        getInputTrackHelper().setKeyProvider(key -> TrackingUtils.buildPairKey(getPageName(), "input"));
        getInputTrackHelper().setPageKey(getPageKey());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen flags 4097 are set only when one of these three page fields is present.
        if (legacyScanner != null || cameraXScanner != null || extraScanner != null) {
            AppContextHolder.setScreenFlags(this, 4097);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isScanKey(keyCode)) {
            // Only PdaScanner pages are triggered by scan keys. The key event is still passed to
            // super in every case, so it is not consumed here.
            if (currentPage instanceof PdaScanner) {
                ((PdaScanner) currentPage).triggerScan(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // hardware scan keys
    public final boolean isScanKey(int keyCode) {
        // Always false when the device type is 1. Otherwise only these four key codes count as
        // scan keys.
        return EnvManager.getDeviceType() != 1 && (keyCode == 241
                || keyCode == 242
                || keyCode == 291
                || keyCode == 292);
    }

    public Span retainPageSpan(@NonNull Span pageSpan, @NonNull SpanImpl scanTrace) {
        // The page spans are shifted only when the given span is the current page span. The span
        // is returned unchanged either way.
        if (pageSpan == getPageSpan()) {
            shiftPageSpans(scanTrace, true);
        }
        return pageSpan;
    }

    public void shiftPageSpans(@NonNull SpanImpl scanTrace, boolean shiftPhaseSpans) {
        Span pageSpan = getPageSpan();
        // Works only on an unfinished SpanImpl. The shift is the tracer's current time minus the
        // scan trace's start; for example, now 10,000 and start 7,500 give a shift of 2,500 ms.
        if (pageSpan instanceof SpanImpl && !((SpanImpl) pageSpan).isFinished()) {
            long lastScanSpanStartMillis = scanTrace.getStartMillis();
            long shiftMillis = CachingTracer.getCurrent().now() - lastScanSpanStartMillis;
            Logger2.info(getClass().getSimpleName(), "shiftPageSpans shiftMillis=" + shiftMillis + ", lastScanSpanStartMillis=" + lastScanSpanStartMillis);
            BizTracker.reportDurationWithType("scan_optimize_relative", "shift" + (shiftPhaseSpans ? "WithInit" : "WithoutInit"), shiftMillis);
            ((SpanImpl) pageSpan).shift(shiftMillis);
            // The phase spans get the same shift only when asked, and the reported type records
            // which case ran.
            if (shiftPhaseSpans) {
                if (pageInitSpan instanceof SpanImpl) {
                    ((SpanImpl) pageInitSpan).shift(shiftMillis);
                }
                if (inflateSpan instanceof SpanImpl) {
                    ((SpanImpl) inflateSpan).shift(shiftMillis);
                }
                if (initDataSpan instanceof SpanImpl) {
                    ((SpanImpl) initDataSpan).shift(shiftMillis);
                }
            }
        }
    }

    public void showBubble(String firstTimeHint, String repeatHint, View targetView, BubbleOffset offset, int left, int offsetY) {
        // Passes a null callback, so nothing runs on dismiss.
        showBubbleWithCallback(firstTimeHint, repeatHint, targetView, offset, left, offsetY, null);
    }

    public void showBubbleWithCallback(String firstTimeHint, String repeatHint, View targetView, BubbleOffset offset, int left, int offsetY, Runnable callback) {
        GuideBuilder builder = UserGuide.with(this);
        builder.setLabel(firstTimeHint);
        BubbleConfig bubbleConfig = BubbleConfig.create();
        // The first-time hint is set as the guide label, while the bubble's message view shows
        // repeatHint and hides its close icon.
        bubbleConfig.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
        bubbleConfig.setOutsideCancelable(true);
        bubbleConfig.setDismissPrevious(true);
        // The bubble lasts 5,000 ms, can be cancelled by touching outside it, and dismisses any
        // previous bubble.
        bubbleConfig.setDuration(5000L);
        bubbleConfig.setNextButtonId(ViewIds.tv_next);
        bubbleConfig.setViewListener(new BubbleViewListener() {
            @Override
            public void onViewCreated(View view, GuideBubble guideBubble) {
                TextView textView = view.findViewById(ViewIds.tv_msg);
                textView.setText(repeatHint);
                view.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
            }
        });
        bubbleConfig.setAnchor(targetView, offset, left, offsetY);
        builder.addBubble(bubbleConfig);
        builder.setStateListener(new GuideStateListener() {
            @Override
            public void onDismiss(GuideBubble guideBubble) {
                // The callback runs on dismiss, when one is given.
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onShow(GuideBubble guideBubble) {

            }
        });
        builder.show();
    }

}
