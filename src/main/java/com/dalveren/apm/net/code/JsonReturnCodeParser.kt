/*
 * Extracts an integer return code from a JSON object body by matching its top-level field names
 * against the given keys, ignoring case. parseCode runs Gson with ReturnCodeAdapter registered for
 * ReturnCodeBody, so the adapter builds the result instead of reflection. Any parse failure is
 * logged and yields null.
 */
package com.dalveren.apm.net.code

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog

open class JsonReturnCodeParser(
    private val codeKeys: List<String>
) {
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                ReturnCodeBody::class.java,
                ReturnCodeAdapter(codeKeys)
            )
            .create()
    }

    /**
     * With keys ["code"], {"Code":0,"msg":"x"} gives 0. A non-object body, a non-integer value
     * under a matching key, or no matching field gives null.
     */
    fun parseCode(body: String): Int? {
        return try {
            gson.fromJson(body, ReturnCodeBody::class.java)
        } catch (e: Throwable) {
            ApmLog.info("DefaultReturnCodeParser", "[parse] fail: ${e.message}")
            null
        }?.code
    }

    class ReturnCodeAdapter(private val codeKeys: List<String>) :
        TypeAdapter<ReturnCodeBody>() {

        override fun write(writer: JsonWriter?, value: ReturnCodeBody?) {}

        override fun read(reader: JsonReader): ReturnCodeBody {
            var returnCode: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // Only the first matching field is read. Later matches, even under a different
                // key, are skipped.
                if (returnCode == null && codeKeys.any {
                    it.equals(name, ignoreCase = true)
                }) {
                    returnCode = reader.nextInt()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            return ReturnCodeBody(returnCode)
        }
    }

    /**
     * Equality and hash depend only on code.
     */
    class ReturnCodeBody(val code: Int? = null) {

        override fun equals(other: Any?): Boolean {
            return this === other || (other is ReturnCodeBody && other.code == code)
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }

        override fun toString(): String {
            return "ResponseBody(code=$code)"
        }
    }
}
