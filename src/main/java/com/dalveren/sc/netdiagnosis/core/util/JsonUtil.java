/*
 * Wraps one shared Gson instance for object-to-JSON conversion and uses org.json to build a
 * JSONObject, turning parse errors into null or an empty object instead of exceptions.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;

/**
 * json工具类, 封装gson
 *
 */
public class JsonUtil {
    public static Gson gson = new Gson();
    
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            // Malformed JSON gives null; other Gson failures are not caught and still throw.
            return null;
        }
    }
    
    /**
     * @param src 源对象
     * @return json字符串
     */
    public static String toJson(Object src) {
        return gson.toJson(src);
    }
    
    public static org.json.JSONObject toJsonObject(String json) {
        try {
            return new org.json.JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad input yields an empty object, so callers cannot tell a failed parse from a
            // parsed "{}".
            return new org.json.JSONObject();
        }
    }
}
