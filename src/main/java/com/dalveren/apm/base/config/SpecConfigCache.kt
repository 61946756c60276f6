/*
 * Reads the special config from shared preferences as JSON and deserializes it. Each task entry is
 * prepared with parseValues before the config is returned. An empty preference or a failed
 * deserialization gives null.
 */
package com.dalveren.apm.base.config

import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.gson.GsonMapper
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.SpUtils

internal object SpecConfigCache {

    fun load(): SpecConfig? {
        val json = SpUtils.sp.getString("sp_key_special_config", "")
        if (json.isNullOrEmpty()) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.debug("SpecConfigCache", "spec config string is empty")
            }
            return null
        }
        // The TypeToken subclass provides the full SpecConfig type, so Gson knows the target
        // class.
        val specConfig = GsonMapper.fromJsonSafely(
            GsonProvider.getDefaultGson(),
            json,
            SpecConfigType().type
        ) as SpecConfig?
        if (specConfig == null) {
            ApmLog.error("SpecConfigCache", "spec config deserialize fail")
            return null
        }
        // Tasks must run parseValues before callers use them, so this is done before returning.
        for (task in specConfig.taskConfig.values) {
            task.parseValues()
        }
        return specConfig
    }

    @Suppress("unused")
    class SpecConfigType : TypeToken<SpecConfig>()
}
