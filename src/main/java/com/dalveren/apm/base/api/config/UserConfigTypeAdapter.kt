/*
 * Converts UserConfig to and from JSON with streaming tokens. It accepts each of its four keys
 * only when the token has the expected type and otherwise falls back to the value in a fresh
 * UserConfig(). isVip and runtimeState are never read or written, so a round trip resets them to
 * their defaults. The task_config map goes to an adapter that the same Gson provides for
 * HashMap<String, BaseModuleConfig>.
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
 * Reads and writes [UserConfig] field by field; missing or null entries keep the default values.
 */
public class UserConfigTypeAdapter(
    private val gson: Gson
) : TypeAdapter<UserConfig>() {

    /**
     * Looked up lazily on the first read or write and then kept for this adapter's lifetime.
     */
    private val hashMapAdapter: TypeAdapter<HashMap<String, BaseModuleConfig>> by lazy {
        gson.getAdapter(object : TypeToken<HashMap<String, BaseModuleConfig>>() {})
    }

    override fun read(jsonReader: JsonReader): UserConfig? {
        // A JSON null gives back null, not a default UserConfig.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }

        jsonReader.beginObject()
        var encryptionMode: Int? = null
        var sdkEnable: Boolean? = null
        var enableTasks: Long? = null
        var taskConfig: HashMap<String, BaseModuleConfig>? = null

        // If a key repeats, the last well-typed value wins; a repeated null or mistyped value
        // keeps the earlier one.
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "encryption_mode" -> {
                    when (jsonReader.peek()) {
                        JsonToken.NUMBER -> {
                            // nextInt throws NumberFormatException for a fraction like 1.5 or for
                            // a value outside Int range such as 3000000000.
                            encryptionMode = jsonReader.nextInt()
                        }
                        JsonToken.NULL -> {
                            jsonReader.nextNull()
                        }
                        else -> {
                            jsonReader.skipValue()
                        }
                    }
                }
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
                "enable_tasks" -> {
                    when (jsonReader.peek()) {
                        JsonToken.NUMBER -> {
                            enableTasks = jsonReader.nextLong()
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
                    // Keys the adapter does not know are consumed whole, nested values included.
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()

        // Used only for fallback values; a new instance per call keeps the returned taskConfig
        // from sharing a map with earlier results.
        val defaults = UserConfig()
        return UserConfig(
            sdkEnable = sdkEnable ?: defaults.sdkEnable,
            enableTasks = enableTasks ?: defaults.enableTasks,
            taskConfig = taskConfig ?: defaults.taskConfig
        ).apply {
            // encryptionMode is not a constructor parameter, so it is set after construction; e.g.
            // {"encryption_mode":2} yields mode 2 with sdkEnable false and enableTasks 0.
            this.encryptionMode = encryptionMode ?: defaults.encryptionMode
        }
    }

    override fun write(jsonWriter: JsonWriter, value: UserConfig?) {
        jsonWriter.apply {
            if (value == null) {
                nullValue()
            } else {
                beginObject()
                name("encryption_mode")
                value(value.encryptionMode)
                name("sdk_enable")
                value(value.sdkEnable)
                name("enable_tasks")
                value(value.enableTasks)
                name("task_config")
                // task_config goes through the shared map adapter, so each BaseModuleConfig is
                // written by whatever adapter this Gson has for that type.
                hashMapAdapter.write(this, value.taskConfig)
                endObject()
            }
        }
    }
}
