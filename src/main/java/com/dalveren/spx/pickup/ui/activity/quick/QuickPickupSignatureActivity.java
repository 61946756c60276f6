/*
 * Collects the sender's signature, and where configured the sender's name, for a batch of
 * quick-pickup shipments, then either opens the remark screen or submits the pickup. The static
 * launchers put the shipment ids, a task id and optional task summaries into the intent. onCreate
 * loads the proof rule from config, reads those extras, finishes early when no ids arrive, then
 * builds the views and attaches the presenter. Confirm is enabled only by updateConfirmButton.
 * Tapping it uploads signatures unless signMode is 0, swaps in the model returned by the upload,
 * and continues. The presenter reports back through the HandShakeView methods until onDestroy
 * detaches it.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.adapter.ClipAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupSignatureBinding;
import com.dalveren.spx.pickup.diff.IBatchScanDiff;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.model.ProofDataSetter;
import com.dalveren.spx.pickup.ui.activity.PickupAddRemarkActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速揽件签字界面
 */
public class QuickPickupSignatureActivity extends BaseViewBindingActivity<ActivityQuickPickupSignatureBinding>
        implements HandShakeView {

    /**
     * Filled from the "key_success_id_list" extra in onCreate. Its first element and its size feed
     * the task model, so onCreate closes the page when it is empty.
     */
    public final ArrayList<String> successIds = new ArrayList<>();
    /**
     * Attached at the end of onCreate, after setupViews, and detached in onDestroy.
     */
    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();
    public ProofSignatureType pickupHelper;
    /**
     * Read from config cache entry (2, 4) with a null order account; pickupHelper and signMode are
     * both derived from it.
     */
    public ProofRuleItem proofRule;

    public PickupPickupTaskModel pickupTaskModel;
    /**
     * Display group of pickupHelper. A value of 0 makes confirm skip the signature upload
     * entirely.
     */
    public int signMode;

    /**
     * Null when launched without summaries. onCreate appends scanTaskBean to it, so its order
     * matches the id order built by startFromUpdateOrders.
     */
    public ArrayList<QuickPickupUpdateTaskSummaryBean> taskSummaryList;
    public QuickPickupUpdateTaskSummaryBean scanTaskBean;
    /**
     * Only created when the summary list has more than one entry; otherwise it stays null and the
     * recycler view gets no adapter.
     */
    public QuickPickupTaskAdapter taskAdapter;
    /**
     * Comes from the intent. If empty, it can fall back to the only summary's id, and a non-null
     * value from the batch-scan diff replaces it.
     */
    public String taskId;

    /**
     * Iterates getSuccessList directly, so that list must be non-null. Each success item
     * contributes its shipment id in list order.
     */
    public static void startFromScanHistory(Context context, PickupScanHistoryInfo info, String taskId) {
        ArrayList<String> shipmentIds = new ArrayList<>();
        for (PickupScanResultBean item : info.getSuccessList()) {
            shipmentIds.add(item.getShipmentId());
        }
        startWithIds(context, shipmentIds, taskId);
    }

    /**
     * Adds no summary extras, so taskSummaryList stays null and the header shows taskId and the
     * count of successIds.
     */
    public static void startWithIds(Context context, ArrayList<String> shipmentIds, String taskId) {
        Intent intent = new Intent(context, QuickPickupSignatureActivity.class);
        intent.putStringArrayListExtra("key_success_id_list", shipmentIds);
        intent.putExtra("pickup_task_id", taskId);
        context.startActivity(intent);
    }

    @Deprecated
    public static void startFromUpdateOrders(Context context, QuickPickupUpdateOrdersInfo info, QuickPickupUpdateTaskSummaryBean scanTaskBean) {
        Intent intent = new Intent(context, QuickPickupSignatureActivity.class);

        ArrayList<String> shipmentIds = new ArrayList<>();
        ArrayList<QuickPickupUpdateTaskSummaryBean> taskSummaryBeans = new ArrayList<>();
        if (info.getTaskSummaryBeanList() != null) {
            taskSummaryBeans.addAll(info.getTaskSummaryBeanList());
        }
        for (QuickPickupUpdateTaskSummaryBean taskSummaryBean : taskSummaryBeans) {
            shipmentIds.add(taskSummaryBean.getTaskId());
        }
        if (scanTaskBean != null) {
            shipmentIds.add(scanTaskBean.getTaskId());
            // The cast selects the Parcelable overload of putExtra, which getParcelableExtra reads
            // back in onCreate.
            intent.putExtra("key_scan_task_bean", (Parcelable) scanTaskBean);
        }
        intent.putStringArrayListExtra("key_success_id_list", shipmentIds);
        intent.putParcelableArrayListExtra("key_quick_pickup_history_info", taskSummaryBeans);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each begin has a matching end, including on the early-return path below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Must run before setupViews, which dereferences proofRule for the sender-name option and
        // passes it to the model.
        proofRule = ConfigManager.getInstance().getCacheEntryOf(2, 4).getRuleByOrderAccount(null);
        pickupHelper = ProofSignatureType.fromProofRule(proofRule);
        signMode = pickupHelper.getDisplayGroup();

        taskId = getIntent().getStringExtra("pickup_task_id");
        scanTaskBean = getIntent().getParcelableExtra("key_scan_task_bean");
        taskSummaryList = getIntent().getParcelableArrayListExtra("key_quick_pickup_history_info");
        if (taskSummaryList != null) {
            // The single-summary fallback is checked before scanTaskBean is appended. One summary
            // plus a scan bean therefore still fills taskId, yet the list later holds two entries.
            if (taskSummaryList.size() == 1 && TextUtils.isEmpty(taskId)) {
                taskId = taskSummaryList.get(0).getTaskId();
            }
            if (scanTaskBean != null) {
                taskSummaryList.add(scanTaskBean);
            }
        }

        CDiffManager.getInstance().getDiff(IBatchScanDiff.class)
                .onCreateInQuickPickupSignatureActivity(getBinding().tvConfirm,
                        getString(R.string.next));

        final ArrayList<String> tempSuccessIds = getIntent().getStringArrayListExtra("key_success_id_list");
        successIds.clear();
        // A null or empty extra both leave successIds empty and end up on the toast-and-finish
        // path.
        if (!StringCheckUtil.isCollectionEmpty(tempSuccessIds)) {
            successIds.addAll(tempSuccessIds);
        }
        // Returning here skips setupViews, so pickupTaskModel is never built; successIds.get(0) in
        // setupViews depends on this check.
        if (successIds.isEmpty()) {
            ToastUtils.showShortToast(R.string.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);

            return;
        }

        // A null result keeps the current taskId.
        String newTaskId = CDiffManager.getInstance().getDiff(IBatchScanDiff.class).getTaskIdInQuickPickupSignatureActivity(taskId, successIds);
        if (newTaskId != null) {
            taskId = newTaskId;
        }

        PickupTaskManager.showAlreadyPaidHint();

        setupViews();

        presenter.attachView(this);

        BizTracker.startEvent("fm_time_qp_signature");
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public String getPageName() {
        return "fm_quick_pickup_signature";
    }

    /**
     * Callbacks route through this helper so every input change re-evaluates the confirm button
     * the same way.
     */
    public static void onInputChanged(QuickPickupSignatureActivity activity) {
        activity.updateConfirmButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public static void trackAction(QuickPickupSignatureActivity activity, String customEvent) {
        activity.trackPageEvent(customEvent);
    }

    @Override
    public void setLoadingVisible(boolean isLoading) {
        // Turning off clickability as well keeps confirm from firing a second upload while one is
        // in flight.
        super.setLoadingVisible(isLoading);
        getBinding().tvConfirm.setClickable(!isLoading);
    }


    public final void setupViews() {
        getBinding().commonTitle.setOnBackClickListener(v -> exitPage());

        getBinding().tvPickedUpTaskId.setVisibility(TextUtils.isEmpty(taskId) ? View.GONE : View.VISIBLE);
        getBinding().tvPickedUpTaskId.setText(taskId);
        getBinding().tvPickedUpCount.setVisibility(View.VISIBLE);
        getBinding().tvPickedUpCount.setText(getString(R.string.picked_up_count_new,
                successIds.size()));

        // The first id is passed separately from the full list, together with the rule, the
        // constant 101, taskId and the id count.
        pickupTaskModel = new PickupPickupTaskModel(successIds.get(0), successIds,
                proofRule, 101, taskId, successIds.size());

        getBinding().clSignView.bind(pickupHelper, proofRule,
                CDiffManager.getInstance().getDiff(IPickupDiff.class).supportPickupSignatory(), 2);
        // The isComplete flag is ignored because updateConfirmButton asks the sign view for its
        // state itself.
        getBinding().clSignView.setSignCallback(isComplete -> onInputChanged(QuickPickupSignatureActivity.this));
        getBinding().clSignView.setRewriteCallBack(() -> trackAction(QuickPickupSignatureActivity.this, "rewrite"));

        getBinding().tvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickConfirm(v);
            }
        });
        // Sets the initial state before the user has signed or typed anything.
        updateConfirmButton();

        getBinding().ivPickedUpDetail.setVisibility(View.VISIBLE);
        getBinding().ivPickedUpDetail.setOnClickListener(v -> {
            QuickPickupOrderListActivity.start105(this, taskId, null);
        });

        // The summary header replaces the plain one only when the cached validation method is 0.
        if (taskSummaryList != null && CacheAccess.AppSettings.getValidationMethod() == 0) {
            if (taskSummaryList.size() > 1) {
                taskAdapter = new QuickPickupTaskAdapter(taskSummaryList);
                getBinding().recyclerView.setAdapter(taskAdapter);

                // Shows the task count, and the count line shows the summed picked-up quantity.
                // Summaries with 3 and 5 give 8, independent of successIds.size().
                getBinding().tvPickedUpTaskId.setText(getString(R.string.format_total_task, taskSummaryList.size()));
                int pickedUpQuantity = 0;
                for (QuickPickupUpdateTaskSummaryBean taskSummaryBean : taskSummaryList) {
                    pickedUpQuantity += taskSummaryBean.getPickedUpQuantity();
                }
                getBinding().tvPickedUpCount.setText(getString(R.string.quick_pickup_format_total_task, pickedUpQuantity));
                getBinding().llRv.setVisibility(View.VISIBLE);
                // The per-order detail link is hidden when several tasks are listed.
                getBinding().ivPickedUpDetail.setVisibility(View.GONE);

            } else if (taskSummaryList.size() == 1) {
                // With a single summary, the count comes from that summary rather than from the
                // number of ids.
                getBinding().tvPickedUpCount.setText(getString(R.string.quick_pickup_format_total_task, taskSummaryList.get(0).getPickedUpQuantity()));
            }
        }

        // Option 0 hides the name field. Option 1 shows it with the required mark. Any other
        // non-zero value shows it as optional.
        if (proofRule.getSenderNameOption() != 0) {
            getBinding().clSenderName.setVisibility(View.VISIBLE);
            getBinding().tvSenderNameRequiredMark.setVisibility(proofRule.getSenderNameOption() == 1
                    ? View.VISIBLE : View.GONE);
            getBinding().etSenderName.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onInputChanged(QuickPickupSignatureActivity.this);
                }
            });
        } else {
            getBinding().clSenderName.setVisibility(View.GONE);
        }
    }

    public final void updateConfirmButton() {
        // The rule is: signatures complete AND (name typed OR required mark hidden). For example,
        // with option 1 and an empty name, confirm stays disabled even after signing.
        boolean enable = getBinding().clSignView.isBothComplete()
                && (!TextUtils.isEmpty(getBinding().etSenderName.getText())
                || getBinding().tvSenderNameRequiredMark.getVisibility() == View.GONE);
        getBinding().tvConfirm.setEnabled(enable);
    }

    /**
     * Shared by the title back button and the system back key. It reopens QuickPickupTaskActivity
     * before finishing this page.
     */
    public final void exitPage() {
        trackPageEvent("back");
        TrackingUtils.logEventEnd("fm_quick_pickup_signature_back");
        QuickPickupTaskActivity.start(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    public void onClickConfirm(View v) {
        // No signature to upload: go straight on
        if (signMode == 0) {
            continueToRemarkOrSubmit();
            return;
        }

        setLoadingVisible(true);
        // doFinally clears loading after both success and error. autoDispose ties the subscription
        // to this activity's lifecycle.
        getBinding().clSignView.uploadSignatures(pickupTaskModel)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(new Consumer<Result<ProofDataSetter>>() {
                    @Override
                    public void accept(Result<ProofDataSetter> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            // The model returned by the upload replaces the local one, so the
                            // remark screen or presenter receives that returned model.
                            pickupTaskModel = (PickupPickupTaskModel) result.data;
                            continueToRemarkOrSubmit();
                        } else {
                            // On failure the page stays open with loading cleared, so the user can
                            // tap confirm again.
                            ApiErrorHelper.reportResult(result);
                            LegacyLogUtils.logDebug("QuickPickupSignatureActivity", "uploadSign fail result error ");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiErrorHelper.showThrowable(throwable);
                        LegacyLogUtils.logDebug("QuickPickupSignatureActivity", "uploadSign fail result exception " + throwable);
                    }
                });
    }

    public final void continueToRemarkOrSubmit() {
        // Closes the timing event started at the end of onCreate, passing true.
        BizTracker.stopEvent("fm_time_qp_signature", true);

        String senderName = getBinding().etSenderName.getText().toString();
        // An empty name is stored as null rather than as an empty string.
        if (!TextUtils.isEmpty(senderName)) {
            pickupTaskModel.setSenderName(senderName);
        } else {
            pickupTaskModel.setSenderName(null);
        }

        // Whether the remark step runs is decided by the model's proof rule. After an upload, that
        // is the rule carried by the returned model.
        if (pickupTaskModel.getProofRule().needRemarkProcess()) {
            PickupAddRemarkActivity.launchWithCounts(this, pickupTaskModel, null,
                    true, 0, 0, true);
        } else {
            presenter.onPickupTask(pickupTaskModel, true);
        }
    }

    @Override
    public void showError(String error) {
        // Error text and the id list go to the batch-scan diff, which decides what the page shows.
        CDiffManager.getInstance().getDiff(IBatchScanDiff.class).handleQuickPickupSuccess(this, error, true, successIds);
    }

    @Override
    public void onHandShakeSuccess(@androidx.annotation.NonNull HandShakeHandoverModel model, HandShakeSuccessInfo result) {
        HandShakeViewHelper.onHandShakeSuccess(this, model, result);
    }

    @Override
    public void onHandShakeFailed() {
    }

    @Override
    public void setRefreshing(boolean enable) {
        HandShakeViewHelper.setRefreshing(this, enable);
    }

    @Override
    public void setLoading(boolean enable) {
        // setLoadingVisible already toggles confirm's clickability; the explicit call repeats it
        // with the same value.
        setLoadingVisible(enable);
        getBinding().tvConfirm.setClickable(!enable);
    }

    @Override
    public void showTip(@androidx.annotation.NonNull String message) {
        HandShakeViewHelper.showTip(this, message);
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

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Each row shows a task id and its picked-up quantity. The footer carries the expand/collapse
     * arrow managed by ClipAdapter.
     */
    public static class QuickPickupTaskAdapter extends ClipAdapter<QuickPickupUpdateTaskSummaryBean> {
        public QuickPickupTaskAdapter(@androidx.annotation.NonNull List<QuickPickupUpdateTaskSummaryBean> mData) {
            super(mData, R.layout.item_multiple_quick_pickup_task, 0, 0);
        }

        @Override
        public void bindItemViewHolder(@androidx.annotation.NonNull SimpleViewHolder holder, QuickPickupUpdateTaskSummaryBean data, int position) {
            holder.getTextView(R.id.tv_task_number).setText(data.getTaskId());
            holder.getTextView(R.id.tv_pickup_desc).setText(holder.itemView.getContext().getString(R.string.quick_pickup_format_task, data.getPickedUpQuantity()));
        }

        @Override
        public SimpleViewHolder createFooterViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clip_footer_multiple_recipient, parent, false);
            return new SimpleViewHolder(view);
        }

        @Override
        public void bindFooterViewHolder(@androidx.annotation.NonNull SimpleViewHolder holder, Object obj, int position) {
            if (obj instanceof ClipAdapter.ClipState) {
                // A negative count in the clip state is read as expanded; the arrow is then
                // selected and the divider and extra space are shown.
                boolean isExpanded = ((ClipAdapter.ClipState) obj).getCount() < 0;

                View arrow = holder.getView(R.id.iv_expand);
                arrow.setSelected(isExpanded);

                holder.getView(R.id.divider).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                holder.getView(R.id.space_extra).setVisibility(isExpanded ? View.VISIBLE : View.GONE);

                // The listener is re-set on every footer bind and hands the click to ClipAdapter's
                // own expand handling.
                arrow.setOnClickListener(this::onExpandClick);
            }
        }

    }


}
