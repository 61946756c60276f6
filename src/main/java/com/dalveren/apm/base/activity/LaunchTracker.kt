/*
 * Classifies how the app was launched and keeps launchMode current as the app moves between
 * background and foreground. After register adds it as a LifecycleManager observer, onBackground
 * resets the mode to INIT. onActivityCreated notes an activity created while in INIT. onForeground
 * then turns INIT into WARM_LAUNCH if an activity was created, or into HOT_LAUNCH if not.
 */
package com.dalveren.apm.base.activity

import android.app.Activity
import android.os.Bundle
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.startup.LaunchMode
import com.dalveren.apm.base.utils.ProcessUtil
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.SystemUtil

object LaunchTracker : ActivityStateListener {

    var launchMode = LaunchMode.COLD_LAUNCH

    private var processStartTime = 0L
    private var initialized = false

    init {
        computeLaunchMode()
        processStartTime = System.currentTimeMillis()
    }

    private fun computeLaunchMode(): LaunchMode {
        // The key includes the hash of the process name, or 0 when the name is null, so each
        // process keeps its own last seen version code.
        val key = "version_code" + "_" + (ProcessUtil.getProcessName(ApmRuntime.context)?.hashCode() ?: 0)
        val mVersionCode = SystemUtil.getVersionCode(ApmRuntime.context)
        val legacyVersionCode = SpUtils.sp.getInt(key, -1)

        // A missing entry (-1) or a different version counts as a first launch. The new code is
        // saved, so the next start in this process returns NON_FIRST_LAUNCH.
        return if (mVersionCode != legacyVersionCode) {
            SpUtils.sp.putInt(key, mVersionCode).apply()

            if (SystemUtil.isFirstInstall) {
                LaunchMode.FIRST_LAUNCH_AFTER_INSTALLATION
            } else {
                LaunchMode.FIRST_LAUNCH_AFTER_UPDATE
            }
        } else {
            LaunchMode.NON_FIRST_LAUNCH
        }
    }

    fun register() {
        LifecycleManager.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (launchMode == LaunchMode.INIT) {
            initialized = true
        }
    }

    override fun onForeground(activity: Activity) {
        when (launchMode) {
            // COLD_LAUNCH becomes WARM_LAUNCH only for a foreground more than 10000 ms after
            // processStartTime was set. An earlier one keeps COLD_LAUNCH.
            LaunchMode.COLD_LAUNCH -> {
                // 冷启动10s后的启动，不应该归类为hot启动。
                if (System.currentTimeMillis() - processStartTime > 10000L) {
                    launchMode = LaunchMode.WARM_LAUNCH
                }
            }
            LaunchMode.INIT -> {
                if (initialized) {
                    initialized = false
                    launchMode = LaunchMode.WARM_LAUNCH
                } else {
                    launchMode = LaunchMode.HOT_LAUNCH
                }
            }
            else -> {}
        }

    }

    override fun onBackground(activity: Activity) {
        launchMode = LaunchMode.INIT
    }

}
