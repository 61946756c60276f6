/*
 * Holds a config snapshot with Gson-mapped JSON names; every field has a default, so SpecConfig()
 * supplies the fallback values that SpecConfigTypeAdapter uses.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

public data class SpecConfig(
    @SerializedName("sdk_enable")
    var sdkEnable: Boolean = false,
    @SerializedName("disable_tasks")
    var disableTasks: Long = 0L,
    @SerializedName("config_keep_time")
    var configKeepTime: Long = 0L,
    @SerializedName("task_config")
    var taskConfig: HashMap<String, BaseModuleConfig> = HashMap()
)
