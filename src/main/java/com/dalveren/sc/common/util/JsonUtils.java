package com.dalveren.sc.common.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers that never throw: an empty or malformed string gives null.
 */
public final class JsonUtils {
    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(@Nullable Object object) {
        return GSON.toJson(object);
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            android.util.Log.w(TAG, "fromJson " + clazz + " failed: " + e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            android.util.Log.w(TAG, "fromJson " + type + " failed: " + e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJsonType(@Nullable String json, Type type) {
        return fromJson(json, type);
    }

    @Nullable
    public static Object fromJsonWithType(@Nullable String json, Type type) {
        return fromJson(json, type);
    }

    /** Parses a JSON array element by element; null when the text is not an array. */
    @Nullable
    public static <T> List<T> parseList(@Nullable String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, clazz));
            }
            return list;
        } catch (Exception e) {
            android.util.Log.w(TAG, "parseList " + clazz + " failed: " + e);
            return null;
        }
    }
}
