package com.dalveren.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Helpers the navigator builds and starts its intents with.
 */
public final class NavigationUtil {

    private NavigationUtil() {
    }

    /**
     * Intent that opens [target] with [params] as its navigation data.
     */
    public static Intent pushIntent(Context from, Class<? extends Activity> target, JsonObject params) {
        return new NavigationIntent.Builder(from, target).data(params).build().getIntent();
    }

    /**
     * Copies every entry of source into target (target wins on equal keys) and returns target.
     */
    public static JsonObject copyOver(JsonObject source, JsonObject target) {
        JsonObject result = target != null ? target : new JsonObject();
        if (source != null) {
            for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
                if (!result.has(entry.getKey())) {
                    result.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /**
     * Starts the activity for a result, so pops can travel back, and closes [from] when asked.
     */
    public static void startActivity(Activity from, Intent intent, boolean isFinish) {
        if (isFinish) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, NavigatorImpl.START_ACTIVITY);
        }
    }

    /**
     * The navigation data of the intent, converted to [type].
     */
    public static <T> T paramFromIntent(Intent intent, Class<T> type) {
        return GsonUtil.GSON.fromJson(new NavigationIntent(intent).getData(), type);
    }
}
