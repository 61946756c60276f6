package com.dalveren.navigator;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * Gson instances the navigator converts navigation data with.
 */
public final class GsonUtil {
    public static final Gson GSON = new Gson();

    @SuppressWarnings("deprecation")
    public static final JsonParser GSON_PARSER = new JsonParser();

    private GsonUtil() {
    }
}
