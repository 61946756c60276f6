package com.dalveren.libdeviceinfo.utils

import android.os.Process

/**
 * An isolated process may not reach the system services (sensors among them).
 */
object EnvironmentCheck {
    @JvmStatic
    fun isRestricted(): Boolean = Process.isIsolated()
}
