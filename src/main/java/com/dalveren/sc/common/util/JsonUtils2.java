package com.dalveren.sc.common.util;

import androidx.annotation.Nullable;

/**
 * Serialises through the shared Gson of JsonUtils.
 */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    public static String toJson(@Nullable Object object) {
        return JsonUtils.toJson(object);
    }
}
