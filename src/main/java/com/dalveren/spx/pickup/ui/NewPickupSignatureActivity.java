/*
 * Extends the pickup signature screen so that on-hold orders and the pickup count decide whether a
 * seller signature and a remark are required. onCreate computes actualPickupCount from pending
 * task summaries and may take the starting sellerSignatureType from proofRule. fetchOnHoldDetail2
 * loads on-hold details off the main thread, sorts them, and matches them against configured
 * reasons in buildOnHoldReasonList, which fills onHoldReasonInfos and can lower
 * sellerSignatureType to 0. Back on the main thread it shows the list, applies the signature type
 * to proofRule and redraws the sign view. needsRemarkProcess and openRemarkActivity later read the
 * same count and reason list.
 */
package com.dalveren.spx.pickup.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.pickup.bean.OnHoldDetailParams;
import com.dalveren.spx.pickup.bean.PickupOnHoldDetailBean;
import com.dalveren.spx.pickup.bean.PickupOnHoldReasonInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.PickupStringResIds;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.PickupProofUploadActivity;
import com.dalveren.spx.pickup.ui.activity.PickupSignatureActivity;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewPickupSignatureActivity extends PickupSignatureActivity {
    /**
     * Hook passed to every PatchProxy.proxy call below. A supported result replaces the method or
     * lambda body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matched on-hold reasons that buildOnHoldReasonList appends to. This class only ever adds to
     * the list. hasRemarkRequiredReason reads it, and openRemarkActivity hands it to the remark
     * screen.
     */
    public final ArrayList<PickupOnHoldReasonInfo> onHoldReasonInfos = new ArrayList<>();

    /**
     * Picked-up plus drop-off quantity, set in onCreate. A positive value is what makes signature
     * option 3 and the proof remark apply.
     */
    public int actualPickupCount = 0;
    /**
     * Seller signature option written into proofRule after on-hold details load. It starts at 1,
     * may be replaced by proofRule's option in onCreate, and is set to 0 when a matched reason
     * does not need a seller signature.
     */
    public int sellerSignatureType = 1;

    public final void calculateActualPickupCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The method sums picked-up and drop-off quantities over the pending summaries of the
        // current round, adding to the field's current value, which starts at 0. Example:
        // summaries (2 picked up, 1 drop-off) and (3, 0) add 3 and then 3, giving 6.
        List<PickupUpdateTaskSummaryBean> taskSummaryByPending = PickupTaskManager.getInstance().getTaskSummariesByPending(currentRoundTaskId, false);
        if (!taskSummaryByPending.isEmpty()) {
            for (PickupUpdateTaskSummaryBean summary : taskSummaryByPending) {
                // This local hides the inherited pickupCount field that the else branch reads.
                int pickupCount = summary.getPickedUpQuantity() + summary.getDropOffQuantity();
                actualPickupCount += pickupCount;
            }
        } else {
            // With no pending summaries, the inherited pickupCount and dropOffCount fields give
            // the count instead.
            actualPickupCount = pickupCount + dropOffCount;
        }
        Logger2.info("NewPickupSignatureActivity", "actual pickup count: " + actualPickupCount);
    }

    @Override
    public boolean isSellerSignatureRequired(int signature) {
        // Example: option 1 always requires a signature. Option 3 requires one only when
        // actualPickupCount is above 0, so with a count of 0 it returns false. Any other value
        // returns false.
        return signature == 1 || (signature == 3 && actualPickupCount > 0);
    }

    @Override
    public boolean shouldShowOnHoldDetail(boolean showOnHoldDetail) {
        // The argument is ignored and the result is always true.
        return true;
    }

    @Override
    @SuppressLint("AutoDispose")
    public void fetchOnHoldDetail2(boolean showOnHoldDetail, boolean shouldShowSellerSignature) {
        if (PatchProxy.proxy(new Object[]{new Byte(showOnHoldDetail ? (byte) 1 : (byte) 0), new Byte(shouldShowSellerSignature ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 23297, new Class[]{boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info("NewPickupSignatureActivity", "call function fetchOnHoldDetail(" + showOnHoldDetail + ", " + shouldShowSellerSignature + ")");

        // The loading indicator shown here is hidden in doFinally, which runs whether the chain
        // ends in the subscriber or in an error.
        setLoadingVisible(true);
        // The disposable is kept in onHoldDisposable so the request can be disposed elsewhere.
        onHoldDisposable = NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickupOnHoldDetailV2(new OnHoldDetailParams(taskIds))
                .onErrorReturn(throwable -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 23305, new Class[]{Throwable.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result<PickupOnHoldDetailBean>) patchResult.result;
                    }
                    // A failed request becomes a Result with null data and a fixed code instead of
                    // an error, so flatMap still runs.
                    return new Result<>(null, 981500001);
                })
                .flatMap(result -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23304, new Class[]{Result.class}, SingleSource.class);
                    if (patchResult.isSupported) {
                        return (SingleSource<Result<List<Pair<String, String>>>>) patchResult.result;
                    }
                    ArrayList<Pair<String, String>> onHoldList = new ArrayList<>();
                    // Only a strictly successful response is sorted and matched against configured
                    // reasons. Otherwise an empty list with a fixed code flows on, which the
                    // subscriber hides as having nothing to show.
                    if (result.isStrictSuccess()) {
                        sortOnHoldDetails(result.data);
                        return buildOnHoldReasonList(result.data, onHoldList);
                    }
                    return Single.just(new Result<>(onHoldList, 989900003));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23303, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23302, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The detail section is hidden on failure or on an empty list. Otherwise
                    // onHoldAdapter is bound and given the reason/quantity pairs. Either way, the
                    // signature settings below are refreshed.
                    if (!result.isStrictSuccess() || ((List) result.data).isEmpty()) {
                        mOnHoldReasonDetail.setVisibility(View.GONE);
                    } else {
                        mOnHoldReasonDetail.setVisibility(View.VISIBLE);
                        mOnHoldReasonRv.setAdapter(onHoldAdapter);
                        onHoldAdapter.setNewData((List) result.data);
                    }
                    Logger2.info("NewPickupSignatureActivity", "showSellerSignature=" + showSellerSignature + " finally seller signature type: " + sellerSignatureType);
                    // buildOnHoldReasonList may have set sellerSignatureType to 0. Writing it into
                    // proofRule before rebuilding signHelper makes the display group and the sign
                    // view reflect that.
                    proofRule.setSellerSignatureOption(sellerSignatureType);
                    signHelper = ProofSignatureType.fromProofRule(proofRule);
                    signatureRequired = signHelper.getDisplayGroup();
                    updateSignView();
                });
    }

    @Override
    public Single<Result<List<Pair<String, String>>>> buildOnHoldReasonList(PickupOnHoldDetailBean result, List<Pair<String, String>> onHoldReasonList) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result, onHoldReasonList}, this, changeQuickRedirect, false, 23298,
                new Class[]{PickupOnHoldDetailBean.class, List.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single) patchResult.result;
        }
        Logger2.info("NewPickupSignatureActivity", "call function getConfigList.");
        // This runs inside the flatMap above, so it executes on the io scheduler. A failed config
        // lookup becomes a Result with null data instead of an error.
        return ConfigManager.getInstance().getOnHoldReasons(7)
                .onErrorReturn(throwable -> {
                    PatchProxyResult errorPatchResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 23301,
                            new Class[]{Throwable.class}, Result.class);
                    if (errorPatchResult.isSupported) {
                        return (Result<List<OnHoldReasonItem>>) errorPatchResult.result;
                    }
                    return new Result<>(null);
                })
                .map(onHoldReasonConfigResult -> {
                    PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result, onHoldReasonList, onHoldReasonConfigResult}, this, changeQuickRedirect,
                            false, 23300, new Class[]{PickupOnHoldDetailBean.class, List.class, Result.class}, Result.class);
                    if (mapPatchResult.isSupported) {
                        return (Result) mapPatchResult.result;
                    }
                    // The flag is reset before each matching pass, and any matched reason that
                    // fails isSellerSignatureRequired clears it again. sellerSignatureType is not
                    // reset here, so a 0 set by an earlier pass stays.
                    showSellerSignature = true;

                    if (onHoldReasonConfigResult.isStrictSuccess()) {
                        // The nested loop pairs each detail type with every configured item that
                        // has the same reason code. A detail with no matching code is dropped, and
                        // repeated config codes produce repeated entries.
                        for (PickupOnHoldDetailBean.PickupOnHoldDetailType detailBean : result.getDetailList()) {
                            for (OnHoldReasonItem reasonItem : (List<OnHoldReasonItem>) (List) onHoldReasonConfigResult.data) {
                                if (detailBean.getReasonCode() == reasonItem.getCode()) {
                                    onHoldReasonInfos.add(new PickupOnHoldReasonInfo(reasonItem, detailBean.getReasonCode(), detailBean.getOrderCount()));
                                    String reason = reasonItem.getDescription(LanguageUtils.isEnglish());
                                    // The order count both selects the plural form and fills its
                                    // placeholder.
                                    String quantity = getResources().getQuantityString(PickupStringResIds.plurals_pickup_onhold_order, detailBean.getOrderCount(), detailBean.getOrderCount());
                                    // Example: a reason with signature option 3 while
                                    // actualPickupCount is 0 fails this check, so the seller
                                    // signature is skipped for the whole screen even if other
                                    // reasons require one.
                                    if (!isSellerSignatureRequired(reasonItem.getSellerSignature())) {
                                        showSellerSignature = false;
                                        sellerSignatureType = 0;
                                        Logger2.info("NewPickupSignatureActivity", "update seller signature type to skip, on hold reason:" + reasonItem);
                                    }
                                    onHoldReasonList.add(new Pair<>(reason, quantity));
                                }
                            }
                        }
                        return new Result<>(onHoldReasonList);
                    }
                    // Without configured reasons nothing is matched, so the list passed in is
                    // returned unchanged with a fixed code.
                    return new Result<>(onHoldReasonList, 989900003);
                });
    }

    public final boolean isProofRemarkRequired() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23295, new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A proof remark is required only when something was actually picked up and the task's
        // proof rule asks for one.
        if (actualPickupCount > 0) {
            return pickupTaskModel.getProofRule().needRemarkProcess();
        }
        return false;
    }

    public final boolean hasRemarkRequiredReason() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23296, new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Returns true as soon as any matched on-hold reason needs a remark, and false for an
        // empty list.
        for (PickupOnHoldReasonInfo onHoldReason : onHoldReasonInfos) {
            if (onHoldReason.needRemarkProcess()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean needsRemarkProcess() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23294, new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // The reason list is checked only when the proof rule does not already require a remark.
        return isProofRemarkRequired() || hasRemarkRequiredReason();
    }

    @Override
    public void openRemarkActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes this class's matched reasons and actualPickupCount together with the inherited
        // totals.
        PickupProofUploadActivity.start(this, pickupTaskModel, onHoldReasonInfos, pickedUpTotal, onHoldTotal, actualPickupCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23292, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole creation, including the superclass work.
        ActivityLifecycleManager.createBegin(this);

        super.onCreate(savedInstanceState);
        // The count is computed before the signature type is chosen, because the proofRule option
        // is taken only when the count is positive.
        calculateActualPickupCount();
        // With no proofRule, or with a count of 0, sellerSignatureType keeps its default of 1.
        if (proofRule != null && actualPickupCount > 0) {
            sellerSignatureType = proofRule.getSellerSignatureOption();
            Logger2.info("NewPickupSignatureActivity", "pop signature type: " + proofRule.getSellerSignatureOption());
        }
        Logger2.info("NewPickupSignatureActivity", "init seller signature type: " + sellerSignatureType);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // As in onCreate, ActivityLifecycleManager's begin and end calls bracket the superclass
        // call.
        ActivityLifecycleManager.startBegin(this);

        super.onStart();

        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The restart callback is bracketed the same way.
        ActivityLifecycleManager.restartBegin(this);

        super.onRestart();

        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The resume callback is bracketed the same way.
        ActivityLifecycleManager.resumeBegin(this);

        super.onResume();

        ActivityLifecycleManager.resumeEnd(this);
    }
}
