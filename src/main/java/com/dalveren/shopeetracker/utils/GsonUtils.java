package com.dalveren.shopeetracker.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gson helpers of the tracker.
 */
public final class GsonUtils {

    public static final Gson gson = new Gson();

    public static final Gson serializeNullsGson = new GsonBuilder().serializeNulls().create();

    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    private GsonUtils() {
    }

    /**
     * Parses a JSON object; null when the text is empty, not JSON or not an object.
     */
    public static JsonObject fromString(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            Logger.debug(e);
            return null;
        }
    }

    public static String toJson(Object object, boolean pretty) {
        return (pretty ? prettyGson : gson).toJson(object);
    }
}
