/*
 * Runs queued offline sync work. createControllerWithPolicy registers a SyncDataSource and a
 * RetryPolicy under a SyncRxWorker class, then wraps them in a SyncController. The singleton
 * builds five such controllers up front. setSyncEnabled turns them on or off by feature flags and
 * also starts the offline manager. DefaultSyncController drains a source one item at a time on the
 * single scheduler: scheduleNext syncs the next pending item on io, records its status, waits the
 * retry delay and loops. updatingKey marks the item in flight, and updateItem and removeItem reset
 * that loop around a direct sync or a deletion.
 */
package com.dalveren.spx.base.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.notification.IMutableReadStatus;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.provider.IProofProvider;
import com.dalveren.spx.base.sync.CollectAddressTypeSyncWorker;
import com.dalveren.spx.base.sync.CorrectAddressWorker;
import com.dalveren.spx.base.sync.MessageRecordSyncWorker;
import com.dalveren.spx.base.sync.NotificationAcknowledgeWorker;
import com.dalveren.spx.base.sync.NotificationReadWorker;
import com.dalveren.spx.base.sync.SyncRxDispatcher;
import com.dalveren.spx.base.sync.SyncRxWorker;
import com.dalveren.spx.base.sync.repo.CollectAddressTypeRepository;
import com.dalveren.spx.base.sync.repo.CorrectAddressRepository;
import com.dalveren.spx.base.sync.repo.MessageRecordRepository;
import com.dalveren.spx.base.sync.repo.NotificationAcknowledgeRepository;
import com.dalveren.spx.base.sync.repo.NotificationReadRepository;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.offline.OfflineManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 离线模式下数据同步相关类库
 */
public class OfflineSyncManager {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; whenever a call reports
     * isSupported, its result replaces the rest of that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by createController and as the fallback in getRetryPolicy. In
     * DefaultSyncController.scheduleNext the delay follows every item, success or not: a normal
     * result waits 5 seconds before the next item is pulled.
     */
    public static final RetryPolicy<?> defaultRetryPolicy = new RetryPolicy<Object>() {
        @Override
        public int getRetryDelay(Object data, int retcode) {
            // 同步出错 (989900003) 时延迟 30 秒, 否则 5 秒
            if (retcode == 989900003) {
                return 30;
            }
            return 5;
        }
    };
    /**
     * One raw shared instance, handed out by getNoOpDataSource under whatever element type the
     * caller asks for.
     */
    @SuppressWarnings("rawtypes")
    public static final NoOpSyncDataSource noOpDataSource = new NoOpSyncDataSource();

    // 各 worker 对应的数据同步源
    public final Map<Class<? extends SyncRxWorker<?>>, SyncDataSource<?>> dataSources = new HashMap<>();
    /**
     * Keyed by the same worker class as dataSources. Both maps are filled only in
     * createControllerWithPolicy, and registering a class again replaces its earlier entry.
     */
    public final Map<Class<? extends SyncRxWorker<?>>, RetryPolicy<?>> retryPolicies = new HashMap<>();

    /**
     * Assigned once in the constructor and read by setSyncEnabled and the getters.
     */
    public SyncController<CorrectAddressParams> correctAddressController;
    public SyncController<HaveReadNotificationBean> notificationReadController;
    public SyncController<HaveAcknowledgedNotificationBean> notificationAcknowledgeController;
    public SyncController<MessageRecordSyncBean> messageRecordController;
    public final SyncController<CollectAddressTypeSyncBean> collectAddressTypeController;

    /**
     * The cast holds for any T because the default policy never reads its data argument.
     */
    public static <T> RetryPolicy<T> getDefaultRetryPolicy() {
        //noinspection unchecked
        return (RetryPolicy<T>) defaultRetryPolicy;
    }

    /**
     * The cast holds for any element type because the no-op source never stores or inspects items.
     */
    public static <T extends SyncItem> NoOpSyncDataSource<T> getNoOpDataSource() {
        //noinspection unchecked
        return (NoOpSyncDataSource<T>) noOpDataSource;
    }

    /**
     * Each createController call fills the worker-class maps as a side effect, so getDataSource
     * and getRetryPolicy find all five workers once the instance exists.
     */
    public OfflineSyncManager() {
        correctAddressController = createController(new CorrectAddressRepository(), CorrectAddressWorker.class);
        notificationReadController = createController(new NotificationReadRepository(), NotificationReadWorker.class);
        notificationAcknowledgeController = createController(new NotificationAcknowledgeRepository(), NotificationAcknowledgeWorker.class);
        messageRecordController = createController(new MessageRecordRepository(), MessageRecordSyncWorker.class);
        collectAddressTypeController = createController(new CollectAddressTypeRepository(), CollectAddressTypeSyncWorker.class);
    }

    /**
     * Unless a patch answers, defers to SingletonHolder, whose instance the JVM builds once, on
     * first access.
     */
    public static OfflineSyncManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11999, new Class[0], OfflineSyncManager.class);
        if (proxyResult.isSupported) {
            return (OfflineSyncManager) proxyResult.result;
        }
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final OfflineSyncManager INSTANCE = new OfflineSyncManager();

        public static OfflineSyncManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * createController with default retry policy - {@link #defaultRetryPolicy}.
     */
    public <T extends SyncItem> SyncController<T> createController(@NonNull SyncDataSource<T> dataSource, @NonNull Class<? extends SyncRxWorker<T>> workerClass) {
        // Unless patched, this is createControllerWithPolicy with the shared default policy, so
        // the worker gets the 30 or 5 second delays.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataSource, workerClass}, this, changeQuickRedirect, false, 12005, new Class[]{SyncDataSource.class, Class.class}, SyncController.class);
        if (proxyResult.isSupported) {
            return (SyncController) proxyResult.result;
        }
        return createControllerWithPolicy(dataSource, workerClass, getDefaultRetryPolicy());
    }

    /**
     * The policy reaches the worker only through retryPolicies. The returned SyncRxDispatcher is
     * built from the application, the source and the worker class alone.
     */
    public <T extends SyncItem> SyncController<T> createControllerWithPolicy(@NonNull SyncDataSource<T> dataSource, @NonNull Class<? extends SyncRxWorker<T>> workerClass, @NonNull RetryPolicy<T> policy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataSource, workerClass, policy}, this, changeQuickRedirect, false, 12006, new Class[]{SyncDataSource.class, Class.class, RetryPolicy.class}, SyncController.class);
        if (proxyResult.isSupported) {
            return (SyncController) proxyResult.result;
        }
        // Registration happens before the dispatcher is built, so the maps already hold this
        // worker's entries when its constructor runs.
        dataSources.put(workerClass, dataSource);
        retryPolicies.put(workerClass, policy);
        return new SyncRxDispatcher<>(BaseApplication.getApp(), dataSource, workerClass);
    }

    @NonNull
    public SyncController<CollectAddressTypeSyncBean> getCollectAddressTypeController() {
        return collectAddressTypeController;
    }

    public SyncController<CorrectAddressParams> getCorrectAddressController() {
        return correctAddressController;
    }

    public SyncController<MessageRecordSyncBean> getMessageRecordController() {
        return messageRecordController;
    }

    public SyncController<HaveAcknowledgedNotificationBean> getNotificationAcknowledgeController() {
        return notificationAcknowledgeController;
    }

    public SyncController<HaveReadNotificationBean> getNotificationReadController() {
        return notificationReadController;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends SyncItem> SyncDataSource<T> getDataSource(@NonNull Class<? extends SyncRxWorker> workerClass) {
        // Returns null for a worker class never registered; the cast to T is unchecked, so the
        // caller must ask with the element type the worker was registered with.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{workerClass}, this, changeQuickRedirect, false, 12003, new Class[]{Class.class}, SyncDataSource.class);
        if (proxyResult.isSupported) {
            return (SyncDataSource<T>) proxyResult.result;
        }
        return (SyncDataSource<T>) dataSources.get(workerClass);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends SyncItem> RetryPolicy<T> getRetryPolicy(@NonNull Class<? extends SyncRxWorker> workerClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{workerClass}, this, changeQuickRedirect, false, 12004, new Class[]{Class.class}, RetryPolicy.class);
        if (proxyResult.isSupported) {
            return (RetryPolicy<T>) proxyResult.result;
        }
        // Falls back to the default policy for unregistered classes, so without a patch this never
        // returns null.
        RetryPolicy<T> retryPolicy = (RetryPolicy<T>) retryPolicies.get(workerClass);
        return retryPolicy == null ? getDefaultRetryPolicy() : retryPolicy;
    }

    @WorkerThread
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T extends IMutableReadStatus> List<T> updateNotificationStatuses(List<T> result) {
        // Mutates the given items in place and returns the same list; null or empty input comes
        // back untouched.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 12001, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (result == null || result.isEmpty()) {
            return result;
        }
        for (T item : result) {
            // Only a status of 1 is changed. If the read controller still holds a queued record
            // for this notification id, the status becomes 2. Items whose source has no findItem
            // override get null back and stay at 1. It must run off the main thread because
            // loadItem reads the source directly.
            if (item.getReadStatus() == 1) {
                HaveReadNotificationBean pendingData = OfflineSyncManager.getInstance().getNotificationReadController().loadItem(item.getNotificationUniqueId());
                if (pendingData != null) {
                    item.setReadStatus(2);
                }
            }
            // The same check as above, against the acknowledge queue and the acknowledged status.
            if (item.getAcknowledgedStatus() == 1) {
                HaveAcknowledgedNotificationBean pendingData = OfflineSyncManager.getInstance().getNotificationAcknowledgeController().loadItem(item.getNotificationUniqueId());
                if (pendingData != null) {
                    item.setAcknowledgedStatus(2);
                }
            }
        }
        return result;
    }

    public void setSyncEnabled(boolean enabled) {
        // Enabling works in three steps: start the offline manager, turn on the controllers whose
        // feature flag is set, then toggle the proof provider.
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12002, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (enabled) {
            Schedulers.io().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12011, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Both calls run in order on the same io task, so start always follows init.
                OfflineManager.getInstance(AppContextHolder.getContext()).init();
                OfflineManager.getInstance(AppContextHolder.getContext()).start();
            });
            // Enabling never switches off a controller whose flag is clear; a controller left on
            // from an earlier call stays on.
            if (AccountManager.getInstance().isDeliveryFunction()) {
                messageRecordController.setEnabled(true);
                correctAddressController.setEnabled(true);
                collectAddressTypeController.setEnabled(true);
            }
            if (AppEnvironment.isPrimaryFeatureOn()) {
                notificationReadController.setEnabled(true);
                notificationAcknowledgeController.setEnabled(true);
            }
        } else {
            // Disabling ignores the flags, so every controller turned on under either flag is
            // stopped.
            messageRecordController.setEnabled(false);
            correctAddressController.setEnabled(false);
            collectAddressTypeController.setEnabled(false);
            notificationReadController.setEnabled(false);
            notificationAcknowledgeController.setEnabled(false);
        }
        // Runs on both branches, after the controllers have been toggled.
        Router2.getService(IProofProvider.class).setProofEnabled(enabled);
    }

    /*
     * 各个离线同步任务的封装类
     */
    public interface SyncItem extends GeneralCacheEntity {
        /**
         * Key that ties the item to updatingKey, findItem, updateItemStatus and setItemAvailable.
         */
        String getUniqueId();

        /**
         * scheduleNext syncs an item only once NetClient.getServerTime() reaches this value. The
         * default of 0 means no wait for any non-negative server time.
         */
        default long getFreezeTimeInMills() {
            return SyncItemDefaults.getDefaultFreezeTime(this);
        }
    }

    /**
     * 数据同步源, 空实现参见 {@link NoOpSyncDataSource}.
     * <p>
     * 可通过 {@link #createController(SyncDataSource, Class)}
     * 或 {@link #createControllerWithPolicy(SyncDataSource, Class, RetryPolicy)} 注册数据源.
     *
     * @param <T> 队列数据
     * @see #dataSources
     * @see #retryPolicies
     */
    public interface SyncDataSource<T extends SyncItem> {
        /**
         * 获取待同步数据, count 为最多获取的数量
         */
        List<T> getPendingItems(int count);

        /**
         * The default returns null, so loadItem finds nothing unless a source overrides this.
         */
        @Nullable
        default T findItem(@NonNull String uniqueId) {
            return (T) SyncCallbackDefaults.findItemDefault(this, uniqueId);
        }

        /**
         * scheduleNext and updateItem call this with the sync result code. By default, code 0
         * marks the item available and any other code marks it unavailable.
         */
        default void updateItemStatus(@NonNull String uniqueId, int retcode) {
            SyncCallbackDefaults.updateItemStatusDefault(this, uniqueId, retcode);
        }

        /**
         * Target of the default updateItemStatus, with value true only for code 0.
         */
        void setItemAvailable(@NonNull String uniqueId, boolean value);

        /**
         * Called by the controller both for deletions and, in updateItem, after a failed direct
         * sync when setItemAvailable is true.
         */
        void removeItem(@NonNull T data);

        /**
         * A Single that errors is turned into code 989900003 by scheduleNext. In updateItem the
         * error goes to the caller after the item is cleaned up.
         */
        Single<Result<Object>> syncItem(@NonNull T data);

        /**
         * Called from updateDisposable with true while an in-flight sync subscription is live, and
         * false once it is cleared.
         */
        default void onSyncStateChanged(boolean isSyncing) {
            SyncCallbackDefaults.onSyncStateChangedDefault(this, isSyncing);
        }

        /**
         * Runs on the single scheduler when a DefaultSyncController goes from disabled to enabled.
         */
        default void onStart() {
            SyncCallbackDefaults.onStartDefault(this);
        }
    }

    /**
     * 数据重试策略, 控制每一次同步任务的重试间隔.
     *
     * @param <T> 队列数据
     */
    public interface RetryPolicy<T> {
        /**
         * retry in seconds
         */
        int getRetryDelay(T data, int retcode);
    }

    /**
     * 队列同步操作.
     */
    public interface SyncController<T extends SyncItem> {
        /**
         * DefaultSyncController answers on the caller's thread straight from the data source.
         */
        @WorkerThread
        T loadItem(@NonNull String uniqueId);

        void removeItem(@NonNull T data);

        /** Saving an item for sync is what removeItem does (it hands the item to the data source). */
        default void save(@NonNull T data) {
            removeItem(data);
        }

        /**
         * force and setItemAvailable decide what a success or failure does to the stored item; see
         * DefaultSyncController.
         */
        Single<Result<Object>> updateItem(@NonNull T data, boolean force, boolean setItemAvailable);

        /**
         * DefaultSyncController runs onStart only on the first enable after being disabled, and
         * resets its loop on disable.
         */
        void setEnabled(boolean enabled);
    }

    /**
     * 默认队列操作默认实现
     */
    public static class DefaultSyncController<T extends SyncItem> implements SyncController<T> {
        /**
         * Patch hook for this class's PatchProxy calls, separate from the outer class's hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Subscription of the sync currently running; resetState disposes it, and updateDisposable
         * reports its state to the source.
         */
        public volatile Disposable currentDisposable;
        /**
         * Handle of the whole scheduleNext chain, including the retry delay; resetState disposes
         * it to stop the loop.
         */
        public Disposable scheduleDisposable;
        /**
         * Unique id of the item in flight. A non-empty value stops scheduleNext from starting
         * another chain, so it must be cleared after each item or the queue stalls.
         */
        public volatile String updatingKey;
        /**
         * The item passed to the retry policy when the delay after its sync is computed.
         */
        public volatile T currentItem;

        /**
         * Read only by setEnabled, to detect the disabled-to-enabled transition that triggers
         * onStart.
         */
        public volatile boolean enabled = false;

        public final SyncDataSource<T> dataSource;
        public final RetryPolicy<T> retryPolicy;

        public DefaultSyncController(SyncDataSource<T> dataSource, RetryPolicy<T> retryPolicy) {
            this.dataSource = dataSource;
            this.retryPolicy = retryPolicy;
        }

        @Override
        public T loadItem(@NonNull String uniqueId) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueId}, this, changeQuickRedirect, false, 11983, new Class[]{String.class}, SyncItem.class);
            if (proxyResult.isSupported) {
                return (T) proxyResult.result;
            }
            // Reads on the caller's thread, hence the @WorkerThread rule on the interface.
            return dataSource.findItem(uniqueId);
        }

        @Override
        public void removeItem(@NonNull T data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11980, new Class[]{SyncItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // The id is read before the hop to the single scheduler, so the check below compares
            // the id the item had at call time.
            String uniqueId = data.getUniqueId();
            // The single scheduler runs this in order with the scheduleNext chain, so the removal
            // cannot interleave with a status update.
            Schedulers.single().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{uniqueId, data}, this, changeQuickRedirect, false, 11992, new Class[]{String.class, SyncItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When the removed item is the one in flight, its sync and retry delay are
                // cancelled first, so no status update lands on a deleted item.
                resetIfUpdating(uniqueId);

                dataSource.removeItem(data);
                // Restarts the loop after the reset. If another item is in flight, updatingKey is
                // set and this call does nothing.
                scheduleNext();
            });
        }

        @Override
        public Single<Result<Object>> updateItem(@NonNull T data, boolean force, boolean setItemAvailable) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, new Byte(force ? (byte) 1 : (byte) 0), new Byte(setItemAvailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11984, new Class[]{SyncItem.class, Boolean.TYPE, Boolean.TYPE}, Single.class);
            if (proxyResult.isSupported) {
                return (Single) proxyResult.result;
            }

            // Nothing below runs until the caller subscribes.
            String uniqueId = data.getUniqueId();

            // resetState cancels any running loop and sync first, so the direct sync is the only
            // one in flight. Its return value of 1 only gives fromCallable a non-null value to
            // pass on.
            return Single.fromCallable(this::resetState)
                    .<Result<Object>>flatMap(dummy -> {
                        PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{data, uniqueId, dummy}, this, changeQuickRedirect, false, 11990, new Class[]{SyncItem.class, String.class, Integer.class}, SingleSource.class);
                        if (flatMapProxyResult.isSupported) {
                            return (SingleSource<Result<Object>>) flatMapProxyResult.result;
                        }
                        // While this sync is subscribed, updatingKey holds its id, so scheduleNext
                        // calls from elsewhere start nothing in parallel.
                        return ThreadSchedulersKt.subscribeOnIoWithTrace(dataSource.syncItem(data), dataSource.getClass().getSimpleName() + "updateDirectly")
                                .doOnSubscribe(d -> {
                                    if (PatchProxy.proxy(new Object[]{uniqueId, d}, this, changeQuickRedirect, false, 11991, new Class[]{String.class, Disposable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    updatingKey = uniqueId;
                                    updateDisposable(d);
                                });
                    })
                    .subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .doOnError(t -> {
                        if (PatchProxy.proxy(new Object[]{new Byte(setItemAvailable ? (byte) 1 : (byte) 0), data, t}, this, changeQuickRedirect, false, 11989, new Class[]{Boolean.TYPE, SyncItem.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On an error the item is deleted only when setItemAvailable is true.
                        // Either way the key is cleared and the loop resumes with the next pending
                        // item.
                        if (setItemAvailable) {
                            dataSource.removeItem(data);
                        }
                        updatingKey = null;
                        scheduleNext();
                    })
                    .doOnSuccess(response -> {
                        if (PatchProxy.proxy(new Object[]{new Byte(force ? (byte) 1 : (byte) 0), uniqueId, new Byte(setItemAvailable ? (byte) 1 : (byte) 0), data, response}, this, changeQuickRedirect, false, 11988, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE, SyncItem.class, Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Success with force stores code 0, which the default updateItemStatus
                        // turns into available. Success without force leaves the stored status
                        // alone. A failed response deletes the item only when setItemAvailable is
                        // true.
                        if (response.isSuccess()) {
                            if (force) {
                                dataSource.updateItemStatus(uniqueId, 0);
                            }
                        } else {
                            if (setItemAvailable) {
                                dataSource.removeItem(data);
                            }
                        }
                        updatingKey = null;
                        scheduleNext();
                    })
                    .doOnDispose(() -> {
                        scheduleNext();
                    });
        }

        @Override
        public void setEnabled(boolean enable) {
            if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11976, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Enabling calls scheduleNext at once on the caller's thread. The chain it builds
            // still subscribes on the single scheduler.
            if (enable) {
                if (!this.enabled) {
                    triggerStart();
                }
                scheduleNext();
            } else {
                // Disabling cancels the loop and the in-flight sync on the single scheduler;
                // pending items stay in the source.
                Schedulers.single().scheduleDirect(this::resetState);
            }
            // Written last so the check above sees the previous value; enabling twice runs onStart
            // only once.
            this.enabled = enable;
        }


        public final void resetIfUpdating(String uniqueId) {
            if (PatchProxy.proxy(new Object[]{uniqueId}, this, changeQuickRedirect, false, 11986, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // 仅当正在同步的是该数据时才重置
            if (Objects.equals(uniqueId, updatingKey)) {
                resetState();
            }
        }

        /**
         * Returns 1 so it can serve as a Callable in updateItem.
         */
        public final int resetState() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11985, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            DisposableUtils.dispose(currentDisposable);
            DisposableUtils.dispose(scheduleDisposable);
            updatingKey = null;
            // Clearing the disposable also reports onSyncStateChanged(false) to the source.
            updateDisposable(null);
            return 1;
        }

        public void triggerStart() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11977, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // onStart runs on the single scheduler, in order with the sync work posted there.
            Schedulers.single().scheduleDirect(dataSource::onStart);
        }

        public final void scheduleNext() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11978, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // This first check skips building a chain while an item is in flight. The check inside
            // defer repeats it, because state can change before the single scheduler runs the
            // chain.
            if (TextUtils.isEmpty(updatingKey)) {
                scheduleDisposable = Single.<Result<Object>>defer(() -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11995, new Class[0], SingleSource.class);
                            if (proxyResult.isSupported) {
                                return (SingleSource<Result<Object>>) proxyResult.result;
                            }
                            if (!TextUtils.isEmpty(updatingKey)) {
                                return Single.never();
                            }
                            // Only one item is pulled per pass.
                            List<T> pendingItems = dataSource.getPendingItems(1);
                            if (pendingItems == null || pendingItems.isEmpty()) {
                                // On an empty queue the chain never emits, and the loop stays idle
                                // until removeItem, updateItem or setEnabled calls scheduleNext
                                // again.
                                return Single.never();
                            }

                            T pendingData = pendingItems.get(0);
                            // Kept for the retry delay computed after this item's result.
                            currentItem = pendingData;
                            // 加入 Freeze time 判断
                            long freezeTime = pendingData.getFreezeTimeInMills();
                            // A frozen item is not synced. Code 989900004 leaves its stored status
                            // unchanged and waits one retry delay (5 seconds under the default
                            // policy) before the next pass.
                            if (NetClient.getServerTime() >= freezeTime) {
                                final String simpleName = dataSource.getClass().getSimpleName();
                                return ThreadSchedulersKt.subscribeOnIoWithTrace(dataSource.syncItem(pendingData), simpleName + "scheduleNext")
                                        .doOnSubscribe(d -> {
                                            if (PatchProxy.proxy(new Object[]{pendingData, d}, this, changeQuickRedirect, false, 11998, new Class[]{SyncItem.class, Disposable.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // Marks the item in flight as soon as its sync
                                            // subscribes; doOnSuccess clears the mark after the
                                            // retry delay.
                                            updatingKey = pendingData.getUniqueId();
                                            Logger2.info(dataSource.toString(), "scheduleNext set mUpdatingKey to: " + updatingKey);
                                            updateDisposable(d);
                                        })
                                        .onErrorReturn(throwable -> {
                                            // Errors become a result instead of ending the chain,
                                            // so the loop keeps going.
                                            PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{pendingData, throwable}, null, changeQuickRedirect, true, 11996, new Class[]{SyncItem.class, Throwable.class}, Result.class);
                                            if (errorProxyResult.isSupported) {
                                                return (Result<Object>) errorProxyResult.result;
                                            }
                                            Logger2.warn("OfflineSyncManager", "scheduleNext failed, data=" + pendingData + ", throwable=" + String.valueOf(throwable));
                                            // The throwable goes to Crashlytics through
                                            // CommonUtils.runWithProbability, which is given 1000
                                            // for IO exceptions and 1 for anything else.
                                            CommonUtils.runWithProbability(CommonUtils.isIoException(throwable) ? 1000 : 1, () -> {
                                                if (PatchProxy.proxy(new Object[]{throwable, pendingData}, null, changeQuickRedirect, true, 11997, new Class[]{Throwable.class, SyncItem.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                FirebaseCrashlytics.getInstance().setCustomKey("exception", throwable.getClass().getSimpleName());
                                                FirebaseCrashlytics.getInstance().recordException(new Exception("scheduleNext failed, data=" + pendingData, throwable));
                                            });
                                            // Under the default policy this code waits 30 seconds
                                            // before the next pass, and the item's stored status
                                            // is kept.
                                            return new Result<>(null, 989900003);
                                        });
                            } else {
                                return Single.just(new Result<>(null, 989900004));
                            }
                        }).subscribeOn(Schedulers.single())
                        .observeOn(Schedulers.single())
                        .flatMap(s -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11994, new Class[]{Result.class}, SingleSource.class);
                            if (proxyResult.isSupported) {
                                return (SingleSource<Result<Object>>) proxyResult.result;
                            }
                            // 989900005 视为成功, 989900003 / -500 / 989900004 保持原状态
                            int retcode = s.retcode;
                            // Code 989900005 is stored as 0, so the default updateItemStatus marks
                            // the item available. Any other code not excluded below is stored as
                            // is; for example, -1 marks it unavailable.
                            if (retcode == 989900005) {
                                dataSource.updateItemStatus(updatingKey, 0);
                            } else if (retcode != 989900003
                                    && retcode != -500
                                    && retcode != 989900004) {
                                dataSource.updateItemStatus(updatingKey, s.retcode);
                            }
                            // Reports the sync as finished while the retry delay runs; updatingKey
                            // stays set until the delay ends.
                            updateDisposable(null);
                            // Each item's delay comes from its own result code: with the default
                            // policy, 989900003 waits 30 seconds and a success waits 5 before the
                            // loop continues.
                            return ThreadSchedulersKt.subscribeOnIoWithTrace(
                                            Single.just(s).delay(retryPolicy.getRetryDelay(currentItem, s.retcode), TimeUnit.SECONDS),
                                            dataSource.getClass().getSimpleName() + "scheduleNext2");
                        })
                        .doOnSuccess(o -> {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 11993, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            updatingKey = null; // 不置空则 scheduleNext 无法继续
                            scheduleNext();
                        })
                        .subscribe();
            }
        }

        public final void updateDisposable(Disposable disposable) {
            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 11979, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                return;
            }
            // The state is reported after every change, so the source can follow the syncing flag.
            currentDisposable = disposable;
            dataSource.onSyncStateChanged(disposable != null && !disposable.isDisposed());
        }
    }

    /**
     * 默认实现不做任何的队列缓存, 更新, 删除等.
     * <p>
     * 可通过 {@link #getNoOpDataSource()} 获取.
     */
    public static class NoOpSyncDataSource<E extends SyncItem> implements SyncDataSource<E> {

        /**
         * Patch hook for this class's PatchProxy calls.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public List<E> getPendingItems(int count) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 11974, new Class[]{Integer.TYPE}, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
            // With an empty queue, a controller's scheduleNext never calls syncItem on this
            // source.
            return Collections.emptyList();
        }

        @Override
        public void setItemAvailable(@NonNull String uniqueId, boolean value) {
        }

        @Override
        public void removeItem(@NonNull E data) {
        }

        @Override
        public Single<Result<Object>> syncItem(@NonNull E data) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11975, new Class[]{SyncItem.class}, Single.class);
            if (proxyResult.isSupported) {
                return (Single) proxyResult.result;
            }
            // Reached only through a direct updateItem. Code -1 is not a success code, so a forced
            // update stores nothing and the item counts as failed.
            return Single.just(new Result<>(null, -1));
        }
    }
}
