/*
 * Opens one private SharedPreferences store for the update code and wraps string reads and writes,
 * so a store that fails to open gives defaults instead of throwing.
 */
package com.dalveren.update.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfigPrefs {

    private static final String FILE_NAME = "update_app_config.xml";

    @Nullable
    public static SharedPreferences getPrefs(@NonNull Context context) {
        // Catching Throwable covers errors as well as exceptions, and each caller of getPrefs here
        // checks for null.
        try {
            return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        } catch (Throwable e) {
            // preferences could not be opened; callers treat null as unavailable
            return null;
        }
    }

    public static String getString(@NonNull Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs == null) {
            return defaultValue;
        } else {
            return prefs.getString(key, defaultValue);
        }
    }

    public static void putString(@NonNull Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs == null) {
            return;
        }
        // apply writes to disk asynchronously: the value is visible in memory at once but may not
        // be persisted yet.
        prefs.edit().putString(key, value).apply();
    }
}
