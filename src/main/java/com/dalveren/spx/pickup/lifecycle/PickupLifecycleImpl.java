/*
 * Registers the pickup module with the lifecycle dispatcher. On app init it sets up PickupUtils
 * with BaseApplication.getApp() and then resets PickupDatabaseManager to its defaults. Priority,
 * configuration changes, low memory and memory trimming are all handed back to
 * LifecycleDispatchUtil, with this listener as the argument.
 */
package com.dalveren.spx.pickup.lifecycle;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.lifecycledispatch.LifecycleDispatchUtil;
import com.dalveren.sc.lifecycledispatch.LifecycleListener;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.utils.PickupUtils;

public class PickupLifecycleImpl implements LifecycleListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAppInit(final Context application, final boolean debuggable) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, init is
        // skipped entirely. The boolean is passed as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{application, Byte.valueOf(debuggable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 22433, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The passed application context is not used here. Both steps take their app from
        // BaseApplication, and the utilities are set up before the database reset.
        PickupUtils.init(BaseApplication.getApp());
        PickupDatabaseManager.getInstance().resetToDefault();
    }

    @Override
    public int priority() {
        return LifecycleDispatchUtil.getPriority(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        LifecycleDispatchUtil.dispatchConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        LifecycleDispatchUtil.dispatchLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        LifecycleDispatchUtil.dispatchTrimMemory(this, level);
    }
}
