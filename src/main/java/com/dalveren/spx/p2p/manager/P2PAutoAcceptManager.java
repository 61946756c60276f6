/*
 * Holds one shared instance that caches a server config and a personal config through two
 * UserConfigModel caches and starts loading both when it is built. The two toggle methods send the
 * change to the P2P service, write the confirmed value into the personal cache, then on the main
 * thread either notify registered listeners or, on failure, reload the personal config. Pushed
 * schedule-strategy entities change fields of the cached server config in place and may trigger a
 * reload and a listener notification. A separate acceptPossibleFlag is fetched from the order list
 * call and stamped with elapsedRealtime so callers can poll isRefreshDue.
 */
package com.dalveren.spx.p2p.manager;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.model.UserConfigModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptParams;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.bean.P2PPushStateEntity;
import com.dalveren.spx.p2p.bean.push.P2PScheduleStrategyChangedEntity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class P2PAutoAcceptManager {

    /**
     * Each Disposable holds the latest request of its kind, so starting a new one disposes the
     * previous one and its callback never runs.
     */
    public Disposable pushStateSubscription;
    public Disposable autoAcceptSubscription;
    public Disposable personalConfigSubscription; // 拉取&更新用户个人配置
    public Disposable acceptPossibleSubscription;
    /**
     * Both caches are anonymous UserConfigModel subclasses built in the constructor, and each
     * supplies its own fetchRemote call.
     */
    public UserConfigModel<P2PAutoAcceptServerConfigInfo> serverConfigCache;
    public UserConfigModel<P2PPersonalConfigInfo> personalConfigCache;
    /**
     * Each flag is set when its toggle starts and cleared on the main thread in both the success
     * and the error callback. While either flag is true, refreshPersonalConfig returns without
     * loading.
     */
    public volatile boolean pushStateUpdating = false;
    public volatile boolean autoAcceptUpdating = false;
    public List<OnConfigChangedListener> listeners = new ArrayList<>();
    /**
     * Starts at 3, and isRefreshDue returns false while the flag holds 3.
     */
    public volatile int acceptPossibleFlag = 3;
    /**
     * A value of 0 means never refreshed, or marked stale by fetchAcceptPossibleFlag.
     */
    public volatile long lastRefreshTime = 0L; // SystemClock.elapsedRealtime, 单位：ms
    /**
     * 30 minutes, which is 1,800,000 ms.
     */
    public static final long STALE_THRESHOLD_MS =
            java.util.concurrent.TimeUnit.MINUTES.toMillis(30L);

    public interface OnConfigChangedListener {
        @MainThread
        void onConfigChanged(
                @NonNull P2PPersonalConfigInfo personalConfig,
                @NonNull P2PAutoAcceptServerConfigInfo serverConfig,
                boolean isToast);
    }

    /**
     * The nested holder class is initialised by the JVM on its first use, so INSTANCE is created
     * on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final P2PAutoAcceptManager INSTANCE =
                new P2PAutoAcceptManager();

        public static P2PAutoAcceptManager getInstance() {
            return INSTANCE;
        }
    }

    public static P2PAutoAcceptManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Clears the cached push state first, then starts both loads. Their results are ignored and
     * their disposables are not kept, so these loads cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    public P2PAutoAcceptManager() {
        // 清除缓存的推送状态
        CacheAccess.getCache().remove(CacheAccess.prefixUserKey("key_cache_p2p_pn_state"));

        serverConfigCache =
                new UserConfigModel<P2PAutoAcceptServerConfigInfo>(
                        "key_p2p_auto_accept_server_config") {
                    @Override
                    public Single<Result<P2PAutoAcceptServerConfigInfo>> fetchRemote() {
                        return ServiceProvider.getInstance().getP2pService().getAutoAcceptServerConfig();
                    }
                };

        personalConfigCache =
                new UserConfigModel<P2PPersonalConfigInfo>("key_p2p_personal_config") {
                    @Override
                    public Single<Result<P2PPersonalConfigInfo>> fetchRemote() {
                        return ServiceProvider.getInstance().getP2pService().getPersonalConfig();
                    }
                };

        serverConfigCache.load(4).subscribe(DisposableUtils.ignoreResult());
        personalConfigCache.load(4).subscribe(DisposableUtils.ignoreResult());
    }

    /**
     * Reloads the personal config and notifies listeners with isToast true, but only on strict
     * success.
     */
    public void refreshPersonalConfig() {
        if (pushStateUpdating || autoAcceptUpdating) {
            return;
        }

        // Disposing the earlier reload means only the latest one can notify listeners.
        DisposableUtils.dispose(personalConfigSubscription);
        personalConfigSubscription =
                personalConfigCache
                        .load(4)
                        .subscribe(
                                r -> {
                                    if (r.isStrictSuccess()) {
                                        notifyListeners(true);
                                    }
                                });
    }

    /**
     * Sends 0 when enabling and 1 when disabling. For example, setPushState(true) posts new
     * P2PPushStateEntity(0).
     */
    public void setPushState(boolean enable) {
        pushStateUpdating = true;
        // Cancels a pending personal reload, so its callback cannot notify listeners with values
        // from before this change.
        DisposableUtils.dispose(personalConfigSubscription);
        DisposableUtils.dispose(pushStateSubscription);
        pushStateSubscription =
                ServiceProvider.getInstance()
                        .getP2pService()
                        .switchPushNotification(new P2PPushStateEntity(enable ? 0 : 1))
                        .doOnSuccess(
                                result -> {
                                    if (result.isSuccess()) {
                                        synchronized (this) {
                                            final P2PPersonalConfigInfo config =
                                                    getPersonalConfig();
                                            config.setPushEnable(enable);
                                            personalConfigCache.saveData(config);
                                        }
                                    }
                                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> {
                                    // The flag must be cleared before refreshPersonalConfig runs,
                                    // or that call would return early and skip the reload.
                                    pushStateUpdating = false;
                                    if (r.isSuccess()) {
                                        notifyListeners(true);
                                    } else {
                                        ApiErrorHelper.reportResult(r);
                                        refreshPersonalConfig();
                                    }
                                },
                                throwable -> {
                                    LegacyLogUtils.log("setPushState failed, refresh once");
                                    ApiErrorHelper.showThrowable(throwable);
                                    pushStateUpdating = false;
                                    refreshPersonalConfig();
                                });
    }

    /**
     * Follows the same steps as setPushState, but sends enable as is inside P2PAutoAcceptParams
     * and updates the autoAccept field.
     */
    public void setAutoAcceptState(boolean enable) {
        autoAcceptUpdating = true;
        DisposableUtils.dispose(personalConfigSubscription);
        DisposableUtils.dispose(autoAcceptSubscription);
        autoAcceptSubscription =
                ServiceProvider.getInstance()
                        .getP2pService()
                        .switchAutoAccept(new P2PAutoAcceptParams(enable))
                        .doOnSuccess(
                                result -> {
                                    if (result.isSuccess()) {
                                        synchronized (this) {
                                            final P2PPersonalConfigInfo config =
                                                    getPersonalConfig();
                                            config.setAutoAcceptEnable(enable);
                                            personalConfigCache.saveData(config);
                                        }
                                    }
                                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> {
                                    autoAcceptUpdating = false;
                                    if (r.isSuccess()) {
                                        notifyListeners(true);
                                    } else {
                                        ApiErrorHelper.reportResult(r);
                                        refreshPersonalConfig();
                                    }
                                },
                                throwable -> {
                                    LegacyLogUtils.log("setAutoAcceptState failed, refresh once");
                                    ApiErrorHelper.showThrowable(throwable);
                                    autoAcceptUpdating = false;
                                    refreshPersonalConfig();
                                });
    }

    public int getAcceptPossibleFlag() {
        return acceptPossibleFlag;
    }

    /**
     * The new listener is called at once with the current or default configs and isToast true,
     * before any later notification.
     */
    @MainThread
    public void addOnConfigChangedListener(OnConfigChangedListener listener) {
        listeners.add(listener);
        // 首次注册直接推送当前缓存
        listener.onConfigChanged(getPersonalConfig(), getServerConfig(), true);
    }

    @MainThread
    public void removeOnConfigChangedListener(OnConfigChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the cached object itself, so setters called on the result change the cache's copy.
     * When nothing is cached, each call builds a new default object.
     */
    @NonNull
    public P2PAutoAcceptServerConfigInfo getServerConfig() {
        P2PAutoAcceptServerConfigInfo cache = this.serverConfigCache.getCachedData();
        if (cache != null) {
            return cache;
        } else {
            return new P2PAutoAcceptServerConfigInfo(0, 9000, 2000, 20);
        }
    }

    /**
     * Falls back to 20 when the configured limit is not positive. For example, a limit of 0 or -5
     * gives 20, and 15 gives 15.
     */
    public int getAssignmentTimeLimit2() {
        int limit = getServerConfig().getAssignmentTimeLimit();
        if (limit <= 0) {
            return 20;
        }
        return limit;
    }

    /** 获取有效的接单时间限制，目前等同于 getAssignmentTimeLimit2()。 */
    public int getEffectiveAssignmentTimeLimit() {
        return getAssignmentTimeLimit2();
    }

    /**
     * When nothing is cached, each call returns a new object built with both switches true.
     */
    @NonNull
    public P2PPersonalConfigInfo getPersonalConfig() {
        P2PPersonalConfigInfo cache = this.personalConfigCache.getCachedData();
        if (cache != null) {
            return cache;
        } else {
            return new P2PPersonalConfigInfo(true, true);
        }
    }

    /**
     * 处理强制接单开关变更
     *
     * @return 配置是否发生实际变更
     */
    public final boolean handleForceAutoAcceptChanged(int forceAutoAccept) {
        // Example: a cached value of 0 and an argument of 1 set the field, notify listeners
        // without toast and return true. subscribeAcceptPossible runs whether or not the value
        // changed, and can notify listeners a second time after the server config reloads.
        P2PAutoAcceptServerConfigInfo config = getServerConfig();
        LegacyLogUtils.log(
                "handleForceAutoAcceptChanged current value="
                        + config.getForceAutoAccept()
                        + ", new value="
                        + forceAutoAccept);

        boolean changed = config.getForceAutoAccept() != forceAutoAccept;
        if (changed) {
            config.setForceAutoAccept(forceAutoAccept);
            notifyListeners(false);
        }

        subscribeAcceptPossible();
        return changed;
    }

    /**
     * 处理接单时效变更
     *
     * @return 配置是否发生实际变更
     */
    public final boolean handleAssignTimeLimitChanged(int newLimit) {
        // Only calls the setter on the object that getServerConfig returns; no saveData is called
        // here.
        P2PAutoAcceptServerConfigInfo config = getServerConfig();
        LegacyLogUtils.log(
                "handleP2PAppAssignTimeLimitChanged current value="
                        + config.getAssignmentTimeLimit()
                        + ", new value="
                        + newLimit);

        if (config.getAssignmentTimeLimit() != newLimit) {
            config.setAssignmentTimeLimit(newLimit);
            // 只需要更新到缓存即可，不需要通知外部，外部下次使用前拿取即可
            return true;
        }
        return false;
    }

    /**
     * The three entity fields are handled one after another and each is optional. The time limit
     * is applied only when it is positive, and each switch is applied only when it passes
     * StringCheckUtil.isInRange(value, 0, 1).
     */
    @MainThread
    public void onScheduleStrategyChanged(@NonNull P2PScheduleStrategyChangedEntity entity) {
        Integer appAssignTimeLimit = entity.getAppAssignmentTimeLimit();
        if (appAssignTimeLimit != null && appAssignTimeLimit > 0) {
            handleAssignTimeLimitChanged(appAssignTimeLimit);
        }

        Integer forceAutoAccept = entity.getForceAutoAcceptSwitch();
        if (forceAutoAccept != null
                && StringCheckUtil.isInRange(forceAutoAccept, 0, 1)) {
            boolean changed = handleForceAutoAcceptChanged(forceAutoAccept);
            if (changed && forceAutoAccept == 1) {
                // 仅在强制接单变更为开启时，通知 P2POrderManager
                P2POrderManager.getInstance().notifyForceAutoAcceptOn();
            }
        }

        // 收到叠单开关推送时，立即刷新 acceptPossibleFlag
        Integer stackingSwitch = entity.getStackingAssignmentSwitch();
        if (stackingSwitch != null
                && StringCheckUtil.isInRange(stackingSwitch, 0, 1)) {
            handleStackingAssignmentChanged(stackingSwitch);
        }
    }

    /** 处理叠单开关变更，推送触发 */
    public final void handleStackingAssignmentChanged(int stackingSwitch) {
        LegacyLogUtils.log("handleStackingAssignmentChanged value=" + stackingSwitch
                + ", acceptPossibleFlag=" + getAcceptPossibleFlag());
        fetchAcceptPossibleFlag().subscribe();
    }

    /**
     * Each listener gets freshly read configs, so a listener sees the state as it is at its own
     * call.
     */
    @MainThread
    public final void notifyListeners(boolean notifyToast) {
        if (!listeners.isEmpty()) {
            for (OnConfigChangedListener listener : listeners) {
                listener.onConfigChanged(getPersonalConfig(), getServerConfig(), notifyToast);
            }
        }
    }

    /**
     * Stamping the time restarts the 30-minute window that isRefreshDue checks.
     */
    public void updateAcceptPossibleFlag(int acceptPossibleFlag) {
        LegacyLogUtils.log("refreshAcceptPossibleFlag -> " + acceptPossibleFlag);
        this.acceptPossibleFlag = acceptPossibleFlag;
        this.lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /**
     * Whether the acceptPossible flag should be refreshed: never while the flag is 3, otherwise
     * once the last refresh is at least 30 minutes old.
     */
    public boolean isRefreshDue() {
        if (acceptPossibleFlag == 3) {
            return false;
        }
        // Example: flag 1, lastRefreshTime 1,000,000 and now 2,800,000 give a difference of
        // 1,800,000, which reaches the threshold, so the method returns true.
        return SystemClock.elapsedRealtime() - lastRefreshTime >= STALE_THRESHOLD_MS;
    }

    /**
     * lastRefreshTime is zeroed when this method is called, not when the Single runs. If the
     * result is not a strict success, the time stays 0 and isRefreshDue stays true unless the flag
     * is 3. The map step always returns the current flag wrapped in a Result with code 0.
     */
    public Single<Result<Integer>> fetchAcceptPossibleFlag() {
        lastRefreshTime = 0L; // mark the flag as stale for isRefreshDue
        return ServiceProvider.getInstance()
                .getP2pService()
                .getOrderList(0, 1, 1)
                .map(
                        result -> {
                            if (result.isStrictSuccess()) {
                                updateAcceptPossibleFlag(result.data.getAcceptPossible());
                            }
                            return new Result<>(acceptPossibleFlag, 0);
                        });
    }

    /**
     * Reloads the server config and, on strict success, notifies listeners without toast. Any
     * earlier reload of this kind is disposed first.
     */
    public void subscribeAcceptPossible() {
        DisposableUtils.dispose(acceptPossibleSubscription);
        acceptPossibleSubscription =
                serverConfigCache
                        .load(4)
                        .subscribe(
                                r -> {
                                    if (r.isStrictSuccess()) {
                                        notifyListeners(false);
                                    }
                                });
    }
}
