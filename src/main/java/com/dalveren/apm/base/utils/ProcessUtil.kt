package com.dalveren.apm.base.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Name of the process this code runs in.
 */
object ProcessUtil {

    @Volatile
    private var processName: String? = null

    /**
     * Returns null when the name cannot be found; a found name is kept for later calls.
     */
    @JvmStatic
    fun getProcessName(context: Context?): String? {
        processName?.let { return it }
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        processName = name
        return name
    }
}
