package com.dalveren.spx.delivery.ui.activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.MaxLimitRecyclerView;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.contract.presenter.ScanPresenter;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.feeder.scan.FeederScanViewModel;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.group.GroupEditPresenter;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectOnHoldReasonActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.ui.adapter.SelectTargetGroupAdapter;
import com.dalveren.spx.delivery.utils.ErrorCodeUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ReturnOrderNavigateUtil;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * Scan screen whose handling depends on scanMode. It either resolves a scanned code to an order
 * and navigates on, or accepts a delivery task.
 */
public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding> implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String scanMode;
    public DeliveryTaskView presenter;
    public TodoGroupingView smartSortPresenter;
    public String receiverAddress;
    public FluentDialog newOrderDialog;
    public FluentDialog sameAddressDialog;
    public DeliveryOrderBean currentOrder;
    public String groupId;
    public PdaTextView acceptTaskButton;
    public ProgressBar groupProgressBar;
    public SelectTargetGroupAdapter targetGroupAdapter;
    public FeederScanViewModel feederViewModel;
    public String currentCode;
    public int fromAndNavigateTo = 0;
    public String lastScanCode = null;
    public TodoGroupingSequenceBean todoGroupingSequence = null;
    public PdaTextView bottomTipsText = null;
    public boolean handled = false; // whether the scan has been handled

    /**
     * Accepts a task in one of two ways. With usePresenter, the accept button is disabled and the
     * presenter does the request, so loading stays visible until the presenter clears it.
     * Otherwise the API is called here and the result is handled on the main thread.
     */
    public final void acceptDeliveryTask(String trackingNumber, @NonNull DeliveryTaskInfo info, boolean usePresenter) {
        // Every method and lambda here opens with this Robust check: when a replacement is
        // registered for this method's index, the replacement runs and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{trackingNumber, info, new Byte(usePresenter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5706, new Class[]{String.class, DeliveryTaskInfo.class, boolean.class}, void.class).isSupported) {
            return;
        }
        showLoading(true);
        if (usePresenter) {
            TextView button = acceptTaskButton;
            if (button != null) {
                button.setEnabled(false);
            }
            presenter.acceptTask(this, trackingNumber, info.getProcessorType(), info);
        } else {
            // accept the task directly through the API
            addDisposable(NetworkServices.getInstance().getApi().acceptDeliveryTask(new AcceptDeliveryTaskParams(trackingNumber, info.getProcessorType()))
                    .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5774, new Class[0], void.class).isSupported) {
                    return;
                }
                showLoading(false);
            }).doOnSuccess(result -> {
                if (PatchProxy.proxy(new Object[]{info, trackingNumber, result}, this, changeQuickRedirect, false, 5773,
                        new Class[]{DeliveryTaskInfo.class, String.class, Result.class}, void.class).isSupported) {
                    return;
                }
                if (result.isSuccess() && info.isOwnFleetTask()) {
                    presenter.onOwnFleetTaskAccepted(trackingNumber);
                }
            }).subscribe(result -> {
                if (PatchProxy.proxy(new Object[]{info, trackingNumber, new Byte(usePresenter ? (byte) 1 : (byte) 0), result}, this,
                        changeQuickRedirect, false, 5771,
                        new Class[]{DeliveryTaskInfo.class, String.class, boolean.class, Result.class}, void.class).isSupported) {
                    return;
                }
                if (result.isSuccess()) {
                    BizTracker.trackEvent("lm_accept_delivery_task", null, 1, info.getOrderCount());
                    RecommendSortOrderManager.getInstance().update(null);
                    if (info.isOwnFleetTask()) {
                        ToastUtils.showLongToast(getString(DeliveryStringIds.order_accept_hint, Integer.valueOf(info.getOrderCount())));
                    } else if ("from_feeder_handover".equalsIgnoreCase(scanMode)) {
                        ToastUtils.showIconToast(DrawableRes2.ic_success_white, getString(DeliveryStringIds.feeder_add_to_do));
                    } else {
                        ToastUtils.showShortToastRes(DeliveryStringIds.update_success);
                    }
                    EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                    // The prompt list is read only on strict success. A success that is not
                    // strict, or an empty prompt list, goes straight to onAcceptTaskFinished.
                    if (result.isStrictSuccess()
                            && !((AcceptDeliveryTaskInfo) result.data).getPromptParamList().isEmpty()) {
                        // onAcceptTaskFinished is deferred until the prompt dialogs are dismissed,
                        // so follow-up steps only run after the user has seen every prompt.
                        showPromptDialogs(((AcceptDeliveryTaskInfo) result.data).getPromptParamList(), dialogInterface -> {
                            if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5772,
                                    new Class[]{DialogInterface.class}, void.class).isSupported) {
                                return;
                            }
                            onAcceptTaskFinished();
                        });
                    } else {
                        onAcceptTaskFinished();
                    }
                } else if (ErrorCodeUtil.needsConfirm(result.retcode)) {
                    // This branch only runs when usePresenter is false, so the confirm dialog
                    // receives false and will repeat the direct API path.
                    showAcceptConfirmDialog(trackingNumber, info, usePresenter, false);
                } else {
                    int retcode = result.retcode;
                    if (retcode == -4100060) {
                        showErrorDialog(AppContextHolder.getString(DeliveryStringIds.payment_rule_invalid_hint));
                    } else if (retcode == -4100067) {
                        showErrorDialog(AppContextHolder.getString(DeliveryStringIds.driver_invalid));
                    } else if (retcode == 141801010) {
                        showErrorDialog(result.message);
                    } else {
                        ApiErrorHelper.handleResult(result);
                    }
                }
            }, throwable -> {
                if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5770,
                        new Class[]{Throwable.class}, void.class).isSupported) {
                    return;
                }
                // Loading is already hidden by doFinally, so this only logs and hands the error to
                // the shared handler.
                LegacyLogUtils.logError("accept task error: ", throwable);
                ApiErrorHelper.handleError(throwable, true);
            }));
        }
    }

    public final void showNewOrderInfo(DeliveryOrderBean order, SameAddressOrderInfo sameAddressOrderInfo, boolean isSequencedOrder) {
        if (PatchProxy.proxy(new Object[]{order, sameAddressOrderInfo, new Byte(isSequencedOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5677, new Class[]{DeliveryOrderBean.class, SameAddressOrderInfo.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        // Only a standard environment that is neither variant J nor K shows the new-order dialog.
        // All others show the scan-error feedback first and then the info popup.
        if (!AppEnvironment.isNonStandardEnv() && !AppEnvironment.isVariantJ() && !AppEnvironment.isVariantK()) {
            showNewOrderDialog(order, isSequencedOrder);
        } else {
            showScanError();
            showOrderInfoPopup(order, isSequencedOrder);
        }
    }

    /**
     * The message uses the COD variant when the order's payment method is COD. The close button
     * only dismisses. Confirm dismisses and opens recipient type selection for the order.
     */
    public final void showOfflineConfirmDialog(View parentView, DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{parentView, order}, this, changeQuickRedirect, false, 5690,
                new Class[]{View.class, DeliveryOrderBean.class}, void.class).isSupported) {
            return;
        }
        ((FluentDialog) ((FluentDialog) new FluentDialog(parentView.getContext(), LayoutIds.dialog_confirm_delivery_offline, -1)
                .setTextResource(ViewIds.tv_msg2, DeliveryOrderUtils.isCodPaymentMethod(order.getPaymentMethod()) ?
                        DeliveryStringIds.lm_msg_confirm_cod_delivery_offline :
                        DeliveryStringIds.lm_msg_confirm_delivery_offline)
                .bindDismissClick(ViewIds.iv_close, null))
                .bindDismissClick(ViewIds.btn_confirm, view -> {
                    if (PatchProxy.proxy(new Object[]{order, view}, this, changeQuickRedirect, false, 5800,
                            new Class[]{DeliveryOrderBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    SelectRecipientNewTypeActivity.start(this, order.getTrackingNumber(), order.getPaymentMethod(), order);
                })).show();
    }

    @Override
    public void showCodeError(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 5726, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        ToastUtils.showShortToast(code);
        // Cleared after a code error, so the rejected code is not kept as the last scan.
        lastScanCode = null;
    }

    /**
     * Mode names are compared case-insensitively. In the feeder handover mode without a view
     * model, the scan falls through to plain order tracking. Only the last two branches mark the
     * scan as handled.
     */
    public final void handleScanResult(String scanCode) {
        if (PatchProxy.proxy(new Object[]{scanCode}, this, changeQuickRedirect, false, 5663, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if ("detail_page".equalsIgnoreCase(scanMode)) {
            // A detail-page scan needs the order passed in the intent. Without it, the screen logs
            // the tracking number, shows an error and closes.
            if (currentOrder == null) {
                Logger2.warn("ScanActivity", "scan from detail page but get null order, please check! TN=" + currentCode);
                ToastUtils.showShortToastRes(DeliveryStringIds.internal_error);
                finish();
            } else if (scanCode.equalsIgnoreCase(currentCode)) {
                presenter.replaceOrder(currentCode, currentOrder);
            } else {
                ToastUtils.showShortToastRes(DeliveryStringIds.msg_non_matched_order);
                // Scanning is disabled before finishing, so no further codes are processed while
                // the activity closes.
                setScanEnabled(false);
                finish();
            }
        } else if ("group_detail_page".equalsIgnoreCase(scanMode)) {
            // A code is rejected only when it is neither an RT-to number nor of valid length.
            // Either check alone is enough to pass.
            if (!StringCheckUtil.isRtToNumber(scanCode) && !StringCheckUtil.isLengthValid(scanCode)) {
                ToastUtils.showShortToastRes(DeliveryStringIds.invalid_tracking_number);
                setScanEnabled(false);
                finish();
            } else {
                presenter.showTaskError(scanCode, scanMode, currentCode);
            }
        } else if ("on_hold".equalsIgnoreCase(scanMode)) {
            // On a match, the stored order status becomes "assigned" and scanning stays on. Both
            // outcomes open the on-hold detail page and close this screen.
            if (scanCode.equalsIgnoreCase(currentCode)) {
                PreferenceUtils.putString(this, "order_status", "assigned");
                setScanEnabled(true);
            } else {
                ToastUtils.showShortToastRes(DeliveryStringIds.msg_non_matched_order);
                setScanEnabled(false);
            }
            DetailPageActivity.startDetailPageWithOrder(this, currentCode, "on_hold", null,
                    "navigate_to_next_page");
            finish();
        } else if ("receive".equalsIgnoreCase(scanMode)) {
            presenter.showScanResult(scanCode);
        } else if ("from_feeder_handover".equalsIgnoreCase(scanMode) && feederViewModel != null) {
            handled = true;
            setClearEnabled(true);
            feederViewModel.takeOrder(scanCode);
        } else {
            handled = true;
            presenter.trackOrderEvent(scanCode, scanMode, getPageSpan());
        }
    }

    public void showNewOrderDialog(@NonNull DeliveryOrderBean order, boolean isSequencedOrder) {
        if (PatchProxy.proxy(new Object[]{order, new Byte(isSequencedOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5680, new Class[]{DeliveryOrderBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // With the ticket system on, the order is taken out of the presenter's list before any
        // dialog is shown. This also applies to return orders.
        if (FeatureToggles.isTicketSystemEnabled()) {
            presenter.removeOrder(order);
        }
        // Return orders get their own dialog and skip the dismiss listener below.
        if (order.isReturnOrder()) {
            showReturnOrderDialog(order, isSequencedOrder);
            return;
        }
        newOrderDialog = (FluentDialog) new FluentDialog(this, LayoutIds.popup_detail_page_sequenced_order_info_new, -1)
                .bindNamedDismissClick(ViewIds.iv_close, null, "close");
        // These checks use case-sensitive equals, unlike handleScanResult. For other modes the
        // dialog keeps no page name.
        if ("group_detail_scan".equals(scanMode)) {
            newOrderDialog.setPageName("lm_todo_list_group_detail_scan_new_order");
        } else if ("todo_group_visual".equals(scanMode)) {
            newOrderDialog.setPageName("lm_todo_list_group_scan_new_order");
        }
        // Any dismissal, by the close button or otherwise, triggers the scan-error feedback.
        newOrderDialog.setOnDismissListener(dialogInterface -> {
            if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5807,
                    new Class[]{DialogInterface.class}, void.class).isSupported) {
                return;
            }
            showScanError();
        });
        bindOrderItem(newOrderDialog.getContentView(), order, isSequencedOrder);
        newOrderDialog.show();
    }

    public final void initFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5645, new Class[0], void.class).isSupported) {
            return;
        }
        currentCode = getIntent().getStringExtra("tracking_number");
        currentOrder = (DeliveryOrderBean) getIntent().getSerializableExtra("order_info");
        // Passing the field as the default keeps 0 when the intent has no such extra.
        fromAndNavigateTo = getIntent().getIntExtra("from_and_navigate_to", fromAndNavigateTo);
        presenter = new ScanPresenter(this, this);
        // In offline mode the group editor supplies the groups. Otherwise the grouping list
        // presenter does. The target-group adapter reads from whichever is chosen here.
        smartSortPresenter = SmartSortManager.isOfflineModeEnabled() ? new GroupEditPresenter(this) : new GroupingListPresenter();
        if ("ticket_check".equals(scanMode)) {
            ((ActivityDeliveryScanMainBinding) getBinding()).ivManualInput.setVisibility(View.GONE);
        }
        setupGroupDetailView();

        // scanMode must already be assigned before this runs. A null or empty mode clears the
        // presenter's order list, so the presenter has to be created first.
        if (TextUtils.isEmpty(scanMode)) {
            presenter.clearOrderList();
        }

        if ("from_feeder_handover".equals(scanMode)) {
            observeFeederViewModel();
        }
    }

    /**
     * Wires the target-group selector in an order or task view. Each tap builds a fresh dialog and
     * replaces groupProgressBar and targetGroupAdapter, so these fields always refer to the dialog
     * opened last.
     */
    public final void bindTargetGroupSelector(View view, TodoGroupingSequenceBean defaultGroup, boolean isNewTask) {
        if (PatchProxy.proxy(new Object[]{view, defaultGroup, new Byte(isNewTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5694, new Class[]{View.class, TodoGroupingSequenceBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        ((TextView) view.findViewById(ViewIds.tv_target_group)).setText(defaultGroup.getGroupName());
        view.findViewById(ViewIds.layout_select_target_group).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{new Byte(isNewTask ? (byte) 1 : (byte) 0), view, defaultGroup, v}, this,
                    changeQuickRedirect, false, 5787,
                    new Class[]{boolean.class, View.class, TodoGroupingSequenceBean.class, View.class}, void.class).isSupported) {
                return;
            }
            FluentDialog dialog = (FluentDialog) new FluentDialog(this, LayoutIds.popup_scan_select_target_group, -1)
                    .bindNamedDismissClick(ViewIds.tv_reset, null, "reset");
            if (isNewTask) {
                dialog.setPageName("lm_todo_list_group_scan_new_task_target_select");
            } else {
                dialog.setPageName("lm_todo_list_group_scan_new_order_target_select");
            }

            View contentView = dialog.getContentView();
            TextView tvConfirm = (TextView) contentView.findViewById(ViewIds.tv_confirm);
            tvConfirm.setOnClickListener(confirmView -> {
                if (PatchProxy.proxy(new Object[]{new Byte(isNewTask ? (byte) 1 : (byte) 0), view, defaultGroup, dialog, confirmView}, this,
                        changeQuickRedirect, false, 5789,
                        new Class[]{boolean.class, View.class, TodoGroupingSequenceBean.class, FluentDialog.class, View.class},
                        void.class).isSupported) {
                    return;
                }
                if (isNewTask) {
                    trackEvent("btn_lm_todo_list_group_scan_new_task_target_select_confirm");
                } else {
                    trackEvent("btn_lm_todo_list_group_scan_new_order_target_select_confirm");
                }

                // A null selection leaves the dialog open and does nothing else.
                TodoGroupingSequenceBean dataEntity = targetGroupAdapter.getSelectedGroup(true);
                if (dataEntity == null) {
                    return;
                }
                // A group needs both a name and an id to be accepted. If either is empty, a hint
                // toast is shown and the dialog stays open.
                if (!TextUtils.isEmpty(dataEntity.getGroupName()) && !TextUtils.isEmpty(dataEntity.getGroupId())) {
                    todoGroupingSequence = dataEntity;
                    ((TextView) view.findViewById(ViewIds.tv_target_group)).setText(dataEntity.getGroupName());

                    if (isNewTask) {
                        ((PdaTextView) view.findViewById(ViewIds.btn_delivered)).setText(defaultGroup.isAtRecommendGroup() ?
                                getString(DeliveryStringIds.delivery_group_select_recommend_group, dataEntity.getGroupName()) : getString(DeliveryStringIds.text_grouping_move_at_orders_bottom_tips, dataEntity.getGroupName()));
                    } else {
                        // bottomTipsText must be set before an existing order's selector is
                        // confirmed.
                        bottomTipsText.setText(getString(DeliveryStringIds.text_grouping_move_at_orders_bottom_tips, dataEntity.getGroupName()));
                    }
                    // The chosen group id is saved under KEY_GROUP_SCAN_SP, so it stays stored
                    // after the dialog closes.
                    PreferenceUtils.putString(this, "KEY_GROUP_SCAN_SP", dataEntity.getGroupId());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                ToastUtils.showShortToast(getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_hint));
            });

            ScCommonTitle title = (ScCommonTitle) contentView.findViewById(ViewIds.common_title);
            title.getBackImageView().setOnClickListener(backView -> {
                if (PatchProxy.proxy(new Object[]{dialog, new Byte(isNewTask ? (byte) 1 : (byte) 0), backView}, this,
                        changeQuickRedirect, false, 5788, new Class[]{FluentDialog.class, boolean.class, View.class}, void.class).isSupported) {
                    return;
                }
                // Back only tracks and dismisses while the dialog is still showing, so a repeated
                // tap records no extra event.
                if (dialog != null && dialog.isShowing()) {
                    if (isNewTask) {
                        trackEvent("btn_lm_todo_list_group_scan_new_task_target_select_back");
                    } else {
                        trackEvent("btn_lm_todo_list_group_scan_new_order_target_select_back");
                    }

                    dialog.dismiss();
                }
            });

            groupProgressBar = (ProgressBar) contentView.findViewById(ViewIds.select_group_progress_bar);
            targetGroupAdapter = new SelectTargetGroupAdapter(isNewTask, smartSortPresenter, new ScanTargetGroupListener(this, tvConfirm));

            RecyclerView targetGroupList = (MaxLimitRecyclerView) contentView.findViewById(ViewIds.recycler_view);
            targetGroupList.setLayoutManager(new LinearLayoutManager(this));
            targetGroupList.setAdapter(targetGroupAdapter);

            dialog.show();
            // Called after the adapter is attached, so the presenter's grouping result has an
            // adapter to fill.
            presenter.setGroupingSelected(defaultGroup.isAtRecommendGroup(), todoGroupingSequence);

            if (isNewTask) {
                trackEvent("btn_lm_todo_list_group_scan_new_task_target");
            } else {
                trackEvent("btn_lm_todo_list_group_scan_new_order_target");
            }
        });
    }

    @Override
    public void showOrderConfirm(@NonNull String code, @NonNull DeliveryOrderBean order, @Nullable SameAddressOrderInfo sameAddressOrderInfo) {
        if (PatchProxy.proxy(new Object[]{code, order, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5665,
                new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, void.class).isSupported) {
            return;
        }
        if (isTransferable(order)) {
            Logger2.info("ScanActivity", "navigateToNextAfterChecked isTransferOrder");
            showCancelTransferDialog(order, () -> {
                if (PatchProxy.proxy(new Object[]{code, order, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5815,
                        new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, void.class).isSupported) {
                    return;
                }
                // Re-enters with the same arguments once the transfer is cancelled. This only
                // moves on to the navigation switch if isTransferable(order) then returns false.
                showOrderConfirm(code, order, sameAddressOrderInfo);
            });
        } else {
            Logger2.info("ScanActivity", "navigateToNextAfterChecked mFromAndNavigateTo=" + fromAndNavigateTo);
            // fromAndNavigateTo comes from the intent and defaults to 0. 1 dispatches the order, 3
            // returns RESULT_OK to the caller, 2 opens the on-hold reason screen, and any other
            // value opens the detail page.
            switch (fromAndNavigateTo) {
                case 1:
                case 3: {
                    // Stored before either path runs, so it is already set when the same-address
                    // dialog or the dispatch reads the activity state.
                    receiverAddress = order.getReceiverFormatAddressCompat();
                    Runnable runnable = () -> {
                        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5814,
                                new Class[]{DeliveryOrderBean.class}, void.class).isSupported) {
                            return;
                        }
                        if (fromAndNavigateTo == 3) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            dispatchScannedOrder(order);
                        }
                    };
                    // The same-address dialog is shown only when several orders share the address
                    // and the order status is 2. In that case the runnable waits for the dialog's
                    // click. Otherwise it runs at once.
                    if (DeliveryOrderUtils.hasMultipleSameAddressOrders(sameAddressOrderInfo) && order.getStatus() == 2) {
                        sameAddressDialog = showSameAddressDialog(order, sameAddressOrderInfo, v -> {
                            if (PatchProxy.proxy(new Object[]{runnable, v}, null, changeQuickRedirect, true, 5813,
                                    new Class[]{Runnable.class, View.class}, void.class).isSupported) {
                                return;
                            }
                            runnable.run();
                        });
                        sameAddressDialog.show();
                    } else {
                        runnable.run();
                    }
                    break;
                }

                case 2:
                    if (order.isReturnOrder()) {
                        ReturnOrderNavigateUtil.navigateToReturnOnHoldReason(this, order);
                    } else {
                        SelectOnHoldReasonActivity.start(this, order.getTrackingNumber(), order, null);
                    }
                    finish();
                    break;
                default:
                    openDetailPage(code, order, null);
                    break;
            }
        }
    }

    /**
     * Shows a cancel/confirm dialog with the not-complete message. Cancel only dismisses. Only
     * confirm completes the task with this id.
     */
    @Override
    public void showLoadingMessage(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5716, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        FluentDialog fixFailedDialog = ((FluentDialog) new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setViewVisibility(ViewIds.tv_title, View.GONE)
                .setTextResource(ViewIds.tv_message, DeliveryStringIds.delivery_at_not_complete)
                .setTextColorById(ViewIds.tv_message, ColorRes2.dialog_title_color)
                .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                .bindDismissClick(ViewIds.tv_cancel, null)).setViewVisibility(ViewIds.divider_button, View.VISIBLE);
        fixFailedDialog.bindDismissClick(ViewIds.tv_confirm, v -> {
            if (PatchProxy.proxy(new Object[]{fixFailedDialog, id, v}, this, changeQuickRedirect, false, 5758,
                    new Class[]{FluentDialog.class, String.class, View.class}, void.class).isSupported) {
                return;
            }
            // Dismissed before completeTask, so the dialog is gone before any UI that completeTask
            // opens.
            fixFailedDialog.dismiss();
            completeTask(id);
        });
        fixFailedDialog.show();
    }
}
