/*
 * Wraps one shipment's proof upload as a batch job keyed by tracking number, order type and
 * sequence number. The batch framework calls listJobs() to build at most one ProofRequest from the
 * stored photos and videos, then processItem() to run the subclass's processors in order, stopping
 * at the first failure. A successful run clears the local records and reports an SLA event; a
 * failed run sets a retry delay based on the result code and reports the failure. lastBizCode
 * carries the last outcome into onStart(), which can pull a long wait forward when the network
 * resumes. The cancelled flag is shared between cancel() and the worker loop.
 */
package com.dalveren.spx.proof.job;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.util.ElapsedTimeClock;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.network.UploadSettingHelper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply only createProcessors(); listing, running, retry timing and reporting are
 * fixed here, and handleJobSuccess and scheduleRetry are final.
 */
public abstract class ProofJob extends BatchJob<ProofRequest> {
    @NonNull
    public final String trackingNumber;
    /**
     * orderType and sequenceNumber always filter the photo lookup in listJobs, but sequenceNumber
     * enters the job id only for order types 3 and 10.
     */
    public final int orderType;
    public final int sequenceNumber;

    /**
     * Set from any thread by cancel() and read by the worker between processors, hence volatile.
     * processItem() clears it on entry, so a cancel made before a run starts is discarded.
     */
    public volatile boolean cancelled = false;

    // last result code of this job, 0 after success
    public int lastBizCode = Integer.MIN_VALUE;

    /**
     * Takes all three identity values from the main photo, so the job id matches the one built for
     * that photo's records.
     */
    public ProofJob(@NonNull ProofScheduler scheduler, @NonNull UploadPhotoLocalBean mainPhoto) {
        this(scheduler, mainPhoto.getTrackingNumber(), mainPhoto.getOrderType(), mainPhoto.getSequenceNumber());
    }

    /**
     * buildJobId is static because it runs inside the super() argument list, before any instance
     * field is assigned.
     */
    public ProofJob(@NonNull ProofScheduler scheduler, @NonNull String trackingNumber, int orderType, int sequenceNumber) {
        super(scheduler, buildJobId(trackingNumber, orderType, sequenceNumber));

        this.trackingNumber = trackingNumber;
        this.orderType = orderType;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Example: ("TN1", 3, 7) gives "TN1_3_7", while ("TN1", 5, 7) gives "TN1_5", so for other
     * order types all sequences share one id.
     */
    public static String buildJobId(@NonNull String trackingNumber, int orderType, int sequenceNumber) {
        if (orderType == 3 || orderType == 10) {
            return trackingNumber + '_' + orderType + '_' + sequenceNumber;
        } else {
            return trackingNumber + '_' + orderType;
        }
    }

    public boolean isSameJob(@NonNull String jobId) {
        // Matches either the bare tracking number or the full id; for example "TN1" matches a job
        // whose id is "TN1_5".
        return Objects.equals(this.trackingNumber, jobId) || Objects.equals(getJobId(), jobId);
    }

    @NonNull
    public String getTrackingNumber() {
        return trackingNumber;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @WorkerThread
    @NonNull
    @Override
    public List<ProofRequest> listJobs() {
        // Photos are filtered by sequence and order type, but videos only by sequence.
        List<UploadPhotoLocalBean> photoList = ProofDataHelper.getPhotosBySequenceAndOrderType(sequenceNumber, orderType);
        List<UploadVideoLocalBean> videoList = ProofDataHelper.getVideosBySequence(sequenceNumber);
        ProofRequest params = ProofJobUtils.createProofRequest(photoList, videoList);
        // A null request happens when no main photo is found or the biz type is unknown, and it
        // becomes an empty list, so nothing is processed.
        return params != null ? Collections.singletonList(params) : Collections.emptyList();
    }

    @WorkerThread
    @NonNull
    @Override
    public OfflineResult processItem(@NonNull ProofRequest input) {
        cancelled = false;

        List<ProofJob2> processorList = createProcessors(input);
        processorList = ProofJobUtils.setProgressPrefixes(processorList);

        Logger2.info("ProofJob", "job start, jobId=" + getJobId() + ", processorList=" + processorList);

        // If createProcessors returns an empty list, the result stays success and the job is
        // treated as uploaded.
        OfflineResult result = OfflineResult.success();

        try {
            for (ProofJob2 processor : processorList) {
                result = processor.run();
                if (result.isSuccess() && cancelled) { // run() done with cancel(), report cancel
                    result = OfflineResult.ofBizCode(3101);
                }

                // Any non-success result, including the cancel code set just above, stops the loop
                // so later processors never run.
                if (!result.isSuccess()) {
                    Logger2.info("ProofJob", "job failed, jobId=" + getJobId() + ", processor: " + processor + ", code=" + result.getBizCode());
                    break;
                }
            }
        } catch (Throwable e) {
            Logger2.warn("ProofJob", "job error: " + e);
            // A thrown error becomes an HTTP and biz code pair through the ProofJob2 helpers, so
            // the retry and reporting below still run and processItem does not throw.
            int bizCode = ProofJob2.getErrorCodeFromThrowable(e);
            result = new OfflineResult(ProofJob2.getHttpCodeFromResult(bizCode), ProofJob2.getBizCodeFromResult(bizCode));
        }

        Logger2.info("ProofJob", "job end, jobId=" + getJobId() + ", bizCode=" + result.getBizCode());

        if (result.isSuccess()) {
            handleJobSuccess(input);
        } else {
            // Retry is scheduled before reportResult updates lastBizCode, so scheduleRetry does
            // not read lastBizCode for this run.
            scheduleRetry(result.getBizCode());
            // also report SLA for error response
            reportResult(input, result);
        }

        int bizCode = result.getBizCode();
        // These are the same two codes that reportSla skips, so a cancel or a 3200 result is
        // neither reported nor surfaced.
        if (bizCode == 3101 || bizCode == 3200) {
            result.setSilent(true);
        }

        return result;
    }

    @NonNull
    public abstract List<ProofJob2> createProcessors(@NonNull ProofRequest params);

    /**
     * Its final step sends an SLA event even when some files did not upload; the shortfall shows
     * up as biz code 3201.
     */
    public final void handleJobSuccess(@NonNull ProofRequest request) {
        this.lastBizCode = 0;

        UploadPhotoLocalBean mainPhoto = request.getMainPhoto();

        if (mainPhoto.isDeliveryFleetOrder()) {
            CommonUtils.withProvider(IDeliveryProvider.class, provider -> {
                provider.updateOrderStatuses(mainPhoto.getIdList(), true);
            });
        }

        int sequenceNumber = mainPhoto.getSequenceNumber();
        // Both counts have side effects: they delete the local files and the database rows of the
        // request's photos and videos.
        int uploadedPhoto = ProofJobUtils.countUploadedPhotos(getJobId(), request);
        int uploadedVideo = ProofJobUtils.countUploadedVideos(getJobId(), request);
        // delete recipient info
        int recipientCount = ProofDataHelper.getDatabase().delete(WhereBuilder.create(RecipientUpdateBean.class)
                .equals("sequenceNumber", sequenceNumber));

        UploadPhotoLocalBean actualMainPhoto = request.getMainPhoto();
        int mainPhotoCount = actualMainPhoto.getTrackPhotoCount();
        int mainVideoCount = actualMainPhoto.getTrackVideoCount();
        Logger2.info("ProofJob", "handleJobSuccess tn=" + mainPhoto.getTrackingNumber() + ", sequence=" + sequenceNumber
                + ", validPhotoCount=" + uploadedPhoto + ", validVideoCount=" + uploadedVideo + ", recipientCount=" + recipientCount
                + ", mainPhotoCount=" + mainPhotoCount + ", mainVideoCount=" + mainVideoCount);

        // Example: the main photo tracks 3 photos and 1 video, and 2 photos and 1 video were
        // uploaded; 2 < 3 gives 3201.
        int bizCode = (uploadedPhoto >= actualMainPhoto.getTrackPhotoCount() && uploadedVideo >= actualMainPhoto.getTrackVideoCount()) ?
                0 : 3201;

        ProofJobUtils.reportSla("/custom/api/driver/proof_all", 200, bizCode,
                ProofJob2.getProofDurationCompat(actualMainPhoto, TimeUnit.MINUTES.toMillis(1)), 0,
                ProofJob2.getBizScene(request.getMainPhoto().getProofBizType()));
    }

    public void reportResult(@NonNull ProofRequest request, @NonNull OfflineResult result) {
        lastBizCode = result.isHttpSuccess() ? result.getBizCode() : result.getHttpCode();

        long proofDuration = ProofJob2.getProofDurationCompat(request.getMainPhoto(), TimeUnit.MINUTES.toMillis(1));
        String scene = ProofJob2.getBizScene(request.getMainPhoto().getProofBizType());
        ProofJobUtils.reportSla("/custom/api/driver/proof_all", result.getHttpCode(), result.getBizCode(), proofDuration, 0, scene);
    }

    @Override
    public void onStart(@NonNull StartType startType) {
        super.onStart(startType);
        // scheduleRetry gives code 3200 a delay of Integer.MAX_VALUE - 1 ms; on network resume
        // with cached upload type 3, postponeBy(0) is called in its place.
        if (startType == StartType.NETWORK_RESUME && lastBizCode == 3200) {
            if (UploadSettingHelper.getCachedUploadType() == 3) {
                postponeBy(0);
            }
        }
    }

    public final void scheduleRetry(int bizCode) {
        // An execute time that already lies ahead on the elapsed-realtime clock is left as it is,
        // and no new delay is applied.
        if (getExecuteMillis() > ElapsedTimeClock.elapsedRealtime()) {
            return;
        }

        long retryDelay;
        switch (bizCode) {
            case -2500004:
                // Twice the normal back-off, so it can reach double maxDelay, for example
                // 3,600,000 ms when capped at 1,800,000.
                retryDelay = calcRetryDelay(orderType, getFailureCount() + 1) * 2;
                break;

            case -500:
                retryDelay = TimeUnit.MINUTES.toMillis(15);
                break;

            case 3100:
                retryDelay = TimeUnit.MINUTES.toMillis(3);
                break;

            case 3102:
                retryDelay = TimeUnit.MINUTES.toMillis(1);
                break;

            case 3200:
                // Integer.MAX_VALUE ms is about 24.8 days, so 3200 and 3300 in effect wait for
                // some other trigger, such as onStart.
                retryDelay = Integer.MAX_VALUE - 1;
                break;

            case 3300:
                retryDelay = Integer.MAX_VALUE;
                break;

            default:
                retryDelay = calcRetryDelay(orderType, getFailureCount() + 1);
                break;
        }

        postponeBy(retryDelay);
    }

    public static long calcRetryDelay(int orderType, int failCount) {
        long min = TimeUnit.SECONDS.toMillis(RemoteConfigManager.getInstance().getProofRetryIntervalSeconds());
        long max = TimeUnit.SECONDS.toMillis(RemoteConfigManager.getInstance().getProofRetryMaxIntervalSeconds());
        // The configured minimum is capped at 3 minutes and the maximum is raised to at least 30
        // minutes. With a config of 60 s and 600 s, minDelay is 60,000 and maxDelay is 1,800,000.
        // A failCount of 3 gives 180,000 ms, and a failCount of 40 is capped at 1,800,000.
        long minDelay = Math.min(min, TimeUnit.MINUTES.toMillis(3));
        long maxDelay = Math.max(max, TimeUnit.MINUTES.toMillis(30));

        // grows with the failure count, capped at maxDelay
        return Math.min(minDelay * failCount, maxDelay);
    }
}
