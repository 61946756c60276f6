/*
 * Holds two shared Gson instances, one that omits null fields and one that writes them, for
 * turning objects into JSON text and parsing text into a JsonObject.
 */
package com.dalveren.sc.tracker.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

    public final static Gson gson = new GsonBuilder()
            .create();

    public final static Gson gsonSerializeNulls = new GsonBuilder()
            .serializeNulls()
            .create();

    /**
     * Any Exception during parsing prints its stack trace and yields a fresh empty JsonObject
     * instead of propagating.
     */
    public static JsonObject parseJson(String json) {
        JsonObject jsonObject;
        try {
            jsonObject = gson.fromJson(json, JsonObject.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            jsonObject = new JsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = new JsonObject();
        }
        return jsonObject;
    }

    /**
     * The flag only chooses which shared Gson instance serializes, so a null field appears as null
     * or is left out.
     */
    public static String toJson3(Object object, boolean serializeNulls) {
        if (serializeNulls) {
            return gsonSerializeNulls.toJson(object);
        } else {
            return gson.toJson(object);
        }
    }

    /**
     * toJson and toJsonObject are plain delegates to toJson3 and parseJson.
     */
    public static String toJson(Object object, boolean serializeNulls) {
        return toJson3(object, serializeNulls);
    }

    public static JsonObject toJsonObject(String json) {
        return parseJson(json);
    }
}
