/*
 * Times the phases of driver login with SystemClock.elapsedRealtime and reports the results as SLA
 * and UX events. Each phase has a start stamp set by its start method and a cost that its end
 * method computes as now minus that stamp, so each end call needs its matching start first. The
 * stamps and costs are static volatile fields shared through INSTANCE; the start, end and report
 * methods are synchronized on the instance. startLogin and startTobCheck clear five phase costs
 * but keep the ToB check cost. reportLoginAll and reportLoginToB derive a cost from these fields
 * and send the same values to both reporters.
 */
package com.dalveren.spx.login.helper;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.common.sla.SlaReporter;

import java.util.HashMap;

public final class LoginEventMonitor {

    private static final String TAG = "LoginEventMonitor";

    /**
     * Patch redirect consulted by the PatchProxy guards below; a supported guard makes the method
     * return before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance; since every timing field is static, any other instance reads and writes the
     * same values.
     */
    public static final LoginEventMonitor INSTANCE = new LoginEventMonitor();

    /**
     * Set only by startLogin and read only by getLoginStartTime; no cost in this class uses it.
     */
    public static volatile long loginStartTime = 0L;
    // TCP connection
    public static volatile long tcpStart = 0L;
    public static volatile long tcpCost = 0L;
    // Client ID
    public static volatile long clientIdStart = 0L;
    public static volatile long clientIdCost = 0L;
    // Nonce
    public static volatile long nonceStart = 0L;
    public static volatile long nonceCost = 0L;
    // Token
    public static volatile long tokenStart = 0L;
    public static volatile long tokenCost = 0L;
    // SPX BE processing
    public static volatile long spxBeStart = 0L;
    public static volatile long spxBeCost = 0L;
    // ToB check
    public static volatile long tobCheckStart = 0L;
    public static volatile long tobCheckCost = 0L;

    public final synchronized void startLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginStartTime = SystemClock.elapsedRealtime();
        resetTimings();
    }

    public final synchronized void startTobCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The costs are cleared before the ToB stamp is taken, so a check started in the middle of
        // a login discards that login's phase costs.
        resetTimings();
        tobCheckStart = SystemClock.elapsedRealtime();
    }

    public final synchronized void endTobCheckTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If startTobCheck never ran, tobCheckStart is still 0 and the cost equals the whole time
        // since boot.
        tobCheckCost = SystemClock.elapsedRealtime() - tobCheckStart;
        LogHelper.logInfo(TAG, "tob check cost: " + tobCheckCost);
    }

    public final synchronized void startTcpTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tcpStart = SystemClock.elapsedRealtime();
    }

    public final synchronized void endTcpTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tcpCost = SystemClock.elapsedRealtime() - tcpStart;
        LogHelper.logInfo(TAG, "tcp connection cost: " + tcpCost);
    }

    public final synchronized void startClientIdTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clientIdStart = SystemClock.elapsedRealtime();
    }

    public final synchronized void endClientIdTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clientIdCost = SystemClock.elapsedRealtime() - clientIdStart;
        LogHelper.logInfo(TAG, "client id cost: " + clientIdCost);
    }


    /**
     * Clears only costs, not start stamps. It is not synchronized itself and runs under the lock
     * only when called from startLogin or startTobCheck. tobCheckCost is kept, so a ToB check
     * measured before startLogin still counts in reportLoginAll.
     */
    public final void resetTimings() {
        tcpCost = 0L;
        clientIdCost = 0L;
        nonceCost = 0L;
        tokenCost = 0L;
        spxBeCost = 0L;
    }

    public final synchronized void startNonceTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        nonceStart = SystemClock.elapsedRealtime();
    }

    public final synchronized void endNonceTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Measured and logged, but getTotalCost leaves the nonce phase out.
        nonceCost = SystemClock.elapsedRealtime() - nonceStart;
        LogHelper.logInfo(TAG, "nonce cost: " + nonceCost);
    }

    public final synchronized void startTokenTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tokenStart = SystemClock.elapsedRealtime();
    }

    public final synchronized void endTokenTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tokenCost = SystemClock.elapsedRealtime() - tokenStart;
        LogHelper.logInfo(TAG, "token cost: " + tokenCost);
    }

    public final synchronized void startSpxBeTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        spxBeStart = SystemClock.elapsedRealtime();
    }

    public final synchronized void endSpxBeTiming() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        spxBeCost = SystemClock.elapsedRealtime() - spxBeStart;
        LogHelper.logInfo(TAG, "spx be cost: " + spxBeCost);
    }

    /**
     * Sums only the TCP, client ID and token phases; for example, 120 + 40 + 300 gives 460 ms.
     * Nonce and backend costs are excluded.
     */
    public final long getTotalCost() {
        return tcpCost + clientIdCost + tokenCost;
    }

    public final long getSpxBeCost() {
        return spxBeCost;
    }

    public final long getTobCheckCost() {
        return tobCheckCost;
    }

    public final synchronized long getLoginStartTime() {
        return loginStartTime;
    }

    /**
     * With a non-null costTime that value is reported as is. Otherwise the cost is ToB check +
     * getTotalCost + backend; for example, 50 + 460 + 200 = 710 ms goes to both reporters.
     */
    public final synchronized void reportLoginAll(int httpCode, int retCode, @Nullable Long costTime, @Nullable Number bizCode, @Nullable String extraValue) {
        if (PatchProxy.proxy(new Object[]{new Integer(httpCode), new Integer(retCode), costTime, bizCode, extraValue}, this, changeQuickRedirect, false, 17537, new Class[]{Integer.TYPE, Integer.TYPE, Long.class, Number.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        reportSla("/custom/api/driver/login_all", httpCode, retCode,
                costTime != null ? costTime.longValue() : getTobCheckCost() + getTotalCost() + getSpxBeCost(), bizCode, extraValue);
        reportUx("/ux/api/driver/login_all", httpCode, retCode,
                costTime != null ? costTime.longValue() : getTobCheckCost() + getTotalCost() + getSpxBeCost(), bizCode, extraValue);
    }

    /**
     * Applies defaults chosen by mask bits: 1 replaces httpCode with 200, while 4, 8 and 16 null
     * out costTime, bizCode and extraValue. retCode is always passed as given. For example, mask 5
     * reports HTTP 200 with a derived cost.
     */
    public static void reportLoginAllDefault(final LoginEventMonitor loginEventMonitor, int httpCode, int retCode, Long costTime, Number bizCode, String extraValue, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{loginEventMonitor, new Integer(httpCode), new Integer(retCode), costTime, bizCode, extraValue, new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 17538, new Class[]{LoginEventMonitor.class, Integer.TYPE, Integer.TYPE, Long.class, Number.class, String.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        loginEventMonitor.reportLoginAll((defaultMask & 1) != 0 ? 200 : httpCode, retCode, (defaultMask & 4) != 0 ? null : costTime, (defaultMask & 8) != 0 ? null : bizCode, (defaultMask & 16) != 0 ? null : extraValue);
    }

    /**
     * Always reports getTotalCost, so the ToB check and backend phases are not part of this cost.
     */
    public final synchronized void reportLoginToB(int httpCode, int retCode, @Nullable Number bizCode, @Nullable String extraValue) {
        if (PatchProxy.proxy(new Object[]{new Integer(httpCode), new Integer(retCode), bizCode, extraValue}, this, changeQuickRedirect, false, 17539, new Class[]{Integer.TYPE, Integer.TYPE, Number.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        reportSla("/custom/api/driver/login_tob", httpCode, retCode, getTotalCost(), bizCode, extraValue);
        reportUx("/ux/api/driver/login_tob", httpCode, retCode, getTotalCost(), bizCode, extraValue);
    }

    /**
     * Mask bit 1 replaces httpCode with 200, while bits 4 and 8 null out bizCode and extraValue.
     */
    public static void reportLoginToBDefault(final LoginEventMonitor loginEventMonitor, int httpCode, int retCode, Number bizCode, String extraValue, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{loginEventMonitor, new Integer(httpCode), new Integer(retCode), bizCode, extraValue, new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 17540, new Class[]{LoginEventMonitor.class, Integer.TYPE, Integer.TYPE, Number.class, String.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        loginEventMonitor.reportLoginToB((defaultMask & 1) != 0 ? 200 : httpCode, retCode, (defaultMask & 4) != 0 ? null : bizCode, (defaultMask & 8) != 0 ? null : extraValue);
    }

    public final synchronized void reportSla(String api, int httpCode, int retCode, long cost, Number bizCode, String extraValue) {
        Object[] args = new Object[6];
        args[0] = api;
        Integer boxedCode = Integer.valueOf(httpCode);
        // Used as a boolean: 1 until the HTTP range check below clears it.
        char successFlag = 1;
        args[1] = boxedCode;
        args[2] = Integer.valueOf(retCode);
        args[3] = Long.valueOf(cost);
        args[4] = bizCode;
        args[5] = extraValue;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 17541, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Number.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogHelper.logInfo(TAG, "report SLA event: " + api + ", " + retCode + ", " + cost);
        // Bind extra parameter information
        HashMap hashMap = (HashMap) null;
        // The map is built only when at least one extra value is present; otherwise null reaches
        // the reporter.
        if (bizCode != null || extraValue != null) {
            hashMap = new HashMap();
            if (bizCode != null) {
                hashMap.put("extra_bizCode", bizCode);
            }

            if (extraValue != null) {
                hashMap.put("extra_value", extraValue);
            }
        }
        // Only HTTP 200–299 counts as success; any other code reports retCode as 0. For example,
        // HTTP 500 with retCode 7 is sent with retCode 0.
        boolean isSuccess = 200 <= httpCode && 300 > httpCode;
        if (!isSuccess) {
            successFlag = 0;
        }
        SlaReporter.reportCustomSlaEvent(api, httpCode, cost, successFlag != 0 ? retCode : 0, hashMap);
    }

    public final synchronized void reportUx(String api, int httpCode, int retCode, long cost, Number bizCode, String extraValue) {
        Object[] args = new Object[6];
        args[0] = api;
        Integer boxedCode = Integer.valueOf(httpCode);
        boolean isSuccess = true;
        args[1] = boxedCode;
        args[2] = Integer.valueOf(retCode);
        args[3] = Long.valueOf(cost);
        args[4] = bizCode;
        args[5] = extraValue;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 17543, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Number.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogHelper.logInfo(TAG, "report UX event: " + api + ", " + retCode + ", " + cost);
        // Bind extra parameter information
        HashMap hashMap = (HashMap) null;
        if (bizCode != null || extraValue != null) {
            hashMap = new HashMap();
            if (bizCode != null) {
                hashMap.put("extra_bizCode", bizCode);
            }

            if (extraValue != null) {
                hashMap.put("extra_value", extraValue);
            }
        }
        if (!(200 <= httpCode && 300 > httpCode)) {
            isSuccess = false;
        }
        // Same success rule as reportSla, but this reporter takes retCode before cost, unlike
        // reportCustomSlaEvent, so the argument order differs between the two calls.
        SlaReporter.reportUxEventSimple(api, httpCode, isSuccess ? retCode : 0, cost, hashMap);
    }

    /**
     * Public, but instances share all their state through the static fields.
     */
    public LoginEventMonitor() {
    }
}
