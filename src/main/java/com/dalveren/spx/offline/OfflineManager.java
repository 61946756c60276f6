/*
 * Keeps a registry of Scheduler objects and starts or stops all of them together, following both
 * explicit start()/stop() calls and connectivity broadcasts. start() sets the started flag,
 * registers the network receiver and starts every scheduler with StartType.NORMAL; later
 * connectivity changes go through the debouncer and either restart the schedulers with
 * NETWORK_RESUME or stop them. The volatile started flag is the shared state that gates start,
 * stop, init and the debounced callback. Scheduler lists are always copied under a lock before
 * iterating, so registration can run alongside a start or stop pass.
 */
package com.dalveren.spx.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.offline.util.Debouncer;

import java.util.ArrayList;
import java.util.List;

public class OfflineManager {

    private final static String LOG_TAG = "offline-Manager";

    public static volatile OfflineManager instance;
    public volatile boolean started = false;
    public final Context context;

    public final List<Scheduler> schedulers = new ArrayList<>();
    /**
     * Built with a 5000L argument; every connectivity broadcast hands its work to this single
     * instance.
     */
    public final Debouncer debouncer = new Debouncer(5000L);

    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                Logger.info(LOG_TAG, "mNetworkChangeReceiver : onReceive() change "
                        + NetworkUtils2.isConnected(OfflineManager.this.context));
                onNetStatusChangeDebounce();
            }
        }

        // The started check sits inside the posted runnable, so the flag is read when the runnable
        // runs, not when the broadcast arrived; a stop() in between makes the runnable only log.
        public final void onNetStatusChangeDebounce() {
            debouncer.postDebounced(() -> {
                if (!started) {
                    Logger.debug(LOG_TAG, "onNetStatusChangeDebounce : not start");
                } else {
                    boolean isConnect = NetworkUtils2.isConnected();
                    if (isConnect) {
                        Logger.debug(LOG_TAG, "onNetStatusChangeDebounce : connect start");
                        startAllInternal(StartType.NETWORK_RESUME);
                    } else {
                        Logger.debug(LOG_TAG, "onNetStatusChangeDebounce : disconnect stop");
                        stopAllInternal();
                    }
                }
            });
        }
    };

    public static OfflineManager getInstance(@NonNull Context context) {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second null check stops two racing callers from both creating
        // one.
        if (instance == null) {
            synchronized (OfflineManager.class) {
                if (instance == null) {
                    instance = new OfflineManager(context);
                }
            }
        }
        return instance;
    }

    public OfflineManager(@NonNull Context context) {
        this.context = context;
    }

    public final List<Scheduler> getSchedulers() {
        synchronized (schedulers) {
            // Returns a snapshot taken under the list's lock, so callers iterate it without
            // holding the lock and without seeing later registrations.
            return new ArrayList<>(schedulers);
        }
    }

    @WorkerThread
    public void init() {
        Logger.info(LOG_TAG, "init()");
        // Pending work is cleared only while stopped; once started, init() only logs and returns.
        if (started) {
            Logger.warn(LOG_TAG, "init(): cancel , is start.");
            return;
        }

        for (Scheduler scheduler : getSchedulers()) {
            if (scheduler == null) {
                continue;
            }
            scheduler.cancelAll();
        }
    }

    public void registerScheduler(@NonNull Scheduler newScheduler) {
        if (newScheduler == null) {
            return;
        }
        synchronized (schedulers) {
            // Duplicates are found with contains(), so equals() on Scheduler decides what counts
            // as already registered.
            boolean exist = schedulers.contains(newScheduler);
            if (exist) {
                Logger.warn(LOG_TAG, "registerScheduler(): you have register this scheduler before, Do not re-register");
                return;
            }
            schedulers.add(newScheduler);
        }
    }

    public void start() {
        if (started) {
            Logger.warn(LOG_TAG, "start(): repeat start.");
            return;
        }
        // The flag is set before the receiver is registered, so a broadcast that arrives during
        // registration already sees started as true.
        started = true;
        Logger.info(LOG_TAG, "start()");
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        startAllInternal(StartType.NORMAL);
    }

    public final void startAllInternal(final StartType startType) {
        // When offline, or when nothing is registered, no scheduler is started and started stays
        // true; the next connected broadcast retries with NETWORK_RESUME.
        boolean isConnect = NetworkUtils2.isConnected(context);
        if (!isConnect) {
            Logger.warn(LOG_TAG, "startAllInternal(): cancel No Network ");
            return;
        }

        final List<Scheduler> list = getSchedulers();

        if (list.isEmpty()) {
            Logger.warn(LOG_TAG, "startAllInternal(): with scheduler list empty");
            return;
        }

        for (Scheduler scheduler : list) {
            if (scheduler == null) {
                continue;
            }
            scheduler.start(startType);
        }
    }

    public void stop() {
        if (!started) {
            Logger.warn(LOG_TAG, "stop(): have not start.");
            return;
        }

        Logger.info(LOG_TAG, "stop()");

        // The receiver is unregistered before the schedulers are stopped, so no new broadcast can
        // restart them during this pass.
        context.unregisterReceiver(networkReceiver);
        stopAllInternal();

        started = false;
    }

    /**
     * Unlike startAllInternal, there is no connectivity check, so schedulers are stopped whether
     * or not the device is online.
     */
    public final void stopAllInternal() {
        Logger.debug(LOG_TAG, "stopAllInternal()");

        final List<Scheduler> list = getSchedulers();

        for (Scheduler scheduler : list) {
            if (scheduler == null) {
                continue;
            }

            scheduler.stop();
        }
    }
}
