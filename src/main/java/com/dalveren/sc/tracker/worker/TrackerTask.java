/*
 * Runnable that asks the network event handler to send events, but only when the tracker is ready
 * and its instance reports debug mode.
 */
package com.dalveren.sc.tracker.worker;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.TrackerNetwork;
import com.dalveren.sc.tracker.utils.DebugLog;

public class TrackerTask implements Runnable {

    public String tag = "TrackerTaskRunnable";

    @Override
    public void run() {
        // Catching Throwable keeps any failure from escaping run; it is only logged through
        // DebugLog.
        try {
            DebugLog.debugWithTag(tag, "TrackerTaskRunnable task run");

            if (Tracker.isReady()) {
                if (Tracker.getInstance().isDebug()) {
                    DebugLog.debugWithTag(tag, "TrackerTaskRunnable send  events");
                    TrackerNetwork.getEventHandler().sendEvents();
                }
            }
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }
}
