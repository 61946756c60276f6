/*
 * Shows a signature screen for one return order or a batch of them, then moves the orders on to
 * their next step once a signature is captured. The two static starters put either one recipient
 * model with its order bean, or a list of models, into the intent, and isIntentValid reads them
 * back. With a non-empty list, the first model fills recipientModel and hasMultipleOrders turns
 * true. initBackClick builds the screen from that state and attaches the presenter; it reads
 * recipientModel without a null check, so it relies on isIntentValid having returned true.
 * onSubmitSuccess splits into the single or batch submit, and the batch path reports back through
 * massReturnHelper.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.StringIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseSignatureActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.contract.ReturnContractUtils;
import com.dalveren.spx.rts.contract.ReturnHoldRecipientView;
import com.dalveren.spx.rts.contract.ReturnUpdateView;
import com.dalveren.spx.rts.contract.presenter.ReturnUpdateOrderPresenter;
import com.dalveren.spx.rts.helper.massreturn.MassReturnUploadProcessor;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.activity.MergeSubmitResultActivity;
import com.dalveren.spx.rts.ui.activity.ReturnOrderDetailListActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderSignatureActivity extends BaseSignatureActivity implements ReturnUpdateView {

    /**
     * Hook read by the PatchProxy.proxy calls in this class; when a call reports isSupported, the
     * method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gets this activity as its view in initBackClick and drops it in onDestroy; both submit paths
     * send orders to it through showRecipient or showRecipientWithFlag.
     */
    public final ReturnHoldRecipientView presenter = new ReturnUpdateOrderPresenter();
    /**
     * Cleared by isIntentValid when the next status is 5; when false, initBackClick hides the
     * signing area and the rewrite button.
     */
    public boolean signatureRequired = true;
    /**
     * Used only when hasMultipleOrders is true; submitMultipleOrders resets its count and gives it
     * the batch before the per-order presenter calls.
     */
    public MassReturnUploadProcessor massReturnHelper = new MassReturnUploadProcessor();
    /**
     * In batch mode this is the first element of updateOrderModels, so its tracking number and
     * next status stand for the whole batch.
     */
    public ReturnRecipientModel recipientModel;
    public ReturnOrderBean returnOrderBean;
    /**
     * Null or empty in single mode, and that is what hasMultipleOrders tests.
     */
    public List<ReturnRecipientModel> updateOrderModels;

    /**
     * The extra keys must match the reads in isIntentValid; no list extra is set, so the screen
     * runs in single mode.
     */
    public static void startSingleReturnSignature(Context context, @NonNull ReturnRecipientModel recipientModel, @NonNull ReturnOrderBean returnOrderBean, String rootSpanId) {
        if (PatchProxy.proxy(new Object[]{context, recipientModel, returnOrderBean, rootSpanId}, null, changeQuickRedirect, true, 18718, new Class[]{Context.class, ReturnRecipientModel.class, ReturnOrderBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnOrderSignatureActivity.class);
        intent.putExtra("recipient_model", recipientModel);
        intent.putExtra("root_span_id", rootSpanId);
        intent.putExtra("key_return_order_bean", returnOrderBean);
        context.startActivity(intent);
    }

    /**
     * No order bean is passed here; isIntentValid takes it from the first model's
     * getReturnOrder(). An empty list with no recipient_model extra leaves recipientModel null, so
     * isIntentValid returns false.
     */
    public static void startMultipleReturnSignature(Context context, @NonNull ArrayList<ReturnRecipientModel> list, String rootSpanId) {
        if (PatchProxy.proxy(new Object[]{context, list, rootSpanId}, null, changeQuickRedirect, true, 18719, new Class[]{Context.class, ArrayList.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnOrderSignatureActivity.class);
        intent.putExtra("update_order_model_list", list);
        intent.putExtra("root_span_id", rootSpanId);
        context.startActivity(intent);
    }

    /**
     * Called with the captured signature's path; a non-empty batch list picks the batch submit,
     * otherwise only recipientModel is submitted.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public void onSubmitSuccess(String signaturePath) {
        if (PatchProxy.proxy(new Object[]{signaturePath}, this, changeQuickRedirect, false, 18726, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hasMultipleOrders()) {
            submitMultipleOrders(signaturePath);
        } else {
            submitSingleOrder(signaturePath);
        }
    }

    @Override
    public String getRecipientName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18724, new Class[0], String.class);
        // Gives the base screen the model's signature file name; in batch mode that is the first
        // order's name.
        return proxy.isSupported ? (String) proxy.result : recipientModel.getSignatureFileName();
    }

    @Override
    public int getRecipientType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18725, new Class[0], Integer.TYPE);
        // Takes the signature option from the first or only model's proof rule.
        return proxy.isSupported ? (int) proxy.result : recipientModel.getProofRule().getRecipientSignatureOption();
    }

    @Override
    public boolean isIntentValid(@Nullable Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18720, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // A null intent returns false; the extras are then read from getIntent().
        if (intent != null) {
            recipientModel = (ReturnRecipientModel) getIntent().getSerializableExtra("recipient_model");
            returnOrderBean = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
            updateOrderModels = (ArrayList<ReturnRecipientModel>) getIntent().getSerializableExtra("update_order_model_list");
            // A list overrides the single extras. For example, a list of three models makes
            // recipientModel the first model and returnOrderBean its return order, and the other
            // two are reached only through updateOrderModels.
            if (updateOrderModels != null && !updateOrderModels.isEmpty()) {
                recipientModel =  updateOrderModels.get(0);
                returnOrderBean = recipientModel.getReturnOrder();
            }
            RecipientModel recipient = recipientModel;
            if (recipient != null) {
                // Next status 5 turns off the signature requirement. Any other status sets the
                // model's status to 1 before the screen is built.
                if (recipient.getNextStatus() == 5) {
                    signatureRequired = false;
                } else {
                    recipientModel.setStatus(1);
                }
                // Valid as soon as a model is present, in either mode.
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initBackClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first, so the lines below override its visibility and text choices
        // with the return-proof layout.
        super.initBackClick();
        mCommonTitle.setCenterTitle(StringIds.rts_title_proof_of_return);
        mToRecipientContainer.setVisibility(View.GONE);
        mTvDeliveryProofHint.setVisibility(View.GONE);
        mTvReturnProofHint.setVisibility(View.VISIBLE);
        mTvReturnProofHint.setText(getString(StringIds.delivery_proof_hint));
        mIvLogo.setVisibility(View.GONE);
        mLlRecipient.setVisibility(View.GONE);
        mNormalRecipientContainer.setVisibility(View.VISIBLE);
        mNormalRecipientTypeContent.setText(recipientModel.getTypeName(this));
        mNormalRecipientName.setText(recipientModel.getRecipientName());

        // The order count and its detail list come from one of three sources: the model's own
        // checked same-seller list, the batch list, or a one-entry list wrapped around the model's
        // order. For example, a batch of three shows a total of 3, and its detail screen gets
        // three entities, one per model's return order.
        if (recipientModel.isMultipleReturn()) {
            mNormalTotalOrdersDesc.setText(getString(StringIds.total_return_orders, recipientModel.getCheckedSameSellerOrderList().size()));
            mNormalIvOrdersDetail.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18741, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ReturnOrderDetailListActivity.launch(this, recipientModel.getCheckedSameSellerOrderList());
            });
        } else if (hasMultipleOrders()) {
            mNormalTotalOrdersDesc.setText(getString(StringIds.total_return_orders, updateOrderModels.size()));
            // Built once during setup and captured by the listener, so the detail screen shows the
            // batch as it was when the screen opened.
            ArrayList<SameSellerOrderEntity> list = new ArrayList<>();
            for (ReturnRecipientModel model : updateOrderModels) {
                list.add(new SameSellerOrderEntity(model.getReturnOrder()));
            }
            mNormalIvOrdersDetail.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{list, view}, this, changeQuickRedirect, false, 18740, new Class[]{ArrayList.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ReturnOrderDetailListActivity.launch(this, list);
            });
        } else {
            mNormalTotalOrdersDesc.setText(getString(StringIds.total_return_orders, 1));
            final ArrayList<SameSellerOrderEntity> list = new ArrayList<>();
            list.add(new SameSellerOrderEntity(recipientModel.getReturnOrder()));
            mNormalIvOrdersDetail.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{list, view}, this, changeQuickRedirect, false, 18739, new Class[]{ArrayList.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ReturnOrderDetailListActivity.launch(this, list);
            });
        }
        // With next status 5 the button keeps the base label; any other status labels it "next",
        // since submitting leads to another screen first.
        if (recipientModel.getNextStatus() != 5) {
            mBtnDelivered.setText(StringIds.next);
        }
        // With no signature required, the signing views are hidden. A model that is not a multiple
        // return instead shows the to-recipient block with a count of 1, except in the
        // non-standard environment.
        if (!signatureRequired) {
            mLLSignContainer.setVisibility(View.GONE);
            mBtnRewrite.setVisibility(View.GONE);

            if (!recipientModel.isMultipleReturn()) {
                mToRecipientContainer.setVisibility(AppEnvironment.isNonStandardEnv() ? View.GONE : View.VISIBLE);
                mTvToOrderCount.setText(String.valueOf(1));
                mLlRecipientContainer.setVisibility(View.GONE);
            }
        }
        // Attached last, after the views are set up.
        presenter.attachView(this);
    }

    @Override
    public void showUpdateResult(@NonNull ReturnOrderBean recipientModel, @NonNull ReturnUpdateOrderInfo info) {
        if (PatchProxy.proxy(new Object[]{recipientModel, info}, this, changeQuickRedirect, false, 18729, new Class[]{ReturnOrderBean.class, ReturnUpdateOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // In batch mode the helper handles each order's success with the first model's tracking
        // number, and its callback clears the loading state; the activity is not finished here.
        if (hasMultipleOrders()) {
            massReturnHelper.handleSignatureSuccess(this, recipientModel, this.recipientModel.getTrackingNumber(), () -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18738, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                setLoading(false);
            });
            return;
        }
        // Single mode: the account's merge setting picks the result screen. Both branches build
        // the same-seller list from the model and info, and the activity finishes after launching
        // it.
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            ReturnRecipientUtils.buildSameSellerOrderList(this.recipientModel, info);
            MergeSubmitResultActivity.launch(this, this.recipientModel, "sign_success");
        } else {
            ReturnSubmitSuccessActivity.launchSingle(this, recipientModel.getDeliveryOrderId(), "sign_success", recipientModel, ReturnRecipientUtils.buildSameSellerOrderList(this.recipientModel, info));
        }
        finish();
    }

    @Override
    public Single<GeoInfo> fetchGeoInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18727, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single<GeoInfo>) proxy.result;
        }
        // Delegates geo lookup to the first or only model, passing true and -1L as they stand.
        return recipientModel
                .updateGeoSingle(this, true, -1L);
    }

    /**
     * Shows loading, gives every order the signature and a prefilled recipient name on an io
     * thread, then on the main thread branches on the first model's next status.
     */
    public final void submitMultipleOrders(String signaturePath) {
        if (PatchProxy.proxy(new Object[]{signaturePath}, this, changeQuickRedirect, false, 18732, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackerEvents.trackMassDeliveryConfirm(AccountManager.getInstance().getUid2(), System.currentTimeMillis());

        setLoading(true);
        addDisposables(Single.fromCallable(() -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{signaturePath}, this, changeQuickRedirect, false, 18736, new Class[]{String.class}, ReturnRecipientModel.class);
                    if (proxy.isSupported) {
                        return (ReturnRecipientModel) proxy.result;
                    }
                    // Order 0 keeps the original signature file and later orders get a path from
                    // applySignaturePath; each order's prefill name comes from its own order's
                    // last recipient name.
                    for (int i = 0; i < updateOrderModels.size(); i++) {
                        final ReturnRecipientModel model = updateOrderModels.get(i);
                        applySignaturePath(i, model, signaturePath);
                        model.setPrefillRecipientName(model.getReturnOrder().getLastRecipientName());
                    }
                    // Emits the field; the subscriber below reads the field again rather than the
                    // emitted value.
                    return recipientModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(model -> {
                    if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 18735, new Class[]{ReturnRecipientModel.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The first model's status decides for the whole batch.
                    switch (recipientModel.getNextStatus()) {
                        case 2: {
                            // Loading is cleared before the remark screen opens, and that screen
                            // gets only the first model and returnOrderBean.
                            setLoading(false);
                            ReturnAddRemarkActivity.startWithOrder(this, recipientModel, returnOrderBean, getCurrentSpan().context().toSpanId());
                            break;
                        }
                        case 5: {
                            // Loading stays on here; it is cleared later by the helper's success
                            // or error callbacks, after each order has gone to the presenter with
                            // the flag false.
                            massReturnHelper.resetHandledCount();
                            massReturnHelper.setRecipientModels(updateOrderModels);
                            for (ReturnRecipientModel recipient : updateOrderModels) {
                                presenter.showRecipientWithFlag(recipient, getCurrentSpan(), false);
                            }
                            break;
                        }
                        default: {
                            // An unexpected status clears loading so the screen does not stay
                            // blocked, and logs the status.
                            setLoading(false);
                            LegacyLogUtils.logFatal("wrong status: " + recipientModel.getNextStatus());
                            break;
                        }
                    }
                }));
    }

    @Override
    public void setLoading(boolean show) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18728, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Also called from the helper callbacks to end the batch's loading state.
        setLoadingVisible(show);
    }

    public final void submitSingleOrder(String signaturePath) {
        if (PatchProxy.proxy(new Object[]{signaturePath}, this, changeQuickRedirect, false, 18731, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the batch path, no loading is shown and no background thread is used; the prefill
        // name is set only when an order bean is present.
        recipientModel.setSignaturePhotoPath(signaturePath);
        if (this.returnOrderBean != null) {
            recipientModel.setPrefillRecipientName(this.returnOrderBean.getLastRecipientName());
        }
        // Same status branching as the batch path, applied to this one model.
        switch (recipientModel.getNextStatus()) {
            case 2: {
                ReturnAddRemarkActivity.startWithOrder(this, recipientModel, returnOrderBean, getCurrentSpan().context().toSpanId());
                break;
            }
            case 5: {
                presenter.showRecipient(recipientModel, getCurrentSpan());
                break;
            }
            default: {
                LegacyLogUtils.logFatal("wrong status: " + recipientModel.getNextStatus());
                break;
            }
        }
    }

    public final boolean hasMultipleOrders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18733, new Class[0], boolean.class);
        // True only for a non-null, non-empty list. onSubmitSuccess, initBackClick,
        // showUpdateResult and onStatusChanged use it to choose their batch paths.
        return proxy.isSupported ? (boolean) proxy.result : updateOrderModels != null && !updateOrderModels.isEmpty();
    }

    public final void applySignaturePath(int index, RecipientModel recipientModel, String signaturePath) {
        if (PatchProxy.proxy(new Object[]{index, recipientModel, signaturePath}, this, changeQuickRedirect, false, 18734, new Class[]{Integer.TYPE, RecipientModel.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 takes the original path. Any other index calls ImageFileUtil.copyFile with the
        // path and a prefix of the tracking number plus an underscore, such as "TN2_" for tracking
        // number TN2.
        if (index == 0) {
            recipientModel.setSignaturePhotoPath(signaturePath);
            Logger2.info("ReturnOrderSignatureActivity", "tn=" + recipientModel.getTrackingNumber() + " signaturePath:" + signaturePath);
        } else {
            String newSignaturePhotoPath = ImageFileUtil.copyFile(signaturePath, recipientModel.getTrackingNumber() + "_");
            // An empty or null result from the copy leaves the model's earlier path in place; the
            // result is logged either way.
            if (!TextUtils.isEmpty(newSignaturePhotoPath)) {
                recipientModel.setSignaturePhotoPath(newSignaturePhotoPath);
            }
            Logger2.info("ReturnOrderSignatureActivity", "tn=" + recipientModel.getTrackingNumber() + " newSignaturePhotoPath:" + newSignaturePhotoPath);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaches after the base teardown so the presenter stops referring to this view.
        presenter.detachView();
    }

    @Override
    public void onStatusChanged(int status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 18730, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only batch mode reacts: the helper reports the error against the first model's tracking
        // number, and its callback clears loading. Single mode ignores the status.
        if (hasMultipleOrders()) {
            massReturnHelper.handleError(this, recipientModel.getTrackingNumber(), () -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18737, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                setLoading(false);
            });
        }
    }

    @Override
    public void showUpdateFailure(@NonNull ReturnOrderBean recipientModel, @NonNull ReturnUpdateOrderInfo info) {
        // Has no patch hook; the failure report is passed straight to
        // ReturnContractUtils.notifyUpdate.
        ReturnContractUtils.notifyUpdate(this, recipientModel, info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18742, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Brackets the base call between begin and end calls on ActivityLifecycleManager;
        // onRestart, onResume and onStart below follow the same pattern.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
