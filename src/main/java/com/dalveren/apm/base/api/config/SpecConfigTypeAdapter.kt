/*
 * Converts SpecConfig to and from JSON for one Gson instance by streaming tokens, not reflection.
 * read walks a single object and keeps a field only when its token has the expected type. It skips
 * unknown keys and mistyped values, then fills unset fields from a fresh SpecConfig(). write
 * always emits all four keys in a fixed order, and both directions pass task_config to a map
 * adapter taken from the same Gson.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

/**
 * Reads and writes [SpecConfig] field by field; missing or null entries keep the default values.
 */
public class SpecConfigTypeAdapter(
    private val gson: Gson
) : TypeAdapter<SpecConfig>() {

    /**
     * Resolved from the same Gson on first use rather than in the constructor, then reused for
     * every read and write.
     */
    private val hashMapAdapter: TypeAdapter<HashMap<String, BaseModuleConfig>> by lazy {
        gson.getAdapter(object : TypeToken<HashMap<String, BaseModuleConfig>>() {})
    }

    override fun read(jsonReader: JsonReader): SpecConfig? {
        // A JSON null yields a null SpecConfig rather than one filled with defaults.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }

        // Gson's beginObject throws IllegalStateException when the value is an array, string or
        // other non-object.
        jsonReader.beginObject()
        // Null here means not yet seen; a later duplicate key overwrites an earlier value, but a
        // later null or mistyped value leaves the earlier one intact.
        var sdkEnable: Boolean? = null
        var disableTasks: Long? = null
        var configKeepTime: Long? = null
        var taskConfig: HashMap<String, BaseModuleConfig>? = null

        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "sdk_enable" -> {
                    when (jsonReader.peek()) {
                        JsonToken.BOOLEAN -> {
                            sdkEnable = jsonReader.nextBoolean()
                        }
                        JsonToken.NULL -> {
                            jsonReader.nextNull()
                        }
                        else -> {
                            jsonReader.skipValue()
                        }
                    }
                }
                "disable_tasks" -> {
                    when (jsonReader.peek()) {
                        // Only NUMBER tokens count, so a quoted "7" is skipped; a fractional value
                        // like 2.5 makes nextLong throw NumberFormatException.
                        JsonToken.NUMBER -> {
                            disableTasks = jsonReader.nextLong()
                        }
                        JsonToken.NULL -> {
                            jsonReader.nextNull()
                        }
                        else -> {
                            jsonReader.skipValue()
                        }
                    }
                }
                "config_keep_time" -> {
                    when (jsonReader.peek()) {
                        JsonToken.NUMBER -> {
                            configKeepTime = jsonReader.nextLong()
                        }
                        JsonToken.NULL -> {
                            jsonReader.nextNull()
                        }
                        else -> {
                            jsonReader.skipValue()
                        }
                    }
                }
                "task_config" -> {
                    when (jsonReader.peek()) {
                        JsonToken.BEGIN_OBJECT -> {
                            taskConfig = hashMapAdapter.read(jsonReader)
                        }
                        JsonToken.NULL -> {
                            jsonReader.nextNull()
                        }
                        else -> {
                            jsonReader.skipValue()
                        }
                    }
                }
                else -> {
                    // Unknown keys are consumed whole, including nested objects or arrays.
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()

        // A new default per call keeps results from sharing a map; e.g.
        // {"sdk_enable":"yes","disable_tasks":7} gives SpecConfig(false, 7, 0, empty map), because
        // the string for sdk_enable was skipped.
        val defaults = SpecConfig()
        return SpecConfig(
            sdkEnable = sdkEnable ?: defaults.sdkEnable,
            disableTasks = disableTasks ?: defaults.disableTasks,
            configKeepTime = configKeepTime ?: defaults.configKeepTime,
            taskConfig = taskConfig ?: defaults.taskConfig
        )
    }

    override fun write(jsonWriter: JsonWriter, value: SpecConfig?) {
        jsonWriter.apply {
            if (value == null) {
                nullValue()
            } else {
                beginObject()
                name("sdk_enable")
                value(value.sdkEnable)
                name("disable_tasks")
                value(value.disableTasks)
                name("config_keep_time")
                value(value.configKeepTime)
                name("task_config")
                // The map goes through the Gson map adapter, which writes an empty map as {}.
                hashMapAdapter.write(this, value.taskConfig)
                endObject()
            }
        }
    }
}
