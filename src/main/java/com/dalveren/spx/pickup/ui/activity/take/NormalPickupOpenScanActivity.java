/*
 * Runs a pickup scanning screen that feeds barcodes from a PDA, phone camera, CameraX or external
 * Bluetooth scanner, or from typed input, into a PickupScanPresenter and shows the resulting
 * parcel orders. onCreate picks realtime mode (scanMode 1, forced when offline-capable with no
 * network) or batch mode, creates the presenter, builds views and scanners, then attaches itself
 * as the presenter's view. The presenter calls back through the PickupTaskView methods to load,
 * add or update orders, show tips and dialogs, and open result or weigh pages. In realtime mode a
 * checkable confirm list and a confirm step let the user take selected orders; in batch mode a
 * plain list is submitted for checking. Shared fields such as scanMode, confirmMode and loading
 * decide which adapter gets orders and gate back navigation and manual input.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.CacheAccess.AppSettings;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ThrottledClickListener;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.contract.PickupTaskView;
import com.dalveren.spx.pickup.contract.PickupTaskViewHelper;
import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalOpenScanBinding;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.ui.adapter.NormalConfirmPickupAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NormalPickupOpenScanActivity extends BaseScanActivity<PickupActivityNormalOpenScanBinding> implements PickupTaskView {
    /**
     * Most methods first pass their arguments and this static redirect to PatchProxy.proxy; when
     * the returned result reports isSupported, the method returns that result (or just returns)
     * and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate before the views and scanners; every scan, submit and confirm action
     * goes through it, and onViewClicked returns early while it is still null.
     */
    public PickupScanPresenter presenter;
    public RecyclerView confirmRecyclerView;
    public NormalConfirmPickupAdapter confirmAdapter;
    /**
     * Points at confirmAdapter in realtime mode and at a plain list adapter in batch mode, so code
     * that only reads or replaces data can use it in either mode.
     */
    public BaseQuickAdapter<CheckedItem<PickupTakeDisplayEntity>, BaseViewHolder> orderAdapter;
    /**
     * Created lazily with the context of the first call and reused afterwards; used for orders
     * whose shipping fee is zero or more. canScan reads it to block scans while it is showing.
     */
    public PickupParcelFeeDialog feeDialog;
    /**
     * Counterpart of feeDialog, used when the shipping fee is negative; also created once and
     * reused.
     */
    public PickupParcelWeightDialog weightDialog;
    /**
     * Pending job that hides the scan tip after five seconds; disposed before a new tip is shown
     * and when the tip is dismissed or the activity is destroyed.
     */
    public Disposable hideTipDisposable;
    /**
     * Elapsed-realtime timestamp taken each time confirm mode is entered; onStop and leaving
     * confirm mode log the time since it.
     */
    public long scanStartTime;
    /**
     * Holds only the latest label dialog, so onDestroy can dismiss it; each showLabelDialog call
     * replaces the reference.
     */
    public FluentDialog labelDialog;
    /**
     * Blocking dialog from showMessage; while it is showing, dismissLoading keeps scanning paused
     * and only adjusts focus.
     */
    public FluentDialog alreadyScannedDialog;
    /**
     * Read from the intent extra and may be null; then counts show only the selected number, and
     * back navigation skips restoring the local cache status.
     */
    @Nullable
    public PickupTaskBean pickupTask;
    /**
     * 1 means realtime mode (see isRealtimeMode); any other value means batch mode.
     */
    public int scanMode = 0;
    /**
     * Follows the presenter's loading state only when onButtonStateChanged reports a change; while
     * true, back presses and the manual input icon do nothing.
     */
    public boolean loading = false;
    /**
     * True while the realtime confirm step is shown; also changes getPageName and makes
     * onBackPressed leave this step instead of leaving the screen.
     */
    public boolean confirmMode = false;
    public boolean needRecovery = false;
    /**
     * Last text submitted from the manual input dialog, so showMessage can reopen the dialog with
     * that text and the error message.
     */
    public String lastManualInput = null;

    /**
     * Mode selection and setTraceInfo run before super.onCreate, so they are in place when the
     * base class creates itself; the presenter is created before initViews and initScanner, and
     * attached only after both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24321, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.createBegin(this);
        // Example: offline capable and no connection gives scanMode 1 (realtime) whatever the
        // saved validation method is; otherwise the saved method decides.
        boolean isOfflineCapable = FeatureToggles.isOfflineCapable();
        if (isOfflineCapable && !NetworkUtils2.isConnected()) {
            this.scanMode = 1;
        } else {
            this.scanMode = AppSettings.getValidationMethod();
        }
        // Realtime offline-capable gives ("fm_np_open_rt_offline", 4, 1), realtime otherwise
        // ("fm_np_open_rt", 4, 0), batch ("fm_np_open_batch", 4, 3); initScanner later reads
        // camera flags from config only when this trace info is present.
        setTraceInfo(ScanTraceInfo.newMultiple(isRealtimeMode() ? isOfflineCapable ? "fm_np_open_rt_offline" : "fm_np_open_rt" : "fm_np_open_batch", 4, isRealtimeMode() ? isOfflineCapable ? 1 : 0 : 3));
        super.onCreate(savedInstanceState);
        pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        this.needRecovery = getIntent().getBooleanExtra("need_recovery", false);
        // The presenter gets the possibly null task and the chosen scanMode, so both must be set
        // before this line.
        presenter = new PickupScanPresenter(pickupTask, scanMode, true);
        initViews();
        initScanner();
        // 设置控制器，关联View操作
        presenter.attachView(this);
        presenter.bindLifecycle(this);

        // A true extra only shows a toast here; no state is changed.
        if (needRecovery) {
            ToastUtils.showShortToast(PickupStringIds.base_msg_last_time_exception);
        }

        // Starts a one-off location fetch without keeping the subscription.
        startLocationTracking();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Static bridge used by the throttled change-scanner listener in initScanner; it forwards to
     * the base handler after the patch guard.
     */
    public static void onChangeScannerClicked(NormalPickupOpenScanActivity activity, View view) {
        if (PatchProxy.proxy(new Object[]{activity, view}, null, changeQuickRedirect, true, 24379, new Class[]{NormalPickupOpenScanActivity.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        activity.handleChangeScannerClicked(view);
    }

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24322, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ViewUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Returns 0 when isCurrentPageShown is true, 1 when the current page is an ExternalScanner,
     * else 2; onOrdersUpdated passes this to the weigh page.
     */
    public final int getScannerType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24345, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (isCurrentPageShown()) {
            return 0;
        }
        if (getCurrentPage() instanceof ExternalScanner) {
            return 1;
        }
        return 2;
    }

    /**
     * Saved default-scanner preference: initScanner treats 1 as always external and 2 as external
     * only when Bluetooth is on; any other value keeps the camera.
     */
    public final int getScanOptimizeFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24324, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return AppSettings.getNewDefaultScanner();
    }

    /**
     * onStart, onRestart and onResume each wrap the super call between begin and end markers of
     * ActivityLifecycleManager.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24380, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24381, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24382, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Batch mode keeps the failed-count label hidden; in realtime mode a count above zero shows
     * it, and zero hides it.
     */
    public final void updateFailedCount(int failedCnt) {
        if (PatchProxy.proxy(new Object[]{failedCnt}, this, changeQuickRedirect, false, 24348, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!isRealtimeMode()) {
            return;
        }

        if (failedCnt > 0) {
            getBinding().tvFailedInfo.setVisibility(View.VISIBLE);
            getBinding().tvFailedInfo.setText(getString(PickupStringIds.pickup_format_order_scan_failed, failedCnt));
        } else {
            getBinding().tvFailedInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Callers pass the presenter's scanned order count as selectedCount, so counts come from the
     * presenter, not from the adapters.
     */
    public final void updateOrderCount(int orderCount, int selectedCount) {
        if (PatchProxy.proxy(new Object[]{orderCount, selectedCount}, this, changeQuickRedirect, false, 24347, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Example: selectedCount 3 and orderCount 5 give the scan label with "(3/5)"; in batch
        // mode without a task only "(3)" is shown, and submit is enabled only above zero.
        if (getCurrentPage().isDetached()) {
            String submitText = getString(PickupStringIds.scan_parcel_barcode) + " (" + selectedCount + "/" + orderCount + ")";
            if (pickupTask == null && !isRealtimeMode()) {
                submitText = getString(PickupStringIds.scan_parcel_barcode) + " (" + selectedCount + ")";
            }
            getBinding().tvScanCount.setText(submitText);
            getBinding().tvPhoneSubmit.setEnabled(selectedCount > 0);
        }

        // Batch footer: "3/5" plus the order word, or "3" plus it without a task; the selected
        // number is highlighted only when above zero, and confirm is enabled only then.
        if (!isRealtimeMode()) {
            String confirmSubmitText = selectedCount + "/" + orderCount + " " + getString(PickupStringIds.order);
            if (pickupTask == null) {
                confirmSubmitText = selectedCount + " " + getString(PickupStringIds.order);
            }

            if (selectedCount > 0) {
                ViewUtils.setHighlightText(getBinding().tvOrderCount, confirmSubmitText, String.valueOf(selectedCount));
            } else {
                getBinding().tvOrderCount.setText(confirmSubmitText);
            }
            getBinding().layoutContent.tvConfirm.setEnabled(selectedCount > 0);
        }

        // Once a phone scanner exists, the PDA scan button is shown and the floating scan button
        // hidden, whatever the mode.
        if (getPhoneScanner() != null) {
            getBinding().layoutContent.tvPdaScan.setVisibility(View.VISIBLE);
            getBinding().layoutContent.fabScan.setVisibility(View.GONE);
        }

        // The list and the empty placeholder swap on selectedCount alone, so zero selected shows
        // the empty view even if orders are loaded.
        if (selectedCount > 0) {
            getBinding().layoutContent.layoutOrderList.setVisibility(View.VISIBLE);
            getBinding().layoutContent.containerEmpty.setVisibility(View.GONE);
        } else {
            getBinding().layoutContent.layoutOrderList.setVisibility(View.GONE);
            getBinding().layoutContent.containerEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Disposes the pending auto-hide first so a later timer cannot act on a tip that has already
     * been cleared.
     */
    public final void dismissScanTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24360, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        DisposableUtils.dispose(hideTipDisposable);
        getBinding().tvScanTip.setVisibility(View.GONE);
    }


    /**
     * While still in confirm mode, stopping logs the confirm duration since scanStartTime;
     * scanStartTime is not reset here.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24330, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStop();
        if (confirmMode) {
            TrackingUtils.logDurationWithParam(getPageName(), SystemClock.elapsedRealtime() - scanStartTime, getTrackingExtra());
        }
    }

    /**
     * Wires the manual-input and change-scanner icons, then builds the scanners for the device:
     * Newland devices get only a PDA scanner; other devices get camera and external scanners, with
     * the default chosen from config and the saved preference.
     */
    public final void initScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24323, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The change-scanner click is throttled so fast repeat taps reach
        // handleChangeScannerClicked once.
        getBinding().ivManualInput.setOnClickListener(this::handleManualInputClicked);
        getBinding().ivChangeScanner.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onChangeScannerClicked(NormalPickupOpenScanActivity.this, v);
            }
        });

        BaseDeviceScanner defaultScanner = null;
        PhoneScanner phoneScanner = null;
        PdaScanner pdaScanner = null;
        ExternalScanner batchBluetoothScanner = null;
        CameraXScanner2 cameraXscanner = null;

        FragmentManager fragmentManager = getSupportFragmentManager();

        // A Newland device hides the change-scanner icon and uses the PDA scanner as the only and
        // default scanner.
        if (EnvManager.isNewlandDevice) {
            getBinding().ivChangeScanner.setVisibility(View.GONE);
            pdaScanner = new PdaScanner.Builder(fragmentManager, getBinding().containerNonPhoneScan)
                    .setUserType(getTrackingExtra())
                    .build();
            defaultScanner = pdaScanner;
        } else {
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);

            // The common config supplies the CameraX flag, the camera format flags and the
            // stillness threshold used by the camera scanners below.
            CommonConfigBean configBean = ConfigManager.getInstance().getCommonConfig();
            int newScanFlag = configBean.getFmNewCameraScanOptimizeFlag();
            // CameraX path: builds a CameraXScanner and an ExternalScanner, picks the default,
            // hands them to initPhoneAndCameraScanners and returns, so initAllScanners below is
            // not called for it.
            if (CameraXScanner.isCameraXEnabled(newScanFlag)) {
                View decodeLayout = getBinding().stubImportCameraView.inflate();

                CameraScanView decodeView = decodeLayout.findViewById(ViewIdResources.cameraScanView);
                CameraXScanner.Builder builder = new CameraXScanner.Builder(this, fragmentManager, getBinding().containerPhoneScan, decodeView);
                builder.setTipCheckBox(getBinding().cbFlash);
                builder.setTipView(getBinding().tvFlashTip);
                builder.setScanFlags(newScanFlag);
                // Both camera builders hook stillness detection to a silent-finish callback and
                // pass retainPageSpan as span interceptor; the page name differs between realtime
                // and batch for tracking.
                CameraXScanner cameraXScanner = builder
                        .setStillDetection(configBean.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                        .setSpanInterceptor(this::retainPageSpan)
                        .setPageName(isRealtimeMode() ? "fm_open_pickup_realscan" : "fm_open_pickup_batchscan")
                        .setUserType(getTrackingExtra())
                        .build();

                batchBluetoothScanner = new ExternalScanner.Builder(getSupportFragmentManager(), getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                        .setPageName(isRealtimeMode() ? "fm_open_pickup_realscan_bluetooth" : "fm_open_pickup_batchscan_bluetooth")
                        .setUserType(getTrackingExtra())
                        .build();

                // This local scanMode holds the optimize flag and shadows the field; the field
                // keeps the realtime/batch mode.
                int scanMode = getScanOptimizeFlag();
                // Example: flag 2 with Bluetooth off falls back to the CameraX scanner; flag 1
                // picks the external scanner even if Bluetooth is off.
                if (scanMode == 1 || (scanMode == 2 && CommonUtils.isBluetoothEnabledSafe())) {
                    defaultScanner = batchBluetoothScanner;
                } else {
                    defaultScanner = cameraXScanner;
                }

                initPhoneAndCameraScanners(defaultScanner, null, batchBluetoothScanner, cameraXScanner);
                return;
            }

            // Camera format flags come from config only when trace info was set in onCreate;
            // otherwise 0 is used.
            int flags = getTraceInfo() != null ? configBean.getFmCameraScanOptimizeFlags() : 0;
            View decodeLayout = getBinding().stubImportZxingView.inflate();

            FixZxingView decodeView = decodeLayout.findViewById(ViewIdResources.zxingview);
            PhoneScanner.PhoneScannerBuilder builder = new PhoneScanner.PhoneScannerBuilder(this, fragmentManager, getBinding().containerPhoneScan, decodeView);
            builder.setCheckBox(getBinding().cbFlash);
            builder.setTipView(getBinding().tvFlashTip);
            builder.setFlags(flags);
            // ZXing-based phone scanner; it is always built on this path, even when a CameraX2
            // scanner is added below.
            phoneScanner = new PhoneScanner(builder
                    .setStillDetection(configBean.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                    .setSpanInterceptor(this::retainPageSpan)
                    .setPageName(isRealtimeMode() ? "fm_open_pickup_realscan" : "fm_open_pickup_batchscan")
                    .setUserType(getTrackingExtra()));
            batchBluetoothScanner = new ExternalScanner.Builder(getSupportFragmentManager(), getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                    .setPageName(isRealtimeMode() ? "fm_open_pickup_realscan_bluetooth" : "fm_open_pickup_batchscan_bluetooth")
                    .setUserType(getTrackingExtra())
                    .build();

            // When shouldPromptOptimize accepts the flags, a CameraXScanner2 is also built on its
            // own inflated view and is preferred as default over the ZXing scanner.
            if (shouldPromptOptimize(flags)) {
                Logger2.info(NormalPickupOpenScanActivity.class.getSimpleName(), "apply cameraX scanner init ...");
                View cameraXDecodeLayout = getBinding().stubImportCameraxView.inflate();

                CameraXScanView cameraXScanView = cameraXDecodeLayout.findViewById(ViewIdResources.cameraXScanView);
                CameraXScanner2.Builder cameraXBuilder = new CameraXScanner2.Builder(this, fragmentManager, getBinding().containerPhoneScan, cameraXScanView);
                cameraXBuilder.setCheckBox(getBinding().cbFlash);
                cameraXBuilder.setTextView(getBinding().tvFlashTip);
                cameraXBuilder.setFormats(flags);
                cameraXscanner = cameraXBuilder
                        .setStillDetection(configBean.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill)
                        .setSpanInterceptor(this::retainPageSpan)
                        .setPageName(isRealtimeMode() ? "fm_open_pickup_realscan" : "fm_open_pickup_batchscan")
                        .setUserType(getTrackingExtra())
                        .build();
            }

            // Default order: CameraX2 if built, else ZXing phone scanner; then flag 2 with
            // Bluetooth on or flag 1 switches to the external scanner.
            defaultScanner = cameraXscanner != null ? cameraXscanner : phoneScanner;
            if (getScanOptimizeFlag() == 2) {
                defaultScanner = CommonUtils.isBluetoothEnabledSafe() ? batchBluetoothScanner : defaultScanner;
            } else if (getScanOptimizeFlag() == 1) {
                defaultScanner = batchBluetoothScanner;
            }
        }
        // Any scanner not built stays null here, for example the PDA scanner on non-Newland
        // devices.
        initAllScanners(defaultScanner, phoneScanner, pdaScanner, batchBluetoothScanner, cameraXscanner);

    }

    /**
     * A new intent replaces the task and pushes it to the presenter; a missing extra sets both to
     * null.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 24329, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onNewIntent(intent);
        // Reads the same extra key as onCreate.
        this.pickupTask = (PickupTaskBean) intent.getSerializableExtra("pickup_task_bean");
        this.presenter.setCurrentTask(pickupTask);
    }

    /**
     * Sets up the two list modes: realtime uses NormalConfirmPickupAdapter with check and weigh
     * callbacks, batch uses a read-only adapter; both bind to the same RecyclerView through
     * orderAdapter.
     */
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24325, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Newland devices show the text scan and PDA scan buttons; other devices start with all
        // three scan buttons hidden, and updateOrderCount may later show the PDA one.
        if (EnvManager.isNewlandDevice) {
            getBinding().layoutContent.tvScan.setVisibility(View.VISIBLE);
            getBinding().layoutContent.fabScan.setVisibility(View.GONE);
            getBinding().layoutContent.tvPdaScan.setVisibility(View.VISIBLE);
        } else {
            getBinding().layoutContent.tvScan.setVisibility(View.GONE);
            getBinding().layoutContent.fabScan.setVisibility(View.GONE);
            getBinding().layoutContent.tvPdaScan.setVisibility(View.GONE);
        }
        confirmRecyclerView = getBinding().layoutContent.recyclerView;
        getBinding().layoutContent.tvConfirm.setText(PickupStringIds.confirm_pickup);
        getBinding().layoutContent.layoutHeader.setVisibility(View.GONE);

        // Realtime: submit becomes "finish scanning" and the batch footer and failed label start
        // hidden.
        if (isRealtimeMode()) {
            getBinding().tvPhoneSubmit.setText(PickupStringIds.finish_scanning);
            getBinding().tvOrderCount.setVisibility(View.GONE);
            getBinding().layoutBatchInfo.setVisibility(View.GONE);
            getBinding().tvFailedInfo.setVisibility(View.GONE);

            confirmAdapter = new NormalConfirmPickupAdapter();
            // Confirm stays enabled only while at least one order is checked; a check on a
            // non-null entity also records a "select_order" click.
            confirmAdapter.setOnMultiCheckedChangeListener((entity, position, checked, checkedCount, totalCount) -> {
                if (PatchProxy.proxy(new Object[]{entity, new Integer(position), new Byte(checked ? (byte) 1 : (byte) 0), new Integer(checkedCount), new Integer(totalCount)}, this, changeQuickRedirect, false, 24378, new Class[]{PickupTakeDisplayEntity.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (entity != null && checked) {
                    trackButtonClick("select_order");
                }
                getBinding().layoutContent.tvConfirm.setEnabled(checkedCount > 0);
            });
            // Weigh clicks open the fee or weight dialog for that row through showWeightDialog.
            confirmAdapter.setOnWeightClickListener((view, position, data) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position), data}, this, changeQuickRedirect, false, 24377, new Class[]{View.class, Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
                    return;
                }

                trackButtonClick("weigh");
                showWeightDialog(view.getContext(), data);
            });
            orderAdapter = confirmAdapter;
        } else {
            getBinding().tvPhoneSubmit.setText(PickupStringIds.submit);
            getBinding().tvOrderCount.setVisibility(View.VISIBLE);
            getBinding().layoutBatchInfo.setVisibility(View.VISIBLE);
            getBinding().tvFailedInfo.setVisibility(View.GONE);
            // A null confirmAdapter marks batch mode for every later check in this class.
            confirmAdapter = null;
            // Batch rows show the shipment id; when it passes isSptoNumber and has a positive
            // order count, the formatted id-and-count string is shown instead, and the divider is
            // hidden on the first row only.
            orderAdapter = new BaseQuickAdapter<CheckedItem<PickupTakeDisplayEntity>, BaseViewHolder>(PickupLayoutRes.item_pickup_order_general) {
                @Override
                public void convert(@NonNull BaseViewHolder viewHolder, CheckedItem<PickupTakeDisplayEntity> data) {
                    PickupTakeDisplayEntity entity = data.getModel();
                    if (entity instanceof PickupFeeOrderBean) {
                        PickupFeeOrderBean bean = (PickupFeeOrderBean) entity;
                        if (StringCheckUtil.isSptoNumber(bean.getShipmentId()) && bean.getOrderCount() > 0) {
                            viewHolder.setText(
                                    ViewIdResources.tv_order_id,
                                    viewHolder.itemView.getContext().getString(
                                            PickupStringIds.to_number_and_count, bean.getShipmentId(), bean.getOrderCount()));
                        } else {
                            viewHolder.setText(ViewIdResources.tv_order_id, bean.getShipmentId());
                        }
                        viewHolder.getView(ViewIdResources.divider).setVisibility(viewHolder.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            };
        }
        // Bound once here; later loads replace or add data on this same adapter.
        orderAdapter.bindToRecyclerView(confirmRecyclerView);
        confirmRecyclerView.setNestedScrollingEnabled(true);
        // Confirm starts disabled until orders are checked or counted.
        getBinding().layoutContent.tvConfirm.setEnabled(false);

        // One single-click listener is shared by the submit, failed, scan, confirm and total
        // amount views and dispatches on the view id in onViewClicked.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onViewClicked(view);
            }
        };
        getBinding().tvPhoneSubmit.setOnClickListener(onSingleClickListener);
        getBinding().tvFailedInfo.setOnClickListener(onSingleClickListener);
        getBinding().layoutContent.tvScan.setOnClickListener(onSingleClickListener);
        getBinding().layoutContent.fabScan.setOnClickListener(onSingleClickListener);
        getBinding().layoutContent.tvPdaScan.setOnClickListener(onSingleClickListener);
        getBinding().layoutContent.tvConfirm.setOnClickListener(onSingleClickListener);
        getBinding().layoutContent.tvTotalAmount.setOnClickListener(onSingleClickListener);
        // Back in the title runs the same path as the system back key, including confirm-mode exit
        // and loading checks.
        getBinding().ivTitleBack.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24376, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            trackButtonClick("back");
            onBackPressed();
        });
        // Tapping the tip hides it at once and cancels its timer.
        getBinding().tvScanTip.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24375, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismissScanTip();

        });

    }

    /**
     * Manual input also ends up here, with an empty code.
     */
    @Override
    public void onScanned(@NonNull String content, @NonNull String code) {
        if (PatchProxy.proxy(new Object[]{content, code}, this, changeQuickRedirect, false, 24335, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;

        }
        super.onScanned(content, code);
        // Upper-casing with Locale.US keeps results the same under locales with special case
        // rules, so the presenter always sees upper-case numbers.
        presenter.handleScanInput(content.toUpperCase(Locale.US), getPageSpan());
    }

    /**
     * Scanning is blocked while the fee or weight dialog or the manual input is showing.
     */
    @Override
    public boolean canScan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24334, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return !isDialogShowing() && !getPageHelper().isInputShowing();
    }

    public final boolean isDialogShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24353, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (this.feeDialog != null && this.feeDialog.isShowing()) {
            return true;
        } else if (this.weightDialog != null && this.weightDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Order: confirm mode is left first; while loading nothing happens; otherwise the task's local
     * order status is restored and realtime asks for confirmation while batch closes at once.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24332, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (confirmMode) {
            setConfirmMode(false);
        } else if (!loading) {
            if (pickupTask != null) {
                PickupOrderCacheManager.restorePickupOrderLocalStatus(pickupTask.getTaskId());
            }

            if (isRealtimeMode()) {
                showExitConfirm();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The only check of the mode; any scanMode other than 1 counts as batch.
     */
    public final boolean isRealtimeMode() {
        return scanMode == 1;
    }

    /**
     * Non-cancelable dialog; cancel only closes it, confirm finishes the activity.
     */
    public final void showExitConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24333, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FluentDialog exitDialog = new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new_no_title)
                .setTextRes(ViewIdResources.tv_message, PickupStringIds.scan_back_exit_confirm)
                .setTextColorById(ViewIdResources.tv_message, ColorRes2.text_gray_black_color)
                .setTextSizeById(ViewIdResources.tv_message, 14)
                .setTextRes(ViewIdResources.tv_confirm, PickupStringIds.confirm)
                .setTextRes(ViewIdResources.tv_cancel, PickupStringIds.cancel)
                .setViewVisibility(ViewIdResources.divider_button, View.VISIBLE)
                .setOnClickListener(ViewIdResources.tv_cancel, null)
                .setOnClickListener(ViewIdResources.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24374, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Example: 7 scanned and 5 handled leaves 2, shown in a toast before
                    // finishing; zero or less shows no toast.
                    int remindCount = presenter.getScannedOrderCount() - presenter.getHandledCount();
                    if (remindCount > 0) {
                        ToastUtils.showShortToast(String.format(getString(PickupStringIds.scan_order_exit_hint), remindCount));
                    }
                    finish();
                });
        exitDialog.setCancelable(false);
        exitDialog.show();
    }

    /**
     * Cleans up after super.onDestroy: stops the tip timer, cancels presenter requests and closes
     * the last label dialog.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24331, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        dismissScanTip();
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (labelDialog != null) {
            labelDialog.dismiss();
        }
    }

    /**
     * Realtime and batch report under different tracking keys.
     */
    @Override
    public String getTrackingKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24361, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return isRealtimeMode() ? "fm_time_np_realtime_scan_single" : "fm_time_np_batch_scan_single";
    }

    /**
     * Runs whenever the active scanner page changes: sets manual-input visibility and title from
     * the page, restyles the bar for a detached or embedded page, then shows guidance and reports
     * the page tag.
     */
    @Override
    public void updatePageVisibility(ScannerHost oldPage, @NonNull ScannerHost newPage) {
        if (PatchProxy.proxy(new Object[]{oldPage, newPage}, this, changeQuickRedirect, false, 24326, new Class[]{ScannerHost.class, ScannerHost.class}, Void.TYPE).isSupported) {
            return;
        }

        super.updatePageVisibility(oldPage, newPage);
        getBinding().ivManualInput.setVisibility(newPage.supportsManualInput() ? View.VISIBLE : View.GONE);
        // Camera, phone and CameraX tags share one title; an unknown tag keeps the current title.
        switch (newPage.getScannerTag()) {
            case "tag_camera_scan":
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_phone_camera);
                break;
            case "tag_pda_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.scan);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_external_device);
                break;
        }
        // A detached page gets a transparent status bar, light icons and no bottom panel;
        // otherwise a solid bar, darker icons and a visible bottom panel.
        if (newPage.isDetached()) {
            setStatusBarColorAndStyle(ColorRes2.transparent, false);
            tintViews(
                    ColorRes2.foreground_color,
                    getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner,
                    getBinding().tvCenterTitle
            );
            getBinding().layoutBottom.setVisibility(View.GONE);
        } else {
            setStatusBarColorAndStyle(ColorRes2.background_color, true);
            tintViews(
                    ColorRes2.font_color_second,
                    getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner
            );
            tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
            getBinding().layoutBottom.setVisibility(View.VISIBLE);
        }
        showScanGuide(newPage.supportsManualInput());
        // Reports the new scanner tag with a ratio of 10 passed to BizTracker.
        BizTracker.reportEventWithRatio("fm_np_scanner", newPage.getScannerTag(), 10);
    }

    /**
     * With manual input, a one-time bubble keyed per user points at the input icon and calls
     * showEmptyHint when done; without it, showEmptyHint runs one second later.
     */
    public final void showScanGuide(boolean isCurPageShowing) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCurPageShowing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24327, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isCurPageShowing) {
            showBubbleWithCallback(
                    CacheAccess.prefixUserKey("key_pickup_improve_scan_input"),
                    getString(PickupStringIds.scan_input_code_move_here),
                    getBinding().ivManualInput, new BubbleOffset(0, 2),
                    0, 8,
                    this::showEmptyHint);
        } else {
            getBinding().layoutRoot.postDelayed(this::showEmptyHint, TimeUnit.SECONDS.toMillis(1));
        }
    }

    /**
     * Shows the empty-list bubble only when isCurrentPageShown is false and the list has no data.
     */
    public final void showEmptyHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24328, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!isCurrentPageShown() && orderAdapter.getData().isEmpty()) {
            showBubble(
                    CacheAccess.prefixUserKey("key_pickup_improve_scan_empty"),
                    getString(PickupStringIds.pickup_empty_hint),
                    getBinding().layoutContent.layoutContent, new BubbleOffset(0, 1),
                    0, 10);
        }
    }

    /**
     * Dispatches the shared single-click listener by view id; does nothing before the presenter
     * exists.
     */
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24351, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (presenter == null) {
            return;
        }

        int viewId = view.getId();
        if (viewId == ViewIdResources.tv_failed_info) {
            trackButtonClick("failed");
            // Copies the presenter's failed scans into a new list before starting the failed-scan
            // page.
            PickupScanFailedActivity.start(view.getContext(), new ArrayList<>(presenter.getFailedScans()));
        } else if (viewId == ViewIdResources.tv_scan) {
            withPhoneScanner(PdaScanner::startScan);
        } else if (viewId == ViewIdResources.fab_scan || viewId == ViewIdResources.tv_pda_scan) {
            trackButtonClick("scan");
            if (getPhoneScanner() != null) {
                getPhoneScanner().startScan();
            } else {
                setConfirmMode(false);
            }
        } else if (viewId == ViewIdResources.tvPhoneSubmit) {
            if (isRealtimeMode()) {
                trackButtonClick("finish");
                setConfirmMode(true);
            } else {
                trackButtonClick("submit");
                presenter.batchCheckOrder();
            }
        } else if (viewId == ViewIdResources.tv_confirm) {
            trackButtonClick("next");
            // Realtime takes the checked orders and passes the rest as other orders; batch falls
            // back to the same check as submit.
            if (confirmAdapter != null) {
                presenter.batchTakeOrder(confirmAdapter.getCheckedFeeOrders(), confirmAdapter.getOtherFeeOrders());
            } else {
                presenter.batchCheckOrder();
            }
        } else if (viewId == ViewIdResources.tv_total_amount) {
            // The popup is anchored at the top-start of the tapped view, shifted by the two
            // dimension offsets and the view height.
            PickupHelper.showDeductFromCodPopup(
                    view, Gravity.TOP | Gravity.START,
                    getResources().getDimensionPixelSize(DimenRes.pickup_deduct_from_cod_offset_x),
                    ViewUtils.getViewHeight(view) - getResources().getDimensionPixelSize(DimenRes.pickup_deduct_from_cod_offset_y));
        }
    }

    /**
     * Switches between scanning and the realtime confirm step; returns false and does nothing when
     * the mode is unchanged, true after switching.
     */
    public boolean setConfirmMode(boolean confirm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(confirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24362, new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (this.confirmMode == confirm) {
            return false;
        }
        // The duration is logged before the flag changes, so it is logged under the confirm page
        // name from getPageName.
        if (this.confirmMode) {
            TrackingUtils.logDurationWithParam(getPageName(), SystemClock.elapsedRealtime() - scanStartTime, getTrackingExtra());
        }
        this.confirmMode = confirm;
        // Entering sets the start time and logs the page event after the flag is set, again under
        // the confirm page name.
        if (confirm) {
            scanStartTime = SystemClock.elapsedRealtime();
            TrackingUtils.logEventWithParam(getPageName(), getTrackingExtra());
        }

        // The scanner fragment is marked not user-visible while confirming and visible again when
        // scanning resumes.
        withCurrentPage(scannerHost -> {
            if (PatchProxy.proxy(new Object[]{new Byte(confirm ? (byte) 1 : (byte) 0), scannerHost}, null, changeQuickRedirect, true, 24366, new Class[]{Boolean.TYPE, ScannerHost.class}, Void.TYPE).isSupported) {
                return;
            }
            scannerHost.getFragment().setUserVisibleHint(!confirm);
        });
        getBinding().layoutBottom.setVisibility(confirm ? View.VISIBLE : View.GONE);
        getBinding().layoutContent.fabScan.setVisibility(confirm ? View.VISIBLE : View.GONE);
        // The bottom panel has no top margin in confirm mode and space_8 above it while scanning.
        int margin = confirm ? 0 : getResources().getDimensionPixelSize(DimenRes.space_8);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().layoutBottom.getLayoutParams();
        layoutParams.topMargin = margin;
        getBinding().layoutBottom.setLayoutParams(layoutParams);
        // Confirm mode uses a solid bar and dark icons and hides the manual-input and
        // change-scanner icons; leaving restores the transparent scanning look and the
        // phone-camera title.
        if (confirm) {
            setStatusBarColorAndStyle(ColorRes2.foreground_color, true);
            tintViews(
                    ColorRes2.font_color_second,
                    getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner
            );
            tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
            getBinding().layoutBottom.setBackgroundResource(ColorRes2.white);
            getBinding().layoutRoot.setBackgroundResource(ColorRes2.foreground_color);

            getBinding().tvCenterTitle.setText(PickupStringIds.confirm_pickup);
            getBinding().layoutConfirm.setVisibility(View.VISIBLE);
            getBinding().ivManualInput.setVisibility(View.GONE);
            getBinding().ivChangeScanner.setVisibility(View.GONE);
        } else {
            setStatusBarColorAndStyle(ColorRes2.transparent, false);
            tintViews(
                    ColorRes2.foreground_color,
                    getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner,
                    getBinding().tvCenterTitle
            );
            getBinding().layoutBottom.setBackgroundResource(DrawableRes2.bg_rect_white_top_radius_8);
            getBinding().layoutRoot.setBackgroundResource(ColorRes2.transparent);

            getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_phone_camera);
            getBinding().layoutConfirm.setVisibility(View.GONE);
            getBinding().ivManualInput.setVisibility(View.VISIBLE);
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
        }
        // Only reached when the mode really changed.
        return true;
    }

    /**
     * Replaces the whole list: realtime hands orders to the confirm adapter, batch wraps each
     * order as a checked item, then counts and failures are refreshed.
     */
    @Override
    public void onFeeOrdersLoaded(int ordersCount, @NonNull List<PickupFeeOrderBean> orders, @NonNull List<PickupScanResultBean> invalidResults) {
        if (PatchProxy.proxy(new Object[]{ordersCount, orders, invalidResults}, this, changeQuickRedirect, false, 24339, new Class[]{Integer.TYPE, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (confirmAdapter != null) {
            confirmAdapter.setOrders(orders);
        } else {
            List<CheckedItem<PickupTakeDisplayEntity>> temp = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                temp.add(new CheckedItem<>(orders.get(i), true));
            }
            orderAdapter.replaceData(temp);
        }
        updateOrderCount(ordersCount, presenter.getScannedOrderCount());
        updateFailedCount(invalidResults.size());
    }

    @Override
    public void onScanItem(int ordersCount, @NonNull PickupScanResultBean order) {
        if (PatchProxy.proxy(new Object[]{ordersCount, order}, this, changeQuickRedirect, false, 24341, new Class[]{Integer.TYPE, PickupScanResultBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the failed count changes for a single scan; the list is updated through the fee
        // order callbacks.
        updateFailedCount(presenter.getFailedScans().size());
    }

    @Override
    public void onFeeOrderAdded(@NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 24343, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Batch mode ignores this callback; only the realtime confirm adapter refreshes the order.
        if (confirmAdapter != null) {
            confirmAdapter.refreshOrder(order);
        }
    }

    @Override
    public void onFeeOrderChanged(int orderCount, @NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{orderCount, order}, this, changeQuickRedirect, false, 24340, new Class[]{Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Realtime adds through the confirm adapter; batch inserts at the top and then redraws all
        // rows, because the divider depends on row position and the old first row now needs one.
        if (confirmAdapter != null) {
            confirmAdapter.addOrder(order);
        } else {
            orderAdapter.addData(0, new CheckedItem<>(order, true));
            orderAdapter.notifyDataSetChanged();
        }
        // A label dialog appears only when the order asks for it and has a message.
        showLabelDialog(order.isShowLabel(), order.getLabelMessage());
        updateOrderCount(orderCount, presenter.getScannedOrderCount());
    }

    /**
     * Removal is delegated to PickupTaskViewHelper without the patch guard.
     */
    @Override
    public void onFeeOrdersRemoved(@NonNull ArrayList<PickupFeeOrderBean> feeOrders) {
        PickupTaskViewHelper.onFeeOrdersRemoved(this, feeOrders);
    }

    @Override
    public void onFeeOrderSelected(@NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 24342, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }

        showWeightDialog(this, order);
    }

    /**
     * The loading overlay always follows isLoading; the loading field and button spinners change
     * only when the state really changed, and both buttons stay unclickable while loading.
     */
    @Override
    public void onButtonStateChanged(boolean isLoading, boolean loadingStateChanged) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0), new Byte(loadingStateChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24338, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setLoadingVisible(isLoading);

        if (loadingStateChanged) {
            this.loading = isLoading;
            getBinding().tvPhoneSubmit.setRefreshing(isLoading);
            getBinding().layoutContent.tvConfirm.setRefreshing(isLoading);
        }

        getBinding().tvPhoneSubmit.setClickable(!isLoading);
        getBinding().layoutContent.tvConfirm.setClickable(!isLoading);
    }

    /**
     * Creates a new dialog on each qualifying call; "got it" is set with a null listener and a
     * true flag.
     */
    public void showLabelDialog(boolean isShow, String msg) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, 24364, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!isShow || TextUtils.isEmpty(msg)) {
            return;
        }

        labelDialog = new FluentDialog(this, PickupLayoutRes.dialog_label)
                .setText(ViewIdResources.tv_hint, msg)
                .setClickListener(ViewIdResources.tv_got_it, null, true);
        labelDialog.setCancelable(true);
        labelDialog.show();
    }

    /**
     * Does nothing for orders that do not support weighing; submits from either dialog ask the
     * presenter to recalculate the fee.
     */
    public void showWeightDialog(Context context, @NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{context, order}, this, changeQuickRedirect, false, 24352, new Class[]{Context.class, PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }


        if (!order.supportWeigh()) {
            return;
        }

        // Example: a fee of 0 opens the fee dialog, a fee of -1 opens the weight dialog.
        if (order.getShippingFee() >= 0) {
            if (feeDialog == null) {
                feeDialog = new PickupParcelFeeDialog(context, bean -> {
                    if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24373, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    presenter.calculateOrderFee(bean);
                });
            }
            // The dismiss listener is set on every call; dismissing resumes scanning through
            // dismissLoading unless the already-scanned dialog is showing.
            feeDialog.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 24372, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissLoading();
            });
            feeDialog.setOrder(order);
            feeDialog.show();
        } else {
            if (weightDialog == null) {
                weightDialog = new PickupParcelWeightDialog(context, bean -> {
                    if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24371, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    presenter.calculateOrderFee(bean);
                });
            }
            weightDialog.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 24370, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissLoading();
            });
            weightDialog.setOrder(order);
            weightDialog.show();
        }
    }


    /**
     * Only batch mode opens the weigh page, passing the presenter's current task, both lists and
     * the scanner type.
     */
    @Override
    public void onOrdersUpdated(@NonNull ArrayList<PickupFeeOrderBean> updateOrders, @NonNull ArrayList<PickupScanResultBean> failedOrders) {
        if (PatchProxy.proxy(new Object[]{updateOrders, failedOrders}, this, changeQuickRedirect, false, 24344, new Class[]{ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!isRealtimeMode()) {
            NormalPickupOpenScanWeighActivity.start(this, presenter.getCurrentTask(), updateOrders, failedOrders, getScannerType());
        }
    }

    @Override
    public void onTaskUpdated(PickupTaskBean taskBean, @NonNull PickupUpdateOrdersInfo result) {
        if (PatchProxy.proxy(new Object[]{taskBean, result}, this, changeQuickRedirect, false, 24346, new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a task the result goes to the page for orders with no main task; otherwise to
        // the normal result page.
        if (taskBean == null) {
            PickupTakeResultNoMainTaskActivity.start(this, result);
        } else {
            PickupTakeResultActivity.launch(
                    this, taskBean, result, true, false);
        }
    }

    @SuppressLint("AutoDispose")
    public final void startLocationTracking() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24365, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Subscribes without keeping the returned Disposable or passing handlers.
        GeoInfoProvider.fetchGeoForFm("order-scan").subscribe();
    }

    /**
     * Logs the rejected number and reason, then reopens manual input prefilled with the number and
     * the reason as error tip.
     */
    public void handleInvalidTNs(@NonNull String tn, String reason) {
        if (PatchProxy.proxy(new Object[]{tn, reason}, this, changeQuickRedirect, false, 24357, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.info("NormalPickupOpenScanActivity", "handleInvalidTNMetLimit invalidTN=" + tn + ", failReason=" + reason);
        showManualInput(tn, reason);
    }

    /**
     * isValidTN and isCenterLayout are only logged here; isMustConfirm chooses between a blocking
     * dialog and a short tip.
     */
    @Override
    public void showMessage(@NonNull String shipmentId, String message, boolean isValidTN, boolean isCenterLayout, boolean isMustConfirm) {
        if (PatchProxy.proxy(new Object[]{shipmentId, message, new Byte(isValidTN ? (byte) 1 : (byte) 0), new Byte(isCenterLayout ? (byte) 1 : (byte) 0), new Byte(isMustConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24356, new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.debug("NormalPickupOpenScanActivity", "showCheckFailTip scanString=" + shipmentId
                + ", mLastManualInputString=" + lastManualInput
                + ", isValidTn=" + isValidTN
                + ", isNetError=" + isCenterLayout
                + ", isInputShowing=" + getPageHelper().isInputShowing());
        // While the input dialog is open for a manual entry, it is reopened with that entry and
        // the message as error.
        if (!TextUtils.isEmpty(lastManualInput) && getPageHelper().isInputShowing()) {
            showManualInput(lastManualInput, message);
        }
        // Must-confirm messages block until confirmed; confirming resumes scanning, and outside
        // taps and back do not close it.
        if (isMustConfirm) {
            alreadyScannedDialog = new FluentDialog(this,
                    PickupLayoutRes.dialog_notify_strong_reminder)
                    .setText(ViewIdResources.tv_message, message)
                    .setOnClickListener(ViewIdResources.tv_confirm, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24369, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        resumeScanning();
                    });
            alreadyScannedDialog.setCanceledOnTouchOutside(false);
            alreadyScannedDialog.setCancelable(false);
            alreadyScannedDialog.show();
        } else {
            showTip(message);
        }
    }

    @Override
    public void showError(@NonNull String title, String message) {
        PickupTaskViewHelper.showError(this, title, message);
    }

    @Override
    public void showTip(String title, String message) {
        PickupTaskViewHelper.showTip(this, title, message);
    }

    /**
     * Shows one tip at a time for five seconds; a new tip restarts the timer.
     */
    public final void showTip(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24359, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        //取消上一个消失的操作, 避免这边被上边覆盖
        DisposableUtils.dispose(hideTipDisposable);

        getBinding().tvScanTip.setVisibility(View.VISIBLE);
        getBinding().tvScanTip.setText(msg);

        hideTipDisposable = AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24367, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            getBinding().tvScanTip.setVisibility(View.GONE);
        }, 5000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Request code 1100 in realtime and 1102 in batch; onActivityResult routes the result by the
     * same codes.
     */
    public void openToList(String msg, String tn) {
        if (PatchProxy.proxy(new Object[]{msg, tn}, this, changeQuickRedirect, false, 24354, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        PickupToListActivity.start(this, msg, tn, isRealtimeMode() ? 1100 : 1102);
    }

    /**
     * Keeps scanning paused while the already-scanned dialog is open and only adjusts focus after
     * the check; otherwise resumes scanning.
     */
    @Override
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24349, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (alreadyScannedDialog != null && alreadyScannedDialog.isShowing()) {
            LegacyLogUtils.logVerbose("NormalPickupOpenScanActivity", " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
            withCurrentPage(page -> page.adjustFocusAfterCheck(true));
        } else {
            resumeScanning();
        }
    }

    /**
     * Restarts the scan trace, then resumes the current page, telling it whether the mode is
     * realtime; a null page skips the resume.
     */
    public final void resumeScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24350, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        startScanTrace();

        ScannerHost page = getCurrentPage();
        if (page != null) {
            page.resume(isRealtimeMode());
        }
    }

    /**
     * Unlike onButtonStateChanged, this only toggles the overlay and leaves the loading field and
     * buttons alone.
     */
    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24337, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setLoadingVisible(loading);
    }

    /**
     * Any result other than RESULT_OK is ignored; 1100 passes the taken order result to the
     * presenter, 1102 the selected orders.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 24355, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1100) {
            String toNumber = data.getStringExtra("pickup_to_number");
            PickupUpdateOrdersInfo result = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
            presenter.onTakeOrderResult(toNumber, result);
        } else if (requestCode == 1102) {
            String toNumber = data.getStringExtra("pickup_to_number");
            ArrayList<PickupFeeOrderBean> orders = data.getParcelableArrayListExtra("pickup_order_list");
            presenter.onToOrdersSelected(toNumber, orders);
        }
    }


    public void handleManualInputClicked(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24336, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Ignored while loading so no new input starts during a request.
        if (loading) {
            return;
        }

        trackButtonClick("input");
        showManualInput(null, null);
    }

    /**
     * Opens the number input, optionally prefilled and with an error tip; each submitted text is
     * stored in lastManualInput and handled like a scan with an empty code.
     */
    public final void showManualInput(String manualInput, String message) {
        if (PatchProxy.proxy(new Object[]{manualInput, message}, this, changeQuickRedirect, false, 24358, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cleared on each opening so showMessage reopens the dialog only after a new submission.
        lastManualInput = null;
        PickupNumberInputDialog.PickupInputParams params = getPageHelper().inputBuilder();
        params.setInitialText(manualInput);
        params.setErrorTip(message);
        // Quick-pick items come from AppEnvironment's feature list.
        params.setQuickItems(AppEnvironment.getFeatureList());

        params.setInterceptor(input -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 24368, new Class[]{String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            // Stored before onScanned so a failure message from the presenter can reopen the
            // dialog with this text.
            NormalPickupOpenScanActivity.this.lastManualInput = input;
            NormalPickupOpenScanActivity.this.onScanned(input, "");
            return false;
        });
        params.show2(true);
    }

    /**
     * The confirm step reports its own page name; otherwise the base name is used.
     */
    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24363, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (confirmMode) {
            return "fm_open_pickup_realscan_confirm_pickup";
        }
        return super.getPageName();
    }
}
