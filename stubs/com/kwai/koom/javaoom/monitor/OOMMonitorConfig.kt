// Stand-in for KOOM's OOMMonitorConfig: thresholds of the Java heap OOM monitor and its uploaders.
package com.kwai.koom.javaoom.monitor

import com.kwai.koom.base.MonitorConfig

class OOMMonitorConfig(
    val heapThreshold: Float,
    val maxOverThresholdCount: Int,
    val loopInterval: Long,
    val enableHprofDumpAnalysis: Boolean,
    val hprofUploader: OOMHprofUploader?,
    val reportUploader: OOMReportUploader?,
) : MonitorConfig<OOMMonitor>() {

    class Builder : MonitorConfig.Builder<OOMMonitorConfig>() {
        private var heapThreshold = 0.9f
        private var maxOverThresholdCount = 3
        private var loopInterval = 15_000L
        private var enableHprofDumpAnalysis = false
        private var hprofUploader: OOMHprofUploader? = null
        private var reportUploader: OOMReportUploader? = null

        fun setHeapThreshold(heapThreshold: Float) = apply { this.heapThreshold = heapThreshold }

        fun setMaxOverThresholdCount(count: Int) = apply { this.maxOverThresholdCount = count }

        fun setLoopInterval(loopInterval: Long) = apply { this.loopInterval = loopInterval }

        fun setEnableHprofDumpAnalysis(enable: Boolean) = apply { this.enableHprofDumpAnalysis = enable }

        fun setHprofUploader(uploader: OOMHprofUploader) = apply { this.hprofUploader = uploader }

        fun setReportUploader(uploader: OOMReportUploader) = apply { this.reportUploader = uploader }

        override fun build() = OOMMonitorConfig(
            heapThreshold, maxOverThresholdCount, loopInterval,
            enableHprofDumpAnalysis, hprofUploader, reportUploader,
        )
    }
}
