package com.dalveren.spx.base.common.sla.finance

import android.os.SystemClock
import com.dalveren.sc.android.business.monitor.events.b
import com.dalveren.sc.android.business.monitor.h
import com.dalveren.sc.logger.api.f
import java.net.HttpURLConnection
import java.util.UUID

/**
 * Shared across the whole process, and the map is not synchronized.
 */
object CollectionUXMonitorHolder {
    private var sessionId: String = UUID.randomUUID().toString()
    private val fullPhases = hashMapOf<String, b>()

    enum class Phase(val value: String) {
        COLLECTION_ONLINE_FULL("/ux/api/spx/finance/collection"), // 完整收集流程
        COLLECTION_ONLINE_GET_URL("/ux/api/spx/finance/collection/get_url"), // 获取收集链接
        COLLECTION_ONLINE_QR_CODE("/ux/api/spx/finance/collection/generate_qr_code"), // 生成二维码
        COLLECTION_ONLINE_STATUS("/ux/api/spx/finance/collection/status"); // 获取收集状态

        // Set when the enum is first loaded, so end() without begin() measures from then.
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
        val builder = b.a()
        builder.h(phase.value)
        builder.g(phase.httpCode)
        builder.d(phase.bizCode)
        // Long to Int keeps the low 32 bits, so a duration beyond about 24.8 days of milliseconds
        // wraps.
        builder.f(phase.duration.toInt())
        builder.j(sessionId)
        builder.i(phase.scene)
        val record = builder.c()
        h.c().f(record)
        f.c("collection_ux", "report ${record.f()}, cost:${record.d()}, code:${record.c()}")
        // A repeated key replaces the earlier record.
        if (reportFull) {
            fullPhases[record.f()] = record
        }
    }

    fun reportFullPhases() {
        val fullRecord = Phase.COLLECTION_ONLINE_FULL
        // HashMap order is unspecified, so the last entry visited supplies the codes and scene.
        // Durations add onto whatever this full phase already holds. With no entries, its current
        // values are reported as they are.
        fullPhases.values.forEach {
            fullRecord.setCode(it.e(), it.b())
            fullRecord.duration += it.d()
            fullRecord.scene = it.g()
        }
        // 依次写入 key、HTTP 码、业务码、耗时、会话 ID 和场景
        val builder = b.a()
        builder.h(fullRecord.value)
        builder.g(fullRecord.httpCode)
        builder.d(fullRecord.bizCode)
        builder.f(fullRecord.duration.toInt())
        builder.j(sessionId)
        builder.i(fullRecord.scene)
        val record = builder.c()
        h.c().f(record)
        f.c("collection_ux", "report ${record.f()}, cost:${record.d()}, code:${record.c()}")
        fullPhases.clear()
    }

    /**
     * Pending phases belong to the old session, so they are dropped.
     */
    fun renewSession() {
        sessionId = UUID.randomUUID().toString()
        if (fullPhases.isNotEmpty()) {
            fullPhases.clear()
        }
    }
}
