/*
 * Supplies SystemClock.elapsedRealtime(), the milliseconds since boot including deep sleep, unless
 * a loaded patch returns its own value; the clock does not jump with wall-time changes, which
 * suits measuring durations.
 */
package com.dalveren.spx.offline.util;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ElapsedTimeClock {
    public static long elapsedRealtime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10208, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return SystemClock.elapsedRealtime();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
