/*
 * Times the steps of an online settlement flow and reports each step as a UX record to
 * MonitorCore, adding the phase's payWay under pay_way. Each Phase entry is a single shared object
 * that holds its timing, codes, scene and payWay, which callers fill through begin, end, setCode
 * or the public properties before calling reportPhase. Records reported with reportFull true are
 * kept by key until reportFullPhases sums them into one full-flow record, reports it and clears
 * them. sessionId is the trace ID of every record until renewSession replaces it and drops the
 * kept records.
 */
package com.dalveren.spx.base.common.sla.finance

import android.os.SystemClock
import com.dalveren.sc.android.business.monitor.events.UxRecord
import com.dalveren.sc.android.business.monitor.MonitorCore
import com.dalveren.sc.logger.api.Logger2
import java.net.HttpURLConnection
import java.util.UUID

object SettlementUXMonitorHolder {
    /**
     * Exposes the object as a static field so Java callers can reach it as
     * SettlementUXMonitorHolder.instance.
     */
    @JvmField
    val instance = this

    private var sessionId: String = UUID.randomUUID().toString()
    /**
     * Keyed by phase path, so a phase reported twice with reportFull keeps only its later record.
     */
    private val fullPhases = hashMapOf<String, UxRecord>()

    enum class Phase(val value: String) {
        SETTLEMENT_ONLINE_FULL("/ux/api/spx/finance/settlement"), // 完整线上结算流程
        SETTLEMENT_ONLINE_GET_URL("/ux/api/spx/finance/settlement/get_url"), // 获取结算链接
        SETTLEMENT_ONLINE_QR_CODE("/ux/api/spx/finance/settlement/generate_qr_code"), // 生成二维码
        SETTLEMENT_ONLINE_STATUS("/ux/api/spx/finance/settlement/status"); // 获取结算状态

        // Set when the enum loads and reset by begin, so end measures from the most recent begin.
        private var startTime: Long = SystemClock.elapsedRealtime()
        var duration: Long = 0
        // httpCode and bizCode have public setters, so they can be assigned directly as well as
        // through setCode.
        var httpCode = HttpURLConnection.HTTP_OK
        var bizCode = 0

        // 业务场景
        var scene: String = ""
            set(value) {
                field = value
            }

        // 支付方式
        var payWay: String = ""
            set(value) {
                field = value
            }

        fun begin() {
            startTime = SystemClock.elapsedRealtime()
        }

        fun end() {
            // Gives elapsed milliseconds since begin: a begin at 2000 and an end at 2900 give 900.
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
        // 依次写入 key、HTTP 码、业务码、耗时、会话 ID、场景和支付方式
        val builder = UxRecord.builder()
        builder.setKey(phase.value)
        builder.setHttpCode(phase.httpCode)
        builder.setBizCode(phase.bizCode)
        builder.setDuration(phase.duration.toInt())
        builder.setTraceId(sessionId)
        builder.setScene(phase.scene)
        // Only step records carry pay_way; the full-flow record built below does not set it.
        builder.putString("pay_way", phase.payWay)
        val record = builder.build()
        MonitorCore.getInstance().reportUxEvent(record)
        Logger2.info("settlement_ux", "report ${record.getKey()}, cost:${record.getDuration()}, code:${record.getCode()}")
        if (reportFull) {
            fullPhases[record.getKey()] = record
        }
    }

    fun reportFullPhases() {
        val fullRecord = Phase.SETTLEMENT_ONLINE_FULL
        // Iteration order is unspecified, so the last entry visited supplies the scene; the codes
        // come from the first failing entry visited, if any.
        // Durations are summed from zero on each call.
        fullRecord.setCode(HttpURLConnection.HTTP_OK, 0)
        fullRecord.duration = 0
        fullPhases.values.forEach {
            // The first visited entry whose codes are not HTTP 200 with biz code 0 sets the full
            // record's codes. Example: GET_URL at 100 ms OK and STATUS at 300 ms with biz code 7
            // give 400 ms with biz code 7.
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
        // The summed Long duration is converted to Int for the record.
        builder.setDuration(fullRecord.duration.toInt())
        builder.setTraceId(sessionId)
        builder.setScene(fullRecord.scene)
        val record = builder.build()
        // The record is logged before it is handed to MonitorCore.
        Logger2.info("settlement_ux", "report ${record.getKey()}, cost:${record.getDuration()}, code:${record.getCode()}")
        MonitorCore.getInstance().reportUxEvent(record)
        // After clearing, the next full report sums only phases kept after this call.
        fullPhases.clear()
    }

    fun renewSession() {
        // Call when a new flow starts, so its records get a fresh trace ID and none of the earlier
        // flow's kept steps enter its full record.
        sessionId = UUID.randomUUID().toString()
        if (fullPhases.isNotEmpty()) {
            fullPhases.clear()
        }
    }
}
