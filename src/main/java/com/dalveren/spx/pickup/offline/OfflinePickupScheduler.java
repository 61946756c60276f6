/*
 * Runs offline pickup work for the signed-in driver on top of JobManager. It reads tasks, pending
 * status changes, and scanned or on-hold orders from the default persistent pickup database,
 * filtered by the account's id. loadUploads gathers the task ids found in those three tables into
 * a set and turns each id into one PickupUploadJob, reusing a job the upload scheduler already
 * holds. getOrCreateDetailJob does the same for PickupDownloadJob. startPeriodicDetailSync keeps
 * one repeating timer in refreshDisposable that queues forced remote detail downloads,
 * cancelPeriodicDownload stops that timer, and one shared instance comes from getInstance.
 */
package com.dalveren.spx.pickup.offline;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.job.SchedulerJob;
import com.dalveren.spx.offline.scheduler.JobManager;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class OfflinePickupScheduler extends JobManager {
    /**
     * Every method first asks PatchProxy whether a patch replaces it. When the result isSupported,
     * the patched result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handle of the 30-minute refresh timer. It is disposed before a new timer is started and by
     * cancelPeriodicDownload, so through these methods at most one timer is live.
     */
    public Disposable refreshDisposable;

    public OfflinePickupScheduler() {
        super(1);
    }

    public static OfflinePickupScheduler getInstance() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23017,
                new Class[0], OfflinePickupScheduler.class)).isSupported) {
            return (OfflinePickupScheduler) patchProxyResult.result;
        }
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is built the first time SingletonHolder is initialised, which the JVM does once
     * even under concurrent getInstance calls.
     */
    public static class SingletonHolder {
        public static final OfflinePickupScheduler INSTANCE = new OfflinePickupScheduler();

        public static OfflinePickupScheduler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns every stored task detail whose driver_id equals the current numeric user id, with no
     * status filter or row limit; the periodic sync walks this whole list.
     */
    public final List<PickupTaskDetailBean> getDriverTasks() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23032,
                new Class[0], List.class)).isSupported) {
            return (List) patchProxyResult.result;
        }

        long userId = AccountManager.getInstance().getUid2();
        return PickupDatabaseManager.getInstance().getDefaultPersistentDatabase()
                .query(new QueryBuilder(PickupTaskDetailBean.class)
                .whereEquals("driver_id", userId));
    }

    /**
     * Returns only the first 10 rows (offset fixed at 0, count 10) of the current driver's tasks
     * with the given status, wrapped as a single page; there is no page argument to move the
     * offset.
     */
    public Result<PagingBean<PickupTaskDetailBean>> getTasksByStatus(int taskStatus) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(taskStatus)}, this, changeQuickRedirect, false, 23019,
                new Class[]{int.class}, Result.class)).isSupported) {
            return (Result) patchProxyResult.result;
        }
        long userId = AccountManager.getInstance().getUid2();
        List<PickupTaskDetailBean> tasks = getDatabase().query(new QueryBuilder(PickupTaskDetailBean.class)
                .whereEquals("driver_id", userId)
                .whereAppendAnd()
                .whereEquals("status", taskStatus)
                .limit(0,10));
        return new Result<>(PagingBean.fromList(tasks));
    }

    /**
     * Delegates to the cache manager's flagged-detail query; no driver filter is added at this
     * level.
     */
    public List<PickupTaskDetailBean> getStoredTasks() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23018,
                new Class[0], List.class)).isSupported) {
            return (List<PickupTaskDetailBean>) patchProxyResult.result;
        }
        return PickupTaskCacheManager.queryFlaggedTaskDetails();
    }

    /**
     * Keeps the current driver's tasks that are non-null, pass PickupConfig.isHandoverable and
     * already carry order details. Tasks without details are logged and skipped, and a null row is
     * skipped silently.
     */
    public Result<PagingBean<PickupTaskDetailBean>> getPagedTaskDetails() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23020,
                new Class[0], Result.class)).isSupported) {
            return (Result) patchProxyResult.result;
        }

        long userId = AccountManager.getInstance().getUid2();
        List<PickupTaskDetailBean> tasks = getDatabase().query(new QueryBuilder(PickupTaskDetailBean.class)
                .whereEquals("driver_id", userId));
        List<PickupTaskDetailBean> out = new ArrayList<>();
        for (PickupTaskDetailBean task : tasks) {
            if (task != null && PickupConfig.isHandoverable(task)) {
                if (task.isHaveOrderDetail()) {
                    out.add(task);
                }else {
                    Logger2.debug("PickupScheduler", "offline task " + task.getTaskId() + " not hava orders info, skip!");
                }
            }
        }
        // Caps the page at 10 after filtering. For example, 14 qualifying tasks give subList(0,
        // 10), 3 give all 3, and none give an empty page.
        return new Result<>(PagingBean.fromList(out.subList(0, Math.min(out.size(), 10))));
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    public void startPeriodicDetailSync() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23022,
                new Class[0], void.class)).isSupported) {
            return;
        }
        // Disposing first means calling this twice restarts the schedule rather than running two
        // timers side by side.
        DisposableUtils.dispose(refreshDisposable);
        // With an initial delay of 30 and a period of 30 minutes, the first tick comes 30 minutes
        // after the call, not at once, and later ticks follow every 30 minutes.
        refreshDisposable = Flowable.interval(30, 30, TimeUnit.MINUTES)
                .subscribe(ticks -> {
                    PatchProxyResult patchProxyResult1;
                    if ((patchProxyResult1 = PatchProxy.proxy(new Object[]{ticks}, this, changeQuickRedirect, false,
                            23034, new Class[]{Long.class}, void.class)).isSupported) {
                        return;
                    }
                    Logger2.debug("PickupScheduler", "startPeriodDownloadDetails: ");
                    List<PickupTaskDetailBean> itemList = getDriverTasks();
                    for (PickupTaskBean item : itemList) {
                        if (item == null) {
                            continue;
                        }
                        //There is already an upstream task with the same job in the task list and no need to make a download request.
                        if (getUploadScheduler().findUpload(item.getTaskId()) == null) {
                            // Besides handoverable tasks, status 7 also qualifies for a refresh;
                            // any other task is left alone on this tick.
                            if (PickupConfig.isHandoverable(item) || item.getStatus() == 7) {
                                // Reuses a download job already queued for the task id, so a
                                // repeat tick marks that same job object as forced remote and adds
                                // it again instead of building a second one.
                                PickupDownloadJob job = getOrCreateDetailJob(item.getTaskId());
                                job.setForceRemote(true);
                                this.addDownload(job);
                            }
                        }
                    }
                });
    }

    /**
     * Passes the list and page number straight to the cache manager. A null list is allowed by the
     * annotation and is handled there.
     */
    public void saveTaskDetails(@Nullable List<PickupTaskDetailBean> taskDetailBeans, int curPage) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{taskDetailBeans, Integer.valueOf(curPage)}, this, changeQuickRedirect,
                false, 23021, new Class[]{List.class, int.class}, void.class)).isSupported) {
            return;
        }
        PickupTaskCacheManager.updateAllPickupTaskList(taskDetailBeans, curPage);
    }

    @NonNull
    @Override
    public List<SchedulerJob> loadDownloads() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23028, new Class[0],
                List.class)).isSupported) {
            return (List<SchedulerJob>)patchProxyResult.result;
        }
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<BatchJob<OfflineUpdateTaskStatusBean>> loadUploads() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23027,
                new Class[0], List.class)).isSupported) {
            return (List<BatchJob<OfflineUpdateTaskStatusBean>>) patchProxyResult.result;
        }

        List<OfflineUpdateTaskStatusBean> updateTasks = getPendingUploadTasks();
        List<UpdateScanPickupOrderParams> pickedOrders = getPickedOrders();
        List<OnHoldPickupOrderParams> onHoldOrders = getOnHoldOrders();

        Set<String> jobTaskIdSet = new HashSet<>();
        for (int i = 0; i < updateTasks.size(); i++) {
            jobTaskIdSet.add(updateTasks.get(i).getPickupTaskId());
        }

        // The two order lists are checked with isCollectionEmpty before looping, while the status
        // list is used as returned.
        if (!StringCheckUtil.isCollectionEmpty(pickedOrders)) {
            for (int i = 0; i < pickedOrders.size(); i++) {
                jobTaskIdSet.add(pickedOrders.get(i).getPickupTaskId());
            }
        }

        if (!StringCheckUtil.isCollectionEmpty(onHoldOrders)) {
            for (int i = 0; i < onHoldOrders.size(); i++) {
                jobTaskIdSet.add(onHoldOrders.get(i).getPickupTaskId());
            }
        }

        List<BatchJob<OfflineUpdateTaskStatusBean>> jobList = new ArrayList<>();
        // HashSet iteration order is unspecified, so the job list does not follow table order.
        for(String jobTaskIdItem : jobTaskIdSet) {
            jobList.add(getOrCreateUploadJob(jobTaskIdItem));
        }

        return jobList;
    }

    /**
     * The job is postponed before being added, so it waits for delay instead of becoming due at
     * once.
     */
    public void scheduleJob(@NonNull BatchJob<OfflineUpdateTaskStatusBean> job, long delay) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{job, Long.valueOf(delay)}, this, changeQuickRedirect,
                false, 23026, new Class[]{BatchJob.class, long.class}, void.class)).isSupported) {
            return;
        }
        job.postponeBy(delay);
        addUpload(job);
    }

    public void cancelPeriodicDownload() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23023,
                new Class[0], void.class)).isSupported) {
            return;
        }
        DisposableUtils.dispose(refreshDisposable);
    }

    /**
     * Returns the download job found under taskId, otherwise a new one bound to the download
     * scheduler. A new job is not queued here; the caller adds it. The cast expects any download
     * found under this id to be a PickupDownloadJob.
     */
    public PickupDownloadJob getOrCreateDetailJob(String taskId) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect,
                false, 23025, new Class[]{String.class}, PickupDownloadJob.class)).isSupported) {
            return (PickupDownloadJob) patchProxyResult.result;
        }

        PickupDownloadJob job = (PickupDownloadJob) findDownload(taskId);
        return job == null ? new PickupDownloadJob(getDownloadScheduler(), taskId) : job;
    }

    /**
     * Same lookup-or-create for uploads, keyed by task id, so loadUploads hands back existing job
     * objects for ids already queued.
     */
    public PickupUploadJob getOrCreateUploadJob(String taskId) {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect,
                false, 23024, new Class[]{String.class}, PickupUploadJob.class)).isSupported) {
            return (PickupUploadJob) patchProxyResult.result;
        }

        PickupUploadJob job = (PickupUploadJob) findUpload(taskId);
        return job == null ? new PickupUploadJob(getUploadScheduler(), taskId) : job;
    }

    /**
     * Status-change rows of the current driver, matched by the string user id, whose upload_status
     * is 0.
     */
    public final List<OfflineUpdateTaskStatusBean> getPendingUploadTasks() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23029,
                new Class[0], List.class)).isSupported) {
            return (List<OfflineUpdateTaskStatusBean>) patchProxyResult.result;
        }
        return PickupDatabaseManager.getInstance().getDefaultPersistentDatabase()
                .query(new QueryBuilder(OfflineUpdateTaskStatusBean.class)
                        .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                        .whereAppendAnd()
                        .whereEquals("upload_status", 0));
    }

    /**
     * All picked-order rows of the current driver, without an upload_status condition, unlike the
     * status and on-hold queries.
     */
    public final List<UpdateScanPickupOrderParams> getPickedOrders() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23030,
                new Class[0], List.class)).isSupported) {
            return (List<UpdateScanPickupOrderParams>) patchProxyResult.result;
        }
        String driverId = AccountManager.getInstance().getUidString();
        return PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .query(new QueryBuilder(UpdateScanPickupOrderParams.class)
                        .whereEquals("driver_id", driverId));
    }

    /**
     * On-hold order rows of the current driver whose upload_status is 0.
     */
    public final List<OnHoldPickupOrderParams> getOnHoldOrders() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23031,
                new Class[0], List.class)).isSupported) {
            return (List<OnHoldPickupOrderParams>) patchProxyResult.result;
        }
        return PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .query(new QueryBuilder(OnHoldPickupOrderParams.class)
                        .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                        .whereAppendAnd()
                        .whereEquals("upload_status", 0));
    }

    /**
     * The same database the query methods above reach through PickupDatabaseManager directly.
     */
    public final IOrmDatabase<PickupPersistentEntity> getDatabase() {
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23033,
                new Class[0], IOrmDatabase.class)).isSupported) {
            return (IOrmDatabase<PickupPersistentEntity>) patchProxyResult.result;
        }

        return PickupDatabaseManager.getInstance().getDefaultPersistentDatabase();
    }
}
