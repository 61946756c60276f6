/*
 * Broadcasts a process-wide signal when the device regains an active network connection. A lazily
 * created singleton owns one receiver for the connectivity-change broadcast. Once register
 * attaches that receiver to a context, each broadcast that finds an active, connected network
 * calls onAvailable on every listener added so far. Disconnections and broadcasts with no active
 * network produce no callback.
 */
package com.dalveren.sc.android.business.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Network connection monitor.
 */

public class ConnectivityMonitor {


    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built monitor.
     */
    public static volatile ConnectivityMonitor instance;

    public final ConnectivityReceiver receiver = new ConnectivityReceiver();

    /**
     * Copy-on-write, so addListener can run while onReceive is iterating. A listener added twice
     * is notified twice.
     */
    public final CopyOnWriteArrayList<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * receiver of network connection change.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops any intent that is not the connectivity-change action, compared without regard
            // to case.
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction())) {
                return;
            }

            final ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager == null) {
                return;
            }

            final NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                return;
            }

            // Only a connected state is reported; a network that is present but not connected
            // yields no callback.
            if (info.isConnected()) {
                for (ConnectivityListener l : listeners) {
                    l.onAvailable();
                }
            }
        }
    }

    /**
     * get instance.
     *
     * @return ConnectivityMonitor
     */
    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                // 双重判断
                if (instance == null) {
                    instance = new ConnectivityMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 监听者需要实现改接口，用来接受网络状态变化的事件.
     */
    public interface ConnectivityListener {

        /**
         * network connection is available.
         */
        void onAvailable();
    }

    /**
     * add a listener to this monitor.
     *
     * @param listener ConnectivityListener
     */
    public void addListener(@NonNull ConnectivityListener listener) {
        listeners.add(listener);
    }

    /**
     * register Network connection receiver.
     *
     * @param context context
     */
    public void register(@NonNull Context context) {
        // Each call registers the same receiver object with the given context. MonitorCore passes
        // the application context here.
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }
}
