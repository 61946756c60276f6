/*
 * Self-rescheduling heartbeat. Each run checks whether CoreServer is connected; if so, it sends a
 * GetMinAppVersionRequest as the heartbeat. When TcpHeartbeat's timeout is positive, the run then
 * schedules this same task again after that many seconds. A run while disconnected sends nothing
 * and schedules nothing, which ends the chain.
 */
package com.dalveren.app.util.tcp;

import com.dalveren.app.network.CoreServer;
import com.dalveren.app.network.request.GetMinAppVersionRequest;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class HeartbeatTask implements Runnable {
    @Override
    public void run() {
        if (CoreServer.INSTANCE.isConnected()) {
            new GetMinAppVersionRequest().send();
            long timeoutSeconds = TcpHeartbeat.INSTANCE.getTimeoutSeconds();
            if (timeoutSeconds > 0) {
                // Reschedules itself with the configured interval
                Future<?> future = CoreServer.INSTANCE.getScheduler().schedule(this, timeoutSeconds, TimeUnit.SECONDS);
                // Handing the new future to TcpHeartbeat lets a cancel that arrived during this
                // reschedule still stop the next run.
                TcpHeartbeat.INSTANCE.setHeartbeatFuture(future);
            }
        }
    }
}
