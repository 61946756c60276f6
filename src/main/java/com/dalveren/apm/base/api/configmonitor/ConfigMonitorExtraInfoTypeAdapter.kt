/*
 * Reads and writes ConfigMonitorExtraInfo with Gson's streaming API. read accepts time_offset and
 * push_channel only as JSON numbers, push_token only as a string, apm_crash_enable only as a
 * boolean, and log_ids as an array read by Gson's list adapter. Any other type, a null or an
 * unknown key is consumed and ignored, and values still missing come from a default instance.
 * write emits all five keys in their native JSON types.
 */
package com.dalveren.apm.base.api.configmonitor

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class ConfigMonitorExtraInfoTypeAdapter(private val gson: Gson) : TypeAdapter<ConfigMonitorExtraInfo?>() {
    /**
     * Looked up from Gson on first use and reused by both read and write for log_ids.
     */
    private val arrayListLongAdapter: TypeAdapter<ArrayList<Long>> by lazy {
        gson.getAdapter(object : TypeToken<ArrayList<Long>>() {})
    }

    override fun read(reader: JsonReader?): ConfigMonitorExtraInfo? {
        // A JSON null yields a null object rather than one with default values.
        if (reader!!.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        reader.beginObject()
        var timeOffset: Long? = null
        var pushToken: String? = null
        var pushChannel: Int? = null
        var logIds: ArrayList<Long>? = null
        var apmCrashEnable: Boolean? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "time_offset" -> {
                    // A quoted number such as "12" is a STRING token and is skipped. A number that
                    // is not a whole long, such as 1.5, makes nextLong throw, and the exception
                    // propagates out of read.
                    val Long = if (reader.peek() === JsonToken.NUMBER) {
                        reader.nextLong()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    timeOffset = Long
                }
                "push_token" -> {
                    val String = if (reader.peek() === JsonToken.STRING) {
                        reader.nextString()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    pushToken = String
                }
                "push_channel" -> {
                    val Int = if (reader.peek() === JsonToken.NUMBER) {
                        // nextInt throws for values outside the Int range, such as 3000000000,
                        // instead of skipping them.
                        reader.nextInt()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    pushChannel = Int
                }
                "log_ids" -> {
                    val list: ArrayList<Long>? = if (reader.peek() === JsonToken.BEGIN_ARRAY) {
                        // Element parsing is left to Gson's ArrayList<Long> adapter. An empty
                        // array gives an empty list, which is kept.
                        arrayListLongAdapter.read(reader)
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    logIds = list
                }
                "apm_crash_enable" -> {
                    // Only a BOOLEAN token counts, so the string "true" is skipped and the flag
                    // stays false.
                    val Boolean = if (reader.peek() === JsonToken.BOOLEAN) {
                        reader.nextBoolean()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    apmCrashEnable = Boolean
                }
                else -> {
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Values absent from the JSON fall back to the defaults.
        val defaultObj = ConfigMonitorExtraInfo()
        val realObj = ConfigMonitorExtraInfo()
        return realObj.apply {
            this.timeOffset = timeOffset ?: defaultObj.timeOffset
            this.pushToken = pushToken ?: defaultObj.pushToken
            this.pushChannel = pushChannel ?: defaultObj.pushChannel
            // defaultObj is created on each read, so a defaulted logIds is a new list for this
            // instance.
            this.logIds = logIds ?: defaultObj.logIds
            this.apmCrashEnable = apmCrashEnable ?: defaultObj.apmCrashEnable
        }
    }

    override fun write(writer: JsonWriter?, value: ConfigMonitorExtraInfo?) {
        if (value == null) {
            writer!!.nullValue()
            return
        }
        writer!!.beginObject()
        writer.name("time_offset")
        // Numbers are written unquoted, matching the NUMBER tokens read requires for time_offset
        // and push_channel.
        writer.value(value.timeOffset)
        writer.name("push_token")
        writer.value(value.pushToken)
        writer.name("push_channel")
        writer.value(value.pushChannel)
        writer.name("log_ids")
        val logIdsAdapter = this.arrayListLongAdapter
        // Written through the same list adapter that read uses, so the array round-trips in the
        // same form.
        logIdsAdapter.write(writer, value.logIds)
        writer.name("apm_crash_enable")
        writer.value(value.apmCrashEnable)
        writer.endObject()
    }

}
