/*
 * Tracks the upload state of offline delivery orders and proof photos and forwards it to one
 * UploadProgressListener on the Android main thread. register() takes a first snapshot of the
 * counts and the uploading flag, sends it to the listener, then subscribes to job events and
 * scheduler status from both DeliveryScheduler and ProofScheduler. Job events for
 * DeliveryOrderUploadJob and FleetProofPlanner are turned into a list of FleetOrderOfflineSyncBean
 * plus a result code. Status changes are reduced to one flag that is reported only when it flips.
 * unregister() removes all four subscriptions.
 */
package com.dalveren.spx.delivery.offline;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.offline.AbstractJob;
import com.dalveren.spx.offline.job.JobListener;
import com.dalveren.spx.offline.scheduler.StatusListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.job.FleetProofPlanner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DeliveryUploadProgressManager implements JobListener, StatusListener {
    /**
     * Fixed at construction; it picks which uploading IDs and photo paths are counted and which of
     * the two count fields refreshUploadingCount writes.
     */
    public final boolean isDelivery;
    /**
     * Last reported combined flag; onStatusChanged compares against it so the listener only hears
     * about transitions.
     */
    public boolean isOrderUploading;

    /**
     * Within this class only refreshUploadingCount writes these, and a given instance writes just
     * one of them, so the other keeps its previous value (0 unless set from outside).
     */
    public int proofUploadingCount;
    public int deliveryUploadingCount;

    public UploadProgressListener listener;

    public DeliveryUploadProgressManager(boolean isDelivery, UploadProgressListener listener) {
        this.isDelivery = isDelivery;
        this.listener = listener;
    }

    @Override
    public void onJobEvent(@NonNull AbstractJob job, int status) {
        // Counts are refreshed only for status 7, and before any callback is scheduled below, so
        // that callback can see the new total.
        if (status == 7) {
            refreshUploadingCount();
        }

        Logger2.debug("DeliveryUploadProgressManager", "onJobStatusChanged. status:" + status + " job:" + job);

        List<FleetOrderOfflineSyncBean> beans = new ArrayList<>();
        if (job instanceof DeliveryOrderUploadJob) {
            if (status == 7 || status == 6) {
                DeliveryOrderUploadJob orderUploadJob = (DeliveryOrderUploadJob) job;
                // The job ID is looked up as a tracking number; a null result is skipped rather
                // than added.
                FleetOrderOfflineSyncBean bean = DeliveryOrderUploadJob.getOrderByTrackingNumber(job.getJobId());
                if (bean != null) {
                    beans.add(bean);
                }

                if (!orderUploadJob.getTrackingNumbers().isEmpty()) {
                    beans.addAll(DeliveryOrderUploadJob.getOrdersByTrackingNumbers(orderUploadJob.getTrackingNumbers()));
                }

                // Status 7 gives result code 4 and status 6 gives 10; other statuses never reach
                // here.
                int code = status == 7 ? 4 : 10;
                // 回调处理当前任务结果
                if (this.listener != null) {
                    final int resultCode = code;
                    // The runnable reads deliveryUploadingCount and proofUploadingCount when it
                    // runs on the main thread, not when it is scheduled, so a refresh in between
                    // is reflected.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> this.listener.onJobResult(beans, isDelivery, deliveryUploadingCount, proofUploadingCount, resultCode));
                }
            }
        } else if (job instanceof FleetProofPlanner) {
            if (status == 7 || status == 6) {
                FleetProofPlanner proofPlanner = (FleetProofPlanner) job;
                FleetOrderOfflineSyncBean bean = DeliveryOrderUploadJob.getOrderByTrackingNumber(proofPlanner.getTrackingNumber());
                if (bean != null) {
                    beans.add(bean);
                }

                if (!proofPlanner.getFleetOrderIds().isEmpty()) {
                    beans.addAll(DeliveryOrderUploadJob.getOrdersByTrackingNumbers(proofPlanner.getFleetOrderIds()));
                }

                // Same mapping as for order jobs except status 7 gives result code 1 here.
                int code = status == 7 ? 1 : 10;
                if (this.listener != null) {
                    final int resultCode = code;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> this.listener.onJobResult(beans, isDelivery, deliveryUploadingCount, proofUploadingCount, resultCode));
                }
            }
        }
    }

    @Override
    public void onStatusChanged(int status) {
        refreshUploadingCount();
        // Uploading is true when either scheduler reports status 3; the counts are refreshed first
        // so the callback carries current totals.
        boolean isUploading = DeliveryScheduler.getInstance().getUploadScheduler().getStatus() == 3
                || ProofScheduler.getInstance().getStatus() == 3;

        Logger2.debug("DeliveryUploadProgressManager", "onStatusChanged. isUploading:" + isUploading + " mIsOrderUploading:" + this.isOrderUploading + " status:" + status);

        // Equal flags are dropped, so repeated status events with no net change produce no
        // callback.
        if (this.isOrderUploading != isUploading) {
            this.isOrderUploading = isUploading;
            if (this.listener != null) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> this.listener.onUploadingStatusChanged(isOrderUploading, deliveryUploadingCount, proofUploadingCount));
            }
        }
    }

    /**
     * Example: with 2 uploading order IDs and 3 pending photo paths for this mode, the written
     * count becomes 5.
     */
    public final void refreshUploadingCount() {
        int orderTotalUploading = DeliveryScheduler.getInstance().getUploadingOrderIds(isDelivery).size();
        int proofTotalUploading = ProofScheduler.getInstance().getPhotoPaths(isDelivery).size();

        if (isDelivery) {
            deliveryUploadingCount = orderTotalUploading + proofTotalUploading;
        } else {
            proofUploadingCount = orderTotalUploading + proofTotalUploading;
        }
        Logger2.info("DeliveryUploadProgressManager", "refreshUploadingCount isDelivery:" + isDelivery + " mTotalDeliveryUploading=" + deliveryUploadingCount + " orderTotalUploading=" + orderTotalUploading + " proofTotalUploading=" + proofTotalUploading);
    }

    public void register() {
        refreshUploadingCount();
        // This sets the baseline before listeners are added, so the first onStatusChanged only
        // notifies if the state differs from this snapshot.
        isOrderUploading = DeliveryScheduler.getInstance().getUploadScheduler().getStatus() == 3
                || ProofScheduler.getInstance().getStatus() == 3;
        if (this.listener != null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> this.listener.onUploadingStatusChanged(isOrderUploading, deliveryUploadingCount, proofUploadingCount));
        }
        // Listeners are added after the first callback is scheduled; events arriving afterwards go
        // through onJobEvent and onStatusChanged.
        DeliveryScheduler.getInstance().addJobListener(this);
        ProofScheduler.getInstance().addJobListener(this);
        DeliveryScheduler.getInstance().addStatusListener(this);
        ProofScheduler.getInstance().addSchedulerListener(this);
    }

    /**
     * Must be paired with register, otherwise the schedulers keep a reference to this object and
     * keep calling it.
     */
    public void unregister() {
        DeliveryScheduler.getInstance().removeJobListener(this);
        ProofScheduler.getInstance().removeJobListener(this);
        DeliveryScheduler.getInstance().removeStatusListener(this);
        ProofScheduler.getInstance().removeSchedulerListener(this);
    }

    public interface UploadProgressListener {
        @MainThread
        void onJobResult(@NonNull List<FleetOrderOfflineSyncBean> beans, boolean isDelivery, int deliveryUploadingCount, int proofUploadingCount, int code);

        @MainThread
        void onUploadingStatusChanged(boolean isUploading, int deliveryUploadingCount, int proofUploadingCount);
    }
}
