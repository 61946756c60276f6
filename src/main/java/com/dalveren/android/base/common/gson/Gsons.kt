/*
 * Holds shared Gson instances: a plain default one, and a private one whose adapters for Int,
 * Long, Boolean, Double, Float and String turn a JSON null or an unreadable token into 0, false or
 * an empty string instead of failing. SafeParseAdapter does this by pairing a read lambda and a
 * write lambda with a fallback value, and it logs each fallback caused by an error.
 */
package com.dalveren.android.base.common.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.chat.common.createLazy

object Gsons {

    val defaultGson: Gson by createLazy { GsonBuilder().create() }

    private val risilentGson: Gson by createLazy {
        // The numeric readers take the token through nextString, so both 12 and "12" read as 12,
        // while "abc" raises NumberFormatException and falls back to the zero default. Boolean
        // uses nextBoolean, so the string "true" is rejected and reads as false.
        GsonBuilder()
                .registerTypeAdapter(Int::class.javaPrimitiveType, SafeParseAdapter(
                        writeVal = { writer, i -> writer.value(i) },
                        readVal = { reader -> reader.nextString().toInt() },
                        defVal = 0
                ))
                .registerTypeAdapter(Long::class.javaPrimitiveType, SafeParseAdapter(
                        writeVal = { writer, i -> writer.value(i) },
                        readVal = { reader -> reader.nextString().toLong() },
                        defVal = 0L
                ))
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, SafeParseAdapter(
                        writeVal = { writer, i -> writer.value(i) },
                        readVal = { reader -> reader.nextBoolean() },
                        defVal = false
                ))
                .registerTypeAdapter(Double::class.javaPrimitiveType, SafeParseAdapter(
                        writeVal = { writer, i -> writer.value(i) },
                        readVal = { reader -> reader.nextString().toDouble() },
                        defVal = 0.0
                ))
                .registerTypeAdapter(Float::class.javaPrimitiveType, SafeParseAdapter(
                        writeVal = { writer, i -> writer.value(i) },
                        readVal = { reader -> reader.nextString().toFloat() },
                        defVal = 0f
                ))
                .registerTypeAdapter(String::class.java, SafeParseAdapter(
                        writeVal = { writer, i -> writer.value(i) },
                        readVal = { reader -> reader.nextString() },
                        defVal = ""
                ))
                .create()
    }

    class SafeParseAdapter<T>(
        private val writeVal: (JsonWriter, T) -> Unit,
        private val readVal: (JsonReader) -> T,
        private val defVal: T
    ) : TypeAdapter<T>() {

        override fun read(reader: JsonReader): T {
            // The null token is consumed so the reader moves on to the next token, and it maps to
            // defVal without logging.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return defVal
            }
            // A NumberFormatException is raised after the token has already been consumed, so only
            // the IllegalStateException case needs the skip below.
            return try {
                readVal(reader)
            } catch (e: Throwable) {
                // A token of the wrong type is left unread by the reader, so step past it here.
                if (e is IllegalStateException) reader.skipValue()
                LogHelper.logError(TAG, "[read] $defVal cause handle error: ${e.message}")
                defVal
            }
        }

        /**
         * A null value is written as defVal, for example 0 for a null Int, so this adapter itself
         * never writes JSON null.
         */
        override fun write(out: JsonWriter, value: T?) {
            if (value == null) {
                writeVal(out, defVal)
            } else {
                writeVal(out, value)
            }
        }
    }

    private const val TAG = "Gsons"
}
