/*
 * Attaches uploaded pickup proof photos to every task id held by the main photo, as an offline job
 * that can be run again after a failure. run records a start time on the first attempt, then calls
 * getAttachPickupProofResult. That method sends one update-recipient request per task through
 * attachAllAsyncProofSeparately and blocks on the zipped result; each request body comes from
 * createPickupRecipientUpdateParams and depends on the main photo's pickup async type. On success
 * or after the overtime limit, run reports proof and SLA metrics and resets the retry state of the
 * photos; otherwise it raises the fail count and returns a non-success result. Fail count, start
 * time and task ids live on the photo beans and are saved to the database between runs.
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
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.params.UpdatePickupRecipientParams;
import com.dalveren.spx.proof.network.ProofNetwork;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 揽件异步proof 附着
 * */
@Keep
public class ProcessorAttachAllPickupProof extends ProofJob2 {

    public static final String TAG = "ProcessorAttachAllPickupProof";

    /**
     * retcode when attaching the proof failed for at least one task
     */
    public static final int CODE_PROOF_NOT_FOUND = -2500004;

    /**
     * Hook consulted by each PatchProxy.proxy call below. Whenever a call reports isSupported, its
     * result replaces the rest of that method, so the bodies here run only when no patch takes
     * over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the main photo plus the proof, first-frame and signature photos. run, the reset step
     * and the zip step change these beans in place before saving them.
     */
    @NonNull
    public final ProofRequest mProofRequest;

    /**
     * The job's biz type is read from the main photo, so the request must already carry a main
     * photo when the job is built.
     */
    public ProcessorAttachAllPickupProof(@NonNull ProofRequest proofRequest) {
        super(proofRequest.getMainPhoto().getProofBizType());
        mProofRequest = proofRequest;
        Logger2.info(
                TAG,
                "create ProcessorAttachAllPickupProof for: "
                        + proofRequest.getMainPhoto());
    }

    @NonNull
    @Override
    public OfflineResult run() throws Throwable {//NOSONAR
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                9265, new Class[0], OfflineResult.class);//NOSONAR
        if (proxyResult.isSupported) {
            return (OfflineResult) proxyResult.result;
        }
        ProofRequest proofRequest = mProofRequest;
        UploadPhotoLocalBean mainPhoto = proofRequest.getMainPhoto();
        // first attempt: record the start time, save it, then wait 5 s
        if (mainPhoto.getAttachProofStartMillis() <= 0) {
            // A non-positive start time marks the first run. Saving the server time here makes
            // later runs skip this block, including the sleep, and lets isPickupFailedOvertime
            // measure from the first attempt rather than from the latest one.
            mainPhoto.setFailCount(0);
            mainPhoto.setAttachProofStartMillis(
                    NetClient.getServerTime());
            savePhotoToDB(mainPhoto);
            SystemClock.sleep(5000);
        }

        // Elapsed-realtime start for the SLA duration, taken after any first-run sleep so that the
        // 5 s wait is not counted in the reported time.
        long mills = SystemClock.elapsedRealtime();
        Result<Object> attachPickupProofResult = getAttachPickupProofResult(proofRequest);
        Logger2.info(TAG, "attachPickupProof end result=" + attachPickupProofResult);

        // Success and overtime both end the job. Each resets the attach state through
        // handleRecipientSuccessOrFailedOvertime and returns success, so a timed-out attach is not
        // tried again; the overtime branch reports biz code 3300 where success reports 0.
        if (attachPickupProofResult.isSuccess()) {
            reportPickupAsyncProofByOrder(mainPhoto, 0);
            reportPickupAsyncSlaWithStartMills(mainPhoto, 200, 0,
                    mills);
            handleRecipientSuccessOrFailedOvertime(proofRequest);
            return OfflineResult.success();//NOSONAR
        }

        //揽件超时
        if (isPickupFailedOvertime(mainPhoto)) {
            reportPickupAsyncProofByOrder(mainPhoto, 3300);
            reportPickupAsyncSlaWithStartMills(mainPhoto, 200,
                    3300, mills);
            handleRecipientSuccessOrFailedOvertime(proofRequest);
            return OfflineResult.success();//NOSONAR
        }

        //上传失败，等待重试
        reportPickupAsyncSlaWithStartMills(mainPhoto,
                getHttpCodeFromResult(attachPickupProofResult.retcode),
                getBizCodeFromResult(attachPickupProofResult.retcode), mills);
        // The start time is left as it is, so the overtime clock keeps running across retries. The
        // raised fail count is what the data-fix retry limit in isPickupFailedOvertime compares
        // against, and the run returns a -1 biz code rather than success.
        mainPhoto.setFailCount(mainPhoto.getFailCount() + 1);
        savePhotoToDB(mainPhoto);
        return OfflineResult.ofBizCode(-1);
    }

    @NonNull
    private Result<Object> getAttachPickupProofResult(@NonNull ProofRequest proofRequest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{proofRequest}, this, changeQuickRedirect,
                false,
                9267, new Class[]{ProofRequest.class}, Result.class);//NOSONAR
        if (proxyResult.isSupported) {
            return (Result<Object>) proxyResult.result;
        }
        // Task ids come from the main photo's joined id string. An empty list returns retcode 0
        // without sending any request, the same code the zip step returns when every task
        // succeeds.
        String multipleIds = proofRequest.getMainPhoto().getMultipleIds();
        List<String> taskList = StringListUtils.splitToList(multipleIds);
        if (StringCheckUtil.isCollectionEmpty(taskList)) {
            Logger2.info(TAG, "error return with empty id list!");
            return new Result<>(null, 0);
        }

        // blockingGet holds the job thread until every request finishes. An error from any single
        // request fails the whole zip and lands in the catch, where the retcode comes from
        // getErrorCodeFromThrowable instead of from a server result.
        try {
            return attachAllAsyncProofSeparately(taskList, proofRequest)
                    .blockingGet();//NOSONAR
        } catch (Throwable throwable) {
            Logger2.warn(TAG, "updateRecipient error: " + throwable);
            int errorCode = getErrorCodeFromThrowable(throwable);
            return new Result<>(null, errorCode);
        }
    }

    private void handleRecipientSuccessOrFailedOvertime(@NonNull ProofRequest proofRequest) {
        if (PatchProxy.proxy(new Object[]{proofRequest}, this, changeQuickRedirect,
                false,
                9270, new Class[]{ProofRequest.class}, Void.TYPE).isSupported) {//NOSONAR
            return;
        }
        // Collects the receiver signature if present, all proof photos and all first-frame photos.
        // The seller, driver and station signatures and the main photo are reset here only if they
        // also sit in those lists.
        List<UploadPhotoLocalBean> localList = new ArrayList<>();
        if (proofRequest.getReceiverSignaturePhoto() != null) {
            localList.add(proofRequest.getReceiverSignaturePhoto());
        }
        localList.addAll(proofRequest.getProofList());
        localList.addAll(proofRequest.getFirstFrameList());
        // 复位 边把update recipient 的标志位置位
        for (UploadPhotoLocalBean localBean : localList) {
            // Clearing the start time and fail count puts each bean back into first-attempt state
            // while the updated-recipient flag is set. All beans are then saved in one call.
            localBean.setUpdatedRecipient(true);
            localBean.setAttachProofStartMillis(0);
            localBean.setFailCount(0);
        }
        savePhotoListToDB(localList);
    }


    private boolean isPickupFailedOvertime(@NonNull UploadPhotoLocalBean mainPhoto) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mainPhoto}, this, changeQuickRedirect,
                false,
                9266, new Class[]{UploadPhotoLocalBean.class}, Boolean.TYPE);//NOSONAR
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Data-fix photos stop either when the fail count reaches the remote retry count or by the
        // time limit below; other photos stop only by time. Example: with a retry count of 3, the
        // third failed run leaves a fail count of 3, and the next check returns true at once.
        long startTime = mainPhoto.getAttachProofStartMillis();
        if (mainPhoto.isDataFix()) {
            if (mainPhoto.getFailCount() >= RemoteConfigManager.getInstance()
                    .getPickupProofDataFixRetryCount()) {
                return true;
            }
        }
        // Timeout in hours from remote config, falling back to the common config value when it is
        // zero or negative; both values are converted as hours. Example: 24 gives 86,400,000 ms,
        // so a start 25 hours back in server time counts as overtime.
        long timeout = RemoteConfigManager.getInstance().getProofTimeoutHour();
        if (timeout <= 0) {
            timeout = ConfigManager.getInstance().getCommonConfig()
                    .getMaxRecipientRetryDuration();
        }
        long outTime = TimeUnit.HOURS.toMillis(timeout);
        boolean isPickupTimeout = (NetClient.getServerTime() - startTime) >= outTime;
        return isPickupTimeout;
    }

    private void reportPickupAsyncProofByOrder(@NonNull UploadPhotoLocalBean uploadBean,
            int bizCode) {
        if (PatchProxy.proxy(new Object[]{uploadBean, Integer.valueOf(bizCode)}, this,
                changeQuickRedirect,
                false, 9272, new Class[]{UploadPhotoLocalBean.class, Integer.TYPE},
                Void.TYPE).isSupported) {//NOSONAR
            return;
        }
        // Scene 1 also reports once by order, using the total order count. Every scene then
        // reports per task under the biz scene string.
        int scene = uploadBean.getPickupAsyncType();
        boolean hasReportError = uploadBean.isHasReportRecipientBizError();

        if (scene == 1) {
            reportProofByOrder(uploadBean, bizCode, uploadBean.getTotalOrderCount());
        }

        String bizScene = getPickupAsyncBizScene(uploadBean.getPickupAsyncType());
        Logger2.info(TAG, "reportPickupAsyncProofByOrder: " + bizScene);
        if (TextUtils.isEmpty(bizScene)) {
            return;
        }
        int proofCount;
        // One report per task id: three ids in the main photo give a proofCount of three. A null
        // split gives zero and no per-task report.
        List<String> taskList = StringListUtils.splitToList(uploadBean.getMultipleIds());
        proofCount = (taskList == null) ? 0 : taskList.size();
        reportProofByTask(uploadBean, bizCode, proofCount, bizScene, hasReportError);
    }

    private void reportPickupAsyncSlaWithStartMills(@NonNull UploadPhotoLocalBean uploadPhotoBean,
            int httpCode, int bizCode, long startTime) {
        if (PatchProxy.proxy(
                new Object[]{uploadPhotoBean, Integer.valueOf(httpCode), Integer.valueOf(bizCode),
                        Long.valueOf(startTime)}, this, changeQuickRedirect, false, 9274,
                new Class[]{UploadPhotoLocalBean.class, Integer.TYPE, Integer.TYPE, Long.TYPE},
                Void.TYPE).isSupported) {//NOSONAR
            return;
        }
        // The SLA api path depends on the scene. An unmapped scene gives an empty path, and no SLA
        // report is sent.
        String bizScene = getPickupAsyncSlaApi(uploadPhotoBean.getPickupAsyncType());
        Logger2.info(TAG, "reportPickupAsyncSlaWithStartMills: " + bizScene);
        if (TextUtils.isEmpty(bizScene)) {
            return;
        }
        reportSlaWithStartMillis(bizScene, httpCode, bizCode, startTime);
    }

    private void reportProofByTask(@NonNull UploadPhotoLocalBean uploadBean, int bizCode,
            int proofCount, String bizScene, boolean hasReportError) {
        if (PatchProxy.proxy(
                new Object[]{uploadBean, Integer.valueOf(bizCode), Integer.valueOf(proofCount),
                        bizScene, Byte.valueOf(hasReportError ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 9273,
                new Class[]{UploadPhotoLocalBean.class, Integer.TYPE, Integer.TYPE, String.class,
                        Boolean.TYPE}, Void.TYPE).isSupported) {//NOSONAR
            return;
        }
        // A success with no photo URL on the bean is reported as 3201. Any nonzero code is dropped
        // when the bean already marks a recipient biz error as reported, so a failure is not
        // reported again.
        if (bizCode == 0 && TextUtils.isEmpty(uploadBean.getPhotoUrl())) {
            bizCode = 3201;
        }
        if (bizCode != 0 && hasReportError) {
            return;
        }
        final int http_status_code = 200;
        // Duration comes from getProofDurationCompat with 10,000 ms as its second argument. The
        // http code is fixed at 200 whatever bizCode holds.
        long duration = getProofDurationCompat(uploadBean, TimeUnit.SECONDS.toMillis(10));
        for (int i = 0; i < proofCount; i++) {
            // Data-fix beans report under the data_fix_task path, all others under pickup_async,
            // with the same code, duration, enqueue time and scene.
            if (uploadBean.isDataFix()) {
                ProofJobUtils.reportSla("/custom/api/driver/proof_by_task/data_fix_task", http_status_code, bizCode,
                        duration, uploadBean.getEnqueueMillis(), bizScene);
            } else {
                ProofJobUtils.reportSla("/custom/api/driver/proof_by_task/pickup_async", http_status_code, bizCode,
                        duration, uploadBean.getEnqueueMillis(), bizScene);
            }
        }
    }

    private Single<Result<Object>> attachAllAsyncProofSeparately(List<String> taskList,
            ProofRequest proofRequest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskList, proofRequest}, this,
                changeQuickRedirect, false,
                9268, new Class[]{List.class, ProofRequest.class}, Single.class);//NOSONAR
        if (proxyResult.isSupported) {
            return (Single<Result<Object>>) proxyResult.result;
        }
        // A null or empty list gets the same retcode 0 as the empty-list case in
        // getAttachPickupProofResult.
        if (taskList == null || taskList.isEmpty()) {
            return Single.just(new Result<>(null, 0));
        }
        List<Single<Result<Object>>> list = new ArrayList<>();
        //list to store failed tasks. &concurrency-safe
        List<String> failTaskList = new CopyOnWriteArrayList<>();
        // Each task gets its own request Single, and none of them runs until zip subscribes. The
        // map step only records the id of a task whose server result is not successful and passes
        // that result on unchanged.
        for (String taskId : taskList) {
            list.add(ProofNetwork.getInstance().getApi()
                    .updatePickupRecipient(createPickupRecipientUpdateParams(taskId,
                            proofRequest))
                    .map(result -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(
                                new Object[]{failTaskList, taskId, result},
                                null,
                                changeQuickRedirect, true, 9276,
                                new Class[]{List.class, String.class, Result.class},
                                Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<Object>) mapProxyResult.result;
                        }
                        if (!result.isSuccess()) {
                            failTaskList.add(taskId);
                        }
                        return result;
                    }));
        }
        return Single.zip(list, items -> {
            PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{failTaskList, items}, this,
                    changeQuickRedirect, false,
                    9275, new Class[]{List.class, Object[].class}, Result.class);//NOSONAR
            if (zipProxyResult.isSupported) {
                return (Result<Object>) zipProxyResult.result;
            }
            // Runs once every request has emitted. If any task failed, each proof photo's id
            // string is replaced by just the failed ids, joined in the order they were recorded,
            // and saved. Example: ids a, b and c with only b failing leave the proof photos
            // holding b. CODE_PROOF_NOT_FOUND then makes run treat the attempt as failed.
            if (failTaskList.isEmpty()) {
                return new Result<>(null, 0);
            }
            //有失败的出来，需要进行处理转移
            String newFailList = StringListUtils.joinList(failTaskList);
            for (UploadPhotoLocalBean proofBean : mProofRequest.getProofList()) {
                proofBean.setMultipleIds(newFailList);
            }
            savePhotoListToDB(mProofRequest.getProofList());
            return new Result<>(null, CODE_PROOF_NOT_FOUND);
        });
    }

    private UpdatePickupRecipientParams createPickupRecipientUpdateParams(String taskId,
            @NonNull ProofRequest proofRequest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, proofRequest}, this,
                changeQuickRedirect, false,
                9269, new Class[]{String.class, ProofRequest.class},
                UpdatePickupRecipientParams.class);//NOSONAR
        if (proxyResult.isSupported) {
            return (UpdatePickupRecipientParams) proxyResult.result;
        }
        // Builds one task's request body. Every call reads the same photos; only the task id set
        // at the end differs between tasks.
        Logger2.info(TAG, "createPickupRecipientUpdateParams for task: " + taskId);
        List<UploadPhotoLocalBean> proofList = proofRequest.getProofList();
        List<String> orderImages = new ArrayList<>();
        List<PickupPhotoInfoBean> orderImagesForOnHold = new ArrayList<>();
        Map<Integer, List<PickupPhotoInfoBean>> onHoldMap = new ArrayMap<>();
        for (int index = 0; index < proofList.size(); index++) {
            UploadPhotoLocalBean localBean = proofList.get(index);
            // Photos without a URL are skipped. A photo with an on-hold reason goes into a group
            // keyed by that reason; the others go to both the plain URL list and the photo-info
            // list. Example: reasons 0, 5 and 5 give one URL in orderImages and
            // orderImagesForOnHold and one group keyed 5 holding two entries.
            if (!TextUtils.isEmpty(localBean.getPhotoUrl())) {
                if (localBean.getPickupOrderOnHoldReason() != 0) {
                    List<PickupPhotoInfoBean> images = onHoldMap
                            .get(localBean.getPickupOrderOnHoldReason());
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    images.add(new PickupPhotoInfoBean(localBean.getPhotoUrl(),
                            localBean.getLat(), localBean.getLng(),
                            localBean.getShootingTime(), localBean.getPhotoFrom()));
                    onHoldMap.put(localBean.getPickupOrderOnHoldReason(), images);
                } else {
                    orderImages.add(localBean.getPhotoUrl());
                    orderImagesForOnHold.add(new PickupPhotoInfoBean(localBean.getPhotoUrl(),
                            localBean.getLat(), localBean.getLng(),
                            localBean.getShootingTime(), localBean.getPhotoFrom()));
                }
            }
        }

        // The scene picks the extras sent with the request: seller signature for 1 and 5, driver
        // signature for all but 2, station signature for 3 and 4, handshake order list for 4, and
        // on-hold groups for 1.
        int scene = proofRequest.getMainPhoto().getPickupAsyncType();

        UpdatePickupRecipientParams params = UpdatePickupRecipientParams
                .createCommonParams(orderImages, orderImagesForOnHold, scene);
        UploadPhotoLocalBean sellerSignaturePhoto = proofRequest.getSellerSignaturePhoto();
        if (sellerSignaturePhoto != null && useSellerSignature(scene)) {
            params.setSellerSignaturePath(sellerSignaturePhoto.getPhotoUrl());
        }
        UploadPhotoLocalBean driverSignaturePhoto = proofRequest.getDriverSignaturePhoto();
        if (driverSignaturePhoto != null && useDriverSignature(scene)) {
            params.setDriverSignaturePath(driverSignaturePhoto.getPhotoUrl());
        }
        UploadPhotoLocalBean stationSignaturePhoto = proofRequest.getStationSignaturePhoto();
        if (stationSignaturePhoto != null && userStationSignature(scene)) {
            params.setStationSignaturePath(stationSignaturePhoto.getPhotoUrl());
        }
        String handshakeOrderList = proofRequest.getMainPhoto().getHandshakeOrderList();
        if (!TextUtils.isEmpty(handshakeOrderList) && useHandshakeOnHoldOrderList(scene)) {
            List<String> orderList = StringListUtils.splitToList(handshakeOrderList);
            params.setHandshakeOnHoldOrderList(orderList);
        }
        // Outside scene 1, photos with an on-hold reason go into no field of the request. Empty
        // groups are left out of the info list.
        if (useOrderOnHoldProof(scene) && !onHoldMap.isEmpty()) {
            List<PickupOnHoldProofInfo> infoList = new ArrayList<>();
            for (Map.Entry<Integer, List<PickupPhotoInfoBean>> entry : onHoldMap.entrySet()) {
                int reason = entry.getKey();
                List<PickupPhotoInfoBean> entryList = entry.getValue();
                if (!StringCheckUtil.isCollectionEmpty(entryList)) {
                    infoList.add(new PickupOnHoldProofInfo(reason, entryList));
                }
            }
            params.setOnHoldProofInfoList(infoList);
        }
        // The data-fix mark on the main photo is carried into every task's request.
        if (proofRequest.getMainPhoto().isDataFix()) {
            Logger2.info(TAG,
                    "prepare to update pickup proof of task: " + taskId);
            params.setDataFix(true);
        }
        params.setTaskId(taskId);
        return params;
    }

    /**
     * Maps scenes 1 to 5 to the biz scene used in per-task reports; any other value gives
     * "unknown".
     */
    private String getPickupAsyncBizScene(int scene) {
        if (scene == 1) {
            return "pickup_sign";
        } else if (scene == 2) {
            return "pickup_task_on_hold";
        } else if (scene == 3) {
            return "pickup_handshake_sign";
        } else if (scene == 4) {
            return "pickup_handshake_on_hold";
        } else if (scene == 5) {
            return "sprinter_sign";
        }
        return "unknown";
    }

    /**
     * Maps the same scenes to SLA api paths whose last segment matches the biz scene name. Any
     * other value gives an empty string, which skips the SLA report.
     */
    private String getPickupAsyncSlaApi(int scene) {
        if (scene == 1) {
            return "/custom/api/driver/proof_attach/async/pickup_sign";
        } else if (scene == 2) {
            return "/custom/api/driver/proof_attach/async/pickup_task_on_hold";
        } else if (scene == 4) {
            return "/custom/api/driver/proof_attach/async/pickup_handshake_on_hold";
        } else if (scene == 3) {
            return "/custom/api/driver/proof_attach/async/pickup_handshake_sign";
        } else if (scene == 5) {
            return "/custom/api/driver/proof_attach/async/sprinter_sign";
        }
        return "";
    }

    private boolean useDriverSignature(int scene) {
        return scene != 2;
    }

    private boolean userStationSignature(int scene) {
        return scene == 3
                || scene == 4;
    }

    private boolean useSellerSignature(int scene) {
        return scene == 1
                || scene == 5;
    }

    private boolean useHandshakeOnHoldOrderList(int scene) {
        return scene == 4;
    }

    private boolean useOrderOnHoldProof(int scene) {
        return scene == 1;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                9271, new Class[0], String.class);//NOSONAR
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Describes the job by its main photo, matching the constructor's log line.
        return "ProcessorAttachAllPickupProof{ " + mProofRequest.getMainPhoto() + " }";
    }
}
