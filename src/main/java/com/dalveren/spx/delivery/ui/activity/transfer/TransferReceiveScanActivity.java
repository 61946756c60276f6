/*
 * Drives a bottom-sheet scan screen that collects transfer parcels by camera, external device or
 * manual entry, and then either hands them back to the caller or submits them to the server. Each
 * scan passes through onScanned and handleScannedCode to the presenter, which reports through
 * onOrderAdded or onOrderRemoved. Those callbacks prepend to transferOrders, parcelInfos and
 * scannedCodes, so an index means the same parcel in each list. refreshScanState and
 * updateScanCountText then redraw the counts, buttons and list. The mode read from the intent
 * decides whether confirmAndFinish returns a result or calls acceptTransfer.
 */
package com.dalveren.spx.delivery.ui.activity.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.MultiScanMainBinding;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.bean.transfer.TransferReceiveParcelInfo;
import com.dalveren.spx.delivery.bean.transfer.atdimension.CreateReceiveTransferByAtReq;
import com.dalveren.spx.delivery.contract.presenter.transfer.TransferReceivePresenter;
import com.dalveren.spx.delivery.contract.TransferScanView;
import com.dalveren.spx.delivery.contract.TransferOrderCallback;
import com.dalveren.spx.delivery.event.TaskSyncEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.adapter.TransferParcelListAdapter;
import com.dalveren.userguide.bubble.BubbleOffset;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's TransferOrderCallback; onCreate registers it, so presenter results come
 * back into this activity's lists.
 */
public class TransferReceiveScanActivity
    extends BaseScanActivity<MultiScanMainBinding>
    implements TransferOrderCallback {

  private static final String TAG = "ParcelTransferScanActivity";
  private static final String PAGE_NAME = "lm_multi_scan_page";
  /**
   * Intent extra that holds FLAG_RECEIVE or FLAG_ACQUIRE; when it is missing, initFromIntent falls
   * back to FLAG_RECEIVE.
   */
  private static final String KEY_TRANSFER_RECEIVE_FLAG = "key_transfer_receive_flag";
  /**
   * Result extra under which confirmAndFinish returns transferOrders in receive mode.
   */
  public static final String SCAN_ORDER_LIST = "scan_order_list";
  /** tag of event begin to track time relative cost */
  private static final String BIZ_LM_TIME_SCAN_EXTRA_ORDER = "lm_time_scan_extra_order";
  /** key telling whether the scan guide has been shown before */
  private static final String KEY_SCAN_GUIDE_FLAGS_SHOWN = "KEY_SCAN_GUIDE_FLAGS_SHOWN";

  /**
   * Title text such as "<searching text>(3)", rebuilt by updateScanCountText and passed to the
   * manual input dialog as its title.
   */
  public String scanCountText;

  /** flag indicates it is receive mode. */
  private static final int FLAG_RECEIVE = 1;
  /** flag indicates it is accept mode. */
  private static final int FLAG_ACQUIRE = 2;
  /** passed receive flag. */
  public int receiveFlag;

  /** manager the adapter displaying the transfer order info. */
  public TransferParcelListAdapter parcelListAdapter;

  /** data collection storing the scanned codes which are unduplicate. */
  public final ArrayList<String> scannedCodes = new ArrayList<>();
  /** data collection storing the scanned shipments. */
  public final ArrayList<TransferReceiveParcelInfo> parcelInfos = new ArrayList<>();
  /** data collection storing the scanned shipments. */
  public final ArrayList<TransferOrder> transferOrders = new ArrayList<>();
  /**
   * Created with the field, so it exists before onCreate passes this activity to it as the
   * callback.
   */
  public final TransferScanView presenter = new TransferReceivePresenter();

  /**
   * Despite its name, this sets FLAG_ACQUIRE, so the screen opens in accept mode, where confirming
   * calls acceptTransfer and no result is returned.
   */
  public static void launchForReceive(Activity activity) {
    Intent intent = new Intent(activity, TransferReceiveScanActivity.class);
    intent.putExtra(KEY_TRANSFER_RECEIVE_FLAG, FLAG_ACQUIRE);
    activity.startActivity(intent);
  }

  /**
   * Opens receive mode; the caller receives transferOrders under SCAN_ORDER_LIST in
   * onActivityResult.
   */
  public static void launchForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, TransferReceiveScanActivity.class);
    intent.putExtra(KEY_TRANSFER_RECEIVE_FLAG, FLAG_RECEIVE);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void setupStatusBar() {
    ViewUtils.setStatusBarMode(this, true);
  }

  /**
   * Empty codes are rejected with an error sound. Codes already in parcelInfos are rejected
   * case-insensitively. Other codes go to the presenter, which is told to remove the record in
   * receive mode and is given the batch in accept mode. Each path ends by restarting the scanner.
   */
  public final void handleScannedCode(String code) {
    if (!isValidCode(code)) {
      Logger2.warn(TAG, "pattern check false");
      ToastUtils.showShortToast(StringResourceIds.manual_input_error_hint);
      SoundPlayer.playScanError();
      restartScanner();
      return;
    }

    // findParcelById calls equalsIgnoreCase on the code, so the emptiness check above must come
    // first to keep a null code out.
    if (findParcelById(parcelInfos, code) != null) {
      Logger2.info(TAG, "have in scanned list : " + code);
      ToastUtils.showShortToast(StringResourceIds.parcel_has_been_picked_up);
      SoundPlayer.playScanError();
    } else {
      if (isReceiveMode()) {
        presenter.removeRecord(code);
      } else {

        presenter.onBatchResult(code, scannedCodes);
      }
    }

    // Also restarts the scan-time tracking event that onScanned ends.
    restartScanner();
  }

  /**
   * find assigned parcel by id.
   *
   * @param items data collection to search.
   * @param id the shipment id.
   * @return null if cannot find the id.
   */
  @Nullable
  public final TransferReceiveParcelInfo findParcelById(
      @NonNull List<TransferReceiveParcelInfo> items, String id) {
    // Linear scan; the first case-insensitive match wins, so "ab1" matches a stored "AB1".
    for (TransferReceiveParcelInfo order : items) {
      if (id.equalsIgnoreCase(order.getTransferParcelId())) {
        return order;
      }
    }
    return null;
  }

  /**
   * Returns 0 unless AppEnvironment.isVariantEOrF() is true, in which case the cached default is
   * used; initScanHelpers treats 1 as external, 2 as external-if-Bluetooth, and anything else as
   * the phone camera.
   */
  public final int getScanType() {
    int defaultScanner = 0;
    if (AppEnvironment.isVariantEOrF()) {
      defaultScanner = CacheAccess.AppSettings.getNewDefaultScanner();
    }
    return defaultScanner;
  }

  /**
   * Must run after receiveFlag is set, because the finish button text depends on it.
   */
  public final void initBottomSheet() {
    getBinding().coordinatorLayoutBottomSheet.setVisibility(View.VISIBLE);
    getBinding().tvFinishScanBottomSheet.setVisibility(View.VISIBLE);
    getBinding().ivEmptyList.setVisibility(transferOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    getBinding().tvScannedCount.setText(String.valueOf(scannedCodes.size()));
    if (receiveFlag == FLAG_RECEIVE) {
      getBinding().tvFinishScanBottomSheet.setText(
          getResources().getString(StringResourceIds.parcel_transfer_finish_scan));
    } else {
      getBinding().tvFinishScanBottomSheet.setText(
          getResources().getString(StringResourceIds.confirm_accept));
    }

    // Sizes the camera scan box to fit above the half-expanded sheet. For a 2000 px screen, the
    // sheet takes 1000 px; at density 2, 155 dp is 310 px, so the box gets 690 px.
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int screenHeight = displayMetrics.heightPixels;
    float bottomSheetRatio = 0.5f;
    int bottomSheetHeight = (int) (screenHeight * bottomSheetRatio);
    int sheetHigherHeightPx = ViewUtils.dp2px(this, 155.0F);
    getBinding().zxingView.getScanBoxView().setRectHeight(bottomSheetHeight - sheetHigherHeightPx);

    // The sheet cannot be hidden and starts at half height. With fitToContents off, the
    // half-expanded ratio of 0.5 sets that stop.
    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(getBinding().llBottomSheet);
    behavior.setHideable(false);
    behavior.setFitToContents(false);
    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    behavior.setHalfExpandedRatio(bottomSheetRatio);
    behavior.setPeekHeight(getResources().getDimensionPixelSize(DimenIds.vertical_height_4));

    // Fades the flash tip and checkbox as the sheet is dragged above where it started, and pauses
    // the camera while the sheet is fully expanded.
    behavior.addBottomSheetCallback(
        new BottomSheetBehavior.BottomSheetCallback() {
          // The first onSlide offset seen is taken as the resting point; later offsets at or below
          // it keep full opacity.
          public float initialSlideOffset;
          public boolean offsetRecorded = false;

          @Override
          public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            float textFullAlpha = 1f;

            if (!offsetRecorded) {
              initialSlideOffset = slideOffset;
              offsetRecorded = true;
            }
            if (slideOffset <= initialSlideOffset) {
              getBinding().tvFlashTipBottomSheet.animate().alpha(textFullAlpha).setDuration(0).start();
              getBinding().checkBoxBottomSheet.animate().alpha(textFullAlpha).setDuration(0).start();
              return;
            }
            // Alpha falls linearly to 0 when the offset reaches 0.6. With a start of 0.5 and an
            // offset of 0.55, progress is 0.5 and alpha is 0.5.
            float progress = (slideOffset - initialSlideOffset) / (0.6f - initialSlideOffset);
            float alphaValue = textFullAlpha - progress;
            getBinding().tvFlashTipBottomSheet.animate().alpha(alphaValue).setDuration(0).start();
            getBinding().checkBoxBottomSheet.animate().alpha(alphaValue).setDuration(0).start();
          }

          // Any state other than expanded, including half-expanded and dragging, resumes the
          // camera.
          @Override
          public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
              withLegacyScanner(PhoneScanner::pause);
            } else {
              withLegacyScanner(PhoneScanner::resume);
            }
          }
        });

    getBinding().tvFinishScanBottomSheet.setOnClickListener(
        v -> {
          confirmAndFinish();
        });

    // The delete callback drops the same index from transferOrders and scannedCodes, which relies
    // on both lists being prepended in step. The matching parcelInfos entry is found by shipment
    // id instead.
    parcelListAdapter =
        new TransferParcelListAdapter(
            transferOrders,
            position -> {
              if (position >= 0 && position < transferOrders.size()) {
                // Only the first parcelInfo whose id equals the shipment id is removed; the break
                // also stops the loop before the list changes under the iterator.
                if (parcelListAdapter.getItem(position) != null) {
                  for (TransferReceiveParcelInfo parcelInfo : parcelInfos) {
                    if (parcelInfo == null) {
                      continue;
                    }
                    if (!TextUtils.isEmpty(parcelInfo.getTransferParcelId())
                        && parcelInfo
                            .getTransferParcelId()
                            .equals(parcelListAdapter.getItem(position).getShipmentId())) {
                      parcelInfos.remove(parcelInfo);
                      break;
                    }
                  }
                }
                transferOrders.remove(position);
                scannedCodes.remove(position);

                // Both refreshes are needed: this one redraws the list and finish button, and
                // updateScanCountText updates the title and submit button.
                refreshScanState();
                updateScanCountText();
              }
            });

    RecyclerView rvTransferList =
        getBinding().coordinatorLayoutBottomSheet.findViewById(ViewIds.rv_transfer_list);
    rvTransferList.setAdapter(parcelListAdapter);
  }

  /**
   * receiveFlag must be read before initBottomSheet, which uses it for the finish button text.
   */
  public final void initFromIntent() {
    Intent intent = getIntent();
    receiveFlag = intent.getIntExtra(KEY_TRANSFER_RECEIVE_FLAG, FLAG_RECEIVE);
    initBottomSheet();
  }

  /**
   * Shows the flash controls inside the sheet and hides the layout used when there is no sheet.
   */
  public final void showScanViews() {
    getBinding().checkBoxBottomSheet.setVisibility(View.VISIBLE);
    getBinding().tvFlashTipBottomSheet.setVisibility(View.VISIBLE);
    getBinding().clWithoutBottomSheet.setVisibility(View.GONE);
  }

  /**
   * Builds both the phone and external scanners, picks the starting one from getScanType, and
   * gives both to the base class so it can switch between them. The change-scanner button is wired
   * here but hidden.
   */
  public final void initScanHelpers() {
    getBinding().ivManualInput.setOnClickListener(
        new OnSingleClickListener() {
          @Override
          public void onSingleClick(View view) {
            handleManualInputClicked(view);
          }
        });
    getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);

    FragmentManager manager = getSupportFragmentManager();
    getBinding().ivChangeScanner.setVisibility(View.GONE);

    PhoneScanner.PhoneScannerBuilder phoneScannerBuilder =
        new PhoneScanner.PhoneScannerBuilder(
            this, manager, getBinding().containerPhoneScan, getBinding().zxingView);
    phoneScannerBuilder.setCheckBox(getBinding().checkBoxBottomSheet);
    phoneScannerBuilder.setTipView(getBinding().tvFlashTipBottomSheet);
    PhoneScanner phoneScanner =
        phoneScannerBuilder
            .setPageName(PAGE_NAME)
            .setUserType(getTrackingExtra())
            .create();

    ExternalScanner externalScanner =
        new ExternalScanner.Builder(
                manager, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
            .setPageName(PAGE_NAME)
            .setUserType(getTrackingExtra())
            .build();

    ScannerHost currentScanner;
    int type = getScanType();
    // For type 2, Bluetooth being off falls back to the camera; for example, with Bluetooth off,
    // the phone scanner is chosen.
    if (type == 2) {
      currentScanner = CommonUtils.isBluetoothEnabledSafe() ? externalScanner : phoneScanner;
    } else if (type == 1) {
      currentScanner = externalScanner;
    } else {
      currentScanner = phoneScanner;
    }
    initLegacyScanners(currentScanner, phoneScanner, null, externalScanner);
  }

  /**
   * The back button finishes the activity found from the view. Both confirm buttons share
   * confirmAndFinish with the sheet's finish button.
   */
  public void bindClickListeners() {
    showScanViews();
    getBinding().ivTitleBack.setOnClickListener(
        v -> {
          Activity activity = ViewUtils.findActivity(v);
          if (activity != null) {
            activity.finish();
          }
        });
    getBinding().tvSubmit.setOnClickListener(v -> confirmAndFinish());
    getBinding().tvGeneralConfirm.setOnClickListener(v -> confirmAndFinish());
  }

  /**
   * @return {@code true} if its receive mode.
   */
  public final boolean isReceiveMode() {
    return receiveFlag == FLAG_RECEIVE;
  }

  /**
   * Only checks for null or empty; it applies no format pattern.
   */
  public final boolean isValidCode(String code) {
    return !TextUtils.isEmpty(code);
  }

  @Override
  public void setLoading(boolean flag) {
    setLoadingVisible(flag);
  }

  /** restart current scanner and also trigger time consuming track of scan mode. */
  public final void restartScanner() {
    ScannerHost currentScanner = getCurrentPage();
    if (currentScanner != null) {
      currentScanner.restartScan(false);
    }
    BizTracker.startEvent(BIZ_LM_TIME_SCAN_EXTRA_ORDER);
  }

  /**
   * Posts the sync events, then returns the scanned orders to the caller in receive mode, or
   * submits the acceptance otherwise.
   */
  public void confirmAndFinish() {
    // Receive mode returns the scanned orders and closes at once. Accept mode posts the same two
    // events and waits for the server before closing.
    if (isReceiveMode()) {
      setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SCAN_ORDER_LIST, transferOrders));
      EventBus.getDefault().post(new TaskSyncEvent());
      EventBus.getDefault().post(new SignalEvent());
      finish();
    } else {

      EventBus.getDefault().post(new TaskSyncEvent());
      EventBus.getDefault().post(new SignalEvent());
      acceptTransfer();
    }
  }

  public final void showScanGuide(boolean shouldShow) {
    if (shouldShow) {
      // The key is prefixed per user by CacheAccess, so each signed-in user has a separate shown
      // flag.
      showBubbleWithCallback(
          CacheAccess.prefixUserKey(KEY_SCAN_GUIDE_FLAGS_SHOWN),
          getString(StringResourceIds.scan_input_code_move_here),
          getBinding().ivManualInput,
          new BubbleOffset(0, 2),
          0,
          8,
          null);
    }
  }

  /**
   * Runs for camera, external and manual input alike. The timing event started by restartScanner
   * or updatePageVisibility is ended here with its source.
   */
  @Override
  public void onScanned(@NonNull String result, @NonNull String source) {
    super.onScanned(result, source);
    BizTracker.endEvent(BIZ_LM_TIME_SCAN_EXTRA_ORDER, source);
    Logger2.info(TAG, "onScanQRCodeSuccess: " + result);
    if (TextUtils.isEmpty(result)) {
      return;
    }
    // The success sound plays before validation, so a duplicate code plays success and then the
    // error sound from handleScannedCode.
    SoundPlayer.playScanSuccess();

    handleScannedCode(result);
  }

  /**
   * Sends scannedCodes as one request, shows the loading view until the call ends, and closes the
   * screen only on strict success.
   */
  public final void acceptTransfer() {
    setLoadingVisible(true);
    CreateReceiveTransferByAtReq createTransferOrder = new CreateReceiveTransferByAtReq(scannedCodes);
    NetworkServices.getInstance()
        .getDeliveryService()
        .acceptTransferByAt(createTransferOrder)
        .doOnSuccess(
            result -> {
              // The ratio event is reported on a successful result before the switch to the main
              // thread; its count is the request's assignment task id list size.
              if (result.isSuccess()) {
                BizTracker.reportEventWithRatios("lm_accept_transfer_order", null, 1, createTransferOrder.getAssignmentTaskIdList().size());
              }
            })
        .compose(IoMainSchedulers.ioToMainTransformer())
        .doFinally(
            () -> {
              // Runs after success or error, so the loading view never stays on.
              setLoadingVisible(false);
            })
        .as(autoDispose())
        .subscribe(
            result -> {
              // A result must pass isStrictSuccess to close the screen; other results go to
              // ApiErrorHelper and the screen stays open.
              if (result.isStrictSuccess()) {
                ToastUtils.showIconToast(DrawableRes2.ic_success_22, result.message);
                finish();
              } else {
                ApiErrorHelper.reportResult(result);
              }
            },
            ApiErrorHelper::showThrowable);
  }

  /**
   * Restyles the title bar for the chosen scanner. Manual input and the scan guide are shown only
   * for camera pages.
   */
  @Override
  public void updatePageVisibility(ScannerHost currentPage, @NonNull ScannerHost scannerHost) {
    super.updatePageVisibility(currentPage, scannerHost);
    getBinding().ivManualInput.setVisibility(scannerHost.isCameraPage() ? View.VISIBLE : View.GONE);
    String tag = scannerHost.getTag();

    // Tags other than the three listed keep their current title and colours.
    switch (tag) {
      case "tag_phone_scan":
      case "tag_camerax_scan":
        getBinding().tvCenterTitle.setText(StringResourceIds.scan);

        updateStatusBar(ColorRes2.transparent, false);
        getBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
        tintViews(
            ColorRes2.foreground_color,
            getBinding().ivTitleBack,
            getBinding().ivManualInput,
            getBinding().ivChangeScanner,
            getBinding().tvCenterTitle);
        break;

      case "tag_external_scan":
        getBinding().tvCenterTitle.setText(StringResourceIds.title_scan_by_external_device);
        updateStatusBar(ColorRes2.background_color, true);
        getBinding().containerTitle.setBackgroundResource(ColorRes2.background_color);
        tintViews(ColorRes2.notification_title_color, getBinding().tvCenterTitle);
        tintViews(ColorRes2.text_gray, getBinding().ivTitleBack, getBinding().ivChangeScanner);
        break;

      default:
        break;
    }
    showScanGuide(scannerHost.isCameraPage());
    // Restarts scan timing so that switching scanners begins a new measurement.
    BizTracker.startEvent(BIZ_LM_TIME_SCAN_EXTRA_ORDER);
  }

  /**
   * Redraws from transferOrders and scannedCodes; the finish button stays disabled while no order
   * is in the list.
   */
  public final void refreshScanState() {
    getBinding().tvScannedCount.setText(String.valueOf(scannedCodes.size()));
    getBinding().tvFinishScanBottomSheet.setEnabled(!transferOrders.isEmpty());
    getBinding().ivEmptyList.setVisibility(transferOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    parcelListAdapter.replaceData(transferOrders);
  }

  /** 添加单号到扫描单号集合中, 并更新确认按钮上的计数信息. */
  public final void addScannedCode(String code) {
    // Prepending keeps index alignment with transferOrders and parcelInfos, which onOrderAdded
    // also fills at index 0.
    this.scannedCodes.add(0, code);
    updateScanCountText();
  }

  /** handle click of input button. */
  public void handleManualInputClicked(@NonNull View view) {
    // Opens the input dialog, hides the sheet and pauses the camera; onCancel undoes all three.
    getPageHelper()
        .showInputDialog(
            "",
            this,
            scanCountText,
            true,
            new DeliveryInputDialogFragment.OnInputNumberListener() {
              @Override
              public boolean validate(String trackingNumber) {
                // Each typed number goes through the same onScanned path as a scan; the method
                // then returns false whatever happened.
                onScanned(trackingNumber, "");
                return false;
              }

              @Override
              public void onCancel() {
                getBinding().coordinatorLayoutBottomSheet.setVisibility(View.VISIBLE);
                getBinding().tvFinishScanBottomSheet.setVisibility(View.VISIBLE);
                withLegacyScanner(PhoneScanner::resume);
              }
            });
    getBinding().coordinatorLayoutBottomSheet.setVisibility(View.GONE);
    getBinding().tvFinishScanBottomSheet.setVisibility(View.GONE);
    withLegacyScanner(PhoneScanner::pause);
  }

  /**
   * Example: with three codes, the title becomes the searching text followed by "(3)". The same
   * text goes to the input dialog when one exists, and submit stays disabled at zero.
   */
  public void updateScanCountText() {
    scanCountText = getString(StringResourceIds.searching_qs_code) + "(" + scannedCodes.size() + ")";
    getBinding().tvTitle.setText(scanCountText);
    // Title options are stored on any existing dialog, and are also applied at once if it is
    // showing.
    if (getPageHelper().getDialog() != null) {
      getPageHelper().getDialog().setTitleOptions(true, scanCountText);
    }
    if (getPageHelper().isDialogShowing()) {
      getPageHelper().getDialog().applyTitle(true, scanCountText);
    }
    getBinding().tvSubmit.setEnabled(scannedCodes.size() > 0);
  }

  /**
   * Inserts the order, its parcel info and its code at index 0 of each list so positions stay
   * aligned for the adapter's delete callback.
   */
  @Override
  public void onOrderAdded(@NonNull TransferOrder transferOrder) {
    this.transferOrders.add(0, transferOrder);
    this.parcelInfos.add(
        0, new TransferReceiveParcelInfo(transferOrder.getShipmentId(), transferOrder.getTransferType()));
    this.addScannedCode(transferOrder.getShipmentId());
    refreshScanState();
  }

  /**
   * Adds to the same three lists as onOrderAdded, with the same index-0 alignment.
   */
  @Override
  public void onOrderRemoved(@NonNull TransferOrder order) {
    this.transferOrders.add(0, order);
    this.parcelInfos.add(
        0, new TransferReceiveParcelInfo(order.getShipmentId(), order.getTransferType()));
    this.addScannedCode(order.getShipmentId());

    refreshScanState();
  }

  /**
   * Registers the callback first so presenter results have a target, then reads the intent and
   * builds the sheet, then wires the buttons and creates the scanners.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {

    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    presenter.setTransferCallback(this);

    initFromIntent();
    bindClickListeners();
    initScanHelpers();

    ActivityLifecycleManager.createEnd(this);
  }

  /**
   * Tells the presenter to clear its records after the base teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.clearRecords();
    }
  }

  /**
   * The lifecycle begin/end calls wrap super so the manager brackets the base class work.
   */
  @Override
  public void onStart() {

    ActivityLifecycleManager.startBegin(this);
    super.onStart();

    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {

    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();

    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {

    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();

    ActivityLifecycleManager.resumeEnd(this);
  }
}
