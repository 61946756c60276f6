/*
 * Converts objects to and from JSON through one shared Gson instance, which Gson allows across
 * threads.
 */
package com.dalveren.offlinepackage.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        // A parse or type failure is logged and returns null, so a null result can mean bad input
        // as well as JSON null.
        try {
            return gson.fromJson(json, cls);
        } catch(Exception e) {
            OfflineLog.log("fromjson exception class");
            return null;
        }
    }

    /**
     * Takes a Type so generic targets such as a list of some class, built with a Gson TypeToken,
     * keep their element type.
     */
    public static <T> T fromJsonType(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            OfflineLog.log("fromjson exception type");
            return null;
        }
    }

    public static String toJson(Object body) {
        return gson.toJson(body);
    }

}
