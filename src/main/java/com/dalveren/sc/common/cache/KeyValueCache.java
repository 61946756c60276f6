package com.dalveren.sc.common.cache;

import java.io.IOException;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Key-value store on SharedPreferences. Plain keys live in the app store; the "global" accessors
 * use a second file that app data clearing (e.g. logout) leaves alone.
 */
public final class KeyValueCache {
    private static final String NAME = "sc_key_value_cache";
    private static final String GLOBAL_NAME = "sc_key_value_cache_global";
    private static volatile KeyValueCache instance;

    private final SharedPreferences preferences;
    private final SharedPreferences globalPreferences;
    /** With commitSync, writes reach the disk before the put returns; otherwise they are applied async. */
    private final boolean commitSync;

    private KeyValueCache(Context context, boolean commitSync) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        this.globalPreferences = app.getSharedPreferences(GLOBAL_NAME, Context.MODE_PRIVATE);
        this.commitSync = commitSync;
    }

    public static KeyValueCache getInstance(@NonNull Context context) {
        return getInstance(context, false);
    }

    /** One store per process; the flag of the first call decides how writes are flushed. */
    public static KeyValueCache getInstance(@NonNull Context context, boolean commitSync) {
        if (instance == null) {
            synchronized (KeyValueCache.class) {
                if (instance == null) {
                    instance = new KeyValueCache(context, commitSync);
                }
            }
        }
        return instance;
    }

    public static KeyValueCache of(@NonNull Context context) {
        return getInstance(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    private void save(SharedPreferences.Editor editor) {
        if (commitSync) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        save(preferences.edit().putBoolean(key, value));
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        save(preferences.edit().putInt(key, value));
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        save(preferences.edit().putLong(key, value));
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        save(preferences.edit().putFloat(key, value));
    }

    @Nullable
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    @Nullable
    public String getString(String key, @Nullable String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, @Nullable String value) {
        save(preferences.edit().putString(key, value));
    }

    /** A Serializable value, stored as Base64 text of its serialized form. */
    public void putObject(String key, @Nullable Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
                out.writeObject((java.io.Serializable) value);
            }
            putString(key, android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP));
        } catch (java.io.IOException e) {
            remove(key);
        }
    }

    /** The value putObject stored, or null when there is none or it can't be read back. */
    @Nullable
    public Object getObject(String key) {
        String text = getString(key, null);
        if (text == null) {
            return null;
        }
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(android.util.Base64.decode(text, android.util.Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public void remove(String key) {
        save(preferences.edit().remove(key));
    }

    @Nullable
    public String getGlobalString(String key) {
        return globalPreferences.getString(key, null);
    }

    public void putGlobalString(String key, @Nullable String value) {
        save(globalPreferences.edit().putString(key, value));
    }
}
