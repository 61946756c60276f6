/*
 * Gives Gson its own type adapters for four config types, chosen by the raw class of the requested
 * type. Gson calls create for each type it needs. A match returns a new adapter built with the
 * same Gson instance, and null lets Gson fall back to its other factories.
 */
package com.dalveren.apm

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.api.config.SpecConfigTypeAdapter
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.config.UserConfigTypeAdapter
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfigTypeAdapter
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorExtraInfo
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorExtraInfoTypeAdapter

class KsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when {
            // Checks run in order and use isAssignableFrom, so subclasses get the matching adapter
            // too; a type that extends two of these types gets the first one listed.
            UserConfig::class.java.isAssignableFrom(type.rawType) -> {
                UserConfigTypeAdapter(gson)
            }
            SpecConfig::class.java.isAssignableFrom(type.rawType) -> {
                SpecConfigTypeAdapter(gson)
            }
            BaseModuleConfig::class.java.isAssignableFrom(type.rawType) -> {
                BaseModuleConfigTypeAdapter(gson)
            }
            ConfigMonitorExtraInfo::class.java.isAssignableFrom(type.rawType) -> {
                ConfigMonitorExtraInfoTypeAdapter(gson)
            }
            else -> null
        } as TypeAdapter<T>?
    }

}
