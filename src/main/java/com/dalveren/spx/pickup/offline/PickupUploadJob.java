/*
 * Uploads one pickup task's offline changes, using the job id as the task id. listJobs loads at
 * most one pending status row for the task, or a row built from the task id of its picked or
 * on-hold orders, and refreshes the pickedOrders and onHoldOrders fields. processItem bundles
 * those fields with the row and runs processors ordered by task type, stopping at the first
 * failure, a cancel or a skippable processor. On failure it either postpones the job for a retry
 * or deletes the row and removes the job; on success it deletes the row. saveRequest merges new
 * status changes into the row already stored for the task instead of adding another.
 */
package com.dalveren.spx.pickup.offline;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.scheduler.UploadScheduler;
import com.dalveren.spx.offline.util.ElapsedTimeClock;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.offline.upload.BaseProcessor;
import com.dalveren.spx.pickup.offline.upload.DisableProcessor;
import com.dalveren.spx.pickup.offline.upload.HandoverProcessor;
import com.dalveren.spx.pickup.offline.upload.OnHoldProcessor;
import com.dalveren.spx.pickup.offline.upload.OrderOnHoldProcessor;
import com.dalveren.spx.pickup.offline.upload.OrderPickedProcessor;
import com.dalveren.spx.pickup.offline.upload.ReadyProcessor;
import com.dalveren.spx.pickup.offline.upload.SignTaskProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PickupUploadJob extends BatchJob<OfflineUpdateTaskStatusBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by cancel and read between processors, hence volatile. processItem clears it at the
     * start, so only a cancel that arrives during a run stops that run.
     */
    public volatile boolean cancelled = false;
    /**
     * Filled by listJobs and handed to the processors through the bundle in processItem; if
     * processItem runs before listJobs, these start as empty lists.
     */
    public List<UpdateScanPickupOrderParams> pickedOrders = new ArrayList<>();
    public List<OnHoldPickupOrderParams> onHoldOrders = new ArrayList<>();

    public PickupUploadJob(@NonNull UploadScheduler scheduler, String jobId) {
        super(scheduler, jobId);
    }

    @Override
    public OfflineResult processItem(@NonNull OfflineUpdateTaskStatusBean task) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{task}, this,
                changeQuickRedirect, false, 23041,  new Class[]{OfflineUpdateTaskStatusBean.class},
                OfflineResult.class)).isSupported) {
            return (OfflineResult) patchProxyResult.result;
        }

        // Start time for the duration passed to DownloadErrorReporter at the end, measured with
        // ElapsedTimeClock.
        final long startTime = ElapsedTimeClock.elapsedRealtime();
        cancelled = false;
        List<BaseProcessor> processorList = buildUploadProcessors(task);
        OfflineResult masterRet = OfflineResult.success();

        try{
            OfflinePickupBundle bundle = new OfflinePickupBundle(task, pickedOrders, onHoldOrders);
            for(BaseProcessor processor : processorList){
                // masterRet holds the latest processor result, so after a break it is the failing
                // result that goes through the retry decision below.
                masterRet = processor.execute(bundle);
                if (!masterRet.isSuccess()) {
                    Logger2.info("offline-PickupUploadJob", "invokeUploadRequest -> job process failed, jobId=" + getJobId() + " processor type=" + processor.getTaskType()
                            +", code=" + masterRet.getBizCode());
                    break;
                } else {
                    Logger2.info("offline-PickupUploadJob", "invokeUploadRequest -> job process success, jobId=" + getJobId() + " processor type=" + processor.getTaskType()
                            +", code=" + masterRet.getBizCode());
                }

                // Checked only after a processor succeeded, so a cancel takes effect between
                // steps. It replaces that success with 99020, which shouldRetry treats as
                // retryable and which is marked silent before returning.
                if (cancelled) {
                    masterRet = OfflineResult.ofBizCode(99020);
                    break;
                }

                // A successful skippable processor ends the run, and every processor sorted after
                // it is not run this time.
                if (processor.isSkippable()) {
                    Logger2.info("offline-PickupUploadJob", "invokeUploadRequest -> job finish, jobId=" + getJobId() + ", processorId: " + processor.getTaskType()
                            +", code=" + masterRet.getBizCode());
                    break;
                }
            }
        }catch (Exception e){
            // An exception from any processor is turned into an error code, then split into an
            // HTTP code and a business code, and goes through the same retry decision as a failed
            // result.
            Logger2.warn("offline-PickupUploadJob", "invokeUploadRequest -> job error: " + e);
            int errorInfo = DownloadErrorReporter.toErrorCode(e);
            masterRet = new OfflineResult(DownloadErrorReporter.toHttpCode(errorInfo),
                    DownloadErrorReporter.toBizCode(errorInfo));
        }

        // Business code 989900005 is excluded here, so that failure takes the success branch: its
        // row is deleted and success is returned.
        if (!masterRet.isSuccess() && masterRet.getBizCode() != 989900005) {
            if (shouldRetry(masterRet)) {
                Logger2.info("offline-PickupUploadJob", "invokeUploadRequest -> allow retry, result = " + masterRet);
                // The delay grows with failures and is capped. A failure count of 0 gives 5000, 2
                // gives 15000, and 5 or more give 30000.
                long delay = Math.min((getFailureCount() + 1) * 5000, 30000);
                postponeBy(delay);
            } else {
                // A non-retryable failure deletes the stored status row and removes this job from
                // the upload scheduler, so the change is not sent again. This method deletes only
                // the status row.
                OfflineUpdateTaskStatusBean requestBean = findUploadTask(getTaskId());
                if (requestBean != null) {
                    PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().delete(requestBean);
                }
                scheduler.removeUpload(getJobId());
            }
        } else {
            // On success only the status row is deleted and the job is not removed here. The
            // result is reset to a plain success whatever code it carried.
            OfflineUpdateTaskStatusBean requestBean = findUploadTask(getTaskId());
            if (requestBean != null) {
                PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().delete(requestBean);
            }
            masterRet = OfflineResult.success();
        }

        long endTime = ElapsedTimeClock.elapsedRealtime();

        // Every outcome is reported, retried failures included, along with the elapsed run time.
        DownloadErrorReporter.reportUpload(getTaskId(), masterRet, endTime - startTime);
        if (masterRet.getBizCode() == 99020) {
            masterRet.setSilent(true);
        }
        return masterRet;
    }

    /**
     * Answers from the stored row's status keys. Asked for 8, it is true when 7 or 10 is queued;
     * asked for 2, it is true when 10 is queued. Any other value, or a missing row, gives false.
     */
    public boolean hasPendingStatus(int targetStatus) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(targetStatus)}, this, changeQuickRedirect,
                false, 23035, new Class[]{int.class}, boolean.class)).isSupported) {
            return (boolean)patchProxyResult.result;
        }
        OfflineUpdateTaskStatusBean bean = findUploadTask(getTaskId());
        if (bean != null) {
            if (targetStatus == 8) {
                return bean.getTargetTaskStatus().containsKey(7) || bean.getTargetTaskStatus().containsKey(10);
            } else if (targetStatus == 2){
                return bean.getTargetTaskStatus().containsKey(10);
            }
        }
        return false;
    }

    public final boolean shouldRetry(OfflineResult result) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23042,
                new Class[]{OfflineResult.class}, boolean.class)).isSupported) {
            return (boolean)patchProxyResult.result;
        }

        // Any HTTP failure is retried whatever its business code. With HTTP success, only the four
        // listed business codes retry, 99020 being the code processItem sets on cancel.
        if (!result.isHttpSuccess()) {
            return true;
        }

        switch (result.getBizCode()) {
            case 989900003:
            case -500:
            case -2500000:
            case 99020:
                return true;
            default:
                return false;
        }
    }

    /**
     * The job id is the pickup task id, since jobs are created with the task id as jobId.
     */
    public final String getTaskId() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23044,
                new Class[0], String.class)).isSupported) {
            return (String) patchProxyResult.result;
        }
        return getJobId();
    }

    /**
     * Adds one processor per status key among 6, 7, 8, 10 and 15, ignoring other keys, plus the
     * picked-order and on-hold-order processors. Everything is then sorted by getTaskType
     * ascending. Run order therefore comes from each processor's type, not from the map's key
     * order. Because Collections.sort is stable, equal types keep insertion order.
     */
    public final List<BaseProcessor> buildUploadProcessors(@NonNull OfflineUpdateTaskStatusBean request) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{request}, this,
                changeQuickRedirect, false, 23043, new Class[]{OfflineUpdateTaskStatusBean.class},
                List.class)).isSupported) {
            return (List<BaseProcessor>) patchProxyResult.result;
        }
        List<BaseProcessor> processors = new ArrayList<>();

        Logger2.info("offline-PickupUploadJob", " enter invokeUploadRequest request = " + request);

        for (Integer targetTaskStatus : request.getTargetTaskStatus().keySet()) {
            Long operationTime = request.getTargetTaskStatus().get(targetTaskStatus);

            // A status stored without a time is sent with timestamp 0 rather than unboxing null.
            long timeStamp = operationTime != null ? operationTime : 0;
            UpdateTaskStatusParams params = new UpdateTaskStatusParams(request.getPickupTaskId(), timeStamp);
            // The statuses as they are queued: 6 disable, 8 ready and 10 handover (the task detail's
            // updateTaskStatus, the same endpoints as online), 7 sign and 15 on hold (the presenter's
            // offline sign and on hold).
            switch (targetTaskStatus) {
                case 6:
                    processors.add(new DisableProcessor(params));
                    break;
                case 7:
                    processors.add(new SignTaskProcessor(params));
                    break;
                case 8:
                    processors.add(new ReadyProcessor(params));
                    break;
                case 10:
                    processors.add(new HandoverProcessor(params));
                    break;
                case 15:
                    processors.add(new OnHoldProcessor(params));
                    break;
            }
        }

        // These two are added for every request, even one with no status keys, so a run still
        // covers the task's picked and on-hold orders.
        processors.add(new OrderPickedProcessor(new UpdateTaskStatusParams(request.getPickupTaskId())));
        processors.add(new OrderOnHoldProcessor(new UpdateTaskStatusParams(request.getPickupTaskId())));

        Collections.sort(processors, (o1, o2) -> {
            PatchProxyResult patchProxyResult2;
            if ((patchProxyResult2 = PatchProxy.proxy(new Object[]{o1, o2},
                    null,
                    changeQuickRedirect,
                    true,
                    23050, new Class[]{BaseProcessor.class, BaseProcessor.class},
                    Integer.TYPE)).isSupported) {
                return (Integer) patchProxyResult2.result;
            }
            return Integer.compare(o1.getTaskType(), o2.getTaskType());
        });
        return processors;
    }

    @WorkerThread
    public boolean hasOnHoldOrders() {
        PatchProxyResult patchProxyResult;
        if((patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23037, new Class[]{},
                boolean.class)).isSupported) {
            return (boolean)patchProxyResult.result;
        }
        List<OnHoldPickupOrderParams> onHoldOrders = PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .query(new QueryBuilder(OnHoldPickupOrderParams.class)
                        .whereEquals("pickup_task_id", getTaskId()));
        return !StringCheckUtil.isCollectionEmpty(onHoldOrders);
    }

    /**
     * True when any of the three tables has a row for this task id, with no driver or
     * upload_status condition. It is false only when all three lists are empty.
     */
    public boolean hasPendingUploads() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23036,
                new Class[0], boolean.class)).isSupported) {
            return (boolean)patchProxyResult.result;
        }
        String taskId = getTaskId();
        List<OfflineUpdateTaskStatusBean> uploadTasks = PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(new QueryBuilder(OfflineUpdateTaskStatusBean.class)
                .whereEquals("pickup_task_id", taskId));
        List<UpdateScanPickupOrderParams> uploadPickedOrders = PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(new QueryBuilder(UpdateScanPickupOrderParams.class)
                .whereEquals("pickup_task_id", taskId));
        List<OnHoldPickupOrderParams> uploadOnHoldOrders = PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(new QueryBuilder(OnHoldPickupOrderParams.class)
                .whereEquals("pickup_task_id", taskId));
        Logger2.info("offline-PickupUploadJob", "uploadTasks = " + uploadTasks
                + "uploadPickedOrders = " + uploadPickedOrders
                + "uploadOnHoldOrders = " + uploadOnHoldOrders);
        return !(StringCheckUtil.isCollectionEmpty(uploadTasks)
                && StringCheckUtil.isCollectionEmpty(uploadOnHoldOrders)
                && StringCheckUtil.isCollectionEmpty(uploadPickedOrders));
    }

    @Override
    @NonNull
    public List<OfflineUpdateTaskStatusBean> listJobs() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 23046, new Class[0],
                List.class)).isSupported) {
            return (List<OfflineUpdateTaskStatusBean>) patchProxyResult.result;
        }
        List<OfflineUpdateTaskStatusBean> uploadTasks = PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(new QueryBuilder(OfflineUpdateTaskStatusBean.class)
                .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("pickup_task_id", getTaskId())
                .whereAppendAnd()
                .whereEquals("upload_status", 0)
        .limit(String.valueOf(1)));

        // Refreshing the fields here supplies the order lists that processItem puts in the bundle;
        // the fields are reassigned on every call.
        pickedOrders = queryPickedOrders();
        onHoldOrders = queryOnHoldOrders();
        if (uploadTasks.isEmpty()) {
            if (!pickedOrders.isEmpty()) {
                return Collections.singletonList(new OfflineUpdateTaskStatusBean(pickedOrders.get(0).getPickupTaskId()));
            }
            if (!onHoldOrders.isEmpty()) {
                return Collections.singletonList(new OfflineUpdateTaskStatusBean(onHoldOrders.get(0).getPickupTaskId()));
            }
            return uploadTasks;
        } else {
            return Collections.singletonList(uploadTasks.get(0));
        }
    }

    @Override
    public void cancel() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23045,
                new Class[0], void.class)).isSupported) {
            return;
        }

        cancelled = true;
        Logger2.debug("offline-PickupUploadJob", "PickupUploadJob cancel");
    }

    /**
     * On-hold rows of this driver and task whose upload_status is 0.
     */
    public final List<OnHoldPickupOrderParams> queryOnHoldOrders() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                23048, new Class[]{}, List.class)).isSupported) {
            return (List<OnHoldPickupOrderParams>) patchProxyResult.result;
        }

        return PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .query(new QueryBuilder(OnHoldPickupOrderParams.class)
                        .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                        .whereAppendAnd()
                        .whereEquals("pickup_task_id", getTaskId())
                        .whereAppendAnd()
                .whereEquals("upload_status", 0));
    }

    /**
     * Picked-order rows of this driver and task, with no upload_status condition.
     */
    public final List<UpdateScanPickupOrderParams> queryPickedOrders() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                23047, new Class[]{}, List.class)).isSupported) {
            return (List<UpdateScanPickupOrderParams>) patchProxyResult.result;
        }

        return PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .query(new QueryBuilder(UpdateScanPickupOrderParams.class)
                        .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                        .whereAppendAnd()
                        .whereEquals("pickup_task_id", getTaskId()));
    }

    /**
     * Returns the first matching row for the current driver, or null when there is none; any
     * further rows for the same task are ignored.
     */
    public final OfflineUpdateTaskStatusBean findUploadTask(@NonNull String taskId) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect,
                false, 23049, new Class[]{String.class}, OfflineUpdateTaskStatusBean.class)).isSupported) {
            return (OfflineUpdateTaskStatusBean) patchProxyResult.result;
        }

        List<OfflineUpdateTaskStatusBean> updateTasks = PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(new QueryBuilder(OfflineUpdateTaskStatusBean.class)
                .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("pickup_task_id", taskId));
        return updateTasks.isEmpty() ? null : updateTasks.get(0);
    }

    public void saveOnHoldOrder(@NonNull OnHoldPickupOrderParams orderParams) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{orderParams}, this, changeQuickRedirect, false,
                23039, new Class[]{OnHoldPickupOrderParams.class}, void.class)).isSupported) {
            return;
        }

        // Stored as given, with no merging with existing rows.
        PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(orderParams);
    }

    public void savePickedOrder(@NonNull UpdateScanPickupOrderParams orderParams) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{orderParams}, this, changeQuickRedirect, false,
                23040, new Class[]{UpdateScanPickupOrderParams.class}, void.class)).isSupported) {
            return;
        }

        PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(orderParams);
    }

    /**
     * Merges into the stored row when one exists. putAll lets a status queued again take the newer
     * time: stored {8: t1} plus new {8: t2, 10: t3} gives {8: t2, 10: t3}. Coordinates, remark,
     * reason code, signatures, photo sequence and out-of-area reason overwrite only when the new
     * value is valid, non-empty, non-null or above 0. The async flag, proof list, order count and
     * task id list always overwrite, even with empty values.
     */
    public void saveRequest(@NonNull OfflineUpdateTaskStatusBean data) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23038,
                new Class[]{OfflineUpdateTaskStatusBean.class}, void.class)).isSupported) {
            return;
        }

        Logger2.info("offline-PickupUploadJob", " enter saveRequest, data = " + data);
        OfflineUpdateTaskStatusBean uploadRequest = findUploadTask(data.getPickupTaskId());
        if (uploadRequest != null) {
            HashMap<Integer, Long> targetTaskStatus = uploadRequest.getTargetTaskStatus();
            targetTaskStatus.putAll(data.getTargetTaskStatus());
            uploadRequest.setTargetTaskStatus(targetTaskStatus);
            if (LocationUtils.isValidCoordinate(data.getLat(), data.getLng())) {
                uploadRequest.setLat(data.getLat());
                uploadRequest.setLng(data.getLng());
            }
            if (!TextUtils.isEmpty(data.getRemark())) {
                uploadRequest.setRemark(data.getRemark());
            }
            if (data.getOnHoldReasonCode() != null) {
                uploadRequest.setOnHoldReasonCode(data.getOnHoldReasonCode());
            }
            if (!TextUtils.isEmpty(data.getSellerSignatureUrl())) {
                uploadRequest.setSellerSignatureUrl(data.getSellerSignatureUrl());
            }
            if (!TextUtils.isEmpty(data.getDriverSignatureUrl())) {
                uploadRequest.setDriverSignatureUrl(data.getDriverSignatureUrl());
            }
            if (data.getSignPhotoSequence() > 0) {
                uploadRequest.setSignPhotoSequence(data.getSignPhotoSequence());
            }
            if (!TextUtils.isEmpty(data.getOutOfAreaReason())) {
                uploadRequest.setOutOfAreaReason(data.getOutOfAreaReason());
            }
            uploadRequest.setPickupAsync(data.isPickupAsync());
            uploadRequest.setOnholdProofInfoList(data.getOnholdProofInfoList());
            uploadRequest.setTotalOrderCount(data.getTotalOrderCount());
            uploadRequest.setMultipleTaskIdList(data.getMultipleTaskIdList());

            PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(uploadRequest);
        } else {
            // With no stored row for this driver and task, the new row is saved as it is.
            PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
        }
    }
}
