/*
 * Builds one instance of each of six diagnosis tasks up front and hands out those same instances
 * by type. The ping, trace route, MTU scan and DNS lookup tasks all target the address that
 * DiagnosisManager reports at construction time. The HTTP task targets a fixed URL, and the
 * network status task takes no target.
 */
package com.dalveren.sc.netdiagnosis.control;

import android.util.ArrayMap;

import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.contract.TaskProvider;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.task.http.HttpDiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.task.mtuscan.MtuScanTask;
import com.dalveren.sc.netdiagnosis.core.task.net.NetStatusTask;
import com.dalveren.sc.netdiagnosis.core.task.nslookup.NsLookupTask;
import com.dalveren.sc.netdiagnosis.core.task.ping.PingTask;
import com.dalveren.sc.netdiagnosis.core.task.traceroute.TraceRouteTask;

import java.util.Map;

public class DiagnosisTaskFactory implements TaskProvider<DiagnosisTask<?>> {

    /**
     * Holds one entry per mapped type, filled only in the constructor.
     */
    private final Map<DiagnosisType, DiagnosisTask<?>> taskMap;

    public DiagnosisTaskFactory() {
        taskMap = new ArrayMap<>();
        String hostName = DiagnosisManager.getInstance().getAddress();
        taskMap.put(DiagnosisType.NET, NetStatusTask.create());
        taskMap.put(DiagnosisType.PING, PingTask.builder(hostName).build());
        taskMap.put(DiagnosisType.HTTP, HttpDiagnosisTask.builder("https://files.example/downloads/app/app_release.apk").build());
        taskMap.put(DiagnosisType.TRACE_ROUTE, TraceRouteTask.builder(hostName).build());
        taskMap.put(DiagnosisType.MTU_SCAN, MtuScanTask.builder(hostName).build());
        taskMap.put(DiagnosisType.NSLOOKUP, NsLookupTask.builder(hostName).build());
    }

    @Override
    public DiagnosisTask<?> getTask(DiagnosisType key) {
        DiagnosisTask<?> iDiagnosisTask = taskMap.get(key);
        if (iDiagnosisTask != null) {
            return iDiagnosisTask;
        } else {
            // 暂时兜底
            return NetStatusTask.create();
        }
    }
}
