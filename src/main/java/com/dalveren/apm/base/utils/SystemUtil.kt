/*
 * Gathers device and app facts: whether the app has never been updated, the version code, the
 * kernel version, the ROM build, the CPU ABIs and whether an su binary is present. Most of these
 * values are computed once on first access and then reused, but kernelVersion reads /proc/version
 * again on every access. Failures turn into fallback values such as false, 0, an empty string or
 * "unknown" instead of throwing.
 */
package com.dalveren.apm.base.utils

import android.content.Context
import android.os.Build
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.string.BufferedStringBuilder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object SystemUtil {

    private val firstInstall by lazy {
        PackageManagerWrapper().getPackageInfo()?.run {
            // Equal install and update times mean the package has not been updated since it was
            // installed; if the package info is missing, the result is false.
            firstInstallTime == lastUpdateTime
        } ?: false
    }


    val isFirstInstall: Boolean
        get() = firstInstall

    /**
     * A value of 0 means "not loaded yet", so a failed lookup, or a real version code of 0, is
     * looked up again on every call.
     */
    private var cachedVersionCode: Int = 0

    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        if (cachedVersionCode == 0) {
            // The context passed in matters only until a non-zero code has been cached; later
            // calls ignore it.
            cachedVersionCode = PackageManagerWrapper(context).getPackageInfo()?.versionCode ?: 0
        }
        return cachedVersionCode
    }

    // Kernel version parsed from /proc/version, empty when it cannot be read
    val kernelVersion: String
        get() = with(BufferedStringBuilder(8192).build()) {
            // If the file cannot be opened, the error is logged at debug level and the result
            // stays empty.
            val reader = try {
                BufferedReader(InputStreamReader(FileInputStream("/proc/version")), 8192)
            } catch (e: Throwable) {
                if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                    ApmLog.debug("safelyCreate", e.message.toString())
                }
                null
            }
            var version = ""
            if (reader != null) {
                try {
                    var line: String?
                    while (true) {
                        line = reader.readLine()
                        if (line == null) {
                            break
                        }
                        append(line)
                    }
                    if (isNotEmpty()) {
                        // Example: for "Linux version 4.14.1 (builder@host) ...", the text after
                        // "version " is "4.14.1 (builder@host) ...", and cutting it at the first
                        // space gives "4.14.1". If no space follows, indexOf returns -1, substring
                        // throws, and the error is caught below, which leaves the result empty.
                        val kernelString = substring(indexOf("version ") + 8)
                        version = kernelString.substring(0, kernelString.indexOf(" "))
                    }
                } catch (e: Throwable) {
                    if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                        ApmLog.debug("safelyUse", e.message.toString())
                    }
                } finally {
                    try {
                        // The reader is closed in finally, so it is released whether parsing
                        // succeeds or fails.
                        reader.close()
                    } catch (e: Throwable) {
                        if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                            ApmLog.debug("safelyUse", e.message.toString())
                        }
                    }
                }
            }
            version
        }

    private val rom by lazy {

        // The checks run in order and the first match wins; a device that matches none of them
        // falls back to Build.DISPLAY.
        when {
            OsSystem.isFirstKnownRom() -> OsSystem.getFirstKnownRomVersion()
            OsSystem.isSecondKnownRom() -> OsSystem.getSecondKnownRomVersion()
            OsSystem.isThirdKnownRom() -> OsSystem.getThirdKnownRomVersion()
            OsSystem.isFourthKnownRom() -> OsSystem.getFourthKnownRomVersion()
            OsSystem.isFifthKnownRom() -> OsSystem.getFifthKnownRomVersion()
            OsSystem.isSixthKnownRom() -> OsSystem.getSixthKnownRomVersion()
            OsSystem.isSeventhKnownRom() -> OsSystem.getSeventhKnownRomVersion()
            OsSystem.isEighthKnownRom() -> OsSystem.getEighthKnownRomVersion()
            else -> Build.DISPLAY
        }
    }

    val cpuAbi: String by lazy {
        try {
            // From API 21 on, every supported ABI is listed in order of preference, for example
            // "arm64-v8a, armeabi-v7a"; older devices report only the single CPU_ABI value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
                Build.SUPPORTED_ABIS.joinToString(", ")
            } else {
                if (Build.CPU_ABI.isNullOrBlank()) {
                    "unknown"
                } else {
                    Build.CPU_ABI
                }
            }
        } catch (e: Exception) {
            "unknown"
        }
    }


    val isRoot by lazy {
        val paths = arrayOf(
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/system/xbin/su",
            "/system/bin/su",
            "/system/bin/.ext/su",
            "/system/bin/failsafe/su",
            "/system/sd/xbin/su",
            "/system/usr/we-need-root/su",
            "/sbin/su",
            "/su/bin/su"
        )
        // The check stops at the first path that exists, and a path whose check throws counts as
        // absent.
        paths.any {
            try {
                File(it).exists()
            } catch (e: Exception) {
                false
            }
        }
    }
}
