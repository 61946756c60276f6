/*
 * Reads a named member of a JsonObject as a JsonArray, giving null or a fallback when the key is
 * null or absent or holds a non-array value; getJsonArrayOrDefault builds on getJsonArray.
 */
package com.dalveren.apm.base.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonArrayUtils {

    /**
     * A member holding a JSON null or an object also yields defaultValue, because getJsonArray
     * returns null for both.
     */
    public static final JsonArray getJsonArrayOrDefault(JsonObject object, String key,
            JsonArray defaultValue) {
        JsonArray array = getJsonArray(object, key);
        return array != null ? array : defaultValue;
    }

    // Default-argument bridge: bit 2 of the mask means the default value is null.
    public static JsonArray getJsonArrayOrDefault$default(JsonObject object, String key, JsonArray defaultValue,
            int mask, Object marker) {
        // For example, a mask of 2 or 6 discards the passed defaultValue, while a mask of 0 or 1
        // keeps it.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }

        return getJsonArrayOrDefault(object, key, defaultValue);
    }

    public static final JsonArray getJsonArray(JsonObject object, String key) {
        JsonArray array = null;
        // A null key short-circuits before has() is called, but the object itself must be
        // non-null.
        if (key != null && object.has(key)) {
            JsonElement element = object.get(key);
            if (element != null) {
                // Primitives, objects and JsonNull leave array null rather than throwing.
                if (element.isJsonArray()) {
                    array = element.getAsJsonArray();
                }
            }
        }
        return array;
    }
}
