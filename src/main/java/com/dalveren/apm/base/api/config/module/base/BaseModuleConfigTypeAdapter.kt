/*
 * Reads and writes BaseModuleConfig by hand with Gson's streaming API instead of reflection. read
 * walks the object's keys and accepts each of the four numeric settings only as a JSON string,
 * filter only as an array of strings, and other only as an object handed to Gson's map adapter.
 * Any other type, a null or an unknown key is consumed and ignored, and values still missing are
 * filled from a default-constructed config. read does not call parseValues, so the caller must
 * call it before the numeric fields reflect the JSON.
 */
package com.dalveren.apm.base.api.config.module.base

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class BaseModuleConfigTypeAdapter(private val gson: Gson) : TypeAdapter<BaseModuleConfig?>() {
    /**
     * Looked up from Gson on first use and then reused by both read and write for the other map.
     */
    private val hashMapAdapter: TypeAdapter<HashMap<String, String>> by lazy {
        gson.getAdapter(object : TypeToken<HashMap<String, String>>() {})
    }

    override fun read(reader: JsonReader?): BaseModuleConfig? {
        // A JSON null yields a null config rather than one with default values.
        if (reader!!.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        reader.beginObject()
        var repeatInterval: String? = null
        var threshold: String? = null
        var reportSamplingRate: String? = null
        var reportMaxTimes: String? = null
        var filter: ArrayList<String>? = null
        var other: HashMap<String, String>? = null
        while (reader.hasNext()) {
            // Later keys overwrite earlier ones, so a duplicate key keeps the last value that had
            // the accepted type.
            val name = reader.nextName()
            when (name) {
                "repeat_interval" -> {
                    // Only a STRING token is taken. A bare number such as 5000 is a NUMBER token
                    // and is skipped, and continue moves to the next key with repeatInterval still
                    // null, so the default "-1" is used.
                    val String = if (reader.peek() === JsonToken.STRING) {
                        reader.nextString()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    repeatInterval = String
                }
                "threshold" -> {
                    val String = if (reader.peek() === JsonToken.STRING) {
                        reader.nextString()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    threshold = String
                }
                "report_sampling_rate" -> {
                    val String = if (reader.peek() === JsonToken.STRING) {
                        reader.nextString()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    reportSamplingRate = String
                }
                "report_max_times" -> {
                    val String = if (reader.peek() === JsonToken.STRING) {
                        reader.nextString()
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    reportMaxTimes = String
                }
                "filter" -> {
                    val list: ArrayList<String>? = if (reader.peek() === JsonToken.BEGIN_ARRAY) {
                        val toReturn = ArrayList<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Items that are null or not strings are dropped, so ["a", 1, null,
                            // "b"] reads as ["a", "b"].
                            val _item: String? = if (reader.peek() === JsonToken.STRING) {
                                reader.nextString()
                            } else if (reader.peek() === JsonToken.NULL) {
                                reader.nextNull()
                                continue
                            } else {
                                reader.skipValue()
                                continue
                            }
                            _item?.let { toReturn.add(_item) }
                        }
                        reader.endArray()
                        toReturn
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    // An empty array gives an empty list, which is kept rather than replaced by
                    // the default.
                    filter = list
                }
                "other" -> {
                    val map: HashMap<String, String>? = if (reader.peek() === JsonToken.BEGIN_OBJECT) {
                        // The nested object is parsed entirely by Gson's map adapter, so its
                        // handling of non-string values applies here.
                        hashMapAdapter.read(reader)
                    } else if (reader.peek() === JsonToken.NULL) {
                        reader.nextNull()
                        continue
                    } else {
                        reader.skipValue()
                        continue
                    }
                    other = map
                }
                else -> {
                    // skipValue consumes the whole value, including any nested arrays or objects,
                    // so the reader stays aligned on the next key.
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Values absent from the JSON fall back to the defaults.
        val defaultObj = BaseModuleConfig()
        val realObj = BaseModuleConfig()
        return realObj.apply {
            repeatIntervalText = repeatInterval ?: defaultObj.repeatIntervalText
            thresholdText = threshold ?: defaultObj.thresholdText
            reportSamplingRateText = reportSamplingRate ?: defaultObj.reportSamplingRateText
            reportMaxTimesText = reportMaxTimes ?: defaultObj.reportMaxTimesText
            // defaultObj is built fresh on each read, so a defaulted filter or other is a new
            // collection not shared with any other config.
            this.filter = filter ?: defaultObj.filter
            this.other = other ?: defaultObj.other
        }
    }

    /**
     * Writes all six keys even when they hold defaults. The numeric settings go out as strings,
     * which is the only form read accepts back.
     */
    override fun write(writer: JsonWriter?, value: BaseModuleConfig?) {
        if (value == null) {
            writer!!.nullValue()
            return
        }
        writer!!.beginObject()
        writer.name("repeat_interval")
        writer.value(value.repeatIntervalText)
        writer.name("threshold")
        writer.value(value.thresholdText)
        writer.name("report_sampling_rate")
        writer.value(value.reportSamplingRateText)
        writer.name("report_max_times")
        writer.value(value.reportMaxTimesText)
        writer.name("filter")
        writer.beginArray()
        for (_item in value.filter) {
            writer.value(_item)
        }
        writer.endArray()
        writer.name("other")
        val otherAdapter = hashMapAdapter
        // The map goes through the same Gson adapter that read uses, so a written map can be read
        // back in the same shape.
        otherAdapter.write(writer, value.other)
        writer.endObject()
    }

}
