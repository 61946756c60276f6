/*
 * Holds the heartbeat interval and the pending scheduled run, all in static state behind one
 * instance. scheduleHeartbeat starts a HeartbeatTask after 5 seconds, and that task then renews
 * itself every timeoutSeconds. cancelHeartbeat stops the chain. The heartbeatCancelled flag covers
 * a race: if a cancel lands while a task is rescheduling, setHeartbeatFuture cancels the new
 * future as soon as it is stored. A timeout of zero or less disables scheduling.
 */
package com.dalveren.app.util.tcp;

import com.dalveren.app.network.CoreServer;
import com.dalveren.app.network.request.GetMinAppVersionRequest;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TcpHeartbeat {

    /**
     * Default interval is 30 seconds between runs; a value of 0 or less turns scheduling off.
     */
    public static long timeoutSeconds = 30;
    public static final TcpHeartbeat INSTANCE = new TcpHeartbeat();
    public static Future<?> heartbeatFuture;
    /**
     * Set by cancelHeartbeat and cleared only by scheduleHeartbeat.
     */
    private static boolean heartbeatCancelled;

    public final long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public final void sendHeartbeat() {
        if (CoreServer.INSTANCE.isConnected()) {
            new GetMinAppVersionRequest().send();
        }
    }

    public final boolean isEnabled() {
        if (timeoutSeconds > 0) {
            return true;
        }
        return false;
    }

    public final void setTimeoutSeconds(long sec) {
        timeoutSeconds = sec;
    }

    public final synchronized void setHeartbeatFuture(Future<?> future) {
        heartbeatFuture = future;
        if (heartbeatCancelled && future != null) {
            // cancel(false) leaves a run that is already executing uninterrupted.
            future.cancel(false);
        }
    }

    public final synchronized void scheduleHeartbeat() {
        if (!isEnabled()) {
            return;
        }
        heartbeatCancelled = false;
        // The first run waits a fixed 5 seconds; later runs wait timeoutSeconds.
        heartbeatFuture = CoreServer.INSTANCE.getScheduler().schedule(new HeartbeatTask(), 5, TimeUnit.SECONDS);
    }

    public final synchronized void cancelHeartbeat() {
        heartbeatCancelled = true;
        Future<?> future = heartbeatFuture;
        if (future != null && !future.isCancelled()) {
            // A completed future needs no cancel; otherwise cancel(true) interrupts a run in
            // progress.
            if (future.isDone()) {
                return;
            }
            future.cancel(true);
        }
    }
}
