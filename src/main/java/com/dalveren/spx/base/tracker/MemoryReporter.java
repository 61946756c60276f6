/*
 * Samples the heap used by the Java runtime at fixed elapsed-minute checkpoints, counted from the
 * first call, and sends each sample as an SLA record through MonitorCore. The start time and the
 * queue of checkpoints are static and shared, and each checkpoint is consumed once from the front
 * of the queue. Checkpoints are only checked when reportMemory runs, so callers must invoke it
 * repeatedly on the main thread.
 */
package com.dalveren.spx.base.tracker;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.MainThread;

import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class MemoryReporter {

  /**
   * -1 means "not started yet"; the first reportMemory call replaces it with the current
   * elapsedRealtime.
   */
  public static long startRealtime = -1;
  /**
   * Checkpoints in ascending elapsed minutes. The drain loop depends on this order to stop at the
   * first threshold not yet reached.
   */
  public static final LinkedList<Integer> reportMinutes = new LinkedList<>();

  static {
    reportMinutes.add(0);
    reportMinutes.add(60);
    reportMinutes.add(120);
    reportMinutes.add(180);
  }

  @MainThread
  public static void reportMemory() {
    // Don't report more than 4 times.
    if (reportMinutes.isEmpty()) {
      return;
    }
    long now = SystemClock.elapsedRealtime();
    if (startRealtime < 0) {
      // The first call sets time zero, so it always passes the 0-minute checkpoint and reports at
      // once.
      startRealtime = now;
    }

    long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(now - startRealtime);
    try {
      int min = -1;
      // Removes every checkpoint already passed and keeps only the last one. If calls happen at
      // minute 0 and then at minute 130, the second call removes 60 and 120 and reports only 120.
      while (!reportMinutes.isEmpty()) {
        int m = reportMinutes.getFirst();
        if (elapsedMinutes >= m) {
          min = m;
          reportMinutes.removeFirst();
        } else {
          break;
        }
      }
      if (min != -1) {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free, in MiB. For example, 150,994,944 bytes gives 144.0 and
        // rounds to 144.
        double memoryMb = (runtime.totalMemory() - runtime.freeMemory()) / 1024.0 / 1024.0;
        long memoryLong = Math.round(memoryMb);
        Logger2.info("MemoryReporter", "report memory info, minutes=" + min
            + ", usedMB=" + memoryLong);
        String id = "/custom/api/driver/heap_memory_" + min;
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(id);
        builder.setBizCode(0);
        // The duration field carries the rounded memory figure in MB, not a time.
        builder.setDuration((int) memoryLong);
        builder.putString("os_version", String.valueOf(Build.VERSION.SDK_INT));
        MonitorCore.getInstance().reportSlaEventWithTag(builder.build(),
            AccountManager.getInstance().getFunctionTypeName());
      }
    } catch (Throwable t) {
      // Catch exception to prevent crashing.
      Logger2.warn("MemoryReporter", "report memory info error: " + t);
    }
  }
}
