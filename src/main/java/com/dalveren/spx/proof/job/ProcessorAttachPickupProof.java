/*
 * Attaches a pickup proof request's photos to one or more ids that are stored as a joined string
 * on the main photo, and chooses the API by the main photo's order type. Photos that have an
 * on-hold reason are grouped by that reason; the other photos go into one shared path list and one
 * shared info list. For order type 100, an offline request, or a proof-not-found reply for several
 * ids while pickup offline mode is on, switches to one request per id; ids that still fail are
 * written back to every proof photo, so the next run retries only those. run follows the same
 * first-attempt timer, success, overtime and fail-count rules as ProcessorAttachFirstPOD, but its
 * overtime window is configured in hours, and its finished state covers the signature, proof and
 * first-frame photos.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.sync.PickupOnHoldProofInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.params.PickupUpdateProofParams;
import com.dalveren.spx.proof.bean.params.QuickPickupUpdateProofParams;
import com.dalveren.spx.proof.bean.params.SprinterUpdateProofBean;
import com.dalveren.spx.proof.network.ProofNetwork;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 附加揽件凭证
 */
@Keep
public class ProcessorAttachPickupProof extends ProofJob2 {
    /**
     * The server can return this code, and attachOfflineProofSeparately also builds it when some
     * ids still fail, so callers handle both cases the same way.
     */
    public static final int CODE_PROOF_NOT_FOUND = -2500004;
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ProofRequest mProofRequest;

    /**
     * The biz type comes from the main photo, which must be present.
     */
    public ProcessorAttachPickupProof(@NonNull final ProofRequest proofRequest) {
        super(proofRequest.getMainPhoto().getProofBizType());
        mProofRequest = proofRequest;
    }

    /**
     * Sends one updatePickupProof call per id and combines them with Single.zip. The result is
     * code 0 when no failed id is kept; otherwise the kept ids replace multipleIds on each proof
     * photo, the photos are saved, and CODE_PROOF_NOT_FOUND is returned. A null or empty id list
     * gives code 0 without any call.
     */
    @NonNull
    private Single<Result<Object>> attachOfflineProofSeparately(List<String> multipleIds, List<String> photoPath, List<PickupPhotoInfoBean> photoMapList, boolean isSecondAttachProofRetry, List<PickupOnHoldProofInfo> onHoldProofInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{multipleIds, photoPath, photoMapList, isSecondAttachProofRetry ? (byte) 1 : (byte) 0, onHoldProofInfo}, this, changeQuickRedirect, false, 9288, new Class[]{List.class, List.class, List.class, Boolean.TYPE, List.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        if (multipleIds == null || multipleIds.isEmpty()) {
            return Single.just(new Result<>(null, 0));
        } else {
            List<Single<Result<Object>>> singleList = new ArrayList<>();
            // A thread-safe list, because each per-id result callback adds to it.
            List<String> legacyTasksMultipleIds = new CopyOnWriteArrayList<>();
            for (String multipleId : multipleIds) {
                PickupUpdateProofParams params = new PickupUpdateProofParams(Collections.singletonList(multipleId), photoPath, photoMapList);
                if (!StringCheckUtil.isCollectionEmpty(onHoldProofInfo)) {
                    params.setOnHoldProofInfoList(onHoldProofInfo);
                }
                singleList.add(ProofNetwork.getInstance().getApi().updatePickupProof(params).map(result -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{isSecondAttachProofRetry ? (byte) 1 : (byte) 0, multipleId, legacyTasksMultipleIds, result}, this, changeQuickRedirect, false, 9291, new Class[]{Boolean.TYPE, String.class, List.class, Result.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }
                    if (!result.isSuccess()) {
                        // On the second-attempt path, a failed id is dropped instead of kept when
                        // the main photo is not photo1. For example, three ids with one failure
                        // and isPhoto1 false end with code 0.
                        if (isSecondAttachProofRetry && !mProofRequest.getMainPhoto().isPhoto1()) {
                            Logger2.info(getTag(), "legacy task " + multipleId + " has lost photo1, skip");
                        } else {
                            legacyTasksMultipleIds.add(multipleId);
                        }
                    }
                    return result;
                }));
            }
            // zip waits for every request; if one emits an error rather than a failed Result, the
            // zip errors, and the caller's blockingGet inside the try turns that into an error
            // Result.
            return Single.zip(singleList, r -> {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{legacyTasksMultipleIds, r}, this, changeQuickRedirect, false, 9290, new Class[]{List.class, Object[].class}, Result.class);
                if (patchResult.isSupported) {
                    return (Result) patchResult.result;
                }
                if (legacyTasksMultipleIds.isEmpty()) {
                    return new Result<>(null, 0);
                }
                // For example, if ids A, B and C were sent and B and C failed, only B and C are
                // stored on every proof photo.
                String legacyMultipleId = StringListUtils.joinList(legacyTasksMultipleIds);
                for (UploadPhotoLocalBean photo : mProofRequest.getProofList()) {
                    photo.setMultipleIds(legacyMultipleId);
                }
                savePhotoListToDB(mProofRequest.getProofList());
                return new Result<>(null, CODE_PROOF_NOT_FOUND);
            });
        }
    }

    /**
     * Builds the request bodies from the proof list and sends them synchronously. A throwable from
     * the requests becomes a Result coded by getErrorCodeFromThrowable instead of escaping.
     */
    @NonNull
    private Result<Object> getAttachPickupProofResult(@NonNull final ProofRequest proofRequest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{proofRequest}, this, changeQuickRedirect, false, 9287, new Class[]{ProofRequest.class}, Result.class);
        if (proxyResult.isSupported) {
            return (Result) proxyResult.result;
        }

        final UploadPhotoLocalBean mainPhoto = proofRequest.getMainPhoto();

        List<String> multipleIds = StringListUtils.splitToList(mainPhoto.getMultipleIds());
        // No ids means there is nothing to attach, and this is reported as code 0.
        if (StringCheckUtil.isCollectionEmpty(multipleIds)) {
            return new Result<>(null, 0);
        }

        List<UploadPhotoLocalBean> proofList = proofRequest.getProofList();

        List<String> photoPath = new ArrayList<>();
        List<PickupPhotoInfoBean> photoMapList = new ArrayList<>();
        Map<Integer, List<PickupPhotoInfoBean>> onHoldReasonToPhotoInfo = new ArrayMap<>();

        for (int i = 0; i < proofList.size(); i++) {
            UploadPhotoLocalBean photo = proofList.get(i);
            // Photos without a URL are left out of every list.
            if (!TextUtils.isEmpty(photo.getPhotoUrl())) {
                // Reason 0 means no on-hold reason. For example, two photos with reason 3 and one
                // with reason 5 give buckets of sizes 2 and 1, and none of them goes into
                // photoPath or photoMapList.
                if (photo.getPickupOrderOnHoldReason() != 0) {
                    //如果有按原因分类，把照片信息按原因分开放到Map里面
                    List<PickupPhotoInfoBean> infoBeanList = onHoldReasonToPhotoInfo.get(photo.getPickupOrderOnHoldReason());
                    // The put below is required, because a new list is not in the map until it is
                    // stored.
                    if (infoBeanList == null) {
                        infoBeanList = new ArrayList<>();
                    }
                    PickupPhotoInfoBean photoInfoBean = new PickupPhotoInfoBean(photo.getPhotoUrl(), photo.getLat(), photo.getLng(), photo.getShootingTime(), photo.getPhotoFrom());
                    infoBeanList.add(photoInfoBean);
                    onHoldReasonToPhotoInfo.put(photo.getPickupOrderOnHoldReason(), infoBeanList);
                } else {
                    //没有按原因分类的话，所有的照片放一起
                    photoPath.add(photo.getPhotoUrl());
                    PickupPhotoInfoBean photoInfoBean = new PickupPhotoInfoBean(photo.getPhotoUrl(), photo.getLat(), photo.getLng(), photo.getShootingTime(), photo.getPhotoFrom());
                    photoMapList.add(photoInfoBean);
                }
            }
        }

        //把上面的map放到onHoldProofInfo里面
        List<PickupOnHoldProofInfo> onHoldProofInfo = new ArrayList<>();
        // Each reason bucket becomes one PickupOnHoldProofInfo; ArrayMap iterates in Integer hash
        // order, which gives ascending reasons.
        for (Map.Entry<Integer, List<PickupPhotoInfoBean>> entry : onHoldReasonToPhotoInfo.entrySet()) {
            int reason = entry.getKey();
            List<PickupPhotoInfoBean> photoInfoList = entry.getValue();
            if (!StringCheckUtil.isCollectionEmpty(photoInfoList)) {
                onHoldProofInfo.add(new PickupOnHoldProofInfo(reason, photoInfoList));
            }
        }
        try {
            switch (mainPhoto.getOrderType()) {
                case 101:
                    // Type 101 sends only the ungrouped paths and infos; the on-hold buckets are
                    // not passed.
                    QuickPickupUpdateProofParams beQParams = new QuickPickupUpdateProofParams(multipleIds, photoPath, photoMapList);
                    return ProofNetwork.getInstance().getApi().updateQuickPickupProof(beQParams)
                            .blockingGet();
                case 100:
                    // offline proofs are attached one multiple id at a time
                    if (mainPhoto.isOffline()) {
                        // false marks the first pass, so every failed id is kept for a retry.
                        return attachOfflineProofSeparately(multipleIds, photoPath, photoMapList, false, onHoldProofInfo).blockingGet();
                    }
                    PickupUpdateProofParams beParams = new PickupUpdateProofParams(multipleIds, photoPath, photoMapList);
                    if (!StringCheckUtil.isCollectionEmpty(onHoldProofInfo)) {
                        beParams.setOnHoldProofInfoList(onHoldProofInfo);
                    }
                    return (Result<Object>) ProofNetwork.getInstance().getApi().updatePickupProof(beParams)
                            .flatMap(result -> {
                                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{multipleIds, photoPath, photoMapList, onHoldProofInfo, result}, this, changeQuickRedirect, false, 9292, new Class[]{List.class, List.class, List.class, List.class, Result.class}, SingleSource.class);
                                if (patchResult.isSupported) {
                                    return (SingleSource) patchResult.result;
                                }
                                // The per-id retry needs all three conditions; for example, a
                                // single id that gets proof-not-found returns the original result
                                // unchanged.
                                if (result.retcode == CODE_PROOF_NOT_FOUND && FeatureToggles.isPickupOfflineModeEnabled() && multipleIds.size() > 1) {
                                    return attachOfflineProofSeparately(multipleIds, photoPath, photoMapList, true, onHoldProofInfo)
                                            .map(newResult -> {
                                                PatchProxyResult innerPatchResult = PatchProxy.proxy(new Object[]{newResult}, this, changeQuickRedirect, false, 9293, new Class[]{Result.class}, Result.class);
                                                if (innerPatchResult.isSupported) {
                                                    return (Result) innerPatchResult.result;
                                                }
                                                // The Firebase event records only whether the per-id
                                                // retry ended in success.
                                                if (newResult.isSuccess()) {
                                                    Logger2.info(getTag(), "second attach proof success");
                                                    BizTracker.logFirebaseEvent("second_attach_proof", "success", 1, 1, -1);
                                                } else {
                                                    Logger2.warn(getTag(), "second attach proof failed");
                                                    BizTracker.logFirebaseEvent("second_attach_proof", "failed", 1, 1, -1);
                                                }
                                                return newResult;
                                            });
                                }
                                return Single.just(result);
                            })
                            .blockingGet();
                // Type 16 also sends only the ungrouped paths and infos.
                case 16:
                    SprinterUpdateProofBean spParams = new SprinterUpdateProofBean(multipleIds, photoPath, photoMapList);
                    return ProofNetwork.getInstance().getApi().updateSprinterProof(spParams)
                            .blockingGet();
                default:
                    // Unknown order types make no request and return -500.
                    return new Result<>(null, -500);
            }
        } catch (Throwable throwable) {
            Logger2.warn(getTag(), "updateRecipient error: " + throwable);
            return new Result<>(null, ProofJob2.getErrorCodeFromThrowable(throwable));
        }
    }

    /**
     * Marks every photo in the request as updated, clears its start time and fail count, and saves
     * the whole list at once; a cleared start time makes a later run treat its attempt as the
     * first.
     */
    private void handleRecipientSuccessOrFailedOvertime(@NonNull final ProofRequest proofRequest) {
        if (PatchProxy.proxy(new Object[]{proofRequest}, this, changeQuickRedirect, false, 9289, new Class[]{ProofRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        List<UploadPhotoLocalBean> photoList = new ArrayList<>();
        if (proofRequest.getReceiverSignaturePhoto() != null) {
            photoList.add(proofRequest.getReceiverSignaturePhoto());
        }
        photoList.addAll(proofRequest.getProofList());
        photoList.addAll(proofRequest.getFirstFrameList());

        for (final UploadPhotoLocalBean photo : photoList) {
            photo.setUpdatedRecipient(true);
            photo.setAttachProofStartMillis(0L);
            photo.setFailCount(0);
        }
        savePhotoListToDB(photoList);
    }

    /**
     * Overtime window in hours: the remote proof timeout when it is positive, else the common max
     * recipient retry duration. For example, a value of 24 with a start exactly 24 hours before
     * server time gives true, because the test is >=.
     */
    public static boolean isPickupFailedOvertime(long startMillis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{startMillis}, null, changeQuickRedirect, true, 9286, new Class[]{long.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        long pickupRetryDuration = RemoteConfigManager.getInstance().getProofTimeoutHour();
        if (pickupRetryDuration <= 0) {
            pickupRetryDuration = ConfigManager.getInstance().getCommonConfig().getMaxRecipientRetryDuration();
        }
        return NetClient.getServerTime() - startMillis >= TimeUnit.HOURS.toMillis(pickupRetryDuration);
    }

    @NonNull
    @Override
    public OfflineResult run() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9285, new Class[0], OfflineResult.class);
        if (proxyResult.isSupported) {
            return (OfflineResult) proxyResult.result;
        }

        final ProofRequest proofRequest = mProofRequest;
        final UploadPhotoLocalBean mainPhoto = proofRequest.getMainPhoto();

        Logger2.info(getTag(), "attachPickupProof start, mainPhoto=" + mainPhoto);

        // 第一次调updateRecipient才开始计时
        if (mainPhoto.getAttachProofStartMillis() <= 0) {
            mainPhoto.setFailCount(0);
            mainPhoto.setAttachProofStartMillis(NetClient.getServerTime());
            savePhotoToDB(mainPhoto);
            SystemClock.sleep(ProcessorAttachFirstPOD.ATTACH_FIRST_POD_DELAY_FOR_BE);
        }

        // Taken after the sleep, so the SLA duration covers only the attach request.
        final long startRealtime = SystemClock.elapsedRealtime();
        final Result<Object> result = getAttachPickupProofResult(proofRequest);

        Logger2.info(getTag(), "attachPickupProof end result=" + result);

        if (result.isSuccess()) {
            // The order count comes from the main photo's total order count.
            reportProofByOrder(mainPhoto, 0, mainPhoto.getTotalOrderCount());
            reportSlaWithStartMillis("/custom/api/driver/proof_attach", 200, 0, startRealtime);
            handleRecipientSuccessOrFailedOvertime(proofRequest);
            return OfflineResult.success();
        } else {
            // Uses the pickup overtime rule rather than ProofJob2.isFailedOvertime; past the
            // window, a recipient business error stops retries and is reported as biz code 3300.
            if (isRecipientBizError(result) && isPickupFailedOvertime(mainPhoto.getAttachProofStartMillis())) {
                reportProofByOrder(mainPhoto, 3300, mainPhoto.getTotalOrderCount());
                reportSlaWithStartMillis("/custom/api/driver/proof_attach", 200, 3300, startRealtime);
                handleRecipientSuccessOrFailedOvertime(proofRequest);
                return OfflineResult.success();
            } else {
                reportSlaWithStartMillis("/custom/api/driver/proof_attach", getHttpCodeFromResult(result.retcode), getBizCodeFromResult(result.retcode), startRealtime);

                // Only the main photo's fail count is increased and saved.
                mainPhoto.setFailCount(mainPhoto.getFailCount() + 1);
                savePhotoToDB(mainPhoto);

                return new OfflineResult(getHttpCodeFromResult(result.retcode), getBizCodeFromResult(result.retcode));
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9284, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The job is identified by the main photo's tracking number.
        return "ProcessorAttachPickupProof{ " + mProofRequest.getMainPhoto().getTrackingNumber() + " }";
    }
}
