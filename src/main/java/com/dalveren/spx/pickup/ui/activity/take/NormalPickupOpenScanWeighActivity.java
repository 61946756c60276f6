/*
 * Shows a task's fee orders in a weighing list and lets the user scan or type a shipment number to
 * open a weight dialog for that order, then asks for fees for the whole batch. The static start
 * method packs the task, fee orders, failed scan results and a default scan mode into the Intent.
 * onCreate reads them into fields, builds the list in initViews, then the scanners in initScanner,
 * and attaches the presenter. Camera, external and typed input all reach onScanned, which looks
 * the order up in feeOrders and opens the shared PickupParcelWeightDialog. The scanMode flag
 * switches between the full-screen scanner and the list, and the presenter reports back through
 * the PickupTaskView callbacks, many of them handed to PickupTaskViewHelper.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.PickupColorRes;
import com.dalveren.spx.pickup.PickupDrawableRes;
import com.dalveren.spx.pickup.contract.PickupTaskView;
import com.dalveren.spx.pickup.contract.PickupTaskViewHelper;
import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalOpenScanWeighBinding;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.ui.adapter.NormalPickupBatchWeighAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Nearly every method starts with a PatchProxy.proxy check against changeQuickRedirect. When that
 * check reports isSupported, its result is returned and the rest of the body is skipped; otherwise
 * the method runs as written.
 */
public class NormalPickupOpenScanWeighActivity extends BaseScanActivity<PickupActivityNormalOpenScanWeighBinding> implements PickupTaskView {
  /**
   * Static, so one redirect is shared by all instances and by the static start method's check.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Created in onCreate from taskBean. It is asked for the scanned count, the current task and the
   * batch fee calculation, and its requests are cancelled in onDestroy.
   */
  public PickupScanPresenter presenter;
  public RecyclerView weighRecyclerView;
  /**
   * Created in initViews. onCreate and setScanMode call allOrdersWeighed on it, so initViews must
   * run before either of them.
   */
  public NormalPickupBatchWeighAdapter batchWeighAdapter;
  /**
   * Created on the first weighable order and reused afterwards. Until then it is null, which
   * isDialogShowing treats as not showing.
   */
  public PickupParcelWeightDialog weightDialog;
  /**
   * Null when start was given no task; onBackPressed then skips restoring the cached order status.
   */
  @Nullable
  public PickupTaskBean taskBean;
  /**
   * Left at 0 in this class and passed as the presenter's starting count.
   */
  public int initialCount = 0;
  /**
   * Updated only in onButtonStateChanged when the loading state changes. While it is true, the
   * manual-input button and leaving with back are ignored.
   */
  public boolean loading = false;
  /**
   * True while the scanner fills the screen and false while the weighing list shows. Switched
   * through setScanMode, which also updates the fragments and views.
   */
  public boolean scanMode = false;
  /**
   * The task's orders, copied once in onCreate from the Intent. onScanned searches them, the
   * adapter shows them, and confirm sends them for fee calculation.
   */
  public final ArrayList<PickupFeeOrderBean> feeOrders = new ArrayList<>();
  /**
   * Failed scan results from the Intent. Their count drives the tvFailedInfo banner, and the list
   * is handed to PickupScanFailedActivity.
   */
  public final ArrayList<PickupScanResultBean> scanResults = new ArrayList<>();
  /**
   * 1 makes the external scanner the default, 2 makes it the default only when Bluetooth is on,
   * and any other value keeps the camera. Newland devices ignore it.
   */
  public int defaultScanMode = 2;

  public static void start(@NonNull Context context, @Nullable PickupTaskBean task, ArrayList<PickupFeeOrderBean> feeOrders, ArrayList<PickupScanResultBean> scanResults, int defaultScanMode) {
    if (PatchProxy.proxy(new Object[]{context, task, feeOrders, scanResults, new Integer(defaultScanMode)}, null, changeQuickRedirect, true, 24383, new Class[]{Context.class, PickupTaskBean.class, ArrayList.class, ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The task extra is added only when it is non-null, while both lists are always put. onCreate
    // copies a list only when isCollectionEmpty reports it non-empty.
    Intent intent = new Intent(context, NormalPickupOpenScanWeighActivity.class);
    if (task != null) {
      intent.putExtra("pickup_task_bean", task);
    }
    intent.putParcelableArrayListExtra("pickup_order_fee_list", feeOrders);
    intent.putParcelableArrayListExtra("pickup_scan_result_list", scanResults);
    intent.putExtra("KEY_PICKUP_DEFAULT_SCAN", defaultScanMode);
    context.startActivity(intent);
  }
  @Override
  public void onCreate(Bundle bundle) {
    // Order matters here. The lists are copied before the presenter is built, initViews creates
    // the adapter read at the end, and initScanner hooks listeners onto views that must already be
    // bound.
    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 24384, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(bundle);
    taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
    // Falls back to 2, the same value as the field default, when the extra is missing.
    defaultScanMode = getIntent().getIntExtra("KEY_PICKUP_DEFAULT_SCAN", 2);
    ArrayList<PickupFeeOrderBean> feeOrderExtra = getIntent().getParcelableArrayListExtra("pickup_order_fee_list");
    feeOrders.clear();
    if (!StringCheckUtil.isCollectionEmpty(feeOrderExtra)) {
      feeOrders.addAll(feeOrderExtra);
    }
    scanResults.clear();
    ArrayList<PickupScanResultBean> scanResultExtra = getIntent().getParcelableArrayListExtra("pickup_scan_result_list");
    if (!StringCheckUtil.isCollectionEmpty(scanResultExtra)) {
      scanResults.addAll(scanResultExtra);
    }
    presenter = new PickupScanPresenter(taskBean, initialCount, true);
    initViews();
    initScanner();
    // Every scanner fragment starts hinted invisible, matching scanMode false; setScanMode(true)
    // later hints them visible.
    forEachScannerHost(scannerHost -> {
      if (PatchProxy.proxy(new Object[]{scannerHost}, null, changeQuickRedirect, true, 24411, new Class[]{ScannerHost.class}, Void.TYPE).isSupported) {
        return;
      }
      scannerHost.getFragment().setUserVisibleHint(false);
    });
    presenter.setView(this);
    presenter.attachView(this);
    getBinding().tvCenterTitle.setText(PickupStringIds.title_weigh);
    setStatusBarColorAndStyle(PickupColorRes.white, true);
    tintViews(PickupColorRes.font_color_second, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner);
    tintViews(PickupColorRes.font_color, getBinding().tvCenterTitle);
    getBinding().bottomPanel.setBackgroundResource(PickupColorRes.white);
    getBinding().containerGeneral.setVisibility(View.VISIBLE);
    getBinding().bottomPanel.setVisibility(View.VISIBLE);
    // The change-scanner button is hidden while the current page is the PdaScanner.
    getBinding().ivChangeScanner.setVisibility(getCurrentPage() instanceof PdaScanner ? View.GONE : View.VISIBLE);
    // For example, three failed results show the failed-scan text formatted with 3, while an empty
    // list hides the banner.
    if (scanResults.isEmpty()) {
      getBinding().tvFailedInfo.setVisibility(View.GONE);
    } else {
      getBinding().tvFailedInfo.setVisibility(View.VISIBLE);
      getBinding().tvFailedInfo.setText(getString(PickupStringIds.pickup_format_order_scan_failed, scanResults.size()));
    }
    getBinding().containerTitle.setBackgroundResource(PickupColorRes.white);
    // Confirm starts enabled only if the adapter already reports every order weighed.
    getBinding().layoutContent.tvConfirm.setEnabled(batchWeighAdapter.allOrdersWeighed());
    ActivityLifecycleManager.createEnd(this);
  }
  /**
   * Each lifecycle override wraps the super call between ActivityLifecycleManager begin and end
   * calls.
   */
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24412, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24413, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24414, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void setupStatusBar() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24385, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ViewUtils.setStatusBarLightMode(this, true);
  }
  /**
   * Always false here. It selects the batchscan page names in initScanner and the batch mode that
   * dismissLoading passes to the scanner page.
   */
  public final boolean isBatchScan() {
    return false;
  }
  /**
   * 在扫码界面与称重列表界面之间切换，状态有变化时返回 true
   */
  public boolean setScanMode(boolean newScanMode) {
    // When the requested mode equals the current one, nothing is touched and false is returned, so
    // repeated calls have no effect.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(newScanMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24404, new Class[]{Boolean.TYPE}, Boolean.TYPE);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    if (scanMode != newScanMode) {
      scanMode = newScanMode;
      // Fragment visibility hints follow the mode, so scanner fragments are hinted visible only
      // while the scanner screen is up.
      forEachScannerHost(scannerHost -> {
        if (PatchProxy.proxy(new Object[]{new Byte(newScanMode ? (byte) 1 : (byte) 0), scannerHost}, null, changeQuickRedirect, true, 24405, new Class[]{Boolean.TYPE, ScannerHost.class}, Void.TYPE).isSupported) {
          return;
        }
        scannerHost.getFragment().setUserVisibleHint(newScanMode);
      });
      // The floating scan button is shown only in list mode, where it is the way back into the
      // scanner.
      getBinding().layoutContent.fabScan.setVisibility(newScanMode ? View.GONE : View.VISIBLE);
      if (newScanMode) {
        getBinding().tvCenterTitle.setText(PickupStringIds.scan);
        getBinding().bottomPanel.setVisibility(View.GONE);
        getBinding().ivManualInput.setVisibility(View.VISIBLE);
        // In scan mode the title bar turns transparent with foreground-tinted icons and a
        // transparent status bar over the camera, while the list panels are hidden.
        getBinding().containerTitle.setBackgroundResource(PickupColorRes.transparent);
        tintViews(PickupColorRes.foreground_color, getBinding().ivTitleBack, getBinding().tvCenterTitle, getBinding().ivManualInput);
        setStatusBarColorAndStyle(PickupColorRes.transparent, false);
        getBinding().bottomPanel.setBackgroundResource(PickupDrawableRes.bg_rect_white_top_radius_8);
        getBinding().ivChangeScanner.setVisibility(View.GONE);
        getBinding().containerGeneral.setVisibility(View.GONE);
        if (isCurrentPageShown()) {
          getBinding().tvCenterTitle.setText(PickupStringIds.scan);
        }
      } else {
        getBinding().tvCenterTitle.setText(PickupStringIds.title_weigh);
        setStatusBarColorAndStyle(PickupColorRes.white, true);
        tintViews(PickupColorRes.font_color_second, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner);
        tintViews(PickupColorRes.font_color, getBinding().tvCenterTitle);
        getBinding().bottomPanel.setBackgroundResource(PickupColorRes.white);
        getBinding().containerGeneral.setVisibility(View.VISIBLE);
        getBinding().bottomPanel.setVisibility(View.VISIBLE);
        // Back in the list, manual input shows only for the PDA page and the change-scanner button
        // only for the other pages.
        getBinding().ivManualInput.setVisibility(getCurrentPage() instanceof PdaScanner ? View.VISIBLE : View.GONE);
        getBinding().ivChangeScanner.setVisibility(getCurrentPage() instanceof PdaScanner ? View.GONE : View.VISIBLE);
        if (scanResults.isEmpty()) {
          getBinding().tvFailedInfo.setVisibility(View.GONE);
        } else {
          getBinding().tvFailedInfo.setVisibility(View.VISIBLE);
          getBinding().tvFailedInfo.setText(getString(PickupStringIds.pickup_format_order_scan_failed, scanResults.size()));
        }
        getBinding().containerTitle.setBackgroundResource(PickupColorRes.white);
        // The confirm state is recomputed because weights may have been entered while scanning.
        getBinding().layoutContent.tvConfirm.setEnabled(batchWeighAdapter.allOrdersWeighed());
      }
      return true;
    }
    return false;
  }
  /**
   * 根据运单号，在 feeOrders 中找到对应的订单
   *
   * @param shipmentId 运单号
   * @return 对应的订单，找不到时为 null
   */
  @Nullable
  public final PickupFeeOrderBean findFeeOrderByShipmentId(String shipmentId) {
    // Linear search in list order, where the first order whose shipment ID equals the argument
    // wins. Objects.equals lets a null ID match only a null argument.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId}, this, changeQuickRedirect, false, 24393, new Class[]{String.class}, PickupFeeOrderBean.class);
    if (proxy.isSupported) {
      return (PickupFeeOrderBean) proxy.result;
    }
    for (PickupFeeOrderBean feeOrderBean : this.feeOrders) {
      if (Objects.equals(feeOrderBean.getShipmentId(), shipmentId)) {
        return feeOrderBean;
      }
    }
    return null;
  }
  public final int getDefaultScanMode() {
    return defaultScanMode;
  }
  public final void updateSubmitEnabled(int orderCount, int scannedCount) {
    if (PatchProxy.proxy(new Object[]{new Integer(orderCount), new Integer(scannedCount)}, this, changeQuickRedirect, false, 24397, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Confirm is enabled once at least one order is scanned; for example, a count of 0 disables it
    // and 2 enables it.
    getBinding().layoutContent.tvConfirm.setEnabled(scannedCount > 0);
  }
  public final void initScanner() {
    // Stays 0 unless getTraceInfo() is non-null on the ZXing path, where it then becomes the
    // camera's format flags.
    int scanFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24386, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    getBinding().ivManualInput.setOnClickListener(this::handleManualInputClicked);
    getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    BaseDeviceScanner defaultScanner;
    PdaScanner pdaScanner;
    PhoneScanner phoneScanner;
    ExternalScanner externalScanner;
    CameraXScanner2 cameraXScanner2;
    // Newland devices get only the built-in PDA scanner; the phone, external and CameraX2 slots
    // stay null.
    if (EnvManager.isNewlandDevice) {
      getBinding().ivChangeScanner.setVisibility(View.GONE);
      pdaScanner = new PdaScanner.Builder(supportFragmentManager, getBinding().containerNonPhoneScan)
              .setUserType(getTrackingExtra())
              .build();
      defaultScanner = pdaScanner;
      phoneScanner = null;
      externalScanner = null;
      cameraXScanner2 = null;
    } else {
      getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
      // The new-camera flag from the common config chooses between the CameraXScanner path, which
      // returns early, and the ZXing path below.
      CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
      int fmNewCameraScanOptimizeFlag = commonConfig.getFmNewCameraScanOptimizeFlag();
      if (CameraXScanner.isCameraXEnabled(fmNewCameraScanOptimizeFlag)) {
        // Each camera ViewStub is inflated only on the path that uses it.
        View cameraView = getBinding().stubImportCameraView.inflate();
        CameraXScanner.Builder builder = new CameraXScanner.Builder(this, supportFragmentManager, getBinding().containerPhoneScan, (CameraScanView) cameraView.findViewById(ViewIdResources.cameraScanView));
        builder.setTipCheckBox(getBinding().cbFlash);
        builder.setTipView(getBinding().tvFlashTip);
        builder.setScanFlags(fmNewCameraScanOptimizeFlag);
        // Still detection gets the config's acceleration threshold with silentlyFinishIfStill, and
        // spans pass through retainPageSpan.
        CameraXScanner cameraScanner = builder
                .setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                .setSpanInterceptor(this::retainPageSpan)
                .setPageName(!isBatchScan() ? "fm_open_pickup_batchscan" : "fm_open_pickup_realscan")
                .setUserType(getTrackingExtra())
                .build();
        ExternalScanner bluetoothScanner = new ExternalScanner.Builder(supportFragmentManager, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                .setPageName(!isBatchScan() ? "fm_open_pickup_batchscan_bluetooth" : "fm_open_pickup_realscan_bluetooth")
                .setUserType(getTrackingExtra())
                .build();
        int defaultScanMode2 = getDefaultScanMode();
        // 默认蓝牙扫码（模式 1，或模式 2 且蓝牙可用）时优先使用外接扫码枪
        initPhoneAndCameraScanners(defaultScanMode2 != 1 && (defaultScanMode2 != 2 || !CommonUtils.isBluetoothEnabledSafe()) ? cameraScanner : bluetoothScanner, null, bluetoothScanner, cameraScanner);
        return;
      }
      if (getTraceInfo() != null) {
        scanFlags = commonConfig.getFmCameraScanOptimizeFlags();
      }
      View zxingView = getBinding().stubImportZxingView.inflate();
      PhoneScanner.PhoneScannerBuilder phoneScannerBuilder = new PhoneScanner.PhoneScannerBuilder(this, supportFragmentManager, getBinding().containerPhoneScan, (FixZxingView) zxingView.findViewById(ViewIdResources.zxingview));
      phoneScannerBuilder.setCheckBox(getBinding().cbFlash);
      phoneScannerBuilder.setTipView(getBinding().tvFlashTip);
      phoneScannerBuilder.setFlags(scanFlags);
      // With isBatchScan false this reversed ternary still yields fm_open_pickup_batchscan, the
      // same name the other camera builders use.
      phoneScanner = new PhoneScanner(phoneScannerBuilder
              .setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
              .setSpanInterceptor(this::retainPageSpan)
              .setPageName(isBatchScan() ? "fm_open_pickup_realscan" : "fm_open_pickup_batchscan")
              .setUserType(getTrackingExtra()));
      externalScanner = new ExternalScanner.Builder(supportFragmentManager, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
              .setPageName(!isBatchScan() ? "fm_open_pickup_batchscan_bluetooth" : "fm_open_pickup_realscan_bluetooth")
              .setUserType(getTrackingExtra())
              .build();
      // CameraXScanner2 is built only when isCameraXEnabled(scanFlags) holds; otherwise the ZXing
      // phone scanner is the camera default.
      if (CameraXScanner.isCameraXEnabled(scanFlags)) {
        Logger2.info(NormalPickupOpenScanWeighActivity.class.getSimpleName(), "apply cameraX scanner init ...");
        View cameraXView = getBinding().stubImportCameraXView.inflate();
        CameraXScanner2.Builder cameraXBuilder = new CameraXScanner2.Builder(this, supportFragmentManager, getBinding().containerPhoneScan, (CameraXScanView) cameraXView.findViewById(ViewIdResources.cameraXScanView));
        cameraXBuilder.setCheckBox(getBinding().cbFlash);
        cameraXBuilder.setTextView(getBinding().tvFlashTip);
        cameraXBuilder.setFormats(scanFlags);
        cameraXScanner2 = cameraXBuilder
                .setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill)
                .setSpanInterceptor(this::retainPageSpan)
                .setPageName(!isBatchScan() ? "fm_open_pickup_batchscan" : "fm_open_pickup_realscan")
                .setUserType(getTrackingExtra())
                .build();
      } else {
        cameraXScanner2 = null;
      }
      // For example, mode 1, or mode 2 with Bluetooth on, switches the default to externalScanner.
      // Mode 2 with Bluetooth off, or any other mode, keeps the camera: CameraXScanner2 if it was
      // built, else ZXing.
      defaultScanner = cameraXScanner2 != null ? cameraXScanner2 : phoneScanner;
      if (getDefaultScanMode() == 2) {
        if (CommonUtils.isBluetoothEnabledSafe()) {
          defaultScanner = externalScanner;
        }
        pdaScanner = null;
      } else if (getDefaultScanMode() == 1) {
        pdaScanner = null;
        defaultScanner = externalScanner;
      } else {
        pdaScanner = null;
      }
    }
    // Reached by the Newland path and the ZXing path. All five slots are passed, with null for
    // each scanner that path did not build.
    initAllScanners(defaultScanner, phoneScanner, pdaScanner, externalScanner, cameraXScanner2);
  }
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24387, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Newland devices show tvScan, the PDA scan button and manual input from the start. Other
    // devices hide the scan buttons, and initScanner decides the change-scanner button.
    if (EnvManager.isNewlandDevice) {
      getBinding().layoutContent.tvScan.setVisibility(View.VISIBLE);
      getBinding().layoutContent.tvPdaScan.setVisibility(View.VISIBLE);
      getBinding().ivManualInput.setVisibility(View.VISIBLE);
    } else {
      getBinding().layoutContent.tvScan.setVisibility(View.GONE);
      getBinding().layoutContent.tvPdaScan.setVisibility(View.GONE);
      getBinding().layoutContent.fabScan.setVisibility(View.GONE);
    }
    getBinding().layoutContent.extraHeader.setVisibility(View.GONE);
    getBinding().layoutContent.tvConfirm.setText(PickupStringIds.confirm_pickup);
    getBinding().weighLayout.setVisibility(View.VISIBLE);
    getBinding().layoutContent.extraFooter.setVisibility(View.GONE);
    getBinding().layoutContent.containerResult.setVisibility(View.VISIBLE);
    // Tapping an order's weight in the list opens the same dialog that a successful scan opens.
    this.weighRecyclerView = getBinding().layoutContent.recyclerView;
    this.batchWeighAdapter = new NormalPickupBatchWeighAdapter();
    this.batchWeighAdapter.setOnWeightClickListener((view, position, bean) -> {
      if (PatchProxy.proxy(new Object[]{view, new Integer(position), bean}, this, changeQuickRedirect, false, 24410, new Class[]{View.class, Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
        return;
      }
      showWeighDialog(bean);
    });
    this.batchWeighAdapter.bindToRecyclerView(this.weighRecyclerView);
    this.weighRecyclerView.setNestedScrollingEnabled(true);
    // Starts disabled; the end of onCreate re-evaluates it against allOrdersWeighed.
    getBinding().layoutContent.tvConfirm.setEnabled(false);
    // One shared single-click listener sends these buttons to onViewClicked, which tells them
    // apart by view id.
    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
      @Override
      public void onSingleClick(View view) {
        NormalPickupOpenScanWeighActivity.this.onViewClicked(view);
      }
    };
    getBinding().tvFailedInfo.setOnClickListener(onSingleClickListener);
    getBinding().layoutContent.tvScan.setOnClickListener(onSingleClickListener);
    getBinding().layoutContent.fabScan.setOnClickListener(onSingleClickListener);
    getBinding().layoutContent.tvPdaScan.setOnClickListener(onSingleClickListener);
    getBinding().layoutContent.tvConfirm.setOnClickListener(onSingleClickListener);
    // The title back button goes through onBackPressed, so the scan-mode and loading rules there
    // apply to it too.
    getBinding().ivTitleBack.setOnClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24409, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      trackButtonClick("back");
      onBackPressed();
    });
  }
  @Override
  public boolean canScan() {
    // Reports false while the weight dialog or the page helper's dialog is showing.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24391, new Class[0], Boolean.TYPE);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    } else if (!isDialogShowing() && !getPageHelper().isShowing()) {
      return true;
    } else {
      return false;
    }
  }
  public final boolean isDialogShowing() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24402, new Class[0], Boolean.TYPE);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    PickupParcelWeightDialog pickupParcelWeightDialog = this.weightDialog;
    if (pickupParcelWeightDialog == null || !pickupParcelWeightDialog.isShowing()) {
      return false;
    }
    return true;
  }
  public final void showManualInputDialog(String initialText, String errorTip) {
    if (PatchProxy.proxy(new Object[]{initialText, errorTip}, this, changeQuickRedirect, false, 24403, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Typed text is passed to onScanned with an empty source, so it goes through the same lookup
    // and feedback as a scanned code.
    PickupNumberInputDialog.PickupInputParams params = getPageHelper().newInputDialog();
    params.setInitialText(initialText);
    params.setErrorTip(errorTip);
    params.setQuickItems(AppEnvironment.getFeatureList());
    params.setInterceptorLegacy(text -> {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 24406, new Class[]{String.class}, Boolean.TYPE);
      if (proxy.isSupported) {
        return (Boolean) proxy.result;
      }
      onScanned(text, "");
      return false;
    });
    params.show2(true);
  }
  public void showWeighDialog(@NonNull PickupFeeOrderBean bean) {
    if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24401, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // Orders that do not support weighing are ignored here without feedback; onScanned already
    // plays the error tone for them.
    if (bean.supportWeigh()) {
      if (this.weightDialog == null) {
        // The callback commits the confirmed order's dimensions and refreshes its row. It then
        // re-enables confirm only when every order in the adapter has a weight.
        this.weightDialog = new PickupParcelWeightDialog(this, confirmedBean -> {
          if (PatchProxy.proxy(new Object[]{confirmedBean}, this, changeQuickRedirect, false, 24408, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
          }
          confirmedBean.confirmInputDimensions();
          this.batchWeighAdapter.updateOrder(confirmedBean);
          getBinding().layoutContent.tvConfirm.setEnabled(this.batchWeighAdapter.allOrdersWeighed());
        });
        // Each dismissal of the dialog calls dismissLoading to reset the scanner page's batch
        // mode.
        this.weightDialog.setOnDismissListener(dialogInterface -> {
          if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 24407, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
          }
          dismissLoading();
        });
      }
      // The one dialog is pointed at the given order before every show.
      this.weightDialog.setOrder(bean);
      this.weightDialog.show();
    }
  }
  @Override
  public void dismissLoading() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24398, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Does nothing when no scanner page is current; otherwise it sets that page's batch mode to
    // isBatchScan, which is false.
    ScannerHost currentPage = getCurrentPage();
    if (currentPage != null) {
      currentPage.setBatchMode(isBatchScan());
    }
  }
  public void handleManualInputClicked(@NonNull View view) {
    // Also returns early while loading is true, so no input dialog opens during a request.
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24394, new Class[]{View.class}, Void.TYPE).isSupported || this.loading) {
      return;
    }
    trackButtonClick("input");
    showManualInputDialog(null, null);
  }
  @Override
  public void onScanned(@NonNull String result, @NonNull String from) {
    if (PatchProxy.proxy(new Object[]{result, from}, this, changeQuickRedirect, false, 24392, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onScanned(result, from);
    // The code is upper-cased with Locale.US before the exact match, so "ab12" is looked up as
    // "AB12".
    PickupFeeOrderBean feeOrder = findFeeOrderByShipmentId(result.toUpperCase(Locale.US));
    // There are three outcomes: an unknown order, or one that needs no weighing, gets the error
    // tone, a toast and dismissLoading; a weighable order gets the success tone and the weight
    // dialog.
    if (feeOrder == null) {
      SoundPlayer.playScanError();
      ToastUtils.showShortToast(PickupStringIds.pickup_msg_scan_order_in_list);
      dismissLoading();
    } else if (!feeOrder.supportWeigh()) {
      SoundPlayer.playScanError();
      ToastUtils.showShortToast(PickupStringIds.pickup_msg_no_need_weigh);
      dismissLoading();
    } else {
      SoundPlayer.playScanSuccess();
      showWeighDialog(feeOrder);
    }
  }
  @Override
  public void updatePageVisibility(ScannerHost oldPage, @NonNull ScannerHost newPage) {
    if (PatchProxy.proxy(new Object[]{oldPage, newPage}, this, changeQuickRedirect, false, 24388, new Class[]{ScannerHost.class, ScannerHost.class}, Void.TYPE).isSupported) {
      return;
    }
    super.updatePageVisibility(oldPage, newPage);
    // The floating scan button follows whether the current page is shown, and the PDA scan and
    // manual-input buttons appear only for the PdaScanner page.
    getBinding().layoutContent.fabScan.setVisibility(isCurrentPageShown() ? View.VISIBLE : View.GONE);
    getBinding().layoutContent.tvPdaScan.setVisibility(getCurrentPage() instanceof PdaScanner ? View.VISIBLE : View.GONE);
    getBinding().ivManualInput.setVisibility(getCurrentPage() instanceof PdaScanner ? View.VISIBLE : View.GONE);
    getBinding().ivChangeScanner.setVisibility(getCurrentPage() instanceof PdaScanner ? View.GONE : View.VISIBLE);
  }
  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24389, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    // Pending presenter requests are cancelled once the activity is being destroyed.
    this.presenter.cancelRequests();
  }
  public void onViewClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24399, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    // Clicks that arrive before the presenter exists are ignored.
    if (this.presenter == null) {
      return;
    }
    int id = view.getId();
    if (id == ViewIdResources.tv_failed_info) {
      trackButtonClick("failed");
      PickupScanFailedActivity.start(view.getContext(), scanResults);
    } else if (id == ViewIdResources.tv_scan) {
      // tvScan is visible only on Newland devices; it starts a scan through withPhoneScanner with
      // PdaScanner::startScan.
      withPhoneScanner(PdaScanner::startScan);
    } else if (id == ViewIdResources.fab_scan || id == ViewIdResources.tv_pda_scan) {
      trackButtonClick("scan");
      // Starts the phone scanner directly when there is one; otherwise it switches to scan mode to
      // show the current scanner.
      if (getPhoneScanner() != null) {
        getPhoneScanner().startScan();
      } else {
        setScanMode(true);
      }
    } else if (id == ViewIdResources.tv_confirm) {
      trackButtonClick("next");
      // Fee calculation is requested for every order in feeOrders, not only the scanned ones.
      this.presenter.batchCalculateFee(this.feeOrders);
    } else if (id == ViewIdResources.tv_total_amount) {
      // The popup is anchored top-start at a dimen x offset, with y equal to the view's height
      // minus a dimen y offset.
      PickupHelper.showDeductFromCodPopup(view, Gravity.TOP | Gravity.START, getResources().getDimensionPixelSize(DimenRes.pickup_deduct_from_cod_offset_x), ViewUtils.getViewHeight(view) - getResources().getDimensionPixelSize(DimenRes.pickup_deduct_from_cod_offset_y));
    }
  }
  @Override
  public void onOrdersUpdated(@NonNull ArrayList<PickupFeeOrderBean> feeOrders, @NonNull ArrayList<PickupScanResultBean> scanOrders) {
    // Callbacks with no extra logic here are handed to PickupTaskViewHelper with this activity as
    // the view.
    PickupTaskViewHelper.onOrdersUpdated(this, feeOrders, scanOrders);
  }
  @Override
  public void onFeeOrdersLoaded(int count, @NonNull List<PickupFeeOrderBean> feeOrders, @NonNull List<PickupScanResultBean> scanOrders) {
    if (PatchProxy.proxy(new Object[]{new Integer(count), feeOrders, scanOrders}, this, changeQuickRedirect, false, 24396, new Class[]{Integer.TYPE, List.class, List.class}, Void.TYPE).isSupported) {
      return;
    }
    // The adapter, once it exists, is reloaded with this activity's feeOrders, and confirm then
    // follows the presenter's scanned-order count.
    NormalPickupBatchWeighAdapter adapter = this.batchWeighAdapter;
    if (adapter != null) {
      adapter.setOrders(this.feeOrders);
    }
    updateSubmitEnabled(count, this.presenter.getScannedOrderCount());
  }
  @Override
  public void onFeeOrderSelected(@NonNull PickupFeeOrderBean bean) {
    PickupTaskViewHelper.onFeeOrderSelected(this, bean);
  }
  @Override
  public void onFeeOrdersRemoved(@NonNull ArrayList<PickupFeeOrderBean> removedOrders) {
    if (PatchProxy.proxy(new Object[]{removedOrders}, this, changeQuickRedirect, false, 24400, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
      return;
    }
    // Opens the batch confirm screen with the presenter's current task and the removed orders. It
    // then puts this screen back in list mode.
    NormalPickupBatchConfirmPickupActivity.start(this, this.presenter.getCurrentTask(), removedOrders);
    setScanMode(false);
  }
  @Override
  public void onFeeOrderChanged(int orderCount, @NonNull PickupFeeOrderBean bean) {
    PickupTaskViewHelper.onFeeOrderChanged(this, orderCount, bean);
  }
  @Override
  public void onFeeOrderAdded(@NonNull PickupFeeOrderBean bean) {
    PickupTaskViewHelper.onFeeOrderAdded(this, bean);
  }
  @Override
  public void onScanItem(int ordersCount, @NonNull PickupScanResultBean bean) {
    PickupTaskViewHelper.onScanItem(this, ordersCount, bean);
  }
  @Override
  public void onTaskUpdated(PickupTaskBean bean, @NonNull PickupUpdateOrdersInfo info) {
    PickupTaskViewHelper.onTaskUpdated(this, bean, info);
  }
  @Override
  public void onButtonStateChanged(boolean isLoading, boolean loadingStateChanged) {
    if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0), new Byte(loadingStateChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24395, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The loading indicator and confirm's clickability always follow isLoading, but the loading
    // flag and the refreshing state change only when loadingStateChanged is true. For example,
    // (true, false) shows loading and blocks confirm while leaving loading as it was.
    setLoadingVisible(isLoading);
    if (loadingStateChanged) {
      this.loading = isLoading;
      getBinding().layoutContent.tvConfirm.setRefreshing(isLoading);
    }
    getBinding().layoutContent.tvConfirm.setClickable(!isLoading);
  }
  @Override
  public void setLoading(boolean loading) {
    PickupTaskViewHelper.setLoading(this, loading);
  }
  @Override
  public void showError(@NonNull String title, String message) {
    PickupTaskViewHelper.showError(this, title, message);
  }
  @Override
  public void showMessage(@NonNull String title, String message, boolean btnClose, boolean btnConfirm, boolean keepShowing) {
    PickupTaskViewHelper.showMessage(this, title, message, btnClose, btnConfirm, keepShowing);
  }
  @Override
  public void showTip(String title, String message) {
    PickupTaskViewHelper.showTip(this, title, message);
  }
  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24390, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Back first leaves scan mode, and it is ignored while loading. Otherwise it restores the
    // local status of the task's cached orders and then closes the screen.
    if (scanMode) {
      setScanMode(false);
    } else if (!this.loading) {
      PickupTaskBean task = this.taskBean;
      if (task != null) {
        PickupOrderCacheManager.restorePickupOrderLocalStatus(task.getTaskId());
      }
      super.onBackPressed();
    }
  }
}
