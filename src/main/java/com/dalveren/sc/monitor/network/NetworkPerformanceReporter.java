/*
 * Reports each performance sample away from the calling thread. The data is wrapped in a
 * PerformanceEvent and sent directly on the shared IO executor.
 */
package com.dalveren.sc.monitor.network;

import com.dalveren.sc.monitor.network.model.PerformanceData;
import com.dalveren.sc.monitor.network.model.PerformanceEvent;
import com.dalveren.sc.tracker.manager.ExecutorManager;

public class NetworkPerformanceReporter implements NetworkPerformanceListener {
    @Override
    public void onPerformanceData(final PerformanceData data) {
        ExecutorManager.instance.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Failures while building or sending the event are printed and swallowed, so they
                // never reach the executor.
                try {
                    new PerformanceEvent(data).reportDirect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
