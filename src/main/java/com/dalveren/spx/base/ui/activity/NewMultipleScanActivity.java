/*
 * Runs a multi-scan screen that collects several parcel numbers in one session, from the phone
 * camera, an external scanner or manual input, and hands them back when the session ends. A "from"
 * extra of "transfer" or "receive" selects a server-checked mode: each code is checked remotely,
 * its order is put at the front of transferOrders, and the orders show in a bottom-sheet list. In
 * any other case the caller passes a pending list, and each code must match one of its entries.
 * Every accepted code is appended to scannedIds and mirrored in scannedEntities. After each
 * change, updateTitle, updateProgress and refreshScanUi recompute the counters from these lists.
 * finishWithResult returns the ids or orders to the caller, or in receive mode first submits
 * scannedIds to the server.
 */
package com.dalveren.spx.base.ui.activity;

import util.CallUtils;
import util.DensityUtils;
import util.DisposableUtils;

import dialog.ScanDialogBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.databinding.MultiScanMainBinding;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.bean.transfer.CreateReceiveTransferReq;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferValidationReq;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.ui.adapter.TransferOrderListAdapter;

import feature.FeatureSwitch;

import guide.GuideParams;

import listener.OnClickCallback;

import helper.ToastUtils;
import helper.LoadingHelper;
import helper.MoneyFormatter;
import helper.CollectionUtils;
import helper.KeyboardUtils;

import rx.RxSchedulerHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import config.AppConfig;

import logging.AppLogger;

import time.TimeUtil;

import res.Colors;
import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import scanner.ScanModeController;
import scanner.ScanPageController;
import scanner.ScanState;

import services.ProviderManager;

import support.AppSettings;
import support.ErrorHandler;

import ui.ActivityUtils;

/**
 * 多扫页面
 */
public class NewMultipleScanActivity extends BaseScanActivity<MultiScanMainBinding> {
    /**
     * Robust hook read by the PatchProxy.proxy guard that opens most methods here. When a guard
     * reports isSupported, the method returns at once, or returns the proxied result, and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last status line built by updateTitle. It is also passed to the manual input dialog as its
     * title text.
     */
    public String statusText;
    /**
     * 扫描的id
     */
    public final ArrayList<String> scannedIds = new ArrayList<>();


    /**
     * 待扫列表
     */
    public final ArrayList<SameAddressOrderEntity> pendingEntities = new ArrayList<>();

    /**
     * 已扫的数据
     */
    public final ArrayList<SameAddressOrderEntity> scannedEntities = new ArrayList<>();

    /**
     * Lists scannedEntities in pending-list mode. handleScanResult appends each matched entry with
     * addData, except the one that completes the list.
     */
    public BaseQuickAdapter<SameAddressOrderEntity, BaseViewHolder> scanAdapter;

    public RecyclerView resultRecyclerView;

    /**
     * Size of the pending list passed at launch. It stays 0 in transfer and receive modes, so the
     * "n/total" texts there read "n/0".
     */
    public int totalCount;

    /**
     * 是否是中转报入类型
     */
    public boolean isTransferFrom;

    /**
     * Set by initData when the "from" extra is "receive". At most one of this flag and
     * isTransferFrom is true, because initData tests "transfer" first.
     */
    public boolean isReceiveFrom;

    /**
     * Raw "from" extra, also handed to TransferOrderListAdapter.
     */
    public String fromSource;

    /**
     * Looked up once in initData. validateReceiveTransfer and queryOrderByNumber fall back to an
     * error result when it is null.
     */
    public IDeliveryProvider deliveryProvider;

    /**
     * Orders confirmed by the server, newest first, because queryAndAddOrder inserts at index 0.
     * In transfer and receive modes its order is the reverse of scannedIds.
     */
    public final ArrayList<TransferOrder> transferOrders = new ArrayList<>();
    /**
     * Built only in setupViews, so refreshScanUi relies on being reached only in transfer or
     * receive mode.
     */
    public TransferOrderListAdapter transferOrderAdapter;

    /**
     * Created in setupViews, so it exists only in transfer or receive mode.
     */
    public BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    /**
     * The one lookup in flight. queryAndAddOrder disposes it before starting another, so a newer
     * scan cancels an unfinished earlier lookup; onDestroy disposes it too.
     */
    public Disposable requestDisposable;

    /**
     * 开始多扫页面
     *
     * @param activity          页面
     * @param requestCode       请求code
     * @param pendingOrderEntities 待扫描单号
     */
    public static void launchWithPendingList(Activity activity, int requestCode, @NonNull ArrayList<SameAddressOrderEntity> pendingOrderEntities) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), pendingOrderEntities}, null, changeQuickRedirect, true, 8553, new Class[]{Activity.class, Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts pending-list mode. No "from" extra is set, so initData reads this list and
        // finishes the screen if the list is missing or empty.
        Intent intent = new Intent(activity, NewMultipleScanActivity.class);
        intent.putParcelableArrayListExtra("key_pending_list", pendingOrderEntities);
        // When finishWithResult runs, the scanned ids come back in the result Intent under
        // "key_scanned_id_list".
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts transfer or receive mode for a result, depending on from. Only from is put into the
     * Intent.
     */
    public static void launchWithSource(Activity activity, int requestCode, String from,ArrayList<String> list) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), from, list}, null, changeQuickRedirect, true, 8554, new Class[]{Activity.class, Integer.TYPE, String.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, NewMultipleScanActivity.class);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same start as launchWithSource, but without asking for a result.
     */
    public static void launchFromSource(Activity activity, String from) {
        if (PatchProxy.proxy(new Object[]{activity, from}, null, changeQuickRedirect, true, 8555, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, NewMultipleScanActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8556, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // initData must run first, because updateScanViews and initScannerViews read the mode
        // flags it sets.
        initData();
        initRecycler();
        initScannerViews();
    }

    public final void initScannerViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Manual input goes through OnClickCallback's onSingleClick. The scanner-switch button is
        // visible only when external scanning is enabled.
        getBinding().manualInput.setOnClickListener(new OnClickCallback() {
            @Override
            public void onSingleClick(View view) {
                handleManualInputClicked(view);
            }
        });
        getBinding().changeScanner.setOnClickListener(this::handleChangeScannerClicked);
        FragmentManager fragmentManager = getSupportFragmentManager();

        getBinding().changeScanner.setVisibility(FeatureSwitch.isExternalScanEnabled() ? View.VISIBLE : View.GONE);
        // Phone scanner builder. Transfer and receive modes draw the scan box and hint in the
        // transfer-specific views; pending-list mode uses the plain ones.
        ScanModeController.Builder scannerBuilder1 = new ScanModeController.Builder(fragmentManager, getBinding().phoneScanContainer, getBinding().scannerView);
        scannerBuilder1.setScanAreaView(isTransferMode() ? getBinding().transferScanArea : getBinding().scanArea);
        scannerBuilder1.setScanInfoView(isTransferMode() ? getBinding().transferScanInfo : getBinding().scanInfo);

        ScanModeController scanModeController1 = ((ScanModeController.Builder) ((ScanModeController.Builder) scannerBuilder1
                .setPageName("lm_multi_scan_page"))
                .setConfig(getScanConfig()))
                .build();
        // External-device scanner, built with the same page name and config as the phone one. The
        // initial scanner chosen below is the external one when the scene type is 1, or when it is
        // 2 and KeyboardUtils reports an external device connected. For 0 (feature off) or any
        // other value, the phone one is used.
        ScanPageController scanModeController2 = ((ScanPageController.Builder) ((ScanPageController.Builder) new ScanPageController.Builder(fragmentManager, getBinding().externalScanContainer, getBinding().externalScanView)
                .setPageName("lm_multi_scan_page"))
                .setConfig(getScanConfig()))
                .build();
        // 按当前扫描模式选择默认扫描器
        initScanners((getSceneType() == 2 ? KeyboardUtils.isExternalConnected() : getSceneType() == 1) ? scanModeController2 : scanModeController1, scanModeController1, null, scanModeController2);
    }

    public void initRecycler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows or hides the transfer views by mode. It can run here because initData has already
        // set the mode flags.
        updateScanViews();
        resultRecyclerView = getBinding().scannedList;
        scanAdapter = new ScanSuccessAdapter();
        scanAdapter.bindToRecyclerView(resultRecyclerView);
        // The empty view from layout_bluetooth_scan_tip shows while no entity is listed.
        // showEmptyGuide later anchors its guide on this view.
        scanAdapter.setEmptyView(Layouts.layout_bluetooth_scan_tip,resultRecyclerView);
        // Fills the adapter from scannedEntities, which is still empty at this point in onCreate.
        scanAdapter.replaceData(scannedEntities);
        // Back closes the screen through the activity found from the view, without setting any
        // result.
        getBinding().back.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 8590, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Activity activity = ActivityUtils.findActivity(v);
            if (activity != null) {
                activity.finish();
            }
        });
        // The done and finish-scan buttons end the session the same way. updateTitle and
        // updateProgress enable them only once scannedIds is non-empty.
        getBinding().done.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8589, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finishWithResult();
        });
        getBinding().finishScan.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8588, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finishWithResult();
        });
    }

    /**
     * Row adapter for scanned entities in pending-list mode. It is raw-typed, so convert casts
     * each item to SameAddressOrderEntity.
     */
    public static class ScanSuccessAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every row inflates item_return_or_delivery_bluetooth_scan_success.
         */
        public ScanSuccessAdapter() {
            super(Layouts.item_return_or_delivery_bluetooth_scan_success);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 8552, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            bindOrderItem(helper, (SameAddressOrderEntity) item);
        }

        /**
         * 绑定数据
         *
         * @param holder BaseViewHolder
         * @param entity 数据model
         */
        public void bindOrderItem(@NonNull BaseViewHolder holder, SameAddressOrderEntity entity) {
            if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 8551, new Class[]{BaseViewHolder.class, SameAddressOrderEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null item leaves the row's views as the recycled holder had them.
            if (entity == null) {
                return;
            }
            // For an order counting more than one, the count is formatted through
            // format_submit_success_tail and appended in parentheses. For example, id "A1" with
            // count 3 shows "A1 (" plus the formatted text plus ")". A count of 1 or less shows
            // the id alone, and a scan time of 0 is shown as the current time.
            if (entity.getOrderAccount() > 1) {
                String multipleCount = String.format(Locale.getDefault(), mContext.getString(Strings.format_submit_success_tail), entity.getOrderAccount());

                ((TextView) holder.getView(Ids.tv_order_id)).setText(entity.getDeliveryOrderId() + " (" + multipleCount + ")");
            } else {
                ((TextView) holder.getView(Ids.tv_order_id)).setText(entity.getDeliveryOrderId());
            }
            ((TextView) holder.getView(Ids.tv_scan_time)).setText(MoneyFormatter.format(entity.getScanTimeMillis() == 0 ? TimeUtil.now() : entity.getScanTimeMillis(), "dd/MM/yyyy HH:mm:ss"));
        }
    }

    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // "transfer" and "receive" pick the server-checked modes. Any other value, including a
        // missing extra, means pending-list mode.
        fromSource = getIntent().getStringExtra("from");
        if ("transfer".equals(fromSource)) {
            isTransferFrom = true;
        }else if ("receive".equals(fromSource)){
            isReceiveFrom = true;
        }
        deliveryProvider = ProviderManager.get(IDeliveryProvider.class);
        // Transfer and receive modes start with empty lists and build their list UI at once.
        // Pending-list mode instead needs a list from the Intent.
        if (isTransferMode()) {
           setupViews();
            updateProgress();
        }else {
            ArrayList<SameAddressOrderEntity> list = getIntent().getParcelableArrayListExtra("key_pending_list");
            if (list == null || list.isEmpty()) {
                // finish() only schedules closing, so onCreate still goes on to initRecycler and
                // initScannerViews after this return.
                finish();
                return;
            }
            pendingEntities.addAll(list);
            // totalCount is fixed here. With 3 pending entries, the status reads "(0/3)", then
            // "(1/3)" after the first match.
            totalCount = pendingEntities.size();
            getBinding().scanHint.setText(getString(Strings.hint_multiple_scan, totalCount));
            // true selects the "scanned/total" form of the status text.
            updateTitle(true);
        }
    }

    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8566, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        getBinding().transferListLayout.setVisibility(View.VISIBLE);

        getBinding().confirmTransfer.setVisibility(View.VISIBLE);

        // transferOrders is empty at this point, so the empty view starts out visible.
        getBinding().transferEmptyView.setVisibility(transferOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        getBinding().scannedCount.setText(String.valueOf(scannedIds.size()));
        if (isTransferFrom) {
            getBinding().confirmTransfer.setText(getResources().getString(Strings.parcel_transfer_finish_scan));
        }else if (isReceiveFrom){
            getBinding().confirmTransfer.setText(getResources().getString(Strings.confirm_accept));
        }
        // 获取屏幕高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The scan box height is half the screen height minus 155 dp. For example, a 2000 px tall
        // screen at density 3 gives 1000 - 465 = 535 px.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeightPx = displayMetrics.heightPixels;
        int halfScreenHeightPx = (int) (screenHeightPx * 0.5f);
        int heightMinuPx = DensityUtils.dp2px(this, 155.0F);

        getBinding().scannerView.getScanBoxView().setRectHeight(halfScreenHeightPx - heightMinuPx);

        // 初始化 BottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().bottomSheet);
        // The sheet is neither hideable nor fitted to its contents. It therefore stays on screen
        // and uses the half-expanded ratio set below as a middle stop.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setFitToContents(false);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);// 默认半展开

        // 设置 HalfExpanded 状态的屏幕比例
        bottomSheetBehavior.setHalfExpandedRatio(0.5f);

        // Collapsed height of the sheet.
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(Dimens.vertical_height_4));

        // 添加状态变化监听
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // Per-callback state: the offset from the first onSlide call is kept as the baseline
            // for fading the scan box.
            boolean hasInitialOffset = false;
            float initialOffset;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only a fully expanded sheet pauses the phone camera. Every other state,
                // including dragging and settling, resumes it.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    withPhoneScanner(ScanModeController::pauseScan);
                } else {
                    withPhoneScanner(ScanModeController::resumeScan);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // 当 BottomSheet 滑动时，透明度动态变化


                // 初始只记录第一次的偏移量
                if (!hasInitialOffset) {
                    initialOffset = slideOffset;
                    hasInitialOffset = true;
                }

                // 如果 slideOffset <= initialOffset，立即完全不透明
                if (slideOffset <= initialOffset) {
                    // 显示扫码框部分，透明度为 1.0
                    getBinding().transferScanInfo.animate().alpha(1).setDuration(0).start();
                    getBinding().transferScanArea.animate().alpha(1).setDuration(0).start();

                } else {
                    // 当 slideOffset > initialOffset 时，基于 slideOffset 逐渐变透明
                    // 计算透明度
                    float alpha = 1.0f - ((slideOffset - initialOffset) / (0.6f - initialOffset));
                    // The alpha computed above falls linearly from 1 at the baseline offset to 0
                    // at offset 0.6. For example, baseline 0.2 and offset 0.4 give 1 - 0.2 / 0.4 =
                    // 0.5. Offsets at or below the baseline keep both views fully opaque.
                    getBinding().transferScanInfo.animate().alpha(alpha).setDuration(0).start();
                    getBinding().transferScanArea.animate().alpha(alpha).setDuration(0).start();

                }
            }
        });

        // In transfer mode this returns transferOrders; in receive mode it submits scannedIds to
        // the server.
        getBinding().confirmTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });


        // The callback receives the position of the row to delete.
        transferOrderAdapter = new TransferOrderListAdapter(this,transferOrders,false,fromSource, position -> {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8587, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Out-of-range positions are ignored.
            if (position >= 0 && position < transferOrders.size()) {

                // Drops the first scanned entity whose id equals the row's shipment id. The loop
                // breaks right after removing, so the list is not changed while it is still being
                // iterated.
                if (transferOrderAdapter.getItem(position) != null) {
                    // 移除已扫描订单
                    for (SameAddressOrderEntity entity : scannedEntities) {
                        if (entity != null && !TextUtils.isEmpty(entity
                                .getDeliveryOrderId()) && entity.getDeliveryOrderId()
                                .equals(transferOrderAdapter.getItem(position).getShipmentId())) {
                            scannedEntities.remove(entity);
                            break;
                        }
                    }
                }

                transferOrders.remove(position);
                // scannedIds is in scan order, while transferOrders is newest first, so position p
                // maps to index size - 1 - p. With scannedIds [A, B, C] and transferOrders [C, B,
                // A], removing position 0 (C) removes index 3 - 1 - 0 = 2, which is C.
                scannedIds.remove(scannedIds.size() - 1 - position);
                // Refreshes the counters, the confirm button and the list, then updateTitle(false)
                // writes the count-only status text.
                refreshScanUi();
                updateTitle(false);
            }
        });


        RecyclerView mRecyclerView =  getBinding().transferListLayout.findViewById(Ids.rv_transfer_list);

        mRecyclerView.setAdapter(transferOrderAdapter);
    }

    /**
     * 更新扫描视图
     */
    public final void updateScanViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Transfer and receive modes show the transfer scan box and hint and hide the pending-list
        // block. Pending-list mode does the reverse.
        getBinding().transferScanArea.setVisibility(isTransferMode() ? View.VISIBLE : View.GONE);

        getBinding().transferScanInfo.setVisibility(isTransferMode() ? View.VISIBLE : View.GONE);

        getBinding().pendingLayout.setVisibility(isTransferMode() ? View.GONE : View.VISIBLE);
    }


    /**
     * True in transfer and receive modes. Views, texts and the result path are chosen from it
     * throughout.
     */
    public final boolean isTransferMode() {
        return isTransferFrom || isReceiveFrom;
    }

    /**
     * 继续扫描
     */
    public final void restartScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the busy flag of the active scanner so it accepts the next code. If there is no
        // current scanner, nothing happens.
        ScanState scanState = getCurrentScanner();
        if (scanState != null) {
            scanState.setBusy(false);
        }
    }

    /**
     * 处理扫描结果
     *
     * @param result 条形码
     */
    public final void handleScanResult(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8571, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A code matching neither pattern is rejected with a hint toast, and the scanner is freed
        // at once.
        if (!isValidPattern(result)) {
            AppLogger.warn("NewMultipleScanActivity", "pattern check false");
            ToastUtils.show(Strings.manual_input_error_hint);
            LoadingHelper.onFailed();
            restartScanning();
            return;
        }

        // Both lookups ignore case, so "ab12" matches an entity with id "AB12".
        SameAddressOrderEntity existingEntity = findEntityById(scannedEntities, result);
        SameAddressOrderEntity pendingEntity = findEntityById(pendingEntities, result);
        Log.d("NewMultipleScanActivity", "checkAndHandleResult: pendingEntity "+pendingEntity);

        // A code already in scannedEntities is reported as picked up. In transfer and receive
        // modes, this catches codes already added by queryAndAddOrder.
        if (existingEntity != null) {
            AppLogger.info("NewMultipleScanActivity", "have in scanned list : " + result);
            ToastUtils.show(Strings.parcel_has_been_picked_up);
            LoadingHelper.onFailed();
        } else {
            // In the server-checked modes, the entity is added later in queryAndAddOrder, and only
            // if the lookup succeeds.
            if (isTransferFrom) {
                Single<Result<DeliveryOrderBean>> single = queryOrderByNumber(result);
                queryAndAddOrder(result, single);
            }else if (isReceiveFrom) {
                // The request carries the current scannedIds along with the new code.
                ReceiveTransferValidationReq req = new ReceiveTransferValidationReq(result,scannedIds);
                Single<Result<DeliveryOrderBean>> single = validateReceiveTransfer(req);
                queryAndAddOrder(result, single);
            }else if (pendingEntity != null) {
                // A pending match gets its scan time stamped and is then recorded. addScannedId
                // with true writes the "scanned/total" status text.
                pendingEntity.setScanTimeMillis(TimeUtil.now());
                scannedEntities.add(pendingEntity);
                addScannedId(result, true);

                // When the count reaches the pending total, the session ends at once and the last
                // entity is never added to the adapter. For example, with 3 pending, the third
                // match calls finishWithResult.
                if (scannedIds.size() >= pendingEntities.size()) {
                    finishWithResult();
                    return;
                } else {
                    scanAdapter.addData(pendingEntity);
                }
            }else {
                // A valid code that is not in the pending list shows a one-button scan-failed
                // dialog.
                ScanDialogBuilder scanDialogBuilder = new ScanDialogBuilder(this, Layouts.dialog_notify_normal_new);
                ((ScanDialogBuilder) scanDialogBuilder.setText(Ids.tv_title, Strings.title_scan_failed)
                        .setText(Ids.tv_message, Strings.hint_scan_failed)
                        .setText(Ids.tv_confirm, Strings.ok)
                        .setVisibility(Ids.tv_cancel, View.GONE)
                        .setClickListener(Ids.tv_confirm, null))
                        .show();
                LoadingHelper.onFailed();
            }
        }
        // Runs on every branch except the finishing one. It runs before any server lookup
        // completes, so scanning continues while queryAndAddOrder waits.
        restartScanning();
    }

    /**
     * 验证单号
     */
    public final Single<Result<DeliveryOrderBean>> validateReceiveTransfer(ReceiveTransferValidationReq req){
        // The receive-transfer check must succeed before the order details are fetched. Without a
        // provider, the Single emits a Result with retcode 1 and the internal-error message.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8574, new Class[]{ReceiveTransferValidationReq.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single) patchResult.result;
        }

        // Taken from the request so the detail lookup uses the same code that was validated.
        String currentParcelNumber = req.getShipmentId();

        return deliveryProvider != null
                ? deliveryProvider.checkReceiveTransfer(req)
                .flatMap(mapToOrderResult(currentParcelNumber))
                : Single.just(new Result<>(null, 1, getString(Strings.internal_error)));
    }

    /**
     * 通过单号查询订单详情
     */
    public final Single<Result<DeliveryOrderBean>> queryOrderByNumber(String trackingNumber){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 8573, new Class[]{String.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single) patchResult.result;
        }

        String currentParcelNumber = trackingNumber;
        // Transfer mode uses the same chain as validateReceiveTransfer, but checks the bare code
        // with checkTransfer.
        return deliveryProvider != null
                ? deliveryProvider.checkTransfer(trackingNumber)
                .flatMap(mapToOrderResult(currentParcelNumber))
                : Single.just(new Result<>(null, 1, getString(Strings.internal_error)));
    }

    /**
     * 查找给定ID的实体对象
     *
     * @param entities 实体列表
     * @param 单号   单号
     * @return 匹配的实体对象，如果没有找到，返回 null
     */
    public final SameAddressOrderEntity findEntityById(@NonNull List<SameAddressOrderEntity> entities,
                                                            String 单号) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{entities, 单号}, this, changeQuickRedirect, false, 8572, new Class[]{List.class, String.class}, SameAddressOrderEntity.class);
        if (patchResult.isSupported) {
            return (SameAddressOrderEntity) patchResult.result;
        }

        // Scans the list in order and returns the first match, or null when nothing matches or the
        // list is empty.
        for (SameAddressOrderEntity entity : entities) {
            if (单号.equalsIgnoreCase(entity.getDeliveryOrderId())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 获取当前扫描模式，未开启外接扫描时为 0
     */
    public final int getSceneType() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8562, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // With external scanning enabled, the mode comes from AppSettings; initScannerViews treats
        // 1 and 2 as modes that can start on the external scanner.
        return FeatureSwitch.isExternalScanEnabled() ? AppSettings.SettingsStore.getScanMode() : 0;
    }

    /**
     * 手动输入订单号
     */
    public void handleManualInputClicked(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8563, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the input dialog with the current statusText as its title. Entered text goes
        // through onScanResult like a scanned code, with an empty code type.
        getInputDialogHelper().showInputDialog("", NewMultipleScanActivity.this, statusText, true, new DeliveryInputDialogFragment.InputCallback() {

            @Override
            public boolean onInput(String trackingID) {
                onScanResult(trackingID, "");
                return false;
            }

            // Restores the transfer list and confirm button that are hidden below. In pending-list
            // mode they are set INVISIBLE instead.
            @Override
            public void onDismiss() {
                getBinding().transferListLayout.setVisibility(isTransferMode() ? View.VISIBLE : View.INVISIBLE);
                getBinding().confirmTransfer.setVisibility(isTransferMode() ? View.VISIBLE : View.INVISIBLE);
                withPhoneScanner(ScanModeController::resumeScan);
            }
        });
        // While the dialog is up, the transfer list and confirm button are hidden and the phone
        // camera is paused until onDismiss resumes it.
        if (isTransferMode()) {
            getBinding().transferListLayout.setVisibility(View.GONE);
            getBinding().confirmTransfer.setVisibility(View.GONE);
        }
        withPhoneScanner(ScanModeController::pauseScan);
    }

    /**
     * Builds the flatMap step shared by both server checks. orderId is captured so the detail
     * fetch uses the code that was checked.
     */
    public final Function<Result<Object>, SingleSource<Result<DeliveryOrderBean>>> mapToOrderResult(final String orderId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 8575, new Class[]{String.class}, Function.class);
        if (patchResult.isSupported) {
            return (Function) patchResult.result;
        }
        return new Function<Result<Object>, SingleSource<Result<DeliveryOrderBean>>>() {
            @Override
            public SingleSource<Result<DeliveryOrderBean>> apply(Result<Object> response) throws Exception {
                // A failed check becomes a Result with null data but the same retcode and message,
                // so queryAndAddOrder reports the server's error.
                if (!response.isStrictSuccess()) {
                    return Single.just(new Result<>(null, response.retcode, response.message));
                }
                // Reached only after a check made through deliveryProvider, which was non-null
                // when the chain was built.
                return deliveryProvider.getDeliveryOrder(orderId);
            }
        };
    }

    @Override
    public void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DensityUtils.fitNavigationBar(this, true);
    }

    @Override
    public void showLoading(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8583, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showLoading(show);
    }

    /**
     * 识别完成，通知主页面预览-- 多扫
     */
    public void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8581, new Class[0], Void.TYPE).isSupported) {
            return;
        }

       // There are three exits, one per mode. Transfer returns transferOrders under
       // "scan_order_list". Receive submits first and closes only after the server accepts.
       // Pending-list returns scannedIds under "key_scanned_id_list".
       if (isTransferFrom) {
            // 通知中转扫描页订单扫描成功
            Intent intent = new Intent().putParcelableArrayListExtra("scan_order_list", transferOrders);
            setResult(RESULT_OK, intent);
            finish();
        }else if (isReceiveFrom){
            submitReceiveTransfer();
        }else {
            Intent intent = new Intent().putStringArrayListExtra("key_scanned_id_list", scannedIds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 中转报入通过单号查询订单数据
     * @param orderNo 单号
     * @param single 接口引用
     */
    public final void queryAndAddOrder(String orderNo, Single<Result<DeliveryOrderBean>> single) {
        if (PatchProxy.proxy(new Object[]{orderNo, single}, this, changeQuickRedirect, false, 8576, new Class[]{String.class, Single.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        // Only one lookup runs at a time, so a newer scan cancels an earlier one still in flight.
        DisposableUtils.dispose(requestDisposable);
        showLoading(true);

        // Results arrive on RxSchedulerHelper's schedulers, and doFinally hides the loading view
        // after success, error or dispose.
        requestDisposable = single
                .compose(RxSchedulerHelper.applySchedulers())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8586, new Class[0], Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    showLoading(false);
                })
                .as(bindLifecycle())
                .subscribe(new Consumer<Result<DeliveryOrderBean>>() {
                    @Override
                    public void accept(Result<DeliveryOrderBean> result) throws Exception {
                        DeliveryOrderBean orderBean = result.data;
                        // Success needs a strict success result, non-null data and a non-empty
                        // tracking number. Anything else goes to ErrorHandler and is signalled as
                        // a failure.
                        if (result.isStrictSuccess() && orderBean != null && !TextUtils.isEmpty(
                                orderBean.getTrackingNumber())) {
                            LoadingHelper.onSucceeded();
                            // Inserted at index 0 so the newest order is listed first. The remove
                            // callback in setupViews relies on this order.
                            transferOrders.add(0,
                                    new TransferOrder(orderBean.getTrackingNumber(),
                                            orderBean.getReceiverAddress()));
                            // The entity keeps the scanned code, not the tracking number, so
                            // handleScanResult's duplicate check matches later scans of the same
                            // code.
                            scannedEntities.add(new SameAddressOrderEntity(orderNo));
                            // false selects the count-only status text, since transfer and receive
                            // modes have no total.
                            addScannedId(orderNo, false);

                            refreshScanUi();
                        } else {
                        ErrorHandler.handleResult(result);
                            LoadingHelper.onFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or other errors are reported and signalled as a failure, and
                        // nothing is added.
                        ErrorHandler.handleError(throwable);
                        LoadingHelper.onFailed();
                    }
                });
    }

    public final void refreshScanUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().scannedCount.setText(String.valueOf(scannedIds.size()));
        // Confirm is enabled only while at least one order is listed.
        getBinding().confirmTransfer.setEnabled(!transferOrders.isEmpty());

        getBinding().transferEmptyView.setVisibility(transferOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        transferOrderAdapter.replaceData(transferOrders);
    }

    /**
     * 更新进度条
     */
    public final void updateProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds "<label> n/total" and highlights the "n/total" part, for example "2/5". In
        // transfer and receive modes the total is 0.
        String chars = getString(Strings.external_device_scan_number_progress) + " " + scannedEntities.size() + "/" + totalCount;
        DensityUtils.setHighlightText(getBinding().scanProgress, chars, scannedEntities.size() + "/" + totalCount);
        getBinding().finishScan.setEnabled(scannedIds.size() > 0);
    }


    /**
     * 将已扫描到订单-成功
     */
    public final void addScannedId(String scannedId, boolean playSound) {
        // playSound is only forwarded to updateTitle, where it picks the form of the status text.
        if (PatchProxy.proxy(new Object[]{scannedId, new Byte(playSound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8577, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Appends in scan order. finishWithResult, submitReceiveTransfer and the transfer remove
        // callback depend on that order.
        scannedIds.add(scannedId);
        updateTitle(playSound);
        CallUtils.vibrate(this);
        LoadingHelper.onSucceeded();
    }

    @Override
    public void onScanResult(@NonNull String barcodeResult, @NonNull String codeType) {
        if (PatchProxy.proxy(new Object[]{barcodeResult, codeType}, this, changeQuickRedirect, false, 8567, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info("NewMultipleScanActivity", "onScanQRCodeSuccess: " + barcodeResult);
        // Empty input, including an empty manual entry, is ignored without feedback.
        if (TextUtils.isEmpty(barcodeResult)) {
            return;
        }

        CallUtils.vibrate(this);

        handleScanResult(barcodeResult);
    }

    /**
     * 判断条码是否满足
     *
     * @param waybillNumber 条形码
     * @return 是否是正常结果
     */
    public final boolean isValidPattern(String waybillNumber) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{waybillNumber}, this, changeQuickRedirect, false, 8569, new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }

        // && binds tighter than ||, so a code passes on the main pattern alone, or on the extra
        // pattern only when AppConfig enables it.
        return CollectionUtils.matchesPattern(waybillNumber) || AppConfig.getInstance().isExtraPatternEnabled() && CollectionUtils.matchesExtraPattern(waybillNumber);
    }

    public void updateTitle(boolean playSound) {
        if (PatchProxy.proxy(new Object[]{new Byte(playSound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8579, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true gives "label(scanned/total)" from scannedEntities, for example "(2/5)". false gives
        // "label(count)" from scannedIds, for example "(2)".
        if (playSound) {
            statusText = getString(Strings.searching_qs_code) + "(" + scannedEntities.size() + "/" + totalCount + ")";
        } else {
            statusText = getString(Strings.searching_qs_code) + "(" + scannedIds.size() + ")";
        }
        getBinding().scanStatus.setText(statusText);

        // Keeps an existing input dialog's title in step with the status, and its hint too while
        // the dialog is showing.
        if (getInputDialogHelper().getDialog() != null) {
            getInputDialogHelper().getDialog().setTitleText(true, statusText);
        }
        if (getInputDialogHelper().isDialogShowing()) {
            getInputDialogHelper().getDialog().setHintText(true, statusText);
        }

        getBinding().done.setEnabled(scannedIds.size() > 0);

        // updateProgress also refreshes the progress text and the finish-scan button.
        updateProgress();
    }

    @Override
    public void onScannerChanged(ScanState oldState, @NonNull ScanState newState) {
        if (PatchProxy.proxy(new Object[]{oldState, newState}, this, changeQuickRedirect, false, 8560, new Class[]{ScanState.class, ScanState.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScannerChanged(oldState, newState);

        getBinding().manualInput.setVisibility(newState.isManualInputEnabled() ? View.VISIBLE : View.GONE);
        // Phone scanning uses a transparent title bar over the camera. External scanning uses a
        // solid background and gray icons.
        switch (newState.getTag()) {
            case "tag_phone_scan":
                getBinding().title.setText(Strings.scan);
                setStatusBarColor(Colors.transparent, false);
                getBinding().titleBar.setBackgroundResource(Colors.transparent);
                tintViews(Colors.foreground_color, getBinding().back, getBinding().manualInput, getBinding().changeScanner, getBinding().title);
                break;
            case "tag_external_scan":
                getBinding().title.setText(Strings.title_scan_by_external_device);
                setStatusBarColor(Colors.background_color, true);
                getBinding().titleBar.setBackgroundResource(Colors.background_color);
                tintViews(Colors.notification_title_color, getBinding().title);
                tintViews(Colors.text_gray, getBinding().back, getBinding().changeScanner);
                break;

            default:
                break;
        }
        // Which guide is shown depends on whether manual input is available for the new scanner.
        showScanGuide(newState.isManualInputEnabled());
    }

    //<editor-fold defaultstate="collapsed" desc=" 新手引导学习 ">
    public final void showScanGuide(boolean scanHidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(scanHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8564, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With manual input available, the guide points at its button. Otherwise the empty-list
        // guide is shown after one second.
        if (scanHidden) {
            String msg = getString(Strings.scan_input_code_move_here);
            showGuidePopup(AppSettings.get("KEY_SCAN_GUIDE_FLAGS_SHOWN"), msg, getBinding().manualInput, new GuideParams(0, 2), 0, 8, null);
        } else {
            // Posted on the title bar with a one-second delay.
            getBinding().titleBar.postDelayed(this::showEmptyGuide, TimeUnit.SECONDS.toMillis(1));
        }
    }

    public final void showEmptyGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shown only while no scanned entity is listed. The guide anchors on the empty view's
        // iv_scan image if present, or else on the whole empty view.
        if (scanAdapter.getData().isEmpty()) {
            View emptyView = scanAdapter.getEmptyView();
            View scan = emptyView.findViewById(Ids.iv_scan) != null ? emptyView.findViewById(Ids.iv_scan) : emptyView;
            showGuideTip(AppSettings.get("key_delivery_multi_scan_empty"), getString(Strings.pickup_empty_hint), scan, new GuideParams(0, 1), 0, 10);
        }
    }

    /**
     * 向后台提交接受中转件
     */
    public final void submitReceiveTransfer(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8582, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        showLoading(true);
        // Sends every id in scannedIds, in scan order.
        CreateReceiveTransferReq req = new CreateReceiveTransferReq(scannedIds);
        // This request is not stored in requestDisposable; it is tied to the screen only through
        // bindLifecycle.
        deliveryProvider.createReceiveTransfer(req)
                .compose(RxSchedulerHelper.applySchedulers())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8585, new Class[0], Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    showLoading(false);
                })
                .as(bindLifecycle())
                .subscribe(new Consumer<Result<Object>>() {
                    @Override
                    public void accept(Result<Object> result) throws Exception {
                        // On success, the server's message is shown and the screen closes without
                        // setting a result. On failure, the error is handled and the screen stays
                        // open.
                        if (result.isStrictSuccess()) {
                            ToastUtils.showWithIcon(Drawables.ic_success_22, result.message);
                            finish();
                        } else {
                            ErrorHandler.handleResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handleError(throwable);
                    }
                });
    }
    //</editor-fold>

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposes any lookup still running, after super.onDestroy.
        DisposableUtils.dispose(requestDisposable);
    }
}
