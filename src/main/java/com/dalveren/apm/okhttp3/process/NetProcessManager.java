/*
 * Tracks network processes per OkHttp Call in a concurrent map keyed by the call's identity hash
 * code. bindProcess registers a process, getProcess looks one up and logs a warning when it is
 * missing, and tryReport removes a qualifying entry and reports it.
 */
package com.dalveren.apm.okhttp3.process;

import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.apm.net.process.NetProcessInfo;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public final class NetProcessManager {
  public final ConcurrentHashMap<Integer, NetProcessInfo> processes = new ConcurrentHashMap<>();

  public final int getCallId(Call call) {
    return System.identityHashCode(call);
  }

  public final NetProcessInfo getProcess(Call call) {
    int id = getCallId(call);

    NetProcessInfo info = processes.get(id);

    if (info == null) {
      ApmLog.INSTANCE.warn("NetProcessManager", "[get] can't find process with " + id);
    }

    return info;
  }

  public final void bindProcess(Call call, NetProcessInfo info) {
    final int id = getCallId(call);
    // Stores the map key on the info itself, so tryReport can find the entry without the Call.
    info.setRetryCount(id);
    processes.put(id, info);
  }


  public final void tryReport(NetProcessInfo info) {
    // Reports only sampled infos that were retried or made no network request; the atomic remove
    // lets just one caller per bound entry reach report.
    if (info.isSampled() && (info.isRetried() || !info.isRequestNetwork())) {
      final NetProcessInfo pair = processes.remove(info.getRetryCount());
      if (pair != null) {
        ApmLog.INSTANCE.debug("NetProcessManager", "[triggerReport] " + pair.getRetryCount());
        info.report();
      }
    }

  }
}
