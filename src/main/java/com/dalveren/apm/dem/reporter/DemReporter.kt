/*
 * Turns monitoring payloads into records and uploads them as reports over HTTP. Construction
 * stores the auth key and URL in ReporterSettings, registers the module name, installs SSL
 * settings and starts a background job on the IO dispatcher. send routes each payload by the
 * runtime type of its info to one report method, and some types also pass through a daily limiter.
 * Each report method builds a record, fills it under a category string such as "android-crash",
 * serializes it to JSON and uploads it with JsonUploader or FileUploader to a URL derived from
 * ReporterSettings. A null JSON result means nothing is uploaded.
 */
package com.dalveren.apm.dem.reporter

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.activity.ActivityInfoList
import com.dalveren.apm.base.api.block.BlockInfo
import com.dalveren.apm.base.api.ceiling.MemoryCeilingInfo
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.crash.CrashInfo
import com.dalveren.apm.base.api.fps.FpsInfo
import com.dalveren.apm.base.api.io.IoInfo
import com.dalveren.apm.base.api.logger.LoggerInfo as LogInfo
import com.dalveren.apm.base.api.memory.MemoryLeakInfo
import com.dalveren.apm.base.api.okhttp.OkHttpInfo
import com.dalveren.apm.base.api.oktcp.OkTcpInfo
import com.dalveren.apm.base.api.reporter.ReportPayload
import com.dalveren.apm.base.api.reporter.ReportSender
import com.dalveren.apm.base.api.sqlite.SqliteInfo
import com.dalveren.apm.base.api.startup.StartupInfo
import com.dalveren.apm.base.config.TodayTimesLimiter
import com.dalveren.apm.base.config.log.LogListenerRegistry
import com.dalveren.apm.base.task.toReportPayload
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.dem.reporter.data.record.ActivityRecord
import com.dalveren.apm.dem.reporter.data.record.BlockRecord
import com.dalveren.apm.dem.reporter.data.record.ConfigMonitorRecord
import com.dalveren.apm.dem.reporter.data.record.CrashReport
import com.dalveren.apm.dem.reporter.data.record.CeilingRecord
import com.dalveren.apm.dem.reporter.data.record.FpsReport
import com.dalveren.apm.dem.reporter.data.record.IoRecord
import com.dalveren.apm.dem.reporter.data.record.LeakRecord
import com.dalveren.apm.dem.reporter.data.record.LogRecord
import com.dalveren.apm.dem.reporter.data.record.NetRecord
import com.dalveren.apm.dem.reporter.data.record.NetRecordBatch
import com.dalveren.apm.dem.reporter.data.record.SqliteRecord
import com.dalveren.apm.dem.reporter.data.record.StartupRecord
import com.dalveren.apm.dem.reporter.ssl.DefaultSslContextBuilder
import com.dalveren.apm.dem.reporter.ssl.HostnameVerifierProvider
import com.dalveren.apm.dem.reporter.ssl.SslTrustProvider
import com.dalveren.apm.dem.reporter.unit.ReporterSettings
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import com.dalveren.apm.dem.reporter.uploader.FileUploader
import com.dalveren.apm.dem.reporter.uploader.JsonUploader
import com.dalveren.apm.dem.reporter.uploader.callback.BatchJsonCallBack
import com.dalveren.apm.dem.reporter.uploader.callback.DefaultCallback
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.SSLContext

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DemReporter(
        authKey: String,
        url: String,
        sslContext: SSLContext?
) : ReportSender {

    /**
     * Exposed as a plain Java field; the same value serves as the report id.
     */
    @JvmField
    val reportUrl = url

    override fun getReportId() = reportUrl

    init {
        // Must run before any send, because every report method builds its URL from
        // ReporterSettings; doing it first in init ensures that.
        ReporterSettings.setup(authKey, getReportId())
        ApmRuntime.registeredModules.add(ReporterSettings.moduleName)
        // A caller-supplied context is added only when non-null; with null,
        // DefaultSslContextBuilder is left as it was.
        sslContext?.let { DefaultSslContextBuilder.addSslContext(it) }
        // A new SslTrustProvider replaces the hostname verifier's trust provider each time a
        // reporter is constructed.
        HostnameVerifierProvider.setTrustProvider(SslTrustProvider())
        GlobalScope.launch(ApmDispatchers.ioDispatcher) { startUploadLoop() }
    }

    override fun send(payload: ReportPayload) {
        // Drops every payload while ReporterSettings has no module name, so nothing is sent before
        // setup has produced one.
        if (ReporterSettings.moduleName.isEmpty()) return

        // Reported regardless of the limiter
        when (payload.info) {
            is ConfigMonitorInfo -> reportConfigMonitor(payload)
            is MemoryLeakInfo -> reportLeak(payload)
        }

        // Reported only when the limiter allows it
        if (TodayTimesLimiter.tryAcquire(payload.info.taskName, SpUtils.sp)) {
            // tryAcquire runs for every payload, including config-monitor and leak payloads
            // already sent above, so those may also count against the task's quota even though its
            // result never stops them. When it returns false, every other type is dropped.
            when (payload.info) {
                is MemoryCeilingInfo -> reportCeiling(payload)
                is CrashInfo -> reportCrash(payload)
                is IoInfo -> reportIo(payload)
                is SqliteInfo -> reportSqlite(payload)
                is FpsInfo -> reportFps(payload)
                is BlockInfo -> reportBlock(payload)
                is OkHttpInfo -> reportOkHttp(payload)
                is OkTcpInfo -> reportTcp(payload)
                is ActivityInfoList -> reportActivity(payload)
                is StartupInfo -> reportStartup(payload)
                is LogInfo -> reportLog(payload)
            }
        }
    }

    private fun startUploadLoop() {
    }

    /**
     * Handles a batch of activity infos: a list of three infos becomes one record and one upload
     * to the batch URL, not three.
     */
    fun reportActivity(payload: ReportPayload) {
        val rawInfo = payload.info as? ActivityInfoList ?: return
        // An empty list returns early, which also keeps the [0] access below from throwing.
        val info = rawInfo.takeIf { it.activityInfos.isNotEmpty() } ?: return
        // The first element's payload supplies the common fields for the whole batch.
        ActivityRecord(info.activityInfos, info.activityInfos[0].toReportPayload()).apply {
            fillCommons("android-activity")
            buildEvents()
            // Because apply is inline, this return leaves reportActivity itself, so a null JSON
            // skips the upload; the other report methods rely on the same pattern.
            val json = toJson() ?: return
            JsonUploader(json, URL(ReporterSettings.batchUrl("android-activity")), true, BatchJsonCallBack).upload()
        }
    }

    fun reportLeak(payload: ReportPayload) {
        LeakRecord(payload).apply {
            fillRecord("android-leak")
            fillEvents()
            val json = toJson() ?: return
            // Sent as a file upload named by the record's tag rather than as a JSON body.
            FileUploader(json, getTag(), URL(ReporterSettings.fileUrl("android-leak")), true, DefaultCallback).upload()
        }
    }

    fun reportBlock(payload: ReportPayload) {
        BlockRecord(payload).apply {
            fillRecord("android-block")
            collectBlockInfo()
            val json = toJson() ?: return
            JsonUploader(json, URL(ReporterSettings.jsonUrl("android-block")), true, DefaultCallback).upload()
        }
    }

    fun reportCeiling(payload: ReportPayload) {
        CeilingRecord(payload).apply {
            fillRecord("android-ceiling")
            fillEvents()
            val json = toJson() ?: return
            // A flag of exactly 1 sends the record as a file; any other value, such as 0 or 2,
            // sends it as JSON.
            if (ceilingInfo.ceilingFlag == 1) {
                FileUploader(json, getTag(), URL(ReporterSettings.fileUrl("android-ceiling")), true, DefaultCallback).upload()
            } else {
                JsonUploader(json, URL(ReporterSettings.jsonUrl("android-ceiling")), true, DefaultCallback).upload()
            }
        }
    }

    fun reportConfigMonitor(payload: ReportPayload) {
        ConfigMonitorRecord(payload).apply {
            fillRecord("config-monitor")
            collectConfigInfo()
            val json = toJson() ?: return
            // The only report that passes false as the uploader's third argument; every other call
            // passes true.
            JsonUploader(json, URL(ReporterSettings.jsonUrl("config-monitor")), false, DefaultCallback).upload()
        }
    }

    fun reportCrash(payload: ReportPayload) {
        CrashReport(payload).apply {
            fillRecord("android-crash")
            fillFromCrashInfo()
            val json = toJson() ?: return
            // Uses the crash-specific callback for both upload paths, so the payload's CrashInfo
            // is reachable after the request.
            val callback = CrashUploadCallback(payload)
            // A non-blank tracing id selects a file upload keyed by that id, and the last argument
            // is true unless the crash info is plain text; a blank or whitespace-only id falls
            // back to a JSON upload.
            if (tracingId.isNotBlank()) {
                FileUploader(json, tracingId, URL(ReporterSettings.fileUrl("android-crash")), true, callback, !crashInfo.isPlainText()).upload()
            } else {
                JsonUploader(json, URL(ReporterSettings.jsonUrl("android-crash")), true, callback).upload()
            }
        }
    }

    fun reportFps(payload: ReportPayload) {
        val rawInfo = payload.info as? FpsInfo ?: return
        // Empty frame lists are dropped before indexing the first element for common fields.
        val info = rawInfo.takeIf { it.fpsInfos.isNotEmpty() } ?: return
        FpsReport(info.fpsInfos, info.fpsInfos[0].toReportPayload()).apply {
            fillCommons("android-fps")
            buildFrameStats()
            val json = toJson() ?: return
            JsonUploader(json, URL(ReporterSettings.batchUrl("android-fps")), true, BatchJsonCallBack).upload()
        }
    }

    fun reportOkHttp(payload: ReportPayload) {
        val rawInfo = payload.info as? OkHttpInfo ?: return
        // Requests are batched into one NetRecord; an empty list sends nothing.
        val info = rawInfo.takeIf { it.requests.isNotEmpty() } ?: return
        NetRecord(info.requests, info.requests[0].toReportPayload()).apply {
            fillCommons("android-http")
            buildEvents()
            val json = toJson() ?: return
            JsonUploader(json, URL(ReporterSettings.batchUrl("android-http")), true, BatchJsonCallBack).upload()
        }
    }

    fun reportIo(payload: ReportPayload) {
        IoRecord(payload).apply {
            fillRecord("android-io")
            collectIoInfo()
            val json = toJson() ?: return
            // IO records always go as a file, named by ioTracingId rather than the record's tag.
            FileUploader(json, ioTracingId, URL(ReporterSettings.fileUrl("android-io")), true, DefaultCallback).upload()
        }
    }

    fun reportLog(payload: ReportPayload) {
        LogRecord(payload).apply {
            fillRecord("app-log")
            fillEvents()
            val json = toJson() ?: return
            // A flushed log goes as a file, with the encryption flag and a callback tied to this
            // payload; otherwise it is sent as JSON with the default callback.
            if (isFlushed) {
                FileUploader(json, getTag(), URL(ReporterSettings.fileUrl("app-log")), true, LogUploadCallback(payload), isEncrypted).upload()
            } else {
                JsonUploader(json, URL(ReporterSettings.jsonUrl("app-log")), true, DefaultCallback).upload()
            }
        }
    }

    fun reportSqlite(payload: ReportPayload) {
        SqliteRecord(payload).apply {
            fillRecord("android-sqlite")
            fillEvents()
            val json = toJson() ?: return
            // SQLite records always go as a file named by the record's tag.
            FileUploader(json, getTag(), URL(ReporterSettings.fileUrl("android-sqlite")), true, DefaultCallback).upload()
        }
    }

    fun reportStartup(payload: ReportPayload) {
        StartupRecord(payload).apply {
            fillRecord("android-startup")
            fillEvents()
            val json = toJson() ?: return
            JsonUploader(json, URL(ReporterSettings.jsonUrl("android-startup")), true, DefaultCallback).upload()
        }
    }

    fun reportTcp(payload: ReportPayload) {
        val rawInfo = payload.info as? OkTcpInfo ?: return
        val info = rawInfo.takeIf { it.connections.isNotEmpty() } ?: return
        // Connections are batched like HTTP requests but use NetRecordBatch and fillRecords; the
        // first connection supplies the common fields.
        NetRecordBatch(info.connections, info.connections[0].toReportPayload()).apply {
            fillCommons("android-tcp")
            fillRecords()
            val json = toJson() ?: return
            JsonUploader(json, URL(ReporterSettings.batchUrl("android-tcp")), true, BatchJsonCallBack).upload()
        }
    }

    /**
     * Wraps DefaultCallback for flushed log uploads and keeps the payload so the log file path can
     * be reached; it also notifies LogListenerRegistry at each step.
     */
    class LogUploadCallback(private val payload: ReportPayload) : UploadCallback {
        override fun onRequestPrepared(connection: HttpURLConnection) {
            payload.info.let {
                if (it is LogInfo) {
                    // Deletion happens only for a non-empty path that exists, so an empty or
                    // missing path is ignored.
                    if (it.filePath.isNotEmpty() && File(it.filePath).exists()) {
                        File(it.filePath).delete()
                    }
                }
            }
            DefaultCallback.onRequestPrepared(connection)
            LogListenerRegistry.instance.notifySuccess()
        }

        override fun onResponseReceived(connection: HttpURLConnection, uploader: DemUploader) {
            DefaultCallback.onResponseReceived(connection, uploader)
            LogListenerRegistry.instance.notifyStart()
        }
    }

    /**
     * Wraps DefaultCallback for crash uploads and keeps the payload so the crash's reporter and
     * maps path can be reached.
     */
    class CrashUploadCallback(private val payload: ReportPayload) : UploadCallback {
        override fun onRequestPrepared(connection: HttpURLConnection) {
            // The default preparation runs first, before any crash-specific cleanup.
            DefaultCallback.onRequestPrepared(connection)

            payload.info.let {
                if (it is CrashInfo) {
                    // deleteRecursively removes a directory and its contents as well as a single
                    // file; an empty path or a missing path skips deletion.
                    if (it.mapsInfo.isNotEmpty() && File(it.mapsInfo).exists()) {
                        File(it.mapsInfo).deleteRecursively()
                    }
                    it.reporter?.onSuccess()
                }
            }
        }

        override fun onResponseReceived(connection: HttpURLConnection, uploader: DemUploader) {
            // After the default response handling, the crash's reporter, if present, gets onStart.
            DefaultCallback.onResponseReceived(connection, uploader)

            payload.info.let {
                if (it is CrashInfo) {
                    it.reporter?.onStart()
                }
            }
        }
    }
}
