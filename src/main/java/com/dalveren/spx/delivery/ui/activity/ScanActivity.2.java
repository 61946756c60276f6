package com.dalveren.spx.delivery.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.IssueTicketView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderInfo;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderParams;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.onwfleet.OwnFleetResultActivity;
import com.dalveren.spx.delivery.ui.fragment.DeliveryGroupScanFragment;
import com.dalveren.spx.delivery.ui.fragment.InterceptionDialogFragment;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ErrorCodeUtil;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding> implements DeliveryScanView,
        PaymentQrCodeRequester.QrCodeListener {
    /**
     * Every method below first hands its arguments to PatchProxy; when the result reports
     * isSupported, a patch has run and the method returns without its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String scanMode;
    public DeliveryTaskView presenter;
    public String currentCode;
    public FluentDialog confirmDialog;
    public FluentDialog sameAddressDialog;
    public FluentDialog acceptTaskDialog;
    public FluentDialog cancelTransferDialog;
    public String groupId;
    public String groupName;
    public PdaTextView confirmButton;
    public DeliveryGroupScanFragment groupScanFragment;
    public ProgressBar groupProgressBar;
    public int filterValue;
    public String receiverAddress;
    public String lastScanCode = null;
    public TodoGroupingSequenceBean todoGroupingSequence = null;
    public PaymentQrCodeRequester groupingHelper = new PaymentQrCodeRequester();
    public List<String> trackingNumbers = new ArrayList<>();

    public final void showNotCompleteDialog(final String taskId, final DeliveryTaskInfo deliveryTaskInfo,
                                            final boolean checkedNextTaskMode, final boolean forceComplete) {
        if (PatchProxy.proxy(new Object[]{taskId, deliveryTaskInfo, new Byte(checkedNextTaskMode ? (byte) 1 : (byte) 0), new Byte(forceComplete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5707, new Class[]{String.class, DeliveryTaskInfo.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FluentDialog dialog = ((FluentDialog) new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setViewVisibility(ViewIds.tv_title, 8).setTextResource(ViewIds.tv_message, StringResourceIds.delivery_at_not_complete).
                setTextColorById(ViewIds.tv_message, ColorRes2.dialog_title_color).setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel).setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm).
                setClickListener(ViewIds.tv_cancel, null)).setViewVisibility(ViewIds.divider_button, View.VISIBLE);
        // Confirm closes the dialog before completing the task. Cancel has no listener of its own.
        dialog.setClickListener(ViewIds.tv_confirm, view -> {
            if (PatchProxy.proxy(new Object[]{dialog, taskId, deliveryTaskInfo, new Byte(checkedNextTaskMode ? (byte) 1 : (byte) 0), new Byte(forceComplete ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 5769, new Class[]{FluentDialog.class, String.class, DeliveryTaskInfo.class, Boolean.TYPE, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dialog.dismiss();
            completeTaskDelivery(taskId, deliveryTaskInfo, checkedNextTaskMode, forceComplete);
        });
        dialog.show();
    }

    public final void showCancelTransferDialog(@NonNull final DeliveryOrderBean deliveryOrderBean, Runnable r) {
        if (PatchProxy.proxy(new Object[]{deliveryOrderBean, r}, this, changeQuickRedirect, false, 5679, new Class[]{DeliveryOrderBean.class, Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        (cancelTransferDialog = (FluentDialog) ((FluentDialog) new FluentDialog(this,
                LayoutIds.dialog_notify_normal).setTextResource(ViewIds.tv_title,
                StringResourceIds.title_notification).setTextResource(ViewIds.tv_message,
                StringResourceIds.hint_cancel_transfer_parcel).setTextResource(ViewIds.tv_confirm,
                StringResourceIds.confirm).setTextResource(ViewIds.tv_cancel,
                StringResourceIds.keep_request).setViewVisibility(ViewIds.divider_button,
                View.VISIBLE).setClickListener(ViewIds.tv_confirm, it -> {
            if (PatchProxy.proxy(new Object[]{deliveryOrderBean, r, it}, this,
                    changeQuickRedirect, false, 5809,
                    new Class[]{DeliveryOrderBean.class, Runnable.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            presenter.confirmOrderAction(deliveryOrderBean, r);
        })).setDismissClickListener(ViewIds.tv_cancel, null, true)).setOnDismissListener(it -> {
            if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 5808, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            showScanError();
        });
        cancelTransferDialog.show();
    }

    public final void addToGroup(String taskId, int starterType) {
        if (PatchProxy.proxy(new Object[]{taskId, new Integer(starterType)}, this, changeQuickRedirect, false, 5723, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // The loading and requesting flags are set before the request starts, and this method
            // never clears them.
            setLoadingVisible(true);
            setRequestingState(true);
            // A fresh single-item list is built for the request, and the trackingNumbers field is
            // left untouched.
            ArrayList<String> trackingNumbers = new ArrayList<>();
            trackingNumbers.add(taskId);
            this.groupingHelper.requestPayQrCodes(trackingNumbers, starterType);
        }
    }

    public final void takeOrder(final DeliveryOrderBean deliveryOrderBean, final boolean fromTodo) {
        if (PatchProxy.proxy(new Object[]{deliveryOrderBean, new Byte(fromTodo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5714, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String trackingNumber = deliveryOrderBean.getTrackingNumber();
        setLoadingVisible(true);
        setRefreshingState(true);
        // doFinally comes after observeOn, so the loading and refreshing flags are cleared on the
        // main thread after either success or failure.
        addDisposables(NetworkServices.getInstance().getDeliveryService().takeNewOrder(new NewTakeOrderParams(trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber))).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5762, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            setLoadingVisible(false);
            setRefreshingState(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{trackingNumber, new Byte(fromTodo ? (byte) 1 : (byte) 0), deliveryOrderBean, result}, this, changeQuickRedirect, false, 5761, new Class[]{String.class, Boolean.TYPE, DeliveryOrderBean.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.isStrictSuccess()) {
                RecommendSortOrderManager manager = RecommendSortOrderManager.getInstance();
                manager.resetIfSortDisabled(trackingNumber);
                EventBus.getDefault().post(new TabUpdateEvent(101, 0));

                if (!((((NewTakeOrderInfo) result.data)).getPromptParamList().isEmpty())) {
                    showPromptDialog(((NewTakeOrderInfo) result.data).getPromptParamList(), null);
                } else if (fromTodo) {
                    boolean isSpOrLockerOrder = !SmartSortManager.isOfflineModeEnabled() && (deliveryOrderBean.isSpOrder() || deliveryOrderBean.isLockerOrder());
                    if (isSpOrLockerOrder || "todo_group_visual".equals(scanMode)) {
                        acceptOrderIntoGroup(deliveryOrderBean);
                    } else {
                        updateOrderState(deliveryOrderBean, false, true);
                    }
                } else {
                    // The event is always posted. Its value stays 0 unless the scan came from a
                    // feeder handover.
                    int rspCode = 0;
                    if ("from_feeder_handover".equalsIgnoreCase(scanMode)) {
                        rspCode = StringResourceIds.feeder_add_to_do;
                    }
                    EventBus.getDefault().post(new DefaultIntEvent(rspCode));
                }
                // The other dialogs are always closed, but the current one only while the page is
                // still active.
                dismissDialogs();
                if (getPageHelper().isActive()) {
                    dismissCurrentDialog();
                }
            } else if (ErrorCodeUtil.isIgnorableErrorCode(result.retcode)) {
                showOrderNotCompleteDialog(deliveryOrderBean, fromTodo, false);
            } else ApiErrorHelper.handleResult(result);
        }, it -> {
            if (PatchProxy.proxy(new Object[]{it}, null, changeQuickRedirect, true, 5760, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            // A network failure is only logged and toasted, and the order state is left as it was.
            LegacyLogUtils.logError("updateToAssigned error: " + it);
            ToastUtils.showToast(StringResourceIds.update_fail);
        }));
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5712, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        groupProgressBar.setVisibility(isVisible ? 0 : 8);
    }

    @Override
    public void showFailedCodes(int starterType, ArrayList<String> codes) {
        if (PatchProxy.proxy(new Object[]{new Integer(starterType), codes}, this, changeQuickRedirect, false, 5731, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        OwnFleetResultActivity.start(this, starterType, codes);
        // This screen closes after the result page opens, so going back does not return to it.
        this.finish();
    }

    @Override
    public void showSameAddressDialog(String task, @Nullable DeliveryOrderBean order, @Nullable SameAddressOrderInfo sameAddressOrders) {
        if (PatchProxy.proxy(new Object[]{task, order, sameAddressOrders}, this, changeQuickRedirect, false, 5669, new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Scanning is re-enabled before the detail page opens and this screen closes.
            setScanEnabled(true);
            if (!DeliveryOrderUtils.hasMultipleSameAddressOrders(sameAddressOrders)) {
                // The order status is stored as assigned only when there are not several orders at
                // the same address.
                PreferenceUtils.putString(this, "order_status", "assigned");
            }
            GroupDetailPageActivity.launchPage(this, task, null, order, sameAddressOrders, null);
            finish();
        }
    }

    @SuppressLint({"AutoDispose"})
    @Override
    public void onAcceptTaskResult(Result<AcceptDeliveryTaskInfo> result, final String taskId, @NonNull DeliveryTaskInfo deliveryTaskInfo) {
        if (PatchProxy.proxy(new Object[]{result, taskId, deliveryTaskInfo}, this, changeQuickRedirect, false, 5704, new Class[]{Result.class, String.class, DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isSuccess()) {
            // The prompt dialog needs strict success, but the rest of this branch runs for any
            // isSuccess result.
            if (result.isStrictSuccess() && !result.data.getPromptParamList().isEmpty()) {
                showPromptDialog(result.data.getPromptParamList(), null);
            }

            RecommendSortOrderManager manager = RecommendSortOrderManager.getInstance();
            // A null tracking number is passed here, whereas takeOrder passes the number it took.
            manager.resetIfSortDisabled(null);
            EventBus.getDefault().post(new TabUpdateEvent(101, 0));
            // Any SP shipment id or any locker order selects the grouping hints below. Otherwise a
            // plain toast is shown, with text that depends on own-fleet tasks.
            boolean isMixedKindTask = result.data.getSpShipmentIds() != null && result.data.getSpShipmentIds().size() > 0;
            boolean isAtLocker = deliveryTaskInfo.getAtLockerQuantity() > 0;
            if (!isMixedKindTask && !isAtLocker) {
                if (deliveryTaskInfo.isOwnFleetTask()) {
                    ToastUtils.showToastText(getString(StringResourceIds.order_accept_hint, Integer.valueOf(deliveryTaskInfo.getOrderCount())));
                } else {
                    ToastUtils.showToastWithIcon(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), getString(StringResourceIds.text_grouping_scan_at_order_hint));
                }
            } else {
                // Either atType 2 or a full SP count makes the task all-SP. In the hint choice
                // below, isAllLocker is tested first, so its text wins when both flags are true.
                boolean isAllSpOrder = deliveryTaskInfo.getAtType() == 2 || deliveryTaskInfo.getSpOrderCount() == deliveryTaskInfo.getOrderCount();
                boolean isAllLocker = deliveryTaskInfo.getAtLockerQuantity() == deliveryTaskInfo.getOrderCount();
                String hint;
                if ("group_detail_scan".equals(scanMode)) {
                    hint = isAllLocker ?
                            getString(StringResourceIds.locker_grouping_move_at_all_locker_order_success_tips) :
                            isAllSpOrder ?
                                    getString(StringResourceIds.text_grouping_move_at_all_sp_order_success_tips) :
                                    getString(StringResourceIds.text_grouping_move_at_not_all_sp_order_success_tips);
                    // In the group detail scan, filterValue gathers orders that need the extra
                    // tip. If atType is 2, all orders count; otherwise only SP and locker orders
                    // count. For example, 3 + spOrderCount 2 + atLockerQuantity 1 gives 6.
                    if (deliveryTaskInfo.getAtType() == 2) {
                        filterValue = filterValue + deliveryTaskInfo.getOrderCount();
                    } else {
                        filterValue = (filterValue + deliveryTaskInfo.getSpOrderCount()) + deliveryTaskInfo.getAtLockerQuantity();
                    }
                } else {
                    hint = isAllLocker ?
                            getString(StringResourceIds.locker_grouping_accept_at_all_locker_order_success_tips) :
                            isAllSpOrder ?
                                    getString(StringResourceIds.text_grouping_accept_at_all_sp_order_success_tips) :
                                    getString(StringResourceIds.text_grouping_accept_at_not_all_sp_order_success_tips);
                }
                ToastUtils.showToastWithIcon(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), hint);
            }

            if ("group_detail_scan".equals(scanMode)) {
                View view = findViewById(ViewIds.iv_sp_order_tips);
                // The tip icon shows only while filterValue is above zero. Nothing here lowers it,
                // so once shown it stays.
                view.setVisibility((filterValue <= 0) ? View.GONE : View.VISIBLE);
            }

            if ("todo_group_visual".equals(scanMode)) {
                // The deferred body runs on the io scheduler. onErrorReturn turns a failure into
                // FALSE, so doFinally still runs on the main thread. It then dismisses the dialog
                // and returns the refresh flag in every case, even when no sequence is set.
                Single.defer(() -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{deliveryTaskInfo, result}, this, changeQuickRedirect,
                            false, 5777, new Class[]{DeliveryTaskInfo.class, Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource<Boolean>) proxyResult.result;
                    }
                    TodoGroupingSequenceBean sequence = todoGroupingSequence;
                    // With no grouping sequence, nothing is bound or shown, yet the caller is
                    // still asked to refresh.
                    if (sequence != null) {
                        if (sequence.isAtRecommendGroup()) {
                            presenter.showRecommendGroups(
                                    deliveryTaskInfo.getSuccessRecommendGroupDataBeanList(result.data.getExceptionOrderIdList())
                            );
                        } else {
                            presenter.bindGroupingOrders(result.data.getSuccessFoShipmentIds(),
                                    todoGroupingSequence);
                        }
                    }
                    return Single.just(Boolean.TRUE);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5776,
                            new Class[]{Throwable.class}, Boolean.class);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    ApiErrorHelper.handleThrowable(throwable, true);
                    return Boolean.FALSE;
                }).doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5775, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    acceptTaskDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("key_todo_grouping_refresh", true);
                    setResult(RESULT_OK, intent);
                }).subscribe();
            } else {
                groupScanFragment.addScannedOrders(result.data.getSuccessFoShipmentIds());
                acceptTaskDialog.dismiss();
                addTrackingNumbers(result.data.getSuccessFoShipmentIds());
                if (trackingNumbers.size() != 0) {
                    confirmButton.setEnabled(true);
                }
            }
        } else if (ErrorCodeUtil.isIgnorableErrorCode(result.retcode)) {
            // Ignorable codes ask the user to confirm completion, with next-task mode on and no
            // forced completion.
            showNotCompleteDialog(taskId, deliveryTaskInfo, true, false);
        } else if (result.retcode == 141801010) {
            showWarning(result.message);
        } else {
            ApiErrorHelper.handleResult(result);
        }
    }

    @Override
    public void showOrderListDialog(final List<String> trackingNumberList, final String taskId) {
        if (PatchProxy.proxy(new Object[]{trackingNumberList, taskId}, this, changeQuickRedirect, false, 5740, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseDialogFragment dialog = InterceptionDialogFragment.Companion.newInstance(trackingNumberList, taskId);
        // Closing the interception dialog for any reason returns to the scan error state.
        dialog.setOnDismissListener(it -> {
            if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 5741, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            showScanError();
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean canScan() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5658, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Dialog dialog = sameAddressDialog;
        // No scan is accepted while the same-address dialog is on screen.
        if (dialog != null && dialog.isShowing()) {
            return false;
        }
        return super.canScan();
    }

    @Override
    public void showScannedOrder(DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5697, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        } else {
            FluentDialog dialog = confirmDialog;
            // Ticket info is filled only into a confirm dialog that exists, has a content view and
            // is showing. Otherwise the order is ignored.
            if (dialog != null && dialog.getContentView() != null && confirmDialog.isShowing()) {
                IssueTicketView ticketInfo = (IssueTicketView) confirmDialog.getContentView().findViewById(ViewIds.layout_ticket_info);
                ticketInfo.setVisibility(View.VISIBLE);
                ticketInfo.setTicketStatus(order);
            }
        }
    }
}
