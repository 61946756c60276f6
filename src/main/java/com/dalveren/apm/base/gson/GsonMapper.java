/*
 * Parses JSON text into the requested type with a caller-supplied Gson, turning null input and any
 * parse failure into a null result, with failures logged.
 */
package com.dalveren.apm.base.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.dalveren.apm.base.log.ApmLog;

import java.lang.reflect.Type;

/**
 * 封装gson fromJson方法<T>，避免{@link com.google.gson.JsonSyntaxException}
 */
public final class GsonMapper {

    static {
        new JsonParser();
    }

    /**
     * Returns null both for null json and for any Throwable raised by Gson, so a caller cannot
     * tell those cases apart.
     */
    public static final <T> T fromJsonSafely(Gson gson, String json, Type type) {
        T t = null;
        if (json != null) {
            try {
                t = gson.fromJson(json, type);
            } catch (Throwable e) {
                ApmLog.INSTANCE.logWithThrowable("GsonExtension", "[safelyMap] error:", e);
            }
        }

        return t;
    }
}
