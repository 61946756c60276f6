/*
 * Times the steps of an online collection flow, reports each step as a UX record to MonitorCore,
 * and can fold the marked steps into one record for the whole flow. Each Phase entry is a single
 * shared object that holds its own timing, codes and scene, so callers fill it through begin, end,
 * setCode and scene before calling reportPhase. Records reported with reportFull true are kept by
 * key until reportFullPhases sums them, reports the result and clears them. Every record carries
 * sessionId until renewSession replaces it and drops the kept records.
 */
package com.dalveren.spx.base.common.sla.finance

import android.os.SystemClock
import com.dalveren.sc.android.business.monitor.events.UxRecord
import com.dalveren.sc.android.business.monitor.MonitorCore
import com.dalveren.sc.logger.api.Logger2
import java.net.HttpURLConnection
import java.util.UUID

object CollectionUXMonitorHolder {
    /**
     * Exposes the object as a static field so Java callers can reach it as
     * CollectionUXMonitorHolder.instance.
     */
    @JvmField
    val instance = this

    /**
     * Sent as the trace ID of every record reported here, which ties the steps of one flow
     * together.
     */
    private var sessionId: String = UUID.randomUUID().toString()
    /**
     * Keyed by phase path, so if the same phase is reported twice with reportFull, only the later
     * record is kept.
     */
    private val fullPhases = hashMapOf<String, UxRecord>()

    enum class Phase(val value: String) {
        COLLECTION_ONLINE_FULL("/ux/api/spx/finance/collection"), // 完整收集流程
        COLLECTION_ONLINE_GET_URL("/ux/api/spx/finance/collection/get_url"), // 获取收集链接
        COLLECTION_ONLINE_QR_CODE("/ux/api/spx/finance/collection/generate_qr_code"), // 生成二维码
        COLLECTION_ONLINE_STATUS("/ux/api/spx/finance/collection/status"); // 获取收集状态

        // Set once when the enum loads and reset by begin, so call begin before end to measure
        // from the right moment on the monotonic clock.
        private var startTime: Long = SystemClock.elapsedRealtime()
        var duration: Long = 0
        var httpCode = HttpURLConnection.HTTP_OK
            private set
        var bizCode = 0
            private set

        // 业务场景
        var scene: String = ""
            set(value) {
                field = value
            }

        fun begin() {
            startTime = SystemClock.elapsedRealtime()
        }

        fun end() {
            // Gives elapsed milliseconds since begin: a begin at 5000 and an end at 5350 give 350.
            // The value stays until end is called again.
            duration = SystemClock.elapsedRealtime() - startTime
        }

        fun setCode(httpCode: Int, bizCode: Int) {
            this.httpCode = httpCode
            this.bizCode = bizCode
        }

        override fun toString(): String {
            return "$value: httpCode:$httpCode, bizCode:$bizCode, cost:$duration"
        }
    }

    fun reportPhase(phase: Phase, reportFull: Boolean) {
        // 依次写入 key、HTTP 码、业务码、耗时、会话 ID 和场景
        val builder = UxRecord.builder()
        builder.setKey(phase.value)
        builder.setHttpCode(phase.httpCode)
        builder.setBizCode(phase.bizCode)
        // Duration is held as a Long, but the record takes an Int.
        builder.setDuration(phase.duration.toInt())
        builder.setTraceId(sessionId)
        builder.setScene(phase.scene)
        val record = builder.build()
        MonitorCore.getInstance().reportUxEvent(record)
        Logger2.info("collection_ux", "report ${record.getKey()}, cost:${record.getDuration()}, code:${record.getCode()}")
        if (reportFull) {
            fullPhases[record.getKey()] = record
        }
    }

    fun reportFullPhases() {
        val fullRecord = Phase.COLLECTION_ONLINE_FULL
        // HashMap order is unspecified, so the last entry visited supplies the scene; the codes
        // come from the first failing entry visited, if any.
        // With entries, the duration is the sum of their durations. With no entries, its current
        // values are reported as they are.
        if (fullPhases.isNotEmpty()) {
            fullRecord.duration = 0
            fullRecord.setCode(HttpURLConnection.HTTP_OK, 0)
        }
        fullPhases.values.forEach {
            // The first visited entry whose codes are not HTTP 200 with biz code 0 sets the full
            // record's codes, and later entries cannot change them. Example: GET_URL at 120 ms OK
            // and QR_CODE at 80 ms with HTTP 500 give a full record of 200 ms with HTTP 500.
            if (fullRecord.httpCode == HttpURLConnection.HTTP_OK && fullRecord.bizCode == 0) {
                fullRecord.setCode(it.getHttpCode(), it.getBizCode())
            }
            fullRecord.duration += it.getDuration()
            fullRecord.scene = it.getScene()
        }
        // 依次写入 key、HTTP 码、业务码、耗时、会话 ID 和场景
        val builder = UxRecord.builder()
        builder.setKey(fullRecord.value)
        builder.setHttpCode(fullRecord.httpCode)
        builder.setBizCode(fullRecord.bizCode)
        builder.setDuration(fullRecord.duration.toInt())
        builder.setTraceId(sessionId)
        builder.setScene(fullRecord.scene)
        val record = builder.build()
        MonitorCore.getInstance().reportUxEvent(record)
        Logger2.info("collection_ux", "report ${record.getKey()}, cost:${record.getDuration()}, code:${record.getCode()}")
        // After clearing, the next full report is built only from phases kept after this call.
        fullPhases.clear()
    }

    fun renewSession() {
        // Call when a new flow starts, so its records get a fresh trace ID and no kept step from
        // the earlier flow enters its full record.
        sessionId = UUID.randomUUID().toString()
        if (fullPhases.isNotEmpty()) {
            fullPhases.clear()
        }
    }
}
