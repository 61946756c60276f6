package com.dalveren.spx.delivery.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryScanBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.CompleteDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.feeder.scan.FeederScanViewModel;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.onwfleet.OwnFleetOnHoldActivity;
import com.dalveren.spx.delivery.ui.activity.onwfleet.OwnFleetScanResultActivity;
import com.dalveren.spx.delivery.ui.adapter.DeliveryScanResultAdapter;
import com.dalveren.spx.delivery.ui.fragment.DeliveryGroupScanFragment;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanActivity
        extends BaseScanActivity<ActivityDeliveryScanMainBinding>
        implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String scanMode;
    public DeliveryTaskView presenter;
    public TodoGroupingView smartSortPresenter;
    public String receiverAddress;
    public FluentDialog sameAddressDialog;
    public FluentDialog confirmDialog2;
    public PdaTextView confirmButton;
    public DeliveryOrderBean currentOrder2;
    public TextView groupScanHintView;
    public String groupName;
    public String groupId;
    public PdaTextView confirmButton2;
    public DeliveryGroupScanFragment groupScanFragment;
    public DeliveryScanResultAdapter resultAdapter;
    public boolean isReturnFlow;
    public DialogFragment activeDialogFragment;
    public FeederScanViewModel feederViewModel;
    public String currentCode;
    public String sourcePage = "";
    public String lastScanCode = null;
    public List<String> trackingNumbers = new ArrayList<>();
    public final LastMileRepository lastMileRepository = LastMileRepository.getInstance();
    public boolean handled = false;

    @Override
    public List<String> getScannedCodes() {
        // If a hot patch handles this call, its result is returned and the body below is skipped.
        // Every method and lambda in this class starts with the same guard.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5701, new Class[0], List.class);
        if (patchResult.isSupported) {
            return (List<String>) patchResult.result;
        }

        // This returns the live list, not a copy, so a caller that changes it also changes this
        // screen's count.
        return trackingNumbers == null ? new ArrayList<>() : trackingNumbers;
    }

    //Group Scan
    public final void addOrderToList(DeliveryOrderBean newOrder, boolean showInfo) {
        if (PatchProxy.proxy(new Object[]{newOrder, new Byte(showInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5699, new Class[]{DeliveryOrderBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Index 0 keeps the newest code first, in the same order that prependOrders shows the
        // rows.
        trackingNumbers.add(0, newOrder.getTrackingNumber());

        groupScanFragment.prependOrders(Collections.singletonList(newOrder), showInfo);

        // The hint reads as the highlighted total followed by the tip text. With 3 codes in the
        // list it starts with a highlighted "3".
        String statsTitle = String.valueOf(trackingNumbers.size());
        SpannableString spannableTitle = buildHighlightedText(statsTitle);
        groupScanHintView.setText(spannableTitle);
        groupScanHintView.append(getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showScanSummary(@NonNull String scanMode,
                                @Nullable List<String> errCodeList,
                                @NonNull List<DeliveryScanBean> result,
                                @Nullable List<String> invalidCodes,
                                int totalCount) {
        if (PatchProxy.proxy(new Object[]{scanMode, errCodeList, result, invalidCodes, new Integer(totalCount)}, this, changeQuickRedirect, false, 5727, new Class[]{String.class, List.class, List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // isReturnFlow is only ever set to true here, never back to false.
        if (!CacheAccess.AppSettings.isFleetOrderSaveHint()) {
            isReturnFlow = true;
        }

        getBinding().scanResultList.getRoot().setVisibility(View.VISIBLE);
        getBinding().scanResultList.tvTitle.setText(scanMode);
        getBinding().scanResultList.tvCount.setText(Integer.toString(result.size()));
        // The total is shown after a slash, so 8 matched out of 10 reads "8" then "/" and the
        // formatted 10.
        getBinding().scanResultList.tvTotal.setText("/" + getString(DeliveryStringIds.format_order, totalCount));
        //填充数据
        if (resultAdapter != null) {
            resultAdapter.replaceData(result);
        } else {
            resultAdapter = new DeliveryScanResultAdapter(result);
            getBinding().scanResultList.rvResult.setAdapter(resultAdapter);
        }

        getBinding().scanResultList.containerGroupScanResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> successCode = new ArrayList<>();
                for (DeliveryScanBean deliveryScanBean : result) {
                    successCode.add(deliveryScanBean.getOrderId());
                }
                // A null error list is passed as an empty list, but a null invalid list is passed
                // on as null.
                OwnFleetScanResultActivity.launch(ScanActivity.this, errCodeList != null ? new ArrayList<>(errCodeList) : new ArrayList<>(), successCode, invalidCodes != null ? new ArrayList<>(invalidCodes) : null);
            }
        });

        getBinding().scanResultList.btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> successCode = new ArrayList<>();
                for (DeliveryScanBean deliveryScanBean : result) {
                    successCode.add(deliveryScanBean.getOrderId());
                }
                // When every order matched, the list is updated in place. Otherwise the on-hold
                // screen gets the missing count, for example 10 - 8 = 2.
                if (result.size() == totalCount) {
                    presenter.updateOrderList(scanMode, successCode);
                } else {
                    OwnFleetOnHoldActivity.start(ScanActivity.this, scanMode, successCode, totalCount - result.size());
                }
            }
        });

        getBinding().scanResultList.btnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                new FluentDialog(ScanActivity.this, LayoutIds.dialog_notify_normal_revampa)
                        .setTextResource(ViewIds.tv_message, DeliveryStringIds.scan_delete_hint)
                        .setTextColorById(ViewIds.tv_message, ColorRes2.message_color_in_dialog_with_no_title)
                        .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                        .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel).setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                        .setViewVisibility(ViewIds.tv_title, View.GONE)
                        .bindDismissClick(ViewIds.tv_cancel, null)
                        .bindDismissClick(ViewIds.tv_confirm, view1 -> {
                            presenter.showNotice(scanMode);
                        })
                        .show();
            }
        });

        // 设置标题
        getBinding().scanResultList.tvTitle.setText(scanMode);

        // lastScanCode is also cleared in showWarning, so it is null after either result is shown.
        lastScanCode = null;
    }

    @Override
    public void showTaskInfo(DeliveryTaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 5709, new Class[]{DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // The page name is set only for the two group scan modes. Other modes keep the dialog's
        // default.
        confirmDialog2 = (FluentDialog) new FluentDialog(this, LayoutIds.popup_detail_at_order_dialog, -1)
                .bindNamedDismissClick(ViewIds.iv_close, null, "close");
        if ("group_detail_scan".equals(scanMode)) {
            confirmDialog2.setPageName("lm_todo_list_group_detail_scan_new_task");
        } else if ("todo_group_visual".equals(scanMode)) {
            confirmDialog2.setPageName("lm_todo_list_group_scan_new_task");
        }


        // This fires on every dismissal, including the close button, so a scan error is shown
        // however the dialog closes.
        confirmDialog2.setOnDismissListener(dialog -> {
            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5766, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            showScanError();
        });
        View view = confirmDialog2.getContentView();
        bindTaskInfoView(view, taskInfo);
        confirmDialog2.show();
    }

    @Override
    public void showCountBadge(int bundleOrderSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(bundleOrderSize)}, this, changeQuickRedirect, false, 5732, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Start the list screen before finishing this one so that it takes the place of this
        // screen.
        ExpressListActivity.startExpressList(this);

        String message = getString(DeliveryStringIds.order_accept_hint, bundleOrderSize);
        ToastUtils.showLongToast(message);
        finish();
    }

    public void addTrackingNumbers(List<String> trackingNumbers2) {
        if (PatchProxy.proxy(new Object[]{trackingNumbers2}, this, changeQuickRedirect, false, 5700, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The new codes go in front of the existing ones, in their given order. Only the count is
        // refreshed; the group fragment is not told about them.
        trackingNumbers.addAll(0, trackingNumbers2);

        String statsTitle = String.valueOf(trackingNumbers.size());
        SpannableString spannableTitle = buildHighlightedText(statsTitle);
        groupScanHintView.setText(spannableTitle);
        groupScanHintView.append(getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
    }

    public final void handleScanInput(String scannerCode) {
        if (PatchProxy.proxy(new Object[]{scannerCode}, this, changeQuickRedirect, false, 5662, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Smart sequence mode skips every code check below and goes straight to the detail view.
        if ("from_smart_sequence_mode_sequence".equals(scanMode)) {
            showSmartSequenceDetail(scannerCode);
            return;
        }

        boolean isScanCheck = "scan_check".equals(scanMode);
        boolean isTicketCheck = "ticket_check".equals(scanMode);
        if (isScanCheck) {
            // The comparison ignores case. The screen finishes whether or not the codes match;
            // only a match sets RESULT_OK.
            if (scannerCode.equalsIgnoreCase(currentCode)) {
                LegacyLogUtils.logWarn("ScanActivity", "scan check pass for: " + currentCode);
                setResult(RESULT_OK);
                setScanEnabled(true);
            } else {
                ToastUtils.showShortToast(DeliveryStringIds.msg_non_matched_order);
                setScanEnabled(false);
            }
            finish();
            return;
        }

        // An empty code in ticket check mode is not shown here and falls through to the normal
        // checks.
        if (isTicketCheck && !TextUtils.isEmpty(scannerCode)) {
            presenter.showToastMessage(scannerCode);
            return;
        }

        AccountManager accountManager = AccountManager.getInstance();

        if (StringCheckUtil.isAtNumber(scannerCode) || StringCheckUtil.isDtoNumber(scannerCode) || (CDiffManager.getInstance().getFeature(IAppDiff.class).supportExchangePoint() && StringCheckUtil.isRtToNumber(scannerCode))) {
            // AT, DTO, and (with exchange point support) RT/TO numbers are only taken when no
            // current code is set. Otherwise the input error hint is shown.
            if (!TextUtils.isEmpty(currentCode)) {
                showMessage(getString(DeliveryStringIds.manual_input_error_hint));
            } else {
                handled = true;
                // Feeder handover uses the view model only if one exists; without it the presenter
                // handles the code.
                if ("from_feeder_handover".equalsIgnoreCase(scanMode) && feederViewModel != null) {
                    setClearEnabled(true);
                    feederViewModel.handleScanCode(scannerCode);
                } else {
                    presenter.updateTaskStatus(scannerCode, scanMode);
                }
            }
            // The page span ends on both paths, whether or not the code was taken.
            finishPageSpan();

        } else if (StringCheckUtil.isLengthValid(scannerCode) || (accountManager.isServicePointFunction() && StringCheckUtil.isRtToNumber(scannerCode))) {
            // This branch runs for any code of valid length, or for an RT/TO number when the
            // account has the service point function.
            handleScanResult(scannerCode);
        } else {
            // This point is reached only when the code matched none of the formats above.
            showMessage(getString(DeliveryStringIds.manual_input_error_hint));
            endPageSpanWithMessage("wrong tn");
        }
    }

    @Override
    public void clearScanList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5674, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Pausing is skipped while the activity is already finishing.
        if (!isFinishing()) {
            pauseCurrentPage();
        }
    }

    public final void dismissActiveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5737, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The field is only cleared when the dialog was visible. Otherwise it keeps its reference.
        if (activeDialogFragment != null && activeDialogFragment.isVisible()) {
            activeDialogFragment.dismiss();
            activeDialogFragment = null;
        }
    }

    @Override
    public void onGroupOrderScanned(DeliveryOrderBean orderBean, boolean showInfo, boolean needAccept) {
        if (PatchProxy.proxy(new Object[]{orderBean, new Byte(showInfo ? (byte) 1 : (byte) 0), new Byte(needAccept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5698, new Class[]{DeliveryOrderBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The button stays disabled while the order is handled and is enabled again only if the
        // list holds at least one code.
        confirmButton2.setEnabled(false);
        if (SmartSortManager.isSmartSortEnabled()) {
            // With smart sort on, the result comes back through this callback and the group flow
            // below is not used.
            smartSortPresenter.addOrderToGroup(orderBean, groupId, success -> {
                if (PatchProxy.proxy(new Object[]{orderBean, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5781, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (success) {
                    addOrderToList(orderBean, false);
                    ToastUtils.showIconToast(DrawableRes2.ic_status_done, DeliveryStringIds.add_order_success);
                } else {
                    ToastUtils.showIconToast(DrawableRes2.ic_status_wrong, DeliveryStringIds.title_scan_failed);
                }
                confirmButton2.setEnabled(!trackingNumbers.isEmpty());
            });
            return;
        }

        // 1: accepted, 2: moved into the group, 3: already in the group, 4: SP/locker order, -1: error
        addDisposable(Single.defer(() -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{orderBean, new Byte(needAccept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5780, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, SingleSource.class);
            if (patchResult.isSupported) {
                return (SingleSource<Integer>) patchResult.result;
            }
            // SP and locker orders never reach the list; they only get the move toast (code 4).
            if (!orderBean.isSpOrder() && !orderBean.isLockerOrder()) {
                if (needAccept) {
                    presenter.acceptTask(orderBean);
                    return Single.just(1);
                }
                // An order is treated as a duplicate only when both its group id and its order id
                // match an entry in the current user's sequence list. Accepted orders (code 1)
                // skip this check.
                for (DeliveryTodoSequenceBean sequenceBean : lastMileRepository.getSequenceList(AccountManager.getInstance().getUserId(), true)) {
                    if (!TextUtils.isEmpty(sequenceBean.getGroupId()) && sequenceBean.getGroupId().equals(groupId)
                            && !TextUtils.isEmpty(sequenceBean.getOrderId()) && sequenceBean.getOrderId().equals(orderBean.getOrderId())) {
                        return Single.just(3);
                    }
                }
                presenter.moveOrderToGroup(orderBean);
                return Single.just(2);
            }
            return Single.just(4);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5779, new Class[]{Throwable.class}, Integer.class);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            // Any error in the chain becomes -1, so the subscriber always gets a code.
            Logger2.error("ScanActivity", "removeAndMergeSequenceList error: ", throwable);
            return -1;
        }).subscribe(code -> {
            if (PatchProxy.proxy(new Object[]{orderBean, new Byte(showInfo ? (byte) 1 : (byte) 0), code}, this, changeQuickRedirect, false, 5778, new Class[]{DeliveryOrderBean.class, Boolean.TYPE, Integer.class}, Void.TYPE).isSupported) {
                return;
            }
            // Codes 3 and -1 leave the list unchanged. Codes 1 and 2 add the order; code 4 returns
            // early without touching the button.
            if (code.intValue() == 3) {
                ToastUtils.showDrawableToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_wrong), getString(DeliveryStringIds.text_grouping_order_exist_tips));
            } else if (code.intValue() == -1) {
                ToastUtils.showErrorToast(getString(DeliveryStringIds.remind_error));
            } else {
                if (code.intValue() == 4) {
                    ToastUtils.showDrawableToast(ContextCompat.getDrawable(this, DrawableRes2.ic_loading_notice),
                            getString(orderBean.isLockerOrder() ? DeliveryStringIds.locker_group_order_move_toast
                                    : DeliveryStringIds.delivery_sp_group_move_toast));
                    return;
                }
                addOrderToList(orderBean, showInfo);
                if (code.intValue() == 1) {
                    ToastUtils.showDrawableToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), getString(DeliveryStringIds.text_grouping_accept_task_success_tips));
                } else {
                    ToastUtils.showDrawableToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), getString(DeliveryStringIds.add_order_success));
                }
            }
            // The button is never disabled here, so it stays off from the start of this method
            // while the list is empty.
            if (trackingNumbers.size() > 0) {
                confirmButton2.setEnabled(true);
            }
        }));
    }

    @Override
    public void showOrderPrompt(String scannedCode,  @NonNull DeliveryOrderBean orderBean,  @Nullable SameAddressOrderInfo sameAddressOrderInfo) {
        if (PatchProxy.proxy(new Object[]{scannedCode, orderBean, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5666, new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // 检查是否是转派的订单，如果是就展示弹窗
        if (isTransferable(orderBean)) {
            // Once the cancel-transfer callback runs, this method is entered again with the same
            // arguments, so every check here is applied again.
            Logger2.info("ScanActivity", "goToDeliveryDetailPage isTransferOrder");
            showCancelTransferDialog(orderBean, () -> {
                if (PatchProxy.proxy(new Object[]{scannedCode, orderBean, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5812, new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                showOrderPrompt(scannedCode, orderBean, sameAddressOrderInfo);
            });
        } else {
            receiverAddress = orderBean.getReceiverFormatAddressCompat();

            //check有和receiverAddress相同的地址，如果有，那么就弹窗
            if (DeliveryOrderUtils.hasMultipleSameAddressOrders(sameAddressOrderInfo) && orderBean.getStatus() == 2) {
                // The same-address dialog is shown only for orders with status 2 that have several
                // same-address orders. Both paths open the detail page and finish this screen.
                Logger2.info("ScanActivity", "goToDeliveryDetailPage have same address orders");
                sameAddressDialog = showSameAddressDialog(orderBean, sameAddressOrderInfo, v -> {
                    if (PatchProxy.proxy(new Object[]{scannedCode, orderBean, v}, this, changeQuickRedirect, false, 5811, new Class[]{String.class, DeliveryOrderBean.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DetailPageActivity.startDetailPageWithOrder(ScanActivity.this, scannedCode, null, orderBean, "navigate_to_next_page");
                    finish();
                });
                sameAddressDialog.show();
            } else {
                Logger2.info("ScanActivity", "goToDeliveryDetailPage no same address orders");
                DetailPageActivity.startDetailPageWithOrder(ScanActivity.this, scannedCode, null, orderBean, "navigate_to_next_page");
                finish();
            }
        }
    }

    public final void completeTask(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 5717, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The loading view is hidden in doFinally, so it goes away on success, on failure and on
        // error.
        setLoadingVisible(true);

        // The order type code is taken from the tracking number itself.
        CompleteDeliveryTaskParams params = new CompleteDeliveryTaskParams(trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber));

        NetworkServices.getInstance().getDeliveryService().completeDeliveryTask(params).compose(IoMainSchedulers.ioToMainTransformer()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5757, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            setLoadingVisible(false);
        }).as(autoDispose()).subscribe((Consumer<Result>) result -> {
            if (PatchProxy.proxy(new Object[]{trackingNumber, result}, this, changeQuickRedirect, false, 5756, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }

            // handled is set only when the server reports success. A failed result is reported and
            // leaves handled as it was.
            if (result.isSuccess()) {
                handled = true;
                presenter.trackOrderEvent(trackingNumber, scanMode, getPageSpan());
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, (Consumer<Throwable>) throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5755, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }

            LegacyLogUtils.logInfo("complete task error: ", throwable);
            ApiErrorHelper.handleThrowable(throwable, true);
        });
    }

    @Override
    public void showWarning(String deliverMsg) {
        if (PatchProxy.proxy(new Object[]{deliverMsg}, this, changeQuickRedirect, false, 5725, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        new FluentDialog(this, LayoutIds.dialog_payment_rule_vaild_fail)
                .setViewText(ViewIds.tv_message, deliverMsg)
                .bindDismissClick(ViewIds.tv_confirm, null)
                .show();
        lastScanCode = null;
    }
}
