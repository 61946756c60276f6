/*
 * Stores the user config in shared preferences as JSON and reads it back. Also fills the config's
 * runtimeState and LogConfig from other preference keys. The stored config is read again only by a
 * later load, through the config proxy.
 */
package com.dalveren.apm.base.config

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.config.log.LogConfig
import com.dalveren.apm.base.api.info.BaseInfo
import com.dalveren.apm.base.gson.GsonMapper
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.GsonSerializer
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.SpUtils

internal object UserConfigCache {

    fun load(): UserConfig? {
        // An empty or missing value returns null, and the caller then treats the SDK as disabled.
        val json = SpUtils.sp.getString("sp_key_config", "")
        if (json.isNullOrEmpty()) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.debug("UserConfigCache", "[load] empty")
            }
            return null
        }
        val config = GsonMapper.fromJsonSafely(
            GsonProvider.getDefaultGson(),
            json,
            UserConfigType().type
        ) as UserConfig?
        if (config == null) {
            ApmLog.error("UserConfigCache", "[load] deserialize fail")
            return null
        }
        // Each task runs parseValues before the config is handed out.
        for (task in config.taskConfig.values) {
            task.parseValues()
        }
        return config
    }

    /**
     * Copies stored preference strings and the time offset into runtimeState and sets its enabled
     * flag. enabled is true when encryptionMode is 1, or when it is 2 and the config is not VIP.
     * Missing strings become empty and a missing offset becomes 0.
     */
    fun restoreDemSettings(config: UserConfig?) {
        config?.apply {
            this.runtimeState.deviceId =
                SpUtils.sp.getString("sp_key_dem_config_public_key_version", "") ?: ""
            this.runtimeState.sessionId =
                SpUtils.sp.getString("sp_key_dem_config_public_key", "") ?: ""
            this.runtimeState.enabled =
                (this.encryptionMode == 1) || (this.encryptionMode == 2 && !this.isVip)
            this.runtimeState.expireTime =
                SpUtils.sp.getLong("sp_key_dem_time_offset", 0L)
            // The same offset is passed to BaseInfo, so this runs as a side effect of every
            // non-null restore.
            BaseInfo.setTimeOffset(this.runtimeState.expireTime)
        }
    }

    /**
     * Fills the LogConfig path and message from preferences, using empty strings when the keys are
     * absent.
     */
    fun restoreLogSettings() {
        LogConfig.path = SpUtils.sp.getString("sp_key_log_key_version", "") ?: ""
        LogConfig.instance.logMessage(SpUtils.sp.getString("sp_key_log_secret_key", "") ?: "")
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    fun store(config: UserConfig?) {
        // A null config or a failed serialization leaves the previously stored JSON unchanged.
        val json = GsonSerializer.toJson2(config)
        if (json.isNullOrEmpty()) {
            ApmLog.error("UserConfigCache", "[store] serialize fail")
            return
        }
        // commit writes synchronously, which is why this method is marked for worker threads.
        SpUtils.sp.putString("sp_key_config", json).commit()
        ApmLog.info("UserConfigCache", "[store] succeed, will apply when restart app")
    }

    @Suppress("unused")
    class UserConfigType : TypeToken<UserConfig>()
}
