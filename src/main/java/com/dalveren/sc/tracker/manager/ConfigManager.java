package com.dalveren.sc.tracker.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.model.TrackerConfig;
import com.dalveren.sc.tracker.utils.JsonUtils;

/**
 * The tracking config of the current session. A config received for a session is stored with it,
 * so a later start of the same session reads it back; without one the tracker's own config holds.
 */
public final class ConfigManager {
    private static final String PREFS = "sc_tracker_config";
    private static final String KEY_SESSION = "session";
    private static final String KEY_CONFIG = "config";
    @Nullable
    private static volatile ConfigManager instance;

    private final SharedPreferences prefs;
    @Nullable
    private String session;
    @Nullable
    private TrackerConfig config;

    private ConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void init(@NonNull Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
    }

    @NonNull
    public static ConfigManager getInstance() {
        ConfigManager current = instance;
        if (current == null) {
            throw new IllegalStateException("ConfigManager.init was not called");
        }
        return current;
    }

    /** Switches to the session: its stored config if there is one, and a fresh tracking session. */
    public synchronized void updateSession(@Nullable String token) {
        session = token;
        config = null;
        if (!TextUtils.isEmpty(token) && token.equals(prefs.getString(KEY_SESSION, null))) {
            try {
                config = JsonUtils.gson.fromJson(prefs.getString(KEY_CONFIG, null), TrackerConfig.class);
            } catch (Exception e) {
                config = null;
            }
        }
        SessionManager2.instance.refreshSession(true);
    }

    /** Stores the config received for the current session. */
    public synchronized void saveConfig(@NonNull TrackerConfig received) {
        config = received;
        prefs.edit()
                .putString(KEY_SESSION, session)
                .putString(KEY_CONFIG, JsonUtils.gson.toJson(received))
                .apply();
    }

    @NonNull
    public synchronized TrackerConfig getConfig() {
        return config != null ? config : Tracker.getInstance().getConfig();
    }
}
