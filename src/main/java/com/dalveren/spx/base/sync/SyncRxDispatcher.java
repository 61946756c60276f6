/*
 * Controls one sync type by pairing a SyncDataSource with the SyncRxWorker class whose name
 * identifies its unique WorkManager job. setEnabled(true) starts the repository and enqueues the
 * worker at once, setEnabled(false) cancels it, and removeItem hands an item to the repository and
 * re-enqueues. updateItem syncs one item directly for a caller: it cancels the background job
 * first, then re-enqueues it when the returned Single succeeds, fails or is disposed. Repository
 * work from removeItem, startRepository and updateItem's callbacks runs on RxJava's single-thread
 * scheduler.
 */
package com.dalveren.spx.base.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncController;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncDataSource;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncItem;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class SyncRxDispatcher<T extends SyncItem> implements SyncController<T> {
    /**
     * Null unless a patch is installed; each PatchProxy guard then lets the patch's result replace
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final Context context;

    @NonNull
    public final SyncDataSource<T> repository;

    /**
     * Its class name is the unique work name, so enqueueNow and cancelWork reach the same job the
     * worker reschedules for itself.
     */
    @NonNull
    public final Class<? extends SyncRxWorker<T>> workerClass;

    public SyncRxDispatcher(
            @NonNull Context context,
            @NonNull SyncDataSource<T> repository,
            @NonNull Class<? extends SyncRxWorker<T>> workerClass) {
        this.context = Objects.requireNonNull(context);
        this.repository = Objects.requireNonNull(repository);
        this.workerClass = Objects.requireNonNull(workerClass);
    }

    /**
     * Must run off the main thread; removeItem calls it on Schedulers.single. Hands the item to
     * the repository, then triggers the worker with no delay.
     */
    @WorkerThread
    public void saveAndComplete(@NonNull T data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12423, new Class[]{SyncItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // enqueueNow uses KEEP, so when the job is already queued or running this adds no second
        // job.
        repository.removeItem(data);
        this.enqueueNow();
    }

    @Override
    public void removeItem(@NonNull T data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12422, new Class[]{SyncItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posts the write to Schedulers.single so a main-thread caller is not blocked and the
        // write is serialized with onStart and updateItem's callbacks.
        Schedulers.single().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12430, new Class[]{SyncItem.class}, Void.TYPE).isSupported) {
                return;
            }
            saveAndComplete(data);
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12419, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Enabling posts onStart to Schedulers.single and enqueues the worker right away without
        // waiting for it; disabling cancels the unique job by the worker's class name.
        if (enabled) {
            // 重新开始
            startRepository();
            // 立即进行同步
            this.enqueueNow();
        } else {
            // 禁用后需要将其移除
            SyncRxWorker.cancelWork(context, workerClass);
        }
    }

    @Override
    public T loadItem(@NonNull String uniqueId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uniqueId}, this, changeQuickRedirect, false, 12425, new Class[]{String.class}, SyncItem.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        return repository.findItem(uniqueId);
    }

    @Override
    public Single<Result<Object>> updateItem(
            @NonNull T data, boolean updateDataStatus, boolean removeDataOnFinished) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, new Byte(updateDataStatus ? (byte) 1 : (byte) 0), new Byte(removeDataOnFinished ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12426, new Class[]{SyncItem.class, Boolean.TYPE, Boolean.TYPE}, Single.class);
        if (patchProxyResult.isSupported) {
            return (Single) patchProxyResult.result;
        }
        // The background job is cancelled as soon as updateItem is called, not on subscribe, and
        // only the success, error and dispose callbacks re-enqueue it, so callers must subscribe
        // and let the Single finish or dispose it.
        setEnabled(false);
        final String uniqueId = data.getUniqueId();
        // The sync is subscribed through ThreadSchedulersKt with a label of this class name, the
        // item's class name and its id; results are observed on Schedulers.single so the
        // repository calls below share the thread removeItem uses.
        return ThreadSchedulersKt.subscribeOnIoWithTrace(repository.syncItem(data), SyncRxDispatcher.class.getSimpleName() + " " + data.getClass().getName() + " " + data.getUniqueId())
                .observeOn(Schedulers.single())
                .doOnError(
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{new Byte(removeDataOnFinished ? (byte) 1 : (byte) 0), data, throwable}, this, changeQuickRedirect, false, 12429, new Class[]{Boolean.TYPE, SyncItem.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The error still reaches the subscriber after this callback; the item
                            // goes to repository.removeItem only when removeDataOnFinished is
                            // true.
                            if (removeDataOnFinished) {
                                repository.removeItem(data);
                            }
                            // 失败时, 不更新 retcode, 并重新进行异步任务
                            this.enqueueNow();
                        })
                .doOnSuccess(
                        result -> {
                            if (PatchProxy.proxy(new Object[]{new Byte(updateDataStatus ? (byte) 1 : (byte) 0), uniqueId, new Byte(removeDataOnFinished ? (byte) 1 : (byte) 0), data, result}, this, changeQuickRedirect, false, 12428, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE, SyncItem.class, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // An isSuccess reply resets status to 0 only when updateDataStatus is
                            // set and never calls removeItem; a non-success reply calls removeItem
                            // when removeDataOnFinished is set and leaves the status as it was.
                            if (result.isSuccess()) {
                                if (updateDataStatus) {
                                    // 同步成功, 重置状态
                                    repository.updateItemStatus(uniqueId, 0);
                                }
                            } else {
                                if (removeDataOnFinished) {
                                    repository.removeItem(data);
                                }
                            }
                            // 重新开始同步任务
                            this.enqueueNow();
                        })
                .doOnDispose(this::enqueueNow);
    }

    public void startRepository() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12420, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // onStart runs asynchronously on the same single thread as the repository writes posted by
        // removeItem.
        Schedulers.single().scheduleDirect(repository::onStart);
    }

    public final void enqueueNow() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12421, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Delay 0 with KEEP: starts the job now unless one under this worker's name is already
        // queued or running, in which case nothing changes.
        SyncRxWorker.enqueueWithDelay(context, workerClass, 0);
    }
}
