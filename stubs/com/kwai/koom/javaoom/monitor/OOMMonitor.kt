// Stand-in for KOOM's OOMMonitor: a loop on a background handler that samples the Java heap; after
// maxOverThresholdCount samples over heapThreshold it dumps the heap (when enabled) and writes a
// JSON report, handing both files to the configured uploaders.
package com.kwai.koom.javaoom.monitor

import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import org.json.JSONObject
import java.io.File

object OOMMonitor {
    private const val TAG = "OOMMonitor"

    private var commonConfig: CommonConfig? = null
    private var monitorConfig: OOMMonitorConfig? = null
    private var handler: Handler? = null
    private var overThresholdCount = 0
    @Volatile
    private var looping = false

    private val loop = object : Runnable {
        override fun run() {
            if (!looping) return
            val config = monitorConfig ?: return
            if (sample(config)) {
                handler?.postDelayed(this, config.loopInterval)
            } else {
                looping = false
            }
        }
    }

    @Synchronized
    internal fun init(commonConfig: CommonConfig, config: OOMMonitorConfig) {
        this.commonConfig = commonConfig
        this.monitorConfig = config
        if (handler == null) {
            val thread = HandlerThread("koom-oom-monitor").apply { start() }
            handler = Handler(thread.looper)
        }
    }

    @Synchronized
    fun startLoop(clearQueue: Boolean = true, postAtFront: Boolean = false, delayMillis: Long = 0L) {
        val h = handler ?: throw IllegalStateException("OOMMonitor is not initialized")
        if (clearQueue) h.removeCallbacks(loop)
        looping = true
        if (postAtFront) h.postAtFrontOfQueue(loop) else h.postDelayed(loop, delayMillis)
    }

    @Synchronized
    fun stopLoop() {
        looping = false
        handler?.removeCallbacks(loop)
    }

    /** Returns false when the loop should end (a dump was taken). */
    private fun sample(config: OOMMonitorConfig): Boolean {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        val ratio = used.toFloat() / runtime.maxMemory()
        if (ratio <= config.heapThreshold) {
            overThresholdCount = 0
            return true
        }
        overThresholdCount++
        MonitorManager.log().i(TAG, "heap over threshold: ratio=$ratio count=$overThresholdCount")
        if (overThresholdCount < config.maxOverThresholdCount) return true
        overThresholdCount = 0
        dumpAndReport(config, used, runtime.maxMemory())
        return false
    }

    private fun dumpAndReport(config: OOMMonitorConfig, used: Long, max: Long) {
        val common = commonConfig ?: return
        val dir = common.rootFileInvoker("oom")
        val stamp = System.currentTimeMillis()
        if (config.enableHprofDumpAnalysis) {
            val hprof = File(dir, "$stamp.hprof")
            try {
                Debug.dumpHprofData(hprof.absolutePath)
                config.hprofUploader?.upload(hprof, OOMHprofUploader.HprofType.ORIGIN)
            } catch (e: Exception) {
                MonitorManager.log().e(TAG, "dump hprof failed: $e")
            }
        }
        val content = JSONObject()
            .put("time", stamp)
            .put("versionName", common.versionNameInvoker())
            .put("javaHeapUsed", used)
            .put("javaHeapMax", max)
            .put("threshold", config.heapThreshold.toDouble())
            .toString()
        val report = File(dir, "$stamp.json")
        try {
            report.writeText(content)
            config.reportUploader?.upload(report, content)
        } catch (e: Exception) {
            MonitorManager.log().e(TAG, "write report failed: $e")
        }
    }
}
