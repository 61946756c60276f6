/*
 * Runs background sync for one item type as a chain of one-time WorkManager jobs, each syncing at
 * most one pending item. createWork checks login, finds the data source OfflineSyncManager holds
 * for the concrete worker class, takes the first pending item and passes it to doSyncSingle.
 * doSyncSingle turns any syncItem error into a local-failure Result, updates the item's status
 * from the retcode, and enqueues the next run with REPLACE after a delay from the class's
 * RetryPolicy, reporting success to WorkManager. Every enqueue and cancel uses the concrete
 * class's name as the unique work name, so dispatcher triggers and self-rescheduling address one
 * job. The chain ends when a run finds no login, no data source or no pending item.
 */
package com.dalveren.spx.base.sync;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.OfflineSyncManager.RetryPolicy;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncDataSource;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncItem;
import com.dalveren.spx.base.utils.CommonUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class SyncRxWorker<T extends SyncItem> extends RxWorker {
    /**
     * Null unless a patch is installed; every PatchProxy guard in this class then returns the
     * patch's result in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SyncRxWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueueWork(
            @NonNull Context context, @NonNull Class<? extends SyncRxWorker> workerClass, @IntRange(from = 0) int deferSeconds, @NonNull ExistingWorkPolicy workPolicy) {
        if (PatchProxy.proxy(new Object[]{context, workerClass, new Integer(deferSeconds), workPolicy}, null, changeQuickRedirect, true, 12408, new Class[]{Context.class, Class.class, Integer.TYPE, ExistingWorkPolicy.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fully qualified class name is the unique work key, so all requests for one worker
        // class share a single job.
        final String workerName = workerClass.getName();
        // No constraints are set, so with deferSeconds 0 the job may run immediately; a value of
        // 30 holds it back 30 seconds.
        final OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(deferSeconds, TimeUnit.SECONDS)
                .build();
        // With KEEP an existing queued or running job under this name stays and this request is
        // dropped; with REPLACE the existing job is cancelled and this request takes its place.
        WorkManager.getInstance(context).enqueueUniqueWork(
                workerName,
                workPolicy,
                work
        );
    }

    public static void enqueueWithDelay(
            @NonNull Context context, @NonNull Class<? extends SyncRxWorker<?>> workerClass, @IntRange(from = 0) int delaySeconds) {
        if (PatchProxy.proxy(new Object[]{context, workerClass, new Integer(delaySeconds)}, null, changeQuickRedirect, true, 12405, new Class[]{Context.class, Class.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // KEEP collapses repeated dispatcher triggers into whichever job is already pending or
        // running.
        enqueueWork(context, workerClass, delaySeconds, ExistingWorkPolicy.KEEP);
    }

    public static void cancelWork(@NonNull Context context, @NonNull Class<? extends SyncRxWorker<?>> workerClass) {
        if (PatchProxy.proxy(new Object[]{context, workerClass}, null, changeQuickRedirect, true, 12406, new Class[]{Context.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        final String name = workerClass.getName();
        // Cancels by the same name enqueueWork uses, so it reaches both dispatcher-enqueued and
        // self-rescheduled runs.
        WorkManager.getInstance(context).cancelUniqueWork(name);
    }

    @NonNull
    @Override
    @MainThread
    public Single<Result> createWork() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12413, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Checked eagerly when createWork is called; nothing is rescheduled on this path, so the
        // chain stays stopped until the dispatcher enqueues again.
        if (!isLoggedIn()) {
            // 登录失效时，停止执行并返回成功
            Logger2.info(getWorkerName(), "success with incorrect login state.");
            return Single.just(Result.success());
        }

        // Deferring moves the repository lookup and database query to subscription time, which
        // RxWorker performs on its background scheduler rather than on the thread calling
        // createWork.
        return Single.defer(() -> {
            PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12418, new Class[0], SingleSource.class);
            if (deferProxyResult.isSupported) {
                return (SingleSource) deferProxyResult.result;
            }
            SyncDataSource<T> repository = getRepo();
            // Nothing is rescheduled on this path either, so the chain ends here.
            if (repository == null) {
                // 没有存储库时，停止任务并返回成功
                Logger2.warn(getWorkerName(), "run with empty repo, please check!");
                return Single.just(Result.success());
            }

            // Only one item is handled per run; the next one is picked up by the follow-up run
            // doSyncSingle schedules, so an empty result is what ends the chain.
            List<T> data = repository.getPendingItems(1);
            if (data.isEmpty()) {
                Logger2.info(getWorkerName(), "success with no data.");
                return Single.just(Result.success());
            }

            final T pending = data.get(0);
            Logger2.debug(getWorkerName(), "doSync for data, id=" + pending.getUniqueId());
            return doSyncSingle(repository, pending);
        });
    }

    public Single<Result> doSyncSingle(
            @NonNull SyncDataSource<T> repository, @NonNull T pending) {
        PatchProxyResult syncProxyResult = PatchProxy.proxy(new Object[]{repository, pending}, this, changeQuickRedirect, false, 12414, new Class[]{SyncDataSource.class, SyncItem.class}, Single.class);
        if (syncProxyResult.isSupported) {
            return (Single) syncProxyResult.result;
        }
        // syncItem errors are caught and turned into a Result, so a failed sync does not fail this
        // work and WorkManager's own retry and backoff go unused; retry timing comes from
        // RetryPolicy in map.
        return repository
                .syncItem(pending)
                .onErrorReturn(
                        throwable -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pending, throwable}, null, changeQuickRedirect, true, 12416, new Class[]{SyncItem.class, Throwable.class}, com.dalveren.sc.common.bean.Result.class);
                            if (proxyResult.isSupported) {
                                return (com.dalveren.sc.common.bean.Result<Object>) proxyResult.result;
                            }
                            Logger2.warn("SyncRxWorker", "doSyncSingle failed, data=" + pending + ", throwable=" + throwable);
                            // Crashlytics reporting is gated by runWithProbability, which receives
                            // 1000 for IO exceptions and 1 for any other error.
                            CommonUtils.runWithProbability(
                                    CommonUtils.isIoException(throwable) ? 1000 : 1,
                                    () -> {
                                        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{throwable, pending}, null, changeQuickRedirect, true, 12417, new Class[]{Throwable.class, SyncItem.class}, Void.TYPE);
                                        if (proxyResult2.isSupported) {
                                            return;
                                        }
                                        // The custom key is set before recordException so the
                                        // exception's simple class name is attached to this
                                        // report.
                                        FirebaseCrashlytics.getInstance().setCustomKey("exception", throwable.getClass().getSimpleName());
                                        FirebaseCrashlytics.getInstance().recordException(new Exception("doSyncSingle failed, data=" + pending, throwable));
                                    }
                            );
                            // Retcode 989900003 marks this local failure; map below recognizes it
                            // and leaves the item's stored status unchanged.
                            return new com.dalveren.sc.common.bean.Result<>(null, 989900003);
                        })
                .map(result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repository, pending, result}, this, changeQuickRedirect, false, 12415, new Class[]{SyncDataSource.class, SyncItem.class, com.dalveren.sc.common.bean.Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result) proxyResult.result;
                    }
                    // 989900005 resets the status to 0, 989900003 and -500 leave it as is, and any
                    // other value is stored, e.g. a reply with retcode 7 calls
                    // updateItemStatus(id, 7).
                    if (result.retcode == 989900005) {
                        repository.updateItemStatus(pending.getUniqueId(), 0);
                    } else if (result.retcode == 989900003 || result.retcode == -500) {
                        // do nothing
                    } else {
                        repository.updateItemStatus(pending.getUniqueId(), result.retcode);
                    }

                    // 延迟一段时间后再进行同步操作
                    int delay = getConfig().getRetryDelay(pending, result.retcode);
                    // The delay depends on the item and retcode; REPLACE is needed because KEEP
                    // would find this job, still running under the same name, and drop the
                    // follow-up request.
                    this.reschedule(getApplicationContext(), delay);
                    // Always success, whatever the retcode, so further attempts come only from the
                    // reschedule above.
                    return Result.success();
                });
    }

    /**
     * Looks up the data source by this worker's runtime class; createWork treats a null result as
     * a finished run.
     */
    @Nullable
    public SyncDataSource<T> getRepo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12409, new Class[0], SyncDataSource.class);
        if (proxyResult.isSupported) {
            return (SyncDataSource) proxyResult.result;
        }
        //noinspection unchecked
        return (SyncDataSource<T>) OfflineSyncManager.getInstance().getDataSource(getClass());
    }

    public void reschedule(@NonNull Context context, @IntRange(from = 0) int deferSeconds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(deferSeconds)}, this, changeQuickRedirect, false, 12407, new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // getClass() keeps the key equal to the concrete worker name used by the dispatcher's
        // enqueues and cancels.
        enqueueWork(context, getClass(), deferSeconds, ExistingWorkPolicy.REPLACE);
    }

    @NonNull
    public RetryPolicy<T> getConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12410, new Class[0], RetryPolicy.class);
        if (proxyResult.isSupported) {
            return (RetryPolicy) proxyResult.result;
        }
        // The retry policy is keyed by the concrete worker class as well.
        return OfflineSyncManager.getInstance().getRetryPolicy(getClass());
    }

    @NonNull
    public String getWorkerName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12411, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The simple class name serves as the log tag.
        return getClass().getSimpleName();
    }

    public boolean isLoggedIn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12412, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : AccountManager.getInstance().isFakeLoggedIn();
    }
}
