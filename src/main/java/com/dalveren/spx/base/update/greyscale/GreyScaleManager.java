/*
 * Holds the grey-scale feature switches, a map from function name to Boolean, on top of a
 * UserConfigModel stored under "gray_scale_config", and answers whether a function is enabled. The
 * single instance refreshes the map from the network at most once every five minutes unless
 * forced. It posts a TwoIntEvent when the fetched map differs from the previous one. After login,
 * getGreyScaleConfigAfterLogin fetches the switches together with driver function info, saves
 * them, resets the refresh clock and may switch the driver's function type, while always passing
 * the login result through. Most methods first let a Robust hot patch answer.
 */
package com.dalveren.spx.base.update.greyscale;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.GrayScaleInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.TwoIntEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.model.UserConfigModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GreyScaleManager extends UserConfigModel<Map<String, Boolean>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 刷新间隔 5分钟
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * object to other threads.
     */
    public static volatile GreyScaleManager instance = null;

    /**
     * 上次刷新时间
     */
    public long lastRefreshTime;

    public GreyScaleManager() {
        super("gray_scale_config");
        // Starting one interval in the past lets the first non-forced refresh pass. For example,
        // at elapsedRealtime 1,000 ms, 1,000 - (-300,000) = 301,000, which is at least 300,000.
        lastRefreshTime = -REFRESH_INTERVAL_MS;
    }

    @Nullable
    public static Boolean getSwitchValue(@Nullable Map<String, Boolean> switches, String funcName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{
                        switches, funcName
                }, null, changeQuickRedirect, true, 13738,
                new Class[]{
                        Map.class,
                        String.class
                }, Boolean.class
        );
        if (!proxyResult.isSupported) {
            // Returns null both when the map is null (nothing loaded) and when the key is absent,
            // so callers can tell "unknown" apart from false.
            return switches != null ? switches.get(funcName) : null;
        } else {
            return (Boolean) proxyResult.result;
        }
    }

    public static GreyScaleManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], null, changeQuickRedirect, true, 13731, new Class[0],
                GreyScaleManager.class
        );
        if (!proxyResult.isSupported) {
            if (instance == null) {
                synchronized (GreyScaleManager.class) {
                    if (instance == null) {
                        // The second null check under the lock stops two threads that both saw
                        // null from creating two instances.
                        instance = new GreyScaleManager();
                    }
                }
            }
            return instance;
        } else {
            return (GreyScaleManager) proxyResult.result;
        }
    }

    public static boolean getSwitchValueOrDefault(@Nullable Map<String, Boolean> switches, String funcName,
        boolean defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{
                        switches, funcName, new Byte(defaultValue ? (byte) 1 : (byte) 0)
                }, null, changeQuickRedirect, true, 13737,
                new Class[]{
                        Map.class,
                        String.class,
                        Boolean.TYPE
                }, Boolean.TYPE
        );
        if (!proxyResult.isSupported) {
            Boolean switchValue = getSwitchValue(switches, funcName);
            // A stored false is kept. Only null, meaning no map or no key, falls back to
            // defaultValue.
            return switchValue != null ? switchValue : defaultValue;
        } else {
            return (boolean) proxyResult.result;
        }
    }

    /**
     * 默认不支持
     */
    public boolean isFunctionSupported(String functionName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{
                        functionName
                }, this, changeQuickRedirect, false, 13735, new Class[]{String.class},
                Boolean.TYPE
        );
        if (!proxyResult.isSupported) {
            return isFunctionSupportedOrDefault(functionName, false);
        } else {
            return (boolean) proxyResult.result;
        }
    }

    /**
     * if config not fetch yet, return default
     */
    public boolean isFunctionSupportedOrDefault(String functionName, boolean defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{
                        functionName, new Byte(defaultValue ? (byte) 1 : (byte) 0)
                }, this, changeQuickRedirect, false, 13736,
                new Class[]{
                        String.class,
                        Boolean.TYPE
                }, Boolean.TYPE
        );
        if (!proxyResult.isSupported) {
            // getData() returns the locally held map. Null means nothing is loaded, which the log
            // reports as hasLoadConfig=false.
            Map<String, Boolean> localConfig = getData();
            Boolean b = getSwitchValue(localConfig, functionName);
            Logger2.info("GrayScaleManager", "supportFunction [" + functionName + "]=" + b + ", hasLoadConfig=" + (
                    localConfig != null
            ));
            return b != null ? b : defaultValue;
        } else {
            return (boolean) proxyResult.result;
        }
    }

    public final void applyDriverModeConfig(DriverFunctionInfo driverFunctionInfo) {
        if (!PatchProxy.proxy(
                new Object[]{
                        driverFunctionInfo
                }, this, changeQuickRedirect, false, 13742,
                new Class[]{
                        DriverFunctionInfo.class
                }, Void.TYPE
        ).isSupported) {
            // Does nothing unless the merge toggle is on and the info holds at least one driver
            // mode.
            if (FeatureToggles.isMergePickupReturnEnabled()
                    && driverFunctionInfo != null && !StringCheckUtil.isCollectionEmpty(
                    driverFunctionInfo.getDriverModeList()
            )) {
                int localFunctionType = CacheAccess.AppSettings.getLocalSaveFunctionType();
                // Only a local type of -1 or 100 leads to the scan. Any other stored local type is
                // reset to -1, so the next call will scan. For example, local type 100 with modes
                // of types 2 and 4 sets the function type to 2 and keeps the local type at 100.
                // Local type 3 is reset to -1 and the function type is left unchanged.
                if (localFunctionType == -1 || localFunctionType == 100) {
                    boolean hasPickupFunction = false;
                    boolean hasCheckInOutFunction = false;
                    for (DriverFunctionBean functionBean : driverFunctionInfo.getDriverModeList()) {
                        if (functionBean.getFunctionType() == 2) {
                            hasPickupFunction = true;
                        }
                        if (functionBean.getFunctionType() == 4) {
                            hasCheckInOutFunction = true;
                        }
                    }
                    // Types 2 and 4 must both appear in the list. Either one alone leaves the
                    // function type and the local type unchanged.
                    if (hasPickupFunction && hasCheckInOutFunction && FeatureToggles
                            .isMergePickupReturnEnabled()) {
                        AccountManager.getInstance().setFunctionType(2);
                        AccountManager.getInstance().setLocalFunctionType(100);
                    }
                } else {
                    AccountManager.getInstance().setLocalFunctionType(-1);
                }
            }
        }
    }

    /**
     * The request carries only the account's current function type, so the returned switches
     * depend on it.
     */
    @Override public Single<Result<Map<String, Boolean>>> loadFromNetwork() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 13730, new Class[0],
                Single.class
        );
        if (!proxyResult.isSupported) {
            Logger2.info("GrayScaleManager", "getGreyScaleFunctionConfig from network.");
            GrayScaleInfo grayScaleInfo = new GrayScaleInfo();
            grayScaleInfo.setFunctionType(AccountManager.getInstance().getFunctionType());
            return ServiceProvider.getInstance().getCommonService().checkGrayScale(grayScaleInfo);
        } else {
            return (Single) proxyResult.result;
        }
    }

    public void refresh(boolean isForce) {
        if (!PatchProxy.proxy(
                new Object[]{
                        new Byte(isForce ? (byte) 1 : (byte) 0)
                }, this, changeQuickRedirect, false, 13732, new Class[]{Boolean.TYPE},
                Void.TYPE
        ).isSupported) {
            // elapsedRealtime is monotonic and keeps counting through deep sleep, so changes to
            // the wall clock do not affect the throttle.
            long current = SystemClock.elapsedRealtime();
            if (isForce || current - lastRefreshTime >= REFRESH_INTERVAL_MS) {
                // The time is stamped before the request, so a failed fetch still holds off
                // non-forced refreshes for five minutes. The login path also sets this stamp
                // through setLastRefreshTime.
                lastRefreshTime = current;
                refreshConfig();
            }
        }
    }

    public Single<Result<UserInfo>> getGreyScaleConfigAfterLogin(Result<UserInfo> finalLoginResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{
                        finalLoginResult
                }, this, changeQuickRedirect, false, 13741, new Class[]{Result.class},
                Single.class
        );
        if (!proxyResult.isSupported) {
            Logger2.info("GrayScaleManager", " getGreyScaleConfigAfterLogin finalLoginResult = " + finalLoginResult);
            // A failed login result is returned untouched, and no config requests are made.
            if (finalLoginResult.isSuccess()) {
                GrayScaleInfo grayScaleInfo = new GrayScaleInfo();
                grayScaleInfo
                        .setFunctionType(AccountManager.getInstance().getFunctionType());
                Single<Result<Map<String, Boolean>>> grayScaleConfigSingle =
                        ServiceProvider
                                .getInstance()
                                .getCommonService()
                                .checkGrayScale(grayScaleInfo);
                Single<Result<DriverFunctionInfo>> functionModeSingle =
                        DriverFunctionManager
                                .getInstance()
                                .requestDriverFunctionInfo();
                // zipWith waits for both requests. If both have not finished within 5 seconds, the
                // timeout on the io scheduler emits the login result instead, and nothing is saved
                // or applied.
                return grayScaleConfigSingle
                        .zipWith(
                                functionModeSingle,
                                (greyScaleResult, driverFunctionInfoResult) -> {
                                    PatchProxyResult zipProxyResult = PatchProxy.proxy(
                                            new Object[]{
                                                    finalLoginResult, greyScaleResult,
                                                    driverFunctionInfoResult
                                            }, this, changeQuickRedirect, false, 13744,
                                            new Class[]{
                                                    Result.class,
                                                    Result.class, Result.class
                                            }, Result.class
                                    );
                                    if (!zipProxyResult.isSupported) {
                                        // Only a strictly successful grey-scale result is saved.
                                        // The driver-mode step is nested inside this check, so a
                                        // successful driver info result alone changes nothing.
                                        if (greyScaleResult.isStrictSuccess()) {
                                            // 保存近5分钟的信息, 不再次刷新
                                            GreyScaleManager.getInstance(
                                            ).setLastRefreshTime(
                                                    SystemClock.elapsedRealtime()
                                            );
                                            GreyScaleManager
                                                    .getInstance()
                                                    .saveData(greyScaleResult.data);
                                            if (driverFunctionInfoResult
                                                    .isStrictSuccess()) {
                                                // Applies the info held by DriverFunctionManager,
                                                // not driverFunctionInfoResult.data.
                                                DriverFunctionInfo functionInfo =
                                                        DriverFunctionManager
                                                                .getInstance()
                                                                .getDriverFunctionInfo();
                                                applyDriverModeConfig(functionInfo);
                                            }
                                        }
                                        // Whatever the outcome of both requests, the login result
                                        // passes through unchanged.
                                        return finalLoginResult;
                                    } else {
                                        return (Result<UserInfo>) zipProxyResult.result;
                                    }
                                }
                        ).timeout(5, TimeUnit.SECONDS, Schedulers.io(), Single.just(finalLoginResult))
                        .onErrorResumeNext(
                                throwable -> {
                                    PatchProxyResult errorProxyResult = PatchProxy.proxy(
                                            new Object[]{
                                                    finalLoginResult, throwable
                                            }, null, changeQuickRedirect, true, 13743,
                                            new Class[]{
                                                    Result.class,
                                                    Throwable.class
                                            }, SingleSource.class
                                    );
                                    if (!errorProxyResult.isSupported) {
                                        // Any error, including one from either zipped request,
                                        // still yields the login result, so login does not fail
                                        // because of this step.
                                        return Single.just(finalLoginResult);
                                    } else {
                                        return (SingleSource<Result<UserInfo>>) errorProxyResult.result;
                                    }
                                }
                        );
            }
            return Single.just(finalLoginResult);
        } else {
            return (Single) proxyResult.result;
        }
    }

    @SuppressLint("CheckResult")
    public void refreshConfig() {
        if (!PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 13733, new Class[0],
                Void.TYPE
        ).isSupported) {
            // The snapshot is taken before fetching, so the comparison below is between the map
            // before this refresh and the fetched one.
            Map<String, Boolean> older = getData();
            fetch(FROM_NETWORK).subscribe(
                    result -> {
                        if (!PatchProxy.proxy(
                                new Object[]{
                                        older, result
                                }, null, changeQuickRedirect, true, 13748,
                                new Class[]{
                                        Map.class,
                                        Result.class
                                }, Void.TYPE
                        ).isSupported) {
                            if (result.isStrictSuccess()) {
                                Map<String, Boolean> newConfig = result.data;
                                // Objects.equals handles null. With no prior map, any non-null
                                // fetched map counts as changed, and an identical map posts no
                                // event.
                                boolean isUpdated = !Objects.equals(older, newConfig);
                                Logger2.info("GrayScaleManager", "refresh grey config success, changed=" + isUpdated + ", config=" + newConfig);

                                if (isUpdated) {
                                    EventBus.getDefault().post(new TwoIntEvent(1, 1));
                                }
                            } else {
                                Logger2.warn("GrayScaleManager", "refresh grey config error");
                            }
                        }
                    }, throwable -> {
                if (!PatchProxy.proxy(
                        new Object[]{
                                throwable
                        }, null, changeQuickRedirect, true, 13747, new Class[]{Throwable.class},
                        Void.TYPE
                ).isSupported) {
                    // Errors are only logged, and nothing retries them.
                    Logger2.error("GrayScaleManager", throwable.toString());
                }
            }
            );
        }
    }

    /**
     * Used after login so that a non-forced refresh within the next five minutes is skipped.
     */
    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }
}
