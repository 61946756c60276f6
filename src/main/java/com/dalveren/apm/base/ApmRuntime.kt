/*
 * Central runtime state for the APM code. It forwards application and context to ApmGlobal and
 * holds the common params, the mode flags, the user config and the SDK version. isModuleAllowed
 * gates each module by light mode, configEnabled and the bit mask in config.enableTasks.
 * isLooperEnabled adds a per-module "looper" setting on top of that for non-VIP configs.
 */
package com.dalveren.apm.base

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.dalveren.apm.base.api.config.ModuleFlags
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.params.CommonParams
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState

object ApmRuntime {

    val instance: ApmRuntime get() = this

    val context: Context
        get() = ApmGlobal.appContext

    var application: Application
        get() = ApmGlobal.application
        set(value) {
            ApmGlobal.application = value
        }

    val isApmEnabled: Boolean
        get() = ApmGlobal.enabled
    lateinit var params: CommonParams
        @Keep get
        @Keep set

    var configEnabled = false
        @Keep get
        @Keep set

    var lightMode = false
        @Keep get
        @Keep set

    val isConfigEnabled: Boolean get() = configEnabled

    val isLightMode: Boolean get() = lightMode

    var config = UserConfig()
        get
        @Keep set

    var versionName: String = "2.3.6"
        @Keep get
        private set

    var versionCode: Int = 2003006
        @Keep get
        private set

    var startTime = 0L
        @Keep get
        @Keep set

    val registeredModules = HashSet<String>()

    /**
     * VIP configs enable the looper for every module. Otherwise the module must be allowed and its
     * task config must have other["looper"] equal to "1". Any exception raised while reading the
     * config yields false.
     */
    fun isLooperEnabled(moduleId: String): Boolean {
        return try {
            if (config.isVip.not()) {
                if (!isModuleAllowed(moduleId)) return false

                val moduleConfig = config.taskConfig[moduleId]
                return moduleConfig?.other?.get("looper") == "1"
            }
            return true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Crash in light mode and log always pass. Otherwise configEnabled must be true, and the
     * module must be config_monitor or have a ModuleFlags bit set in enableTasks. Example: flag 4
     * with enableTasks 6 gives 4 > 0, so it is allowed; an unknown module gets 0 and is refused.
     */
    fun isModuleAllowed(module: String): Boolean {
        if ((lightMode && (module == "crash"))
            || module == "log"
        ) {
            return true
        }

        return configEnabled &&
            (
                module == "config_monitor" ||
                    (
                        (config.enableTasks and
                            (ModuleFlags.moduleFlags[module] ?: 0L)) > 0
                        )
                )
    }

    /**
     * This also changes isApmEnabled, since both read ApmGlobal.enabled.
     */
    fun setVerbose(verbose: Boolean) {
        ApmGlobal.enabled = verbose

        ApmLog.setLevel(if (verbose) ApmLogState.VERBOSE else ApmLogState.WARN)
    }
}
