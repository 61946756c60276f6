/*
 * Exposes, under the route path below, a provider that returns a new HotfixCallback on each
 * getPatchCallback call and does nothing on init.
 */
package com.dalveren.sc.monitor.service.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.RobustCallBack;
import com.dalveren.sc.monitor.service.hotfix.HotfixCallback;
import com.dalveren.spx.base.provider.IMonitorServiceProvider;

@Route(path = "/monitor_service/provider/monitor")
public class MonitorServiceProviderImpl implements IMonitorServiceProvider {

    @Override
    public RobustCallBack getPatchCallback() {
        // A new object is built on every call, so callers never share callback state.
        return new HotfixCallback();
    }

    /**
     * Empty body, so the passed context is neither stored nor used.
     */
    @Override
    public void init(Context context) {

    }
}
