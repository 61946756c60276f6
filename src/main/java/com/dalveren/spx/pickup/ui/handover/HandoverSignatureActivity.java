/*
 * Collects the handover signature for one or more pickup tasks, optionally uploads it, and then
 * either opens the remark screen or submits the pickup through the presenter. onCreate reads the
 * task detail and quick-pickup flag from the intent, derives the proof type from the shared proof
 * rule, builds taskModel and wires the views. The confirm button stays disabled until the sign
 * view reports that signing is complete. Confirming uploads the signatures unless the proof type
 * is 0, swaps in the task model returned by the upload, and then calls goToRemarkOrSubmit. The
 * presenter is attached in onCreate and detached in onDestroy, and most HandShakeView callbacks
 * delegate to HandShakeViewHelper.
 */
package com.dalveren.spx.pickup.ui.handover;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.databinding.ActivityPickupHanoverSignatureBinding;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.model.ProofDataSetter;
import com.dalveren.spx.pickup.ui.activity.HandoverOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.HandoverStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.activity.PickupAddRemarkActivity;
import com.dalveren.spx.pickup.widget.PickupSignView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HandoverSignatureActivity extends BaseViewBindingActivity<ActivityPickupHanoverSignatureBinding>
        implements HandShakeView {
    /**
     * Each guarded method first asks PatchProxy.proxy whether a redirect held in this field
     * handles the call; when isSupported is true, the method body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boolean arguments reach PatchProxy boxed as a Byte of 1 or 0. The extra keys used here are
     * the ones onCreate reads back, so both sides must keep them in sync.
     */
    public static void launch(Context context, PickupTaskDetailBean detailBean, boolean quickPickup) {
        if (PatchProxy.proxy(new Object[]{context, detailBean, new Byte(quickPickup ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 25399,
                new Class[]{Context.class, PickupTaskDetailBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, HandoverSignatureActivity.class);
        intent.putExtra("pickup_task_detail_bean", detailBean);
        intent.putExtra("quick_pickup", quickPickup);
        context.startActivity(intent);
    }

    /**
     * Bound to this activity only between attachView in onCreate and detachView in onDestroy.
     */
    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();
    public PickupTaskDetailBean taskDetail;
    /**
     * Holds the quick-pickup task ID when quickPickup is set, otherwise the regular task ID; when
     * it is empty, pickupTaskId falls back to the first ID in the detail's list.
     */
    public String taskId;
    /**
     * Stays "" when neither taskId nor the detail's ID list supplies a value.
     */
    public String pickupTaskId = "";
    public int pickUpOrderQuantity;
    public int handoverOrderQuantity;
    /**
     * Code taken from proofHelper; a value of 0 makes confirm skip the upload.
     */
    public int proofType;
    public boolean quickPickup;
    /**
     * Rebuilt by setupViews, either from every ID in the detail's list or from the single taskId.
     */
    public ArrayList<String> taskIdList = new ArrayList<>();
    /**
     * Built in onCreate and replaced by the model returned from a successful signature upload;
     * goToRemarkOrSubmit reads its proof rule.
     */
    public PickupPickupTaskModel taskModel;
    public ProofSignatureType proofHelper;
    public ProofRuleItem proofRule;

    @Override
    public String getPageName() {
        return "fm_proof_handover_signature";
    }

    @Override
    public void setLoadingVisible(boolean v) {
        if (PatchProxy.proxy(new Object[]{new Byte(v ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25403,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setLoadingVisible(v);
        // Blocking clicks while loading keeps a second confirm from starting another upload, and
        // the tvConfirmTouch overlay checks this same clickability.
        getViewBinding().tvConfirm.setClickable(!v);
    }

    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25402, new Class[0], void.class).isSupported) {
            return;
        }
        // Cleared first so that repeated calls do not pile up duplicate IDs.
        taskIdList.clear();
        // Example: a null ID list shows the single taskId and leaves a one-element list, while a
        // list of three IDs shows the total-task text formatted with 3 and copies all three IDs.
        if (null == taskDetail.getPickupTaskIdList()) {
            getViewBinding().tvTotalInfo.setText(taskId);
            taskIdList.add(taskId);
        } else {
            getViewBinding().tvTotalInfo.setText(getString(PickupStringIds.format_total_task, taskDetail.getPickupTaskIdList().size()));
            taskIdList.addAll(taskDetail.getPickupTaskIdList());
        }

        getViewBinding().tvTotalDesc.setText(getString(PickupStringIds.handover_format_single_task, pickUpOrderQuantity));
        getViewBinding().tvConfirm.setOnClickListener(this::onClickConfirm);
        // Taps on the overlay confirm only when tvConfirm is both clickable (not loading) and
        // enabled (signing complete); otherwise they just log a tracking event.
        getViewBinding().tvConfirmTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getViewBinding().tvConfirm.isClickable() && getViewBinding().tvConfirm.isEnabled()) {
                    onClickConfirm(v);
                } else {
                    TrackingUtils.logEvent("btn_fm_proof_signature_next_u");
                }
            }
        });
        // Quick pickup overwrites the description set above, showing the handover order quantity
        // instead of the pickup order quantity.
        if (quickPickup) {
            getViewBinding().tvTotalDesc.setText(getString(PickupStringIds.handover_format_single_task, handoverOrderQuantity));
        }
    }

    public void onClickConfirm(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25404, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (proofType == 0) {// proof type 0: skip the signature upload
            goToRemarkOrSubmit();
        } else {
            // Loading is shown here and cleared in doFinally, which runs after success, error or
            // disposal, so the button becomes clickable again in each case.
            setLoadingVisible(true);
            // The upload runs on the IO scheduler and delivers its result on the main thread.
            // AutoDispose ties the subscription to this activity's lifecycle.
            getViewBinding().signView.uploadSignatures(taskModel)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25408, new Class[0],
                                void.class).isSupported) {
                            return;
                        }
                        setLoadingVisible(false);
                    })
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Consumer<Result<ProofDataSetter>>() {
                        @Override
                        public void accept(Result<ProofDataSetter> result) throws Exception {
                            // Only a strict success replaces taskModel with the returned data,
                            // cast to PickupPickupTaskModel, and moves on. Any other result is
                            // reported through ApiErrorHelper, and the user stays on this page.
                            if (result.isStrictSuccess()) {
                                setTaskModel(HandoverSignatureActivity.this, (PickupPickupTaskModel) result.data);
                                continueAfterConfirm(HandoverSignatureActivity.this);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stream errors are shown to the user, and taskModel is left
                            // unchanged.
                            ApiErrorHelper.showThrowable(throwable);
                        }
                    });
        }
    }

    public final void goToRemarkOrSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25405, new Class[0], void.class).isSupported) {
            return;
        }
        // Reads the proof rule of the current taskModel, which is the returned model when an
        // upload has run. When a remark step is required, the remark screen receives the model and
        // detail; otherwise the presenter submits the pickup directly.
        if (taskModel.getProofRule().needRemarkProcess()) {
            TrackingUtils.logEvent("fm_proof_handover_remark_pic");
            PickupAddRemarkActivity.launch(HandoverSignatureActivity.this, taskModel, taskDetail, quickPickup);
        } else {
            presenter.onPickupTask(taskModel, quickPickup);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25400,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole method, including the early-return path
        // below, so each begin is matched by an end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskDetail = (PickupTaskDetailBean) getIntent().getSerializableExtra("pickup_task_detail_bean");
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);
        // Without the detail bean nothing here can be built, so the page reports an internal error
        // and finishes.
        if (taskDetail == null) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // The proof rule comes from the shared HandoverProofHelper instance, not from the intent;
        // proofHelper and proofType are both derived from it.
        proofRule = HandoverProofHelper.instance().getProofRule();
        proofHelper = ProofSignatureType.fromStationRule(proofRule);
        proofType = proofHelper.getCode();
        pickUpOrderQuantity = taskDetail.getPickUpOrderQuantity();
        taskId = quickPickup ? taskDetail.getQuickPickupTaskId() : taskDetail.getTaskId();

        handoverOrderQuantity = taskDetail.getHandoverOrderQuantity();
        int handoverOnholdOrderQuantity = taskDetail.getHandoverOrderOnholdQuantity();
        int number = taskDetail.getOnHoldOrderQuantity();

        // The third argument, read from the pickup diff, tells the sign view whether a handover
        // signatory is supported.
        getViewBinding().signView.bind(proofHelper, proofRule,
                CDiffManager.getInstance().getDiff(IPickupDiff.class).supportHandoverSignatory(), 1);
        // The callback keeps confirm enabled only while signing is complete, and the line after it
        // sets the initial state before any callback fires.
        getViewBinding().signView.setSignCallback(new PickupSignView.SignCallback() {
            @Override
            public void onSignChanged(boolean sign) {
                getViewBinding().tvConfirm.setEnabled(sign);
            }
        });
        getViewBinding().tvConfirm.setEnabled(getViewBinding().signView.isBothComplete());

        // Example: taskId "T1" wins outright; an empty taskId with the list ["T2","T3"] gives
        // "T2"; with neither, the default "" remains.
        if (!TextUtils.isEmpty(taskId)) {
            pickupTaskId = taskId;
        } else if (taskDetail.getPickupTaskIdList() != null && taskDetail.getPickupTaskIdList().size() > 0) {
            pickupTaskId = taskDetail.getPickupTaskIdList().get(0);
        }
        taskModel = PickupPickupTaskModel.newHandover(pickupTaskId, taskIdList, proofRule);

        // setupViews fills taskIdList and registers the confirm listeners, and it relies on
        // taskId, the quantities and quickPickup being assigned above.
        setupViews();

        presenter.attachView(this);
        // The detail icon is hidden when handover is enabled, although its click listener is still
        // registered below.
        if (HandoverTypeResolver.isHandoverEnabled()) {
            getViewBinding().ivDetail.setVisibility(View.GONE);
        }
        getViewBinding().ivDetail.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25409, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            TrackingUtils.logEvent("icon_fm_proof_signature_turnin");
            // Opens the handover order list for this detail and flag, tagged as coming from the
            // signature page.
            HandoverOrderListActivity.launch(HandoverSignatureActivity.this, taskDetail, 0, "from_sign_page", quickPickup);
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25401, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Detached after super.onDestroy, ending the pairing begun in onCreate.
        presenter.detachView();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        HandShakeViewHelper.setRefreshing(this, refreshing);
    }

    public void setProcessing(boolean processing) {
        if (PatchProxy.proxy(new Object[]{new Byte(processing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                25407, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // setLoadingVisible already sets tvConfirm's clickability to !processing, so the next line
        // sets the same state again.
        setLoadingVisible(processing);
        getViewBinding().tvConfirm.setClickable(!processing);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel handoverModel, HandShakeSuccessInfo handoverSuccessInfo) {
        HandShakeViewHelper.onHandShakeSuccess(this, handoverModel, handoverSuccessInfo);
    }

    @Override
    public void onHandShakeFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25406, new Class[0], void.class).isSupported) {
            return;
        }
        // A failed handshake logs a tracking event and still moves on to the status page for this
        // task.
        TrackingUtils.logEvent("fm_proof_handover_result");
        HandoverStatusUpdatedActivity.launchStatusPage(this, taskDetail, quickPickup);
    }

    @Override
    public void showError(String errorMessage) {
        HandShakeViewHelper.showError(this, errorMessage);
    }

    @Override
    public void showTip(@NonNull String msg) {
        HandShakeViewHelper.showTip(this, msg);
    }


    /**
     * Static bridge that lets the upload subscriber resume the confirm flow on the given activity.
     */
    public static void continueAfterConfirm(HandoverSignatureActivity handoverSignatureActivity) {
        if (PatchProxy.proxy(new Object[]{handoverSignatureActivity}, null, changeQuickRedirect, true, 25410,
                new Class[]{HandoverSignatureActivity.class}, void.class).isSupported) {
            return;
        }
        handoverSignatureActivity.goToRemarkOrSubmit();
    }

    /**
     * Stores the model on the given activity and returns it unchanged.
     */
    public static PickupPickupTaskModel setTaskModel(HandoverSignatureActivity handoverSignatureActivity, PickupPickupTaskModel pickupPickupTaskModel) {
        handoverSignatureActivity.taskModel = pickupPickupTaskModel;
        return pickupPickupTaskModel;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25411, new Class[0], void.class).isSupported) {
            return;
        }
        // Each lifecycle override brackets its super call with the matching begin and end markers
        // of ActivityLifecycleManager.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25413, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25412, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
