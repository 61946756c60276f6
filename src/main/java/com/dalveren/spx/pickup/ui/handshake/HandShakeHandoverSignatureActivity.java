/*
 * Shows the handover proof signature screen: it reads a HandShakeHandoverModel from the launching
 * Intent, derives a ProofSignatureType and its code from the model's ProofRuleItem, and binds them
 * to the PickupSignView. The confirm button is enabled from the sign view's completion state, at
 * first and on each change. Tapping confirm either moves on directly or, when the rule code is
 * nonzero, first uploads the signatures and moves on only after a strict success. Moving on opens
 * HandShakeAddRemarkActivity when the rule item needs a remark, or else hands the model to the
 * presenter, whose success callback shows the on-hold dialog or opens
 * HandShakeStatusUpdatedActivity. The presenter is attached at the end of onCreate and detached in
 * onDestroy.
 */
package com.dalveren.spx.pickup.ui.handshake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.databinding.ActivityPickupHanoverSignatureBinding;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.ProofDataSetter;
import com.dalveren.spx.pickup.utils.HandoverDialogHelper;
import com.dalveren.spx.pickup.widget.PickupSignView;

import io.reactivex.functions.Consumer;

public class HandShakeHandoverSignatureActivity extends BaseViewBindingActivity<ActivityPickupHanoverSignatureBinding> implements HandShakeView {
    /**
     * Intent extra key shared by start, which writes the model, and onCreate, which reads it back
     * with getSerializableExtra; both must use this same key.
     */
    private static final String KEY_HAND_SHAKE_HANDOVER = "hank_shake_params";
    /**
     * Redirect passed to PatchProxy at the top of most methods; when PatchProxy reports the call
     * as supported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public HandShakeHandoverModel handoverModel;
    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();
    /**
     * Cached from ruleHelper in onCreate; onClickConfirm skips the signature upload only when this
     * is 0.
     */
    public int ruleType;
    public ProofSignatureType ruleHelper;
    public ProofRuleItem proofRuleItem;
    /**
     * Copied from the model in onCreate and forwarded to both success destinations in
     * onHandShakeSuccess.
     */
    public boolean quickPickUp;

    /**
     * Entry point for this screen; onCreate depends on the model being present under
     * KEY_HAND_SHAKE_HANDOVER.
     */
    public static void start(@NonNull final Context context,
            @NonNull final HandShakeHandoverModel handoverModel) {
        if (PatchProxy.proxy(new Object[]{context, handoverModel}, null, changeQuickRedirect, true, 25427, new Class[]{Context.class, HandShakeHandoverModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final Intent intent = new Intent(context, HandShakeHandoverSignatureActivity.class);
        intent.putExtra(KEY_HAND_SHAKE_HANDOVER, handoverModel);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "fm_proof_handover_signature";
    }

    @Override
    public void setLoadingVisible(boolean b) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (b ? 1 : 0))}, this, changeQuickRedirect, false, 25430, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(b);
        // Also makes the confirm button unclickable while loading, so taps during an upload or
        // submit are ignored until loading is hidden again.
        getBinding().tvConfirm.setClickable(!b);
    }

    public final void goToRemarkOrSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs proofRuleItem, which is set in onCreate, so this must not run before onCreate has
        // finished.
        if (proofRuleItem.needRemarkProcess()) {
            HandShakeAddRemarkActivity.start(HandShakeHandoverSignatureActivity.this, handoverModel);
        } else {
            presenter.onHandShakeLoaded(handoverModel);
        }
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel model, HandShakeSuccessInfo info) {
        if (PatchProxy.proxy(new Object[]{model, info}, this, changeQuickRedirect, false, 25433, new Class[]{HandShakeHandoverModel.class, HandShakeSuccessInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // On-hold actions stay on this screen behind a dialog, while other actions open the status
        // screen with the handover and on-hold quantities from info.
        if (model.isOnHoldAction()) {
            HandoverDialogHelper.showOnHoldSuccess(this, info, model.getHandoverTaskId(), quickPickUp, model.getHandoverGranularity());
        } else {
            HandShakeStatusUpdatedActivity.launch(this, model.getHandoverTaskId(),
                    info.getHandOverQuantity(), info.getHandoverOnHoldQuantity(), quickPickUp,model.getHandoverGranularity());
        }
    }

    @Override
    public void onHandShakeFailed() {
    }

    public void setSubmitEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, 25434, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the flag straight to setLoadingVisible, so true shows loading and makes confirm
        // unclickable, and false reverses both.
        setLoadingVisible(enabled);
        getBinding().tvConfirm.setClickable(!enabled);
    }

    public void onClickConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For code 0 no upload happens and no loading is shown here; the flow goes straight to the
        // remark-or-submit step.
        if (ruleType == 0) {
            goToRemarkOrSubmit();
        } else {
            setLoadingVisible(true);
            // Runs the upload off the main thread and delivers its result on the main thread, so
            // the view work in the consumers below runs on the UI thread.
            getBinding().signView.uploadSignatures(handoverModel).compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25435, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                }).as(autoDispose())
                .subscribe(new Consumer<Result<ProofDataSetter>>() {
                    @Override
                    public void accept(Result<ProofDataSetter> result) throws Exception {
                        // Only a strict success continues the handover; any other result is handed
                        // to ApiErrorHelper, and the user stays on this screen.
                        if (result.isStrictSuccess()) {
                            HandShakeHandoverSignatureActivity.continueHandover(HandShakeHandoverSignatureActivity.this);
                            return;
                        }
                        ApiErrorHelper.reportResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown by the upload stream are shown through ApiErrorHelper
                        // rather than rethrown, so the subscription does not crash the activity.
                        ApiErrorHelper.showThrowable(throwable);
                    }
                });
        }
    }

    /**
     * Static bridge that lets the anonymous upload consumer run goToRemarkOrSubmit on the outer
     * activity instance.
     */
    public static void continueHandover(HandShakeHandoverSignatureActivity handShakeHandoverSignatureActivity) {
        if (PatchProxy.proxy(new Object[]{handShakeHandoverSignatureActivity}, null, changeQuickRedirect, true, 25437, new Class[]{HandShakeHandoverSignatureActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        handShakeHandoverSignatureActivity.goToRemarkOrSubmit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25428, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls to ActivityLifecycleManager bracket the super call and all setup
        // below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Precondition: the activity must be started through start; without the extra,
        // handoverModel is null and the next line throws.
        handoverModel =
                (HandShakeHandoverModel) getIntent().getSerializableExtra(KEY_HAND_SHAKE_HANDOVER);
        quickPickUp = handoverModel.isQuickPickUp();
        proofRuleItem = handoverModel.getProofRuleItem();
        // The rule type is derived once from the rule item, and its code drives the branch in
        // onClickConfirm.
        ruleHelper = ProofSignatureType.fromStationRule(proofRuleItem);
        ruleType = ruleHelper.getCode();

        // The sign view gets the rule type, the rule item, the supportHandoverSignatory flag read
        // from the IPickupDiff instance held by CDiffManager, and 4.
        getBinding().signView.bind(ruleHelper,proofRuleItem, CDiffManager.getInstance().get(IPickupDiff.class).supportHandoverSignatory(),
                4);

        getBinding().signView.setSignCallback(new PickupSignView.SignCallback() {
            @Override
            public void onSignChanged(boolean complete) {
                getBinding().tvConfirm.setEnabled(complete);
            }
        });

        // Sets the starting state before any sign change arrives, since the callback above fires
        // only on later changes.
        getBinding().tvConfirm.setEnabled(getBinding().signView.isBothComplete());

        // These four views are hidden on this screen.
        getBinding().tvTotalInfo.setVisibility(View.GONE);
        getBinding().tvTotalDesc.setVisibility(View.GONE);
        getBinding().ivDetail.setVisibility(View.GONE);
        getBinding().space.setVisibility(View.GONE);

        getBinding().tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25436, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onClickConfirm();
        });

        // The title reflects whether the model is an on-hold action, matching the branch taken in
        // onHandShakeSuccess.
        if (handoverModel.isOnHoldAction()) {
            getBinding().commonTitle.setCenterTitle(R.string.proof_of_hanodver_onhold);
        } else {
            getBinding().commonTitle.setCenterTitle(R.string.handover_proof);
        }
        // Attached last, after the model and views are ready, so presenter callbacks find a set up
        // view.
        presenter.attachView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detached after super.onDestroy, so the presenter stops calling back into this finished
        // activity.
        presenter.detachView();
    }

    /**
     * The three HandShakeView display methods delegate to HandShakeViewHelper and, unlike most
     * methods here, do not consult PatchProxy first.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        HandShakeViewHelper.setRefreshing(this, refreshing);
    }

    @Override
    public void showError(String message) {
        HandShakeViewHelper.showError(this, message);
    }

    @Override
    public void showTip(@NonNull String message) {
        HandShakeViewHelper.showTip(this, message);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Like onCreate, onRestart, onResume and onStart wrap their super call in matching begin
        // and end calls to ActivityLifecycleManager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
