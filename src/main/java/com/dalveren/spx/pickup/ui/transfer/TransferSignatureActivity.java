/*
 * Collects proof-of-handover signatures for putting transfer items on hold, then submits the
 * on-hold request. onCreate unpacks a TransferOnHoldModel and the counts from the intent, derives
 * a signature type from the model's proof rule, and configures the sign view; confirm stays
 * enabled only while the sign view reports ready. On confirm, signatures are uploaded first unless
 * signMode is 0. After that, submitOrRemark either opens the remark screen or asks the presenter
 * to submit. The presenter reports back through the HandShakeView callbacks, and setRefreshing
 * routes to the result screen or back to the on-hold screen.
 */
package com.dalveren.spx.pickup.ui.transfer;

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
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldModel;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.databinding.ActivityPickupHanoverSignatureBinding;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.ProofDataSetter;
import com.dalveren.spx.pickup.widget.PickupSignView;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;

public class TransferSignatureActivity extends BaseViewBindingActivity<ActivityPickupHanoverSignatureBinding>
        implements HandShakeView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Code of the ProofSignatureType derived in onCreate. A value of 0 makes onClickConfirm skip
     * the signature upload and submit directly.
     */
    public int signMode;

    /**
     * Attached at the end of onCreate and detached in onDestroy; it reports results through this
     * class's HandShakeView methods.
     */
    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();
    public TransferOnHoldModel onHoldModel;

    public int handoverOrder;
    public int onHoldQuantity;
    public String receiverDesc;

    /**
     * Taken from onHoldModel in onCreate. It decides the signature type and whether a remark step
     * follows the signatures.
     */
    public ProofRuleItem proofRule;

    /**
     * The model goes in as a Serializable extra. The count and receiver keys are the same ones
     * TransferResultActivity uses, so setRefreshing can forward the values unchanged.
     */
    public static void start(@NonNull Context context, @NonNull TransferOnHoldModel model, @NonNull String receiverDesc, int handoverOrder, int onHoldQuantity) {
        if (PatchProxy.proxy(new Object[]{context, model, receiverDesc, new Integer(handoverOrder), new Integer(onHoldQuantity)}, null, changeQuickRedirect, true, 25792,
                new Class[]{Context.class, TransferOnHoldModel.class, String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, TransferSignatureActivity.class);
        intent.putExtra("transfer_onhold_params", model);
        intent.putExtra("key_handover_order", handoverOrder);
        intent.putExtra("key_on_hold_quantity", onHoldQuantity);
        intent.putExtra("key_receiver_desc", receiverDesc);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25793, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Cast back from the Serializable extra written by start; the proof rule read next comes
        // from this model.
        onHoldModel = (TransferOnHoldModel) getIntent().getSerializableExtra("transfer_onhold_params");
        handoverOrder = getIntent().getIntExtra("key_handover_order", 0);
        onHoldQuantity = getIntent().getIntExtra("key_on_hold_quantity", 0);
        receiverDesc = getIntent().getStringExtra("key_receiver_desc");

        proofRule = onHoldModel.getProofRuleItem();

        // The signature type is derived from the receiver rule. Its code is kept as signMode for
        // onClickConfirm.
        ProofSignatureType signatureType = ProofSignatureType.fromReceiverRule(proofRule);
        signMode = signatureType.getCode();

        // Whether a handover signatory is supported comes from the IPickupDiff implementation that
        // CDiffManager returns.
        getBinding().signView.bind(signatureType, proofRule, CDiffManager.getInstance().getDiff(IPickupDiff.class).supportHandoverSignatory(), 5);

        // The callback enables or disables confirm as the sign view's readiness changes. The
        // statement after it seeds the initial state from isBothComplete.
        getBinding().signView.setSignCallback(new PickupSignView.SignCallback() {
            @Override
            public void onSignChanged(boolean ready) {
                getBinding().tvConfirm.setEnabled(ready);
            }
        });
        getBinding().tvConfirm.setEnabled(getBinding().signView.isBothComplete());

        // This screen reuses a shared signature layout. Its totals and detail parts do not apply
        // here, so they are hidden.
        getBinding().tvTotalInfo.setVisibility(View.GONE);
        getBinding().tvTotalDesc.setVisibility(View.GONE);
        getBinding().ivDetail.setVisibility(View.GONE);
        getBinding().space.setVisibility(View.GONE);

        getBinding().tvConfirm.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25801, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            onClickConfirm();
        });
        getBinding().commonTitle.setCenterTitle(PickupStringIds.proof_of_hanodver_onhold);

        // presenter init
        presenter.attachView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Static entry point used by the upload success consumer; it only delegates to submitOrRemark
     * on the given activity.
     */
    public static void proceedAfterSign(TransferSignatureActivity transferSignatureActivity) {
        if (PatchProxy.proxy(new Object[]{transferSignatureActivity}, null, changeQuickRedirect, true, 25802,
                new Class[]{TransferSignatureActivity.class}, void.class).isSupported) {
            return;
        }
        transferSignatureActivity.submitOrRemark();
    }

    @Override
    public void setLoadingVisible(boolean loadingVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(loadingVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25795,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Besides the shared loading indicator, confirm is made unclickable while loading, so a
        // second tap cannot start another upload or submit.
        super.setLoadingVisible(loadingVisible);
        getBinding().tvConfirm.setClickable(!loadingVisible);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25794, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the view that onCreate attached to the presenter.
        presenter.detachView();
    }


    public final void submitOrRemark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25797, new Class[0], void.class).isSupported) {
            return;
        }
        // When the proof rule requires a remark, the model, receiver and counts go to
        // TransferAddRemarkActivity instead. Otherwise the presenter submits the on-hold request
        // for onHoldModel here.
        if (proofRule.needRemarkProcess())
            TransferAddRemarkActivity.launch(this, onHoldModel, receiverDesc, handoverOrder, onHoldQuantity);
        else
            presenter.onTransferOnHold(onHoldModel);
    }

    public void onClickConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25796, new Class[0], void.class).isSupported) {
            return;
        }
        // No signature to upload, go on directly
        if (signMode == 0) {
            submitOrRemark();
        } else {
            // Loading is shown before the upload and cleared in doFinally, so it is hidden after
            // success, an error result or an exception alike. ioToMainTransformer delivers the
            // results to consumers that touch views, and as(autoDispose()) ties the subscription
            // to the scope the base activity supplies.
            setLoadingVisible(true);
            getBinding().signView.uploadSignatures(onHoldModel)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25800, new Class[0], void.class).isSupported) {
                            return;
                        }
                        setLoadingVisible(false);
                    }).as(autoDispose())
                    .subscribe(new Consumer<Result<ProofDataSetter>>() {
                        @Override
                        public void accept(Result<ProofDataSetter> result) throws Exception {
                            // Only a strict success moves on to submitOrRemark. Any other result
                            // is reported through ApiErrorHelper and the user stays on this
                            // screen, where confirm can be tapped again.
                            if (result.isStrictSuccess())
                                proceedAfterSign(TransferSignatureActivity.this);
                            else ApiErrorHelper.reportResult(result);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or upload exceptions are shown to the user; nothing is
                            // submitted.
                            ApiErrorHelper.showThrowable(throwable);
                        }
                    });
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25799,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Presenter-driven loading uses the same indicator as the upload and also blocks confirm
        // clicks while it lasts.
        setLoadingVisible(loading);

        getBinding().tvConfirm.setClickable(!loading);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel model, HandShakeSuccessInfo info) {
        // Handshake success and message display are delegated to HandShakeViewHelper with this
        // activity as the host.
        HandShakeViewHelper.onHandShakeSuccess(this, model, info);
    }

    @Override
    public void onHandShakeFailed() {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25804, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25805, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25803, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25798,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // true opens the result screen for the model's task id with the same receiver and counts;
        // false returns to the on-hold screen for that task. Neither branch finishes this
        // activity.
        if (refreshing) {
            TransferResultActivity.start(this, onHoldModel.getTransferTaskId(), receiverDesc, handoverOrder, onHoldQuantity);
        } else {
            TransferOnHoldActivity.launch(this, onHoldModel.getTransferTaskId(), receiverDesc, handoverOrder, onHoldQuantity);
        }
    }

    @Override
    public String getPageName() {
        // Fixed name returned to the base activity to identify this page.
        return "fm_proof_handover_signature";
    }
}
