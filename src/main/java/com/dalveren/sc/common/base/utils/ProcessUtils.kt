package com.dalveren.sc.common.base.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * A utils for process detail.
 */
object ProcessUtils {

  /** The object itself, for Java callers that name it instance. */
  @JvmField
  val instance: ProcessUtils = this

  /**
   * Null until the first check; afterwards isMainProcess returns this value without another
   * lookup.
   */
  private var cachedMainProcess: Boolean? = null

  /**
   * It's slowly, so do not use too frequently.
   */
  fun getCurrentProcessName(context: Context?): String = run {
    context?.let {
      val pid = Process.myPid()
      ((context.getSystemService(Context.ACTIVITY_SERVICE)) as? ActivityManager)?.runningAppProcesses?.let {
        for (info in it) {
          if (info.pid == pid) {
            return info.processName
          }
        }
      }
    }
    // Empty when context is null or no running process has this pid.
    return ""
  }

  fun checkMainProcess(context: Context?): Boolean {
    // A null context returns false and leaves the cache unset.
    context ?: return false
    val processName = getCurrentProcessName(context)
    // Main means the process name equals the package name; an empty lookup caches false.
    cachedMainProcess = context.packageName == processName
    return context.packageName == processName
  }

  fun isMainProcess(context: Context?): Boolean {
    return cachedMainProcess ?: checkMainProcess(context)
  }
}
