package com.dalveren.apm.base.task

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.info.BaseInfo
import com.dalveren.apm.base.api.reporter.ReportPayload
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.report.CommonInfoCollector
import com.dalveren.apm.base.report.ReporterRegistry

/**
 * Wraps a record with the device summary and the config of its task, ready for a ReportSender.
 */
fun BaseInfo.toReportPayload(): ReportPayload =
    ReportPayload(this, CommonInfoCollector.getCommonInfo(), ApmRuntime.config.taskConfig[taskName])

/**
 * Hands a config monitor record to every registered reporter; a reporter that throws is logged
 * and the others still get it.
 */
fun submitConfigMonitor(info: ConfigMonitorInfo) = sendToReporters(info, "submitConfigMonitor")

/**
 * Hands a module's batched record to every registered reporter, the same way as
 * submitConfigMonitor.
 */
fun report(info: BaseInfo) = sendToReporters(info, "report")

private fun sendToReporters(info: BaseInfo, caller: String) {
    val payload = info.toReportPayload()
    for (reporter in ReporterRegistry.getReporters()) {
        try {
            reporter.send(payload)
        } catch (e: Throwable) {
            ApmLog.logWithThrowable("BaseInfoExt", "[$caller] ${reporter.getReportId()} fail", e)
        }
    }
}
