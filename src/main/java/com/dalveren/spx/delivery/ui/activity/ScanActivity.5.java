package com.dalveren.spx.delivery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.helper.ReceiverRemarkHelper;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ReturnOrderNavigateUtil;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Scan screen. Scanned or typed codes are handled according to the scan mode
 * (for example "todo_group_visual" or "group_detail_scan").
 */
public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding> implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CustomDialog loadingDialog = null;
    public String lastScanCode = null;
    public TodoGroupingSequenceBean todoGroupingSequence = null;
    public String groupId;

    public String groupName;

    public int filterValue;
    public final LastMileRepository deliveryRepo = LastMileRepository.getInstance();

    public PaymentQrCodeRequester groupingHelper = new PaymentQrCodeRequester();
    public TodoGroupingView smartSortPresenter;
    public PdaTextView bottomTipsText = null;
    public DeliveryTaskView presenter;
    public DeliveryOrderBean currentOrder;
    public String scanMode;
    public String currentCode;

    @Override
    public void showEmptyScan() {
        // When the proxy reports the call as supported, the method returns at once and none of the
        // body runs. Every method and lambda below opens with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().includeLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Stores the scanned order and routes it. Eligible non-return orders get the payment-option
     * dialog and the page stays open. Return orders go to the return-type screen, and all others
     * go to recipient-type selection; both of those paths finish this page.
     */
    public final void dispatchScannedOrder(DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5667, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (order != null) {
            // Reported only for a non-null order. The value is 0 when the total shipping fee is
            // above zero and -1 otherwise.
            SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/payment_amount", 200, 0L, order.getTotalShippingFee() > 0.0 ? 0 : -1, null);
        }
        currentOrder = order;
        // A null order counts as not a return, so it reaches the recipient-type branch.
        boolean isReturn = order != null && order.isReturnOrder();
        if (DeliveryOrderUtils.isEligibleForSync(order) && FeatureSwitchUtil.isAnyModeEnabled() && !isReturn) {
            showPaymentOptionDialog(currentCode, order.getPaymentMethod(), currentOrder);
        } else {
            if (isReturn) {
                ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, order);
            } else {
                // With a null order the recipient screen receives an empty payment method.
                String paymentMethod = order != null ? order.getPaymentMethod() : "";
                SelectRecipientNewTypeActivity.start(this, currentCode, paymentMethod, currentOrder);
            }
            // Called after the next screen is started, so this scan page leaves the back stack.
            finish();
        }
    }

    /**
     * Handles a tap on the "manual input" button: in group modes it tracks the
     * input path, then opens the code-input dialog. On confirm the typed code is
     * passed to onScanned; on cancel the page is reset.
     *
     * @param view the manual-input button
     */
    public void handleManualInputClicked(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5653, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both group modes log the same "input" click. Other modes log nothing.
        if ("group_detail_scan".equals(scanMode)) {
            trackButtonClick("input");
        } else if ("todo_group_visual".equals(scanMode)) {
            trackButtonClick("input");
        }
        getPageHelper().showInputDialog(scanMode,this, getString(R.string.input_code), true, new DeliveryInputDialogFragment.OnInputNumberListener() {
            @Override
            public boolean validate(String inputValue) {
                if ("group_detail_scan".equals(getTrackingNumber(ScanActivity.this))) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_detail_scan_input_confirm");
                }
                ScanActivity.this.onScanned(inputValue, "");
                return false;
            }

            @Override
            public void onCancel() {
                if ("group_detail_scan".equals(getTrackingNumber(ScanActivity.this))) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_detail_scan_input_close");
                }
                resetUi(ScanActivity.this);
            }
        });
        // Scanning stays paused while the dialog is open. Cancelling the dialog resets the page
        // through resetUi.
        pauseCurrentPage();
    }

    /**
     * Groups the order under the selected group.
     *
     * @param orderBean order
     */
    public final void acceptOrderIntoGroup(DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5695, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // In offline mode the status is updated through smartSortPresenter only. No toast is shown
        // and no activity result is set on this path.
        if (SmartSortManager.isOfflineModeEnabled()) {
            smartSortPresenter.updateOrderStatus(orderBean, groupId);
        } else {
            addDisposables(Single.defer(() -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5786, new Class[]{DeliveryOrderBean.class}, SingleSource.class);
                if (result.isSupported) {
                    return (SingleSource<Integer>) result.result;
                }
                // This check comes before the group check, so SP and locker orders yield 4 even
                // when no target group is selected.
                if (orderBean.isSpOrder() || orderBean.isLockerOrder()) {
                    return Single.just(4); //sp order
                }
                if (todoGroupingSequence == null) {
                    LogUtils.logFatal("ScanActivity", "groupingScan mSelectGroupBean");
                    return Single.just(-1);//error
                }
                presenter.bindOrderToGroup(orderBean, todoGroupingSequence);
                return Single.just(2);//接单成功
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5785, new Class[]{Throwable.class}, Integer.class);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        LogUtils.logFatal("removeAndMergeSequenceList error: " + throwable);
                        return -1;
                    }).subscribe(code -> {
                        if (PatchProxy.proxy(new Object[]{orderBean, code}, this, changeQuickRedirect, false, 5784, new Class[]{DeliveryOrderBean.class, Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (code == -1) {
                            ToastUtils.showShortToast(getString(R.string.remind_error));
                        } else if (code == 4) {
                            String showTips = getString(R.string.text_grouping_sp_accept_order_success_tips, orderBean.isLockerOrder() ? orderBean.getLockerName() : orderBean.getReceiverName());
                            if ("group_detail_scan".equals(scanMode)) {
                                showTips = getString(R.string.text_grouping_move__sp_order_success_tips, orderBean.isLockerOrder() ? orderBean.getLockerName() : orderBean.getReceiverName());
                                // An RT tracking number with a positive quantity adds its quantity
                                // to filterValue, and any other order adds 1. For example,
                                // quantity 3 takes the value from 2 to 5. The tip icon is shown
                                // once the value is above 0.
                                if (StringCheckUtil.isRtToNumber(orderBean.getTrackingNumber()) && orderBean.getQuantity() > 0) {
                                    filterValue += orderBean.getQuantity();
                                } else {
                                    filterValue++;
                                }
                                findViewById(R.id.iv_sp_order_tips).setVisibility(filterValue > 0 ? View.VISIBLE : View.GONE);
                            }
                            ToastUtils.showImageToast(ContextCompat.getDrawable(this, R.drawable.ic_status_done), showTips);
                            // Both success paths set RESULT_OK with key_todo_grouping_refresh so
                            // the caller reloads its list. The page itself is not finished here.
                            Intent intent = new Intent();
                            intent.putExtra("key_todo_grouping_refresh", true);//请求成功，需要回退刷新列表
                            setResult(Activity.RESULT_OK, intent);
                            return;
                        } else { //接单成功
                            ToastUtils.showImageToast(ContextCompat.getDrawable(this, R.drawable.ic_status_done), getString(R.string.text_grouping_accept_task_success_tips));
                            Intent intent = new Intent();
                            intent.putExtra("key_todo_grouping_refresh", true);//请求成功，需要回退刷新列表
                            setResult(Activity.RESULT_OK, intent);
                            return;
                        }
                    }));
        }
    }

    /**
     * Shows the delivery instruction text and, when present, the receiver
     * remarks on the scanned-order card.
     *
     * @param rlStatus card view
     * @param orderBean scanned order
     */
    public final void bindDeliveryInstruction(View rlStatus, DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{rlStatus, orderBean}, this, changeQuickRedirect, false, 5685, new Class[]{View.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvDeliveryInstruction = rlStatus.findViewById(R.id.tv_delivery_instruction);
        ConstraintLayout clReceiverRemark = rlStatus.findViewById(R.id.cl_receiver_remark);
        RecyclerView rvReceiverRemarkList = rlStatus.findViewById(R.id.rl_receiver_remark);
        if (orderBean == null) {
            tvDeliveryInstruction.setVisibility(View.GONE);
            clReceiverRemark.setVisibility(View.VISIBLE);
            rvReceiverRemarkList.setVisibility(View.GONE);
            return;
        }
        // A leave-at-receptionist flag of 1 counts as an instruction even when the text is empty.
        // The text line is only filled when the instruction text is non-empty, so the flag alone
        // shows no instruction line.
        boolean hasInstruction = orderBean.getAllowLeaveAtReceptionist() == 1 || !TextUtils.isEmpty(orderBean.getDeliveryInstruction());
        boolean hasReceiverRemark = ReceiverRemarkHelper.hasReceiverRemark(orderBean);
        if (!hasInstruction && !hasReceiverRemark) {
            tvDeliveryInstruction.setVisibility(View.GONE);
            clReceiverRemark.setVisibility(View.VISIBLE);
            rvReceiverRemarkList.setVisibility(View.GONE);
            return;
        }
        if (hasInstruction && !TextUtils.isEmpty(orderBean.getDeliveryInstruction())) {
            tvDeliveryInstruction.setVisibility(View.VISIBLE);
            // The line is the label, ":", the receptionist text when the flag is 1, then the
            // instruction text, with no separator in between.
            tvDeliveryInstruction.setText(getString(R.string.lm_delivery_instruction) + ":" + (orderBean.getAllowLeaveAtReceptionist() == 1 ? getString(R.string.lm_allow_leave_at_receptionist) : "") + orderBean.getDeliveryInstruction());
        }
        if (hasReceiverRemark) {
            clReceiverRemark.setVisibility(View.VISIBLE);
            rvReceiverRemarkList.setVisibility(View.VISIBLE);
            ReceiverRemarkHelper.bindReceiverRemarks(rvReceiverRemarkList, orderBean);
        }
    }

    /**
     * Renders the SP / locker ("at") counts of a scanned task and, when the task
     * has orders that still need a group, loads the target group and shows the
     * group selector.
     */
    public final void bindSpAtLockerPrompt(@NonNull View rlStatus, @NonNull DeliveryTaskInfo deliveryTaskInfo) {
        if (PatchProxy.proxy(new Object[]{rlStatus, deliveryTaskInfo}, this, changeQuickRedirect, false, 5689, new Class[]{View.class, DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: 5 orders with 2 locker and 3 SP fill the whole task, so the else branch runs.
        // With 2 locker and 1 SP, both isMixed and isContainSp hold and the prompt shows both
        // counts.
        final int spOrderCount = deliveryTaskInfo.getSpOrderCount();
        final int orderCount = deliveryTaskInfo.getOrderCount();
        final int originalAtCount = deliveryTaskInfo.getAtLockerQuantity();
        final boolean isAllLockerOrder = orderCount == originalAtCount;
        final boolean isMixedLockerAndSpOrder = originalAtCount > 0 && spOrderCount > 0 && (originalAtCount + spOrderCount == orderCount);
        // At type 2, all-SP, all-locker, or locker plus SP covering every order: no group selector
        // is shown, only the prompt and a confirm-scan button text.
        if (deliveryTaskInfo.getAtType() != 2 && spOrderCount != orderCount && !isAllLockerOrder && !isMixedLockerAndSpOrder) {
            final boolean isMixed = originalAtCount > 0 && originalAtCount < orderCount;
            final boolean isContainSp = spOrderCount > 0 && spOrderCount < orderCount;
            // Neither SP nor locker orders: the prompt is hidden and the top blank margin is kept.
            if (spOrderCount <= 0 && originalAtCount <= 0) {
                rlStatus.findViewById(R.id.tv_sp_at_prompt).setVisibility(View.GONE);
                rlStatus.findViewById(R.id.top_blank_margin).setVisibility(View.VISIBLE);
            } else if (isMixed || isContainSp) {
                String parcelPromptText = isMixed && isContainSp ? String.format(getString(R.string.locker_group_scan_at_locker_sp_tips), originalAtCount, spOrderCount) : getString(isMixed ? R.string.locker_group_scan_at_tips : R.string.delivery_sp_group_scan_at_tips, (isMixed ? originalAtCount : spOrderCount));
                ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setTextColor(getResources().getColor("group_detail_scan".equals(scanMode) ? R.color.text_gray_black_color : R.color.text_gray_color));
                ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setText(parcelPromptText);
                if ("todo_group_visual".equals(scanMode)) {
                    ((ViewGroup.MarginLayoutParams) rlStatus.findViewById(R.id.tv_sp_at_prompt).getLayoutParams()).setMarginStart(ViewUtils.dpToPx(this, 16.0F));
                }
                rlStatus.findViewById(R.id.tv_sp_at_prompt).setVisibility(View.VISIBLE);
            }
            // In group-detail mode the page's groupName is used for the button text and the
            // selector is hidden. No group lookup runs.
            if ("group_detail_scan".equals(scanMode)) {
                String bottomText = getString(R.string.text_grouping_move_at_orders_bottom_tips, groupName);
                if (isMixed || isContainSp) {
                    bottomText = getString(R.string.delivery_contain_sp_group_confirm_scan_at);
                } else {
                    ((LinearLayout) rlStatus.findViewById(R.id.layout_button)).setPadding(ViewUtils.dpToPx(this, 4.0F), ViewUtils.dpToPx(this, 4.0F), ViewUtils.dpToPx(this, 4.0F), ViewUtils.dpToPx(this, 4.0F));
                    rlStatus.findViewById(R.id.top_blank_margin).setVisibility(View.GONE);
                }
                ((PdaTextView) rlStatus.findViewById(R.id.btn_delivered)).setText(bottomText);
                ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setGravity(Gravity.CENTER_HORIZONTAL);
                rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.GONE);
            } else {
                // Group choice order: a placeholder "recommend" group when the task has
                // recommendations, then the group saved under KEY_GROUP_SCAN_SP if it is still in
                // the list, otherwise the default group. The saved id falls back to the default
                // group's id.
                addDisposables(Single.defer(() -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryTaskInfo}, this, changeQuickRedirect, false, 5802, new Class[]{DeliveryTaskInfo.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource<TodoGroupingSequenceBean>) result.result;
                    }
                    long uId = AccountManager.getInstance().getUid2();
                    List<TodoGroupingSequenceBean> groupingList = deliveryRepo.getTodoGroupingListBySequence(uId);
                    TodoGroupingSequenceBean defaultGroupingSequence = deliveryRepo.getDefaultTodoGroup(uId);
                    String defGroupId = PreferenceUtils.getString(ScanActivity.this, "KEY_GROUP_SCAN_SP", defaultGroupingSequence.getGroupId());
                    // 先判断分段是否有推荐分组， 返回假分组
                    if (deliveryTaskInfo.getRecommendGroupDataBeanList().size() > 0) {
                        // The placeholder is flagged as an at-recommend group so the subscriber
                        // picks the recommend button text.
                        TodoGroupingSequenceBean fakeRecommendGroup = TodoGroupingSequenceBean.generateNewGroup(getString(R.string.recommend));
                        fakeRecommendGroup.setAtRecommendGroup(true);
                        return Single.just(fakeRecommendGroup);
                    }
                    for (TodoGroupingSequenceBean sequenceBean : groupingList) {
                        if (defGroupId.equals(sequenceBean.getGroupId())) {
                            return Single.just(sequenceBean);
                        }
                    }
                    return Single.just(defaultGroupingSequence);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sequenceBean -> {
                    if (PatchProxy.proxy(new Object[]{rlStatus, new Byte(isContainSp ? (byte) 1 : (byte) 0), new Byte(isMixed ? (byte) 1 : (byte) 0), sequenceBean}, this, changeQuickRedirect, false, 5801, new Class[]{View.class, boolean.class, boolean.class, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.VISIBLE);
                    // acceptOrderIntoGroup reads this field and reports an error while it is null.
                    todoGroupingSequence = sequenceBean;
                    // When SP or locker orders are mixed in, the confirm-scan text is used
                    // whatever group was chosen.
                    String bottomText = !isContainSp && !isMixed ? sequenceBean.isAtRecommendGroup() ? getString(R.string.delivery_group_select_recommend_group, sequenceBean.getGroupName()) : getString(R.string.text_grouping_move_at_orders_bottom_tips, sequenceBean.getGroupName()) : getString(R.string.delivery_contain_sp_group_confirm_scan_at);
                    ((PdaTextView) rlStatus.findViewById(R.id.btn_delivered)).setText(bottomText);
                    bindTargetGroupSelector(rlStatus, sequenceBean, true);
                }));
            }
        } else {
            String parcelBottomTipsText = isMixedLockerAndSpOrder ? String.format(getString(R.string.locker_group_scan_at_locker_sp_tips), originalAtCount, spOrderCount) : getString(isAllLockerOrder ? R.string.locker_group_scan_at_all_locker_order_tips : R.string.delivery_group_scan_at_all_sp_order_tips);
            ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setText(parcelBottomTipsText);
            ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setGravity(Gravity.CENTER_HORIZONTAL);
            rlStatus.findViewById(R.id.tv_sp_at_prompt).setVisibility(View.VISIBLE);
            rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.GONE);
            ((PdaTextView) rlStatus.findViewById(R.id.btn_delivered)).setText(isAllLockerOrder ? R.string.locker_group_scan_confirm_scan : R.string.delivery_sp_group_confirm_scan);
        }
    }

    public final void loadRecommendedGroup(@NonNull View rlStatus, @NonNull final DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{rlStatus, orderBean}, this, changeQuickRedirect, false, 5693, new Class[]{View.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        addDisposables(Single.defer(() -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5791, new Class[]{DeliveryOrderBean.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource<TodoGroupingSequenceBean>) result.result;
            }
            long uId = AccountManager.getInstance().getUid2();
            List<TodoGroupingSequenceBean> groupingList = deliveryRepo.getTodoGroupingListBySequence(uId);
            TodoGroupingSequenceBean defaultGroupingSequence = deliveryRepo.getDefaultTodoGroup(uId);
            String defGroupId = PreferenceUtils.getString(ScanActivity.this, "KEY_GROUP_SCAN_SP", defaultGroupingSequence.getGroupId());
            //判断是否有推荐分组直接使用
            String recommendGroup;
            if (!TextUtils.isEmpty(orderBean.getRecommendGroup())) {
                // The order's recommended group is used only while the group count is at most the
                // configured maximum. Above it the default group is returned and the saved
                // preference is ignored. For example, with a maximum of 10 and 11 groups, the
                // default group is used.
                if (groupingList.size() <= ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()) {
                    recommendGroup = orderBean.getRecommendGroup();
                    TodoGroupingSequenceBean recommendGroupSequence = presenter.findGroupingByCode(recommendGroup);
                    // Marks the found group as algorithm-chosen and copies its name as the
                    // recommended name.
                    recommendGroupSequence.setAlgorithmGroup(true);
                    recommendGroupSequence.setRecommendGroupName(recommendGroupSequence.getGroupName());
                    return Single.just(recommendGroupSequence);
                } else { //达到组件上限
                    return Single.just(defaultGroupingSequence);
                }
            }
            for (TodoGroupingSequenceBean sequenceBean : groupingList) {
                if (defGroupId.equals(sequenceBean.getGroupId())) {
                    return Single.just(sequenceBean);
                }
            }
            return Single.just(defaultGroupingSequence);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sequenceBean -> {
            if (PatchProxy.proxy(new Object[]{rlStatus, sequenceBean}, this, changeQuickRedirect, false, 5790, new Class[]{View.class, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
                return;
            }
            rlStatus.findViewById(R.id.layout_delivered_button).setVisibility(View.GONE);
            rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.VISIBLE);
            rlStatus.findViewById(R.id.ll_todo_btn_container).setVisibility(View.VISIBLE);
            todoGroupingSequence = sequenceBean;
            bottomTipsText.setText(getString(R.string.text_grouping_move_at_orders_bottom_tips, sequenceBean.getGroupName()));
            bindTargetGroupSelector(rlStatus, sequenceBean, false);
        }));
    }

    /**
     * Pauses scanning and shows the "not recognized" dialog with the given
     * message. Retry resumes scanning; cancel dismisses the current dialog or
     * finishes the page.
     *
     * @param message failure tip
     */
    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5664, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Scanning is disabled and the page paused before the dialog appears.
        setScanEnabled(false);
        lastScanCode = null;
        pauseCurrentPage();
        // The dialog is built once and reused. Each call replaces only the message and the button
        // actions.
        if (loadingDialog == null) {
            loadingDialog = new CustomDialog(this);
            loadingDialog.setTitle(getResources().getString(R.string.not_recognize));
            loadingDialog.setTitleColor(ContextCompat.getColor(ScanActivity.this, R.color.font_color));
            loadingDialog.setContentColor(ContextCompat.getColor(ScanActivity.this, R.color.font_color_second));
            loadingDialog.setContentSize(16);
            loadingDialog.setTitleSize(20);
            loadingDialog.setIcon(getDrawable(R.drawable.scan_retry));
        }
        loadingDialog.setContent(message);
        loadingDialog.setConfirmButton(getResources().getString(R.string.scan_retry), () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5817, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // A tap that arrives while the activity is finishing does nothing.
            if (isFinishing()) return;
            // Retry resumes scanning only when no load is in progress. The dialog closes either
            // way.
            if (!getPageHelper().isLoading()) {
                resumeCurrentPage();
            }
            loadingDialog.dismiss();
        });
        loadingDialog.setCancelButton(getResources().getString(R.string.cancel), () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5816, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (isFinishing()) return;
            loadingDialog.dismiss();
            // Cancel during a load closes the current dialog and keeps the page. Otherwise the
            // page is finished.
            if (getPageHelper().isLoading()) {
                dismissCurrentDialog();
            } else {
                finish();
            }
        });
        loadingDialog.show();
    }
}
