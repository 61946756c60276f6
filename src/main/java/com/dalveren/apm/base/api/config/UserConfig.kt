/*
 * Holds user config; UserConfigTypeAdapter reads and writes only encryptionMode, sdkEnable,
 * enableTasks and taskConfig.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

public data class UserConfig(
    @SerializedName("sdk_enable")
    var sdkEnable: Boolean = false,
    @SerializedName("enable_tasks")
    var enableTasks: Long = 0L,
    @SerializedName("task_config")
    var taskConfig: HashMap<String, BaseModuleConfig> = HashMap(),
    @Transient
    public var isVip: Boolean = false
) {
    /**
     * Being a body property, it is left out of equals, hashCode, copy and toString.
     */
    @SerializedName("encryption_mode")
    public var encryptionMode: Int = 0

    @Transient
    public var runtimeState: EncryptionConfig = EncryptionConfig()

    /**
     * Same flag as sdkEnable, under the name the config readers use.
     */
    public var isSdkEnable: Boolean
        get() = sdkEnable
        /**
         * Without this, the setter would compile to setSdkEnable and clash with sdkEnable's own
         * setter.
         */
        @JvmName("setIsSdkEnable") set(value) {
            sdkEnable = value
        }
}
