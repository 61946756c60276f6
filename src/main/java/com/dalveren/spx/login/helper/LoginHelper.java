/*
 * Wraps the ToB device check request and keeps the ToB login renewal interval that its response
 * carries. checkToBDevice asks the account service about this device's ID. On a strict success it
 * hands the interval to saveTobLoginRenewalInterval, which converts it to milliseconds, sets the
 * static field and writes the account cache. getTobLoginRenewalIntervalMillis returns the field
 * and falls back to that cache while the field still holds its unset marker.
 */
package com.dalveren.spx.login.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.user.login.CheckToBDeviceInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public final class LoginHelper {

    // ToB登录续期的时间间隔（毫秒），未初始化时为Long.MIN_VALUE
    public static long tobLoginRenewalIntervalMillis = Long.MIN_VALUE;
    /**
     * Patch redirect consulted by the PatchProxy guards below; a supported guard makes the method
     * return the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Single<Result<CheckToBDeviceInfo>> checkToBDevice() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15555, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // The map step returns the same Result it receives. Results that are not strict successes
        // pass through without touching the stored interval.
        return ServiceProvider.getInstance().getAccountService().checkToBDevice(CommonUtils.getDeviceId()).map(result -> {
            PatchProxyResult innerProxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 15558, new Class[]{Result.class}, Result.class);
            if (innerProxyResult.isSupported) {
                return (Result) innerProxyResult.result;
            } else {
                if (result.isStrictSuccess()) {
                    CheckToBDeviceInfo data = result.data;
                    saveTobLoginRenewalInterval(data.getTobLoginRenewalIntervalMinutes());
                    setAppOpenPythonToGoFlag(data.getAppOpenPythonToGoFlag());
                    // In the preview environment with the debug setting on, whitelisting is forced
                    // off on the response object itself, so every subscriber sees false.
                    if (EnvManager.isPreviewEnabled() && CacheAccess.DebugSettings.isUseOldLoginAlways()) {
                        data.setInWhitelist(false);
                        Logger2.debug("LoginHelper", "UseOldLoginAlways, return false for check_device.");
                    }
                }
                return result;
            }
        });
    }

    // 获取ToB登录续期的时间间隔，未初始化时读取缓存值
    public static long getTobLoginRenewalIntervalMillis() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15557, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        if (tobLoginRenewalIntervalMillis == Long.MIN_VALUE) {
            // Falls back to 0 when nothing is cached. Afterwards the field holds the cached value,
            // so this read and the warning repeat only while the field still equals the marker.
            tobLoginRenewalIntervalMillis = AccountManager.getInstance().getLongCache("tob_login_renewal_interval_millis", 0L);
            Logger2.warn("LoginHelper", "getTobLoginRenewalIntervalMillis from abnormal start, use cache value.");
        }
        return tobLoginRenewalIntervalMillis;
    }

    // 保存ToB登录续期的时间间隔（分钟转为毫秒）并写入缓存
    public static void saveTobLoginRenewalInterval(final long minutes) {
        if (PatchProxy.proxy(new Object[]{new Long(minutes)}, null, changeQuickRedirect, true, 15556, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, 30 minutes becomes 1,800,000 ms. TimeUnit saturates on overflow, so a huge
        // negative value becomes Long.MIN_VALUE and the getter treats it as unset.
        tobLoginRenewalIntervalMillis = TimeUnit.MINUTES.toMillis(minutes);
        AccountManager.getInstance().putLongCache("tob_login_renewal_interval_millis", tobLoginRenewalIntervalMillis);
    }

    public static void setAppOpenPythonToGoFlag(final boolean flag) {
    }

}
