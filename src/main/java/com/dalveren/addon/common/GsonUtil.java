/*
 * Shares one Gson instance and the empty JSON object and array literals across the addon code.
 */
package com.dalveren.addon.common;

import com.google.gson.Gson;

public class GsonUtil {
    public static Gson GSON = new Gson();

    public static String EMPTY_JSON_OBJECT = "{}";
    public static String EMPTY_JSON_ARRAY = "[]";

}
