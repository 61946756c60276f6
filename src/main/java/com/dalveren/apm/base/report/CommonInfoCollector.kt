package com.dalveren.apm.base.report

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.info.DeviceInfo2
import com.dalveren.apm.base.log.ApmLog
import java.util.TimeZone

/**
 * Collects the device and app summary sent with every report. init fills it once; before that
 * getCommonInfo returns the empty summary.
 */
object CommonInfoCollector {

    @Volatile
    private var commonInfo = DeviceInfo2()

    fun init() {
        val info = DeviceInfo2()
        try {
            val context = ApmRuntime.context
            val params = ApmRuntime.params
            info.applicationId = context.packageName
            info.appVersion = params.appVersion
            info.apmSdkVersion = ApmRuntime.versionName
            info.osVersion = Build.VERSION.RELEASE ?: ""
            info.deviceType = "${Build.MANUFACTURER} ${Build.MODEL}"
            info.timeZone = TimeZone.getDefault().id
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            info.carrierProviderName = telephony?.networkOperatorName ?: ""
            info.carrierProviderCode = telephony?.networkOperator ?: ""
            info.region = params.country
            val metrics = context.resources.displayMetrics
            info.screenWidthPx = metrics.widthPixels
            info.screenHeightPx = metrics.heightPixels
            info.screenDensity = metrics.density.toDouble()
            val memory = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
            info.totalMemoryKB = memory.totalMem / 1024
            val stat = StatFs(Environment.getDataDirectory().path)
            info.totalStorageMB = stat.totalBytes / (1024 * 1024)
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            info.appInstallDate = packageInfo.firstInstallTime
            info.lastAppUpdateDate = packageInfo.lastUpdateTime
            info.isFreshInstallation = packageInfo.firstInstallTime == packageInfo.lastUpdateTime
            info.osKernelVersion = System.getProperty("os.version") ?: ""
            info.isVip = ApmRuntime.config.isVip
        } catch (e: Throwable) {
            ApmLog.logWithThrowable("CommonInfoCollector", "[init] collect fail", e)
        }
        commonInfo = info
    }

    fun getCommonInfo(): DeviceInfo2 = commonInfo
}
