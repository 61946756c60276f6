/*
 * Checks four device conditions (GPS, network, overlay and floating window), caches each result in
 * a public flag, and notifies a single listener when connectivity or location providers change.
 * The check methods refresh the flags, while the is-getters only read them, so the getters return
 * false until a check has run. registerListener registers a broadcast receiver at most once,
 * guarded by an AtomicBoolean, and replaces the listener; unregisterListener undoes both. A
 * broadcast only signals that something changed, so the listener has to call the checks to get the
 * new values.
 */
package com.dalveren.spx.base.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.DeviceUtils;
import com.dalveren.shopeetracker.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class GpsUploadCheckHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public boolean overlayEnabled = false;
    public boolean floatingEnabled = false;

    public AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    public Context context;

    public GpsUploadCheckHelper(@NonNull Context context) {
        // Keeping the application context means neither the helper nor the receiver registered on
        // it holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 检测所有状态
     */
    public boolean checkAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11332, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        checkGpsEnabled();
        checkNetworkEnabled();
        checkOverlayEnabled();
        checkFloatingEnabled();
        // All four checks run before the flags are combined, so every flag is refreshed even when
        // an earlier check is false.
        return gpsEnabled && networkEnabled && overlayEnabled && floatingEnabled;
    }

    public boolean checkFloatingEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11336, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        floatingEnabled = DeviceUtils.isFloatingWindowEnabled(context);
        return floatingEnabled;
    }

    public boolean checkOverlayEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11335, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        overlayEnabled = DeviceUtils.isOverlayEnabled(context);
        return overlayEnabled;
    }

    public boolean checkNetworkEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11334, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        networkEnabled = NetworkUtils.isNetworkEnabled(context);
        return networkEnabled;
    }

    /**
     * 检测gps
     */
    public boolean checkGpsEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11333, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        gpsEnabled = LocationUtils.isGpsEnabled(context);
        return gpsEnabled;
    }

    // 浮窗状态与上次检测结果不同时通知监听
    public void checkWhetherFloatingStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11337, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Compares against the flag from the last checkFloatingEnabled. This method does not
        // update floatingEnabled, so repeated calls keep notifying until a check refreshes it.
        boolean newState = DeviceUtils.isFloatingWindowEnabled(context);
        if (floatingEnabled != newState) {
            LogUtils.log("checkWhetherFloatingStateChanged: true");
            notifyStateChanged();
        }
    }

    public boolean isFloatingEnabled() {
        return floatingEnabled;
    }

    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public void notifyStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11340, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The field is read once into a local, so an unregisterListener that sets it to null
        // cannot slip in between the null test and the call.
        StateListener listener = this.listener;
        if (listener != null)
            listener.onStateChanged();
    }

    public StateListener listener;
    /**
     * Any matching broadcast is forwarded to notifyStateChanged without inspecting the intent's
     * action.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GpsUploadCheckHelper.this.notifyStateChanged();
        }
    };

    public void unregisterListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11339, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // compareAndSet turns this into a no-op when nothing is registered, so a second call does
        // not reach unregisterReceiver, which throws for a receiver that is not registered.
        if (receiverRegistered.compareAndSet(true, false)) {
            context.unregisterReceiver(stateReceiver);
        }
        listener = null;
    }

    public interface StateListener {
        void onStateChanged();
    }

    public void registerListener(StateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 11338, new Class[]{StateListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // The receiver is registered only on the first call. Later calls just replace the
        // listener, so only one listener is kept at a time.
        if (receiverRegistered.compareAndSet(false, true)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            context.registerReceiver(stateReceiver, filter);
        }
        this.listener = listener;

    }
}
