package com.dalveren.spx.delivery.ui.activity;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.CompleteDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.feeder.scan.FeederScanViewModel;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ReturnOrderNavigateUtil;
import com.dalveren.spx.delivery.widget.CustomContactView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.core.GuideBubble;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery scanner screen. It receives scanned codes, drops immediate repeats, routes each code to
 * the order or task flows, and owns the confirmation dialogs.
 */
public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding> implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {

    /**
     * Every method first offers its call to PatchProxy with this field. When the result reports
     * isSupported, that result replaces the method body, so the code below each check runs only
     * when no redirect handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String trackingNumber = "";
    public String receiverPhone = "";
    public String pageMode;
    public String lastScanCode = null;

    public String scanMode;
    public FluentDialog confirmDialog;
    public FluentDialog sameAddressDialog;
    public DeliveryOrderBean currentOrder2;
    public List<String> trackingNumbers = new ArrayList<>();
    public String receiverAddress;
    public FluentDialog pendingDialog;
    public FluentDialog progressDialog;

    public GuideBubble guideBubble = null;

    public FeederScanViewModel feederViewModel;

    public final void completeOrderDelivery(DeliveryOrderBean order, boolean isGroupScan, boolean isTryForTakeId) {
        if (PatchProxy.proxy(new Object[]{order, (byte) (isGroupScan ? 1 : 0), (byte) (isTryForTakeId ? 1 : 0)}, this, changeQuickRedirect,
                false, 5718, new Class[]{DeliveryOrderBean.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        setRefreshingState(true);
        // The order type code is derived from the tracking number, so both request parameters come
        // from the same string.
        addDisposables(NetworkServices.getInstance().getDeliveryService()
                .completeDeliveryTask(new CompleteDeliveryTaskParams(order.getTrackingNumber(), DeliveryOrderUtils.getOrderTypeCode(order.getTrackingNumber())))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{(byte) (isTryForTakeId ? 1 : 0), order, (byte) (isGroupScan ? 1 : 0), result},
                            this, changeQuickRedirect, false, 5754, new Class[]{boolean.class, DeliveryOrderBean.class, boolean.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On success, loading and refreshing stay on, and the follow-up flow owns
                    // them. Only the failure paths here switch them off.
                    if (result.isSuccess()) {
                        // the feeder flow takes over when it is active
                        if (isTryForTakeId) {
                            // If isTryForTakeId is set but there is no feederViewModel, control
                            // falls through to the normal takeOrder path.
                            if (feederViewModel != null) {
                                feederViewModel.takeOrder(order.getTrackingNumber());
                                return;
                            }
                        }
                        takeOrder(order, isGroupScan);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        setLoadingVisible(false);
                        setRefreshingState(false);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5753, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logInfo("complete task error: ", throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    setLoadingVisible(false);
                    setRefreshingState(false);
                }));
    }

    public final void completeTaskDelivery(String taskId, DeliveryTaskInfo task, boolean isGroupScan, boolean isTryForTakeId) {
        if (PatchProxy.proxy(new Object[]{taskId, task, (byte) (isGroupScan ? 1 : 0), (byte) (isTryForTakeId ? 1 : 0)}, this, changeQuickRedirect, false, 5708,
                new Class[]{String.class, DeliveryTaskInfo.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike completeOrderDelivery, this flow drives only the loading indicator, not the
        // refreshing state. It also sends the task id alone, without an order type code.
        setLoadingVisible(true);
        addDisposables(NetworkServices.getInstance().getDeliveryService()
                .completeDeliveryTask(new CompleteDeliveryTaskParams(taskId))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{(byte) (isTryForTakeId ? 1 : 0), taskId, task, (byte) (isGroupScan ? 1 : 0), result}, this, changeQuickRedirect,
                            false, 5768, new Class[]{boolean.class, String.class, DeliveryTaskInfo.class, boolean.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // the feeder flow takes over when it is active
                        if (isTryForTakeId) {
                            if (feederViewModel != null) {
                                feederViewModel.acceptTask(taskId);
                                return;
                            }
                        }
                        acceptTask(taskId, task, isGroupScan);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        setLoadingVisible(false);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5767, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logInfo("complete task error: ", throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    setLoadingVisible(false);
                }));
    }

    @Override
    public void showAcceptedTask(@NonNull DeliveryTaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5705, new Class[]{DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Group scan is true for either group mode. Every other mode, null included, gives false.
        boolean isGroupScan = "group_detail_scan".equals(scanMode)
                || "todo_group_visual".equals(scanMode);
        acceptTask(task.getTaskId(), task, isGroupScan);
    }

    public final FluentDialog showSameAddressDialog(DeliveryOrderBean order, @NonNull SameAddressOrderInfo sameAddressOrderInfo, View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{order, sameAddressOrderInfo, listener}, this, changeQuickRedirect, false, 5733,
                new Class[]{DeliveryOrderBean.class, SameAddressOrderInfo.class, View.OnClickListener.class},
                FluentDialog.class);
        if (proxyResult.isSupported) {
            return (FluentDialog) proxyResult.result;
        }
        // These fields are overwritten while the dialog is built, before it is shown. Any later
        // reader of them sees this order whether or not the dialog is displayed.
        currentOrder2 = order;
        receiverPhone = order.getReceiverPhone();
        trackingNumber = order.getTrackingNumber();
        String contactTag = DeliveryInstructionUtil.getSameAddressContactTag(sameAddressOrderInfo);
        String receiveMethodTag = DeliveryInstructionUtil.getSameAddressReceiveTag(sameAddressOrderInfo);
        // Address visibility follows the receiverAddress field, not the order passed in, so that
        // field must be set before this call.
        FluentDialog dialog = (FluentDialog) ((FluentDialog) ((FluentDialog) new FluentDialog(this, LayoutIds.dialog_confirm_same_address_parcels_new, -1)
                .setViewText(ViewIds.tv_name, order.getReceiverName())
                .setViewText(ViewIds.tv_phone, getString(DeliveryStringIds.telephone_prefix) + order.getReceiverPhone())
                .setViewVisibility(ViewIds.tv_address,
                        TextUtils.isEmpty(receiverAddress) ? View.GONE : View.VISIBLE)
                .setViewText(ViewIds.tv_di_contact_tag, contactTag)
                .setViewText(ViewIds.tv_di_receive_tag, receiveMethodTag)
                .setViewVisibility(ViewIds.tv_di_contact_tag, TextUtils.isEmpty(contactTag) ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.tv_di_receive_tag, TextUtils.isEmpty(receiveMethodTag) ? View.GONE : View.VISIBLE)
                .setClickListener(ViewIds.tv_positive, view -> {
                    if (PatchProxy.proxy(new Object[]{order, sameAddressOrderInfo, view}, null, changeQuickRedirect, true, 5751, new Class[]{DeliveryOrderBean.class, SameAddressOrderInfo.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ReturnOrderNavigateUtil.navigateToMultiParcel(view.getContext(), order, sameAddressOrderInfo);
                }, false))
                .bindClickListener(ViewIds.tv_negative, listener))
                .bindClickListener(ViewIds.iv_close, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5750, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Closing shows the scan error state rather than returning silently.
                    showScanError();
                });
        CDiffManager.getInstance().getDiff(DeliveryListConfig.class).bindContactView(this, dialog.getContentView(),
                order, sameAddressOrderInfo.getChatStatus(), sameAddressOrderInfo.getList());
        // The layout must contain contact_view when this flag is on, because the result is used
        // without a null check.
        if (CDiffManager.getInstance().getDiff(IAppDiff.class).supportNewMultipleParcels()) {
            CustomContactView cv = dialog.findViewById(ViewIds.contact_view);
            cv.setContactIconVisibility(false);
        }
        TextView addrTv = dialog.findViewById(ViewIds.tv_address);
        CharSequence addrText = buildAddressText(addrTv, receiverAddress);
        // buildAddressText returns null for an empty address. In that case the view keeps its
        // layout text and stays GONE from the visibility set above.
        if (addrText != null) {
            dialog.setViewText(ViewIds.tv_address, addrText);
        }
        // Cancel is turned off, so the dialog closes through its own buttons.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void showOrderAdded(DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5681, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The load mark and page tracking start before the dialog is built, so build time falls
        // inside the measured span.
        markLoadStart();
        trackPageStart("lm_transfer_receive_alert");
        bindOrderDetailView(showTransferOrderInfoDialog(), order).show();
    }

    public final void dismissDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the activity is finishing, nothing is dismissed and scanning is not resumed.
        if (isFinishing()) return;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
            // Only sameAddressDialog is cleared, so the next call treats it as gone. The other
            // fields keep their references.
            sameAddressDialog = null;
        }
        // Pending and progress dialogs are dismissed without an isShowing check.
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Scanning resumes only after all dialogs are handled.
        resumeCurrentPage();
    }

    public final void pauseScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScannerHost scanPage = getCurrentPage();
        // With no current page there is nothing to pause.
        if (scanPage != null) {
            scanPage.setScanning(false);
        }
    }

    public final SpannableString buildHighlightedText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5655,
                new Class[]{String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }

        // Null or empty text returns null, not an empty span, so callers must check the result.
        if (TextUtils.isEmpty(text))
            return null;

        SpannableString spannable = new SpannableString(text);
        int orangeColor = ContextCompat.getColor(this, ColorRes2.orange_common);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(orangeColor);

        // The span covers the whole text. SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at
        // either end from taking the color.
        spannable.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{(byte) (loading ? 1 : 0)}, this, changeQuickRedirect, false, 5703, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        finishPageSpan(loading);
    }

    public final int getMaxScanCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5656, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    @Override
    public void updateOrderDetail(@NonNull DeliveryOrderBean order, boolean fromExist) {
        if (PatchProxy.proxy(new Object[]{order, fromExist ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5676, new Class[]{DeliveryOrderBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setScanEnabled(true);
        clearScanList();
        int taskStatus = order.getStatus();
        // Orders reached from an existing entry skip the transfer check entirely.
        if (fromExist) {
            // In this mode the current page is paused before any dialog or display.
            if ("todo_group_visual".equals(scanMode)) {
                pauseCurrentPage();
            }
            // Status 1 goes straight to the order display, and any other status opens the
            // new-order dialog.
            if (taskStatus == 1) {
                dispatchOrderDisplay(order, null, true);
            } else {
                showNewOrderDialog(order, true);
            }
            return;
        }
        // The handler captures taskStatus read above, so it uses the status as it was when this
        // method ran.
        Runnable clickHandler = () -> {
            if (PatchProxy.proxy(new Object[]{taskStatus, order}, this, changeQuickRedirect, false, 5810, new Class[]{Integer.TYPE, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (taskStatus == 1) {
                dispatchOrderDisplay(order, null, false);
            } else {
                showNewOrderDialog(order, false);
            }
        };
        // Transferable orders first go through the cancel-transfer dialog, which receives the
        // handler. Other orders run the handler now.
        if (isTransferable(order)) {
            showCancelTransferDialog(order, clickHandler);
        } else {
            clickHandler.run();
        }
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{(byte) (enabled ? 1 : 0)}, this, changeQuickRedirect, false, 5729, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (enabled) {
            getViewBinding().scanResultList.actionButton.startLoading();
            getViewBinding().scanResultList.actionButton.setEnabled(false);
        } else {
            getViewBinding().scanResultList.actionButton.stopLoading();
            getViewBinding().scanResultList.actionButton.setEnabled(true);
        }
    }

    @StringRes
    public final int getScanHintRes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5643, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // A null or unknown scanMode falls to searching_qs_code, because equals is called on the
        // literal.
        return "detail_page".equals(scanMode)
                || "scan_check".equals(scanMode)
                ? DeliveryStringIds.msg_scan_parcel_before_operation
                : "from_smart_sequence_mode_sequence".equals(scanMode)
                ? DeliveryStringIds.smart_sequence_sequence_scan_hint
                : DeliveryStringIds.searching_qs_code;
    }

    @Override
    public void onScanned(@NonNull String code, @NonNull String tag) {
        if (PatchProxy.proxy(new Object[]{code, tag}, this, changeQuickRedirect, false, 5657, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScanned(code, tag);
        LegacyLogUtils.logWarn("ScanActivity", "onScanQRCodeSuccess result: " + code);
        if (guideBubble != null) {
            guideBubble.dismiss();
            guideBubble = null;
        }
        if ("group_detail_scan".equals(scanMode)) {
            trackEvent("btn_lm_todo_list_group_detail_scan_scanned");
        } else if ("todo_group_visual".equals(scanMode)) {
            trackEvent("lm_todo_list_group_scan_scanned");
        }
        if (!TextUtils.isEmpty(code)) {
            // the same code scanned again is ignored
            if (code.equalsIgnoreCase(lastScanCode)) {
                pauseScan();
                return;
            }
            // The code is remembered before it is handled, so a repeat is dropped even if handling
            // the first one fails.
            lastScanCode = code;
            this.pageMode = tag;
            AppContextHolder.notifyScanResult(this);
            // Scanning stops before the input is handled, so the scanner cannot deliver another
            // code while this one is being processed.
            pauseScan();
            handleScanInput(code);
        } else {
            // An empty code only pauses scanning. lastScanCode and pageMode keep their old values.
            pauseScan();
        }
    }

    public final CharSequence buildAddressText(TextView view, String address) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, address}, this, changeQuickRedirect, false, 5678,
                new Class[]{TextView.class, String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }

        // A null or empty address gives null, so the caller keeps the view's current text.
        if (!TextUtils.isEmpty(address)) {
            // 56dp is scaled by screen density; for example, 56 × 3.0 = 168 px on a density-3
            // screen.
            int textMaxWidth = ViewUtils.dpToPx(this, 56.0f);
            return NewExpressListAdapter.assembleAddressInfo(this, view, address, textMaxWidth);
        }
        return null;
    }

    @Override
    public void setClearEnabled(boolean loading) {
        if (PatchProxy.proxy(new Object[]{(byte) (loading ? 1 : 0)}, this, changeQuickRedirect, false, 5702, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(loading);
    }

    @Override
    public void updatePageVisibility(ScannerHost hiddenHost, @NonNull ScannerHost shownHost) {
        if (PatchProxy.proxy(new Object[]{hiddenHost, shownHost}, this, changeQuickRedirect, false, 5650,
                new Class[]{ScannerHost.class, ScannerHost.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.updatePageVisibility(hiddenHost, shownHost);
        getViewBinding().ivManualInput.setVisibility(shownHost.isManualInputEnabled() ? View.VISIBLE : View.GONE);

        String tag = shownHost.getTag();
        // A switch on a String throws NullPointerException for a null tag, so every host must
        // return a non-null tag.
        switch (tag) {
            case "tag_camera_scan":
                getViewBinding().tvErrorMessage.setText(DeliveryStringIds.scan);
                setStatusBarColorAndStyle(ColorRes2.transparent, false);
                getViewBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
                getViewBinding().ivTitleBack.setVisibility(View.VISIBLE);
                tintViews(ColorRes2.foreground_color, getViewBinding().ivSuccessHint, getViewBinding().ivManualInput,
                        getViewBinding().ivChangeScanner, getViewBinding().tvErrorMessage);
                break;
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getViewBinding().tvErrorMessage.setText(DeliveryStringIds.scan);
                setStatusBarColorAndStyle(ColorRes2.transparent, false);
                getViewBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
                // Phone and CameraX tags share one branch. Only a CameraXScanner2 host hides
                // rootLayoutAlias and shows the flash tip.
                if (shownHost instanceof CameraXScanner2) {
                    getViewBinding().rootLayoutAlias.setVisibility(View.GONE);
                    getViewBinding().layoutFlashTip.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().rootLayoutAlias.setVisibility(View.VISIBLE);
                    getViewBinding().layoutFlashTip.setVisibility(View.GONE);
                }
                tintViews(ColorRes2.foreground_color,
                        getViewBinding().ivSuccessHint,
                        getViewBinding().ivManualInput,
                        getViewBinding().ivChangeScanner,
                        getViewBinding().tvErrorMessage);
                break;
            // This branch does not tint ivManualInput and leaves ivTitleBack as it was.
            case "tag_external_scan":
                getViewBinding().tvErrorMessage.setText(DeliveryStringIds.title_scan_by_external_device);
                setStatusBarColorAndStyle(ColorRes2.background_color, true);
                getViewBinding().containerTitle.setBackgroundResource(ColorRes2.background_color);

                tintViews(ColorRes2.notification_title_color, getViewBinding().tvErrorMessage);
                tintViews(ColorRes2.text_gray, getViewBinding().ivSuccessHint, getViewBinding().ivChangeScanner);
                break;
            // Unknown tags leave the title, status bar and tints as they were.
            default:
                break;
        }
        // The guide is refreshed for every tag, including unknown ones.
        showScanGuide(shownHost.isManualInputEnabled());
    }

    public void openDetailPage(String trackingNumber, @Nullable DeliveryOrderBean order, @Nullable SameAddressOrderInfo sameAddressOrderInfo) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, order, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5668,
                new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailPageActivity.startDetailPageFull(this, trackingNumber, null, order, sameAddressOrderInfo, null);
        // Finishing right after the start removes the scanner from the back stack, so pressing
        // back on the detail page does not return here.
        finish();
    }
}
