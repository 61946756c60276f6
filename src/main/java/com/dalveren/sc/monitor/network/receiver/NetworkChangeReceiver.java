/*
 * Debounces network-change broadcasts and, for each one it accepts, schedules a NetworkCheckTask
 * on the shared ExecutorManager scheduler to run 500 ms later.
 */
package com.dalveren.sc.monitor.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalveren.sc.monitor.network.NetworkCheckTask;
import com.dalveren.sc.tracker.manager.ExecutorManager;
import com.dalveren.sc.tracker.utils.DebugLog;

import java.util.concurrent.TimeUnit;

public class NetworkChangeReceiver extends BroadcastReceiver {
  public long lastReceiveTime;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The sticky broadcast replayed at registration reports the current state rather than a
    // change, so it is dropped.
    if (isInitialStickyBroadcast()) {
      return;
    }
    // Ignore changes that arrive within 2 seconds of the previous one
    if (System.currentTimeMillis() - lastReceiveTime < 2000L) {
      return;
    }
    // Only accepted events move the window, so events at 10000, 11500 and 12100 ms run the check
    // at 10000 and at 12100.
    lastReceiveTime = System.currentTimeMillis();
    DebugLog.debugWithTag("NetworkChangeReceiver", "onReceive called");
    NetworkCheckTask task = new NetworkCheckTask();
    ExecutorManager.instance.getScheduler().schedule(task, 500L, TimeUnit.MILLISECONDS);
  }
}
