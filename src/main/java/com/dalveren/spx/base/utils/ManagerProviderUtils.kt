/*
 * Groups device and process helpers behind one object: reading the advertising ID, checking for
 * root or an emulator through device-info helpers, and ending the app. The calls share no state;
 * each one gets the application instance from BaseApplication when it needs it.
 */
package com.dalveren.spx.base.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import com.dalveren.app.util.log.LogHelper
import com.dalveren.libdeviceinfo.emulator.EmulatorDetector
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.common.BaseApplication
import com.dalveren.spx.base.manager.AppActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

object ManagerProviderUtils {
    /**
     * Returns an empty string when the ID is null or the lookup throws; the exception is only
     * logged at debug level.
     */
    fun getAdvertisingId(): String {
        var advertisingId = ""
        val application = BaseApplication.getApp()
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(application).id?.let {
                advertisingId = it
            }
        } catch (e: Exception) {
            LogHelper.logDebug("ManagerProviderUtils", e.toString())
        }
        return advertisingId
    }

    fun isRootedDevice(): Boolean {
        return DeviceInfoCollector(BaseApplication.getApp()).getRootInfo().isRooted()
    }

    fun isEmulator(): Boolean {
        return DeviceInfoUtil.isEmulator()
    }

    fun restartApp() {
        // Runs on the main dispatcher so every tracked activity is finished on the UI thread
        // before the process exits with code 0.
        GlobalScope.launch(Dispatchers.Main) {
            LogHelper.logVerbose("ManagerProviderUtils", "start to kill current process")
            AppActivityManager.finishAllActivities()
            val exitCode = 0
            exitProcess(exitCode)
        }
    }
}
