/*
 * Runs the proof upload queue as one shared UploadScheduler and passes its progress on to UI
 * listeners. initAndStart starts it once on an RxJava IO thread. There, cancelAll first runs the
 * legacy-data steps in LegacyDataCompatUtils, and then start runs with jobs that loadUploads reads
 * through ProofSchedulerUtils. Worker-thread callbacks change stored photos and videos, enqueue
 * rebuilt jobs or recount files. The counts are cached in photoCount and totalCount so that a
 * listener added later gets them at once. Each listener callback is posted to the main thread,
 * which is the thread addListener and removeListener are annotated for.
 */
package com.dalveren.spx.proof;

import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.scheduler.UploadScheduler;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.job.FleetProofPlanner;
import com.dalveren.spx.proof.job.ProofJob;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.dalveren.spx.proof.utils.LegacyDataCompatUtils;
import com.dalveren.spx.proof.utils.ProofSchedulerUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProofScheduler extends UploadScheduler {
    /**
     * Passed to every PatchProxy.proxy call in the class, including the calls inside the posted
     * lambdas, which use their own method numbers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * INSTANCE is built when the JVM first initializes this holder class, so creating the
     * scheduler waits until the holder is first used.
     */
    public static class InstanceHolder {
        public static final ProofScheduler INSTANCE = new ProofScheduler();

        public static ProofScheduler getInstance() {
            return INSTANCE;
        }
    }

    public static ProofScheduler getInstance() {
        // Every method here asks PatchProxy.proxy first. When it reports isSupported, its result
        // is returned in place of the body's result and the body below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9174, new Class[0], ProofScheduler.class);
        if (proxyResult.isSupported) {
            return (ProofScheduler) proxyResult.result;
        }
        return InstanceHolder.getInstance();
    }

    /**
     * The notify methods only check isEmpty before posting, so nothing is posted when there are no
     * listeners. Iteration happens inside runnables on the main thread.
     */
    public final List<ProofListener> listeners = new ArrayList<>();

    /**
     * A value of -1 means no count has been taken since construction or reset. addListener replays
     * the counts only when photoCount is above -1, and totalCount always holds photos plus videos.
     */
    public int photoCount = -1;
    public int totalCount = -1;

    public ProofScheduler() {
        super(4);
    }

    public void initAndStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9179, new Class[0], void.class).isSupported) {
            return;
        }
        // 只需要启动一次
        if (getStatus() > 1) {
            // 已经启动过，不用再重复了
            Logger2.info("ProofScheduler", "initAndStart return for already started");
            return;
        }
        // Runs off the calling thread. cancelAll comes first, so its repository setup and data
        // repair, followed by the base cancelAll, finish before start(NORMAL) runs.
        Schedulers.io().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[0], ProofScheduler.this, changeQuickRedirect, false, 9194, new Class[0], void.class).isSupported) {
                return;
            }
            cancelAll();
            start(StartType.NORMAL);
        });
    }

    @NonNull
    @WorkerThread
    @Override
    public List<BatchJob<ProofRequest>> loadUploads() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9177, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The query is delegated to ProofSchedulerUtils with this scheduler passed along. The
        // annotations require a worker thread and a non-null list.
        return ProofSchedulerUtils.queryWaitUploadJobs(this);
    }

    @Override
    public void cancelAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9175, new Class[0], void.class).isSupported) {
            return;
        }
        // These two steps run before super.cancelAll, so every caller of cancelAll, including
        // initAndStart, goes through them first.
        LegacyDataCompatUtils.initProofRepo();
        LegacyDataCompatUtils.fixWrongData();

        super.cancelAll();

    }

    @Override
    public void start(@NonNull StartType startType) {
        if (PatchProxy.proxy(new Object[]{startType}, this, changeQuickRedirect, false, 9176, new Class[]{StartType.class}, void.class).isSupported) {
            return;
        }
        // Only a MANUAL start resets sync data for retry and marks uploads ready. NORMAL and
        // NETWORK_RESUME starts go straight to the base start.
        if (startType == StartType.MANUAL) {
            ProofDataHelper.fixSyncDataToRetry();
            UploadSettingHelper.setUploadReady(true);
        }
        super.start(startType);
    }

    @Override
    public void onJobResult(@NonNull OfflineResult result, long interval) {
        if (PatchProxy.proxy(new Object[]{result, new Long(interval)}, this, changeQuickRedirect, false, 9178, new Class[]{OfflineResult.class, long.class}, void.class).isSupported) {
            return;
        }
        // 业务码为 3200 的结果不交给默认处理
        if (result.getBizCode() == 3200) {
            // Returning here means the base onJobResult never sees this result or its interval.
            return;
        }
        super.onJobResult(result, interval);
    }

    public boolean containsPath(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 9189, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Null or empty paths never match, so the job scan is skipped.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        List<BatchJob<ProofRequest>> uploads = getUploads();
        for (BatchJob<ProofRequest> job : uploads) {
            // Only FleetProofPlanner jobs are compared, and other BatchJob types in getUploads are
            // ignored. The first isSameJob match ends the scan.
            if (job instanceof FleetProofPlanner &&
                    ((FleetProofPlanner) job).isSameJob(path)) {
                return true;
            }
        }
        return false;
    }

    @WorkerThread
    public void onUploadResult(int photoType, int orderType, Map<String, FailedOrderBean> recoverMap) {
        if (PatchProxy.proxy(new Object[]{new Integer(photoType), new Integer(orderType), recoverMap}, this, changeQuickRedirect, false, 9182, new Class[]{int.class, int.class, Map.class}, void.class).isSupported) {
            return;
        }
        // The order matters: the group is re-enabled with recoverMap before the photos are read
        // back, so the new job is built from the updated rows.
        ProofDataHelper.enablePhotosByGroup(photoType, orderType, recoverMap);
        List<UploadPhotoLocalBean> photos = ProofDataHelper.getPhotosBySequenceAndOrderType(photoType, orderType);
        ProofJob job = ProofSchedulerUtils.createProofJob(this, photos);
        // createProofJob can return null, and in that case nothing is enqueued.
        if (job != null) {
            enqueueUpload(job);
        }
    }

    @WorkerThread
    public void onFilesRemoved(int sequence, int photoType) {
        if (PatchProxy.proxy(new Object[]{new Integer(sequence), new Integer(photoType)}, this, changeQuickRedirect, false, 9183, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Photos are deleted by sequence and photo type, videos by sequence alone. The recount
        // afterwards sends the new totals to listeners.
        ProofDataHelper.deletePhotosByGroup(sequence, photoType);
        ProofDataHelper.deleteVideosByGroup(sequence);
        notifyFileCountChanged();
    }

    @WorkerThread
    public void notifyFileCountChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9186, new Class[0], void.class).isSupported) {
            return;
        }
        int photoCount = ProofDataHelper.countPhotos();
        // Example: 3 photos and 2 videos give photoCount=3 and total=5, which are stored in the
        // fields and sent as onGroupChanged(3, 5).
        int total = ProofDataHelper.countVideos() + photoCount;
        Logger2.info("ProofScheduler", "notifyFileCountChanged photoCount=" + photoCount + ", total=" + total);
        // The fields are written even when there are no listeners, so a listener added later still
        // gets these counts from addListener.
        this.photoCount = photoCount;
        this.totalCount = total;
        if (!listeners.isEmpty()) {
            // The runnable reads the captured locals photoCount and total, not the fields, so each
            // post reports the counts from its own call even if another recount happens before it
            // runs.
            ThreadUtils.runOnMainThread(() -> {
                if (PatchProxy.proxy(new Object[]{new Integer(photoCount),
                        new Integer(total)}, ProofScheduler.this, changeQuickRedirect, false, 9193, new Class[]{int.class, int.class}, void.class).isSupported) {
                    return;
                }
                List<ProofListener> listeners = ProofScheduler.this.listeners;
                for (ProofListener listener : listeners) {
                    listener.onGroupChanged(photoCount, total);
                }
            });
        }
    }

    @AnyThread
    public void notifyFileStatus(@NonNull ProofFile fileBean, int status) {
        if (PatchProxy.proxy(new Object[]{fileBean,
                new Integer(status)}, this, changeQuickRedirect, false, 9187, new Class[]{ProofFile.class, int.class}, void.class).isSupported) {
            return;
        }

        // The status is logged through describeUploadStatus on every call, even when no listener
        // is registered.
        Logger2.info("ProofScheduler", "notifyFileStatusChanged: " + ProofSchedulerUtils.describeUploadStatus(status) + ", fileBean=" + fileBean);
        if (!listeners.isEmpty()) {
            ThreadUtils.runOnMainThread(() -> {
                if (PatchProxy.proxy(new Object[]{fileBean,
                        new Integer(status)}, this, changeQuickRedirect, false, 9192, new Class[]{ProofFile.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Runs on the main thread, so a listener's onItemStatusChanged may arrive after
                // the calling thread has moved on.
                for (ProofListener listener : listeners) {
                    listener.onItemStatusChanged(fileBean, status);
                }
            });
        }
    }

    public void onNetworkChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9181, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the number returned by refreshUploadType decides below whether uploading stops or
        // resumes.
        int uploadType = UploadSettingHelper.refreshUploadType();

        // -1、0、4 时停止上传，其余情况恢复上传
        if (uploadType == -1 || uploadType == 0) {
            stop();
        } else if (uploadType == 4) {
            stop();
        } else {
            // Any other value, for example 1 or 2, resumes with NETWORK_RESUME, which skips the
            // MANUAL-only steps in start.
            start(StartType.NETWORK_RESUME);
        }
    }

    @MainThread
    public void addListener(@NonNull ProofListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 9184, new Class[]{ProofListener.class}, void.class).isSupported) {
            return;
        }
        listeners.add(listener);

        // 通知当前的状态
        if (photoCount > -1) {
            // Only the new listener is called, directly on the calling thread. Listeners that were
            // already registered get nothing here.
            listener.onGroupChanged(photoCount, totalCount);
        }

    }

    @AnyThread
    public void notifyFileProgress(@NonNull ProofFile fileBean, int position, int total) {
        if (PatchProxy.proxy(new Object[]{fileBean,
                new Integer(position), new Integer(total)}, this, changeQuickRedirect, false, 9188, new Class[]{ProofFile.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Progress is only forwarded: nothing is logged or stored, so a listener added later gets
        // no earlier progress.
        if (!listeners.isEmpty()) {
            ThreadUtils.runOnMainThread(() -> {
                if (PatchProxy.proxy(new Object[]{fileBean,
                        new Integer(position), new Integer(total)}, this, changeQuickRedirect, false, 9191, new Class[]{ProofFile.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                for (ProofListener listener : listeners) {
                    listener.onItemProgress(fileBean, position, total);
                }
            });
        }

    }

    @MainThread
    public void removeListener(ProofListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 9185, new Class[]{ProofListener.class}, void.class).isSupported) {
            return;
        }
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9180, new Class[0], void.class).isSupported) {
            return;
        }
        // Both counts go back to -1 before stop, so listeners added after reset get no replay
        // until the next notifyFileCountChanged.
        photoCount = totalCount = -1;

        stop();
    }

    /**
     * Collects order identifiers, not file paths. For each FleetProofPlanner job whose
     * isPickupOrReturnType equals isReturn, it adds all of the job's fleet order ids, or its
     * tracking number when it has none. Example: matching jobs with ids [A, B] and with no ids but
     * tracking number T give [A, B, T]. Jobs that don't match and other job types add nothing.
     */
    public List<String> getPhotoPaths(boolean isReturn) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isReturn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9190, new Class[]{boolean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> result = new ArrayList<>();
        List<BatchJob<ProofRequest>> jobs = getUploads();
        for (BatchJob<ProofRequest> job : jobs) {
            if (job instanceof FleetProofPlanner) {
                FleetProofPlanner fleetJob = (FleetProofPlanner) job;
                if (isReturn == fleetJob.isPickupOrReturnType()) {
                    List<String> orderIds = fleetJob.getFleetOrderIds();
                    if (!orderIds.isEmpty()) {
                        result.addAll(orderIds);
                    } else {
                        result.add(fleetJob.getTrackingNumber());
                    }
                }
            }
        }

        return result;
    }
}
