/*
 * Sets up the KOOM Java heap monitor once per process, starts or stops its polling loop as remote
 * configuration arrives, and sends the monitor's JSON reports and heap dumps to Firebase Storage.
 * init must run first: it builds the common config and registers the OOM monitor config.
 * updateRemoteConfig parses a JSON OOMConfig and starts or stops the loop only after init has set
 * initialized. The companion holds the shared state, meaning the single helper, two flags and the
 * current config, which the listener classes read when KOOM hands them files. Each file a listener
 * receives is deleted locally, either after its upload ends or at once when rejected.
 */
package com.dalveren.spx.base.oom

import android.app.Application
import android.net.Uri
import android.os.Build
import com.google.firebase.storage.FirebaseStorage
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMHprofUploader
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.kwai.koom.javaoom.monitor.OOMReportUploader
import com.dalveren.sc.android.business.logger.LoggerMgr
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.JsonUtils
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.CacheAccess
import com.dalveren.spx.base.firebase.FirebaseCrashUtils
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.DeviceInfoUtil
import com.dalveren.spx.base.utils.EnvManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

class OOMHelper {
    companion object {
        /**
         * Single shared instance; the companion functions and both listener classes reach the
         * private methods through it.
         */
        @JvmField
        val helper = OOMHelper()

        /**
         * Set by the first init call that passes the device check and stays true even if setup
         * then throws, so init never retries.
         */
        @JvmField
        val initialized = AtomicBoolean(false)

        /**
         * Tracks whether the loop was started here, so repeated start or stop requests do nothing.
         */
        @JvmField
        val monitorRunning = AtomicBoolean(false)

        /**
         * Starts as OOMConfig defaults and is replaced by each updateRemoteConfig call whose JSON
         * parses; listeners read it when files arrive.
         */
        @JvmField
        var config: OOMConfig = OOMConfig()

        @JvmStatic
        fun init(app: Application) {
            if (helper.isDeviceUnsupported) return
            if (initialized.compareAndSet(false, true)) {
                try {
                    // Common config goes to MonitorManager before the OOM monitor config is added
                    // to it.
                    helper.initCommonConfig(app)
                    helper.initMonitor()
                } catch (e: Exception) {
                    Logger2.error("OOMHelper", "initMonitorManager: error", e)
                    FirebaseCrashUtils.reportException(e)
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun updateRemoteConfig(rawConfig: String) {
            if (helper.isDeviceUnsupported) return
            Logger2.info("OOMHelper", "updateRemoteConfig: rawConfig ${rawConfig}")
            // If parsing returns null the previous config is kept, and the start or stop decision
            // below uses that one.
            JsonUtils.fromJson(rawConfig, OOMConfig::class.java)?.also { config = it }
            if (config.isBannedDevice() || !config.isEnabled()) {
                helper.stopMonitor()
            } else {
                helper.startMonitor()
            }
        }
    }

    private fun initMonitor() {
        OOMMonitorConfig.Builder().also {
            it.setEnableHprofDumpAnalysis(true)
            it.setHprofUploader(HprofUploadListener())
            it.setReportUploader(JsonReportListener())
        }.build().also {
            MonitorManager.addMonitorConfig(it)
        }
    }

    /**
     * Builds KOOM's common config, with debug mode following EnvManager.isPreviewEnabled, then
     * calls MonitorManager.onApplicationCreate.
     */
    private fun initCommonConfig(application: Application) {
        CommonConfig.Builder().also {
            it.setApplication(application)
            it.setDebugMode(EnvManager.isPreviewEnabled())
            it.setVersionNameInvoker { "6.9.9" }
            it.setSdkVersionMatch(true)
            it.setLog(OOMLogger)
        }.build().also {
            MonitorManager.initCommonConfig(it)
        }.run {  MonitorManager.onApplicationCreate() }
    }

    /**
     * Does nothing before init has run, so a config arriving earlier is stored but the loop starts
     * only on a later updateRemoteConfig call; init itself never starts it.
     */
    private fun startMonitor() {
        if (!initialized.get()) {
            Logger2.info("OOMHelper", "startMonitor: monitor not initialized")
            return
        }
        if (monitorRunning.compareAndSet(false, true)) {
            try {
                OOMMonitor.startLoop(delayMillis = config.getDelayMs())
                Logger2.info("OOMHelper", "startMonitor: OOMMonitor start loop")
            } catch (e: Exception) {
                Logger2.error("OOMHelper", "startMonitor: failed ", e)
            }
        }
    }

    private fun stopMonitor() {
        if (!initialized.get()) {
            Logger2.warn("OOMHelper", "stopMonitor: monitor not initialized")
            return
        }
        if (monitorRunning.compareAndSet(true, false)) {
            try {
                OOMMonitor.stopLoop()
                Logger2.info("OOMHelper", "stopMonitor: OOMMonitor stop loop")
            } catch (e: Exception) {
                Logger2.error("OOMHelper", "stopMonitor: failed", e)
            }
        }
    }

    /**
     * True on API 29 or when the DeviceInfoUtil check matches; init and updateRemoteConfig then
     * return early and leave the monitor untouched.
     */
    private val isDeviceUnsupported: Boolean
        get() {
            return (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ||
                (DeviceInfoUtil.isVivoAndroid12())
        }

    private val devSdf by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
    }

    /**
     * Recomputed on every upload as driver_oom, the separator, then the current day as yyyy-MM-dd,
     * so one day's files share a folder.
     */
    private val oomUploadPath: String
        get() = "driver_oom" + File.separator + devSdf.format(Date())

    // needCheck: record the upload time used to throttle hprof uploads
    private fun uploadToFirebaseStorage(file: File, needCheck: Boolean) {
        Logger2.debug("OOMHelper", "uploadToFirebaseStorage: start $file")
        val storage = FirebaseStorage.getInstance("gs://oom-bucket.example")
        var storageRef = storage.reference
        storageRef = storageRef.child(oomUploadPath)
        // Object name joins the device model, device id and local file name with underscores.
        val imageRef = storageRef.child("${Build.MODEL}_${CommonUtils.getDeviceId()}_${file.name}")
        val uploadTask = imageRef.putFile(Uri.fromFile(file))
        // The local file is deleted whether the upload fails or succeeds, so a failed upload is
        // not retried.
        uploadTask.addOnFailureListener{
            file.delete()
            Logger2.error("OOMHelper", "uploadToFirebaseStorage Fail, ${file.name} ",it)
        }.addOnSuccessListener {
            file.delete()
            // Only successful hprof uploads reset the throttle window; a failed upload leaves the
            // last time unchanged.
            if (needCheck) {
                CacheAccess.DebugSettings.setLastUploadHprofTime(System.currentTimeMillis())
            }
            Logger2.info("OOMHelper", "uploadToFirebaseStorage Success, ${file.name}")
        }
    }

    private fun canUploadHprof(): Boolean {
        if (!config.shouldDumpHprof()) return false
        val context = AppContextHolder.getContext()
        // The Wi-Fi rule is skipped when no context is available.
        if (config.isWifiOnly() && context != null && !NetworkUtils2.isWifiConnected(context)) {
            Logger2.info("OOMHelper", "canUploadHprof: not match upload by wifi only")
            return false
        }
        // Example: last upload at 1,000,000 ms, interval 3,600,000, now 2,000,000 gives 1,000,000,
        // below the interval, so false.
        return System.currentTimeMillis() - CacheAccess.DebugSettings.getLastUploadHprofTime() >= config.getUploadIntervalMillis()
    }

    class JsonReportListener : OOMReportUploader {
        override fun upload(file: File, content: String) {
            Logger2.info("OOMHelper", "upload: json report $file")
            // JSON reports skip the hprof throttle; with reporting off the file is only deleted.
            if (config.shouldReport()) {
                helper.uploadToFirebaseStorage(file, false)
                LoggerMgr.uploadToday("oom_analysis")
            } else {
                file.delete()
            }
        }
    }
    class HprofUploadListener : OOMHprofUploader {
        override fun upload(file: File, type: OOMHprofUploader.HprofType) {
            Logger2.info("OOMHelper", "upload: hprof file $file, hprof type $type")
            // Heap dumps must pass canUploadHprof: dumping enabled, the Wi-Fi rule, and enough
            // time since the last successful upload.
            if (helper.canUploadHprof()) {
                helper.uploadToFirebaseStorage(file, true)
            } else {
                file.delete()
            }
        }
    }
}
