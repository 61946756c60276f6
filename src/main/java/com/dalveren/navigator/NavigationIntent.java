package com.dalveren.navigator;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;

/**
 * An Intent that carries navigation data in its extras: the target path, the params (JSON), the
 * source screen name, push and pop options, and whether it comes from a jump.
 */
public class NavigationIntent {

    public static final String EXTRA_PATH = "navigator_path";
    public static final String EXTRA_DATA = "navigator_data";
    public static final String EXTRA_FROM_NAME = "navigator_from_name";
    public static final String EXTRA_PUSH_OPTION = "navigator_push_option";
    public static final String EXTRA_POP_OPTION = "navigator_pop_option";
    public static final String EXTRA_JUMP_OPTION = "navigator_jump_option";
    public static final String EXTRA_FROM_JUMP = "navigator_from_jump";

    private final Intent intent;

    public NavigationIntent(Intent intent) {
        this.intent = intent != null ? intent : new Intent();
    }

    public Intent getIntent() {
        return intent;
    }

    public NavigationPath getPath() {
        return NavigationPath.decode(intent.getStringExtra(EXTRA_PATH));
    }

    /**
     * The params, never null.
     */
    public JsonObject getData() {
        String json = intent.getStringExtra(EXTRA_DATA);
        if (json == null || json.isEmpty()) {
            return new JsonObject();
        }
        try {
            return GsonUtil.GSON.fromJson(json, JsonObject.class);
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public String getFromName() {
        String name = intent.getStringExtra(EXTRA_FROM_NAME);
        return name != null ? name : "";
    }

    public PushOption getPushOption() {
        PushOption option = fromJson(EXTRA_PUSH_OPTION, PushOption.class);
        return option != null ? option : PushOption.empty();
    }

    public PopOption getPopOption() {
        PopOption option = fromJson(EXTRA_POP_OPTION, PopOption.class);
        return option != null ? option : PopOption.empty();
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = intent.getStringExtra(key);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtil.GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {
        private final Intent intent;

        /**
         * For result intents, which name no target.
         */
        public Builder() {
            this.intent = new Intent();
        }

        public Builder(Context context, Class<?> target) {
            this.intent = new Intent(context, target);
        }

        public Builder path(NavigationPath path) {
            if (path != null) {
                intent.putExtra(EXTRA_PATH, path.encode());
            }
            return this;
        }

        public Builder data(JsonObject data) {
            intent.putExtra(EXTRA_DATA, data != null ? data.toString() : "{}");
            return this;
        }

        public Builder fromName(String fromName) {
            intent.putExtra(EXTRA_FROM_NAME, fromName);
            return this;
        }

        public Builder pushOption(PushOption option) {
            intent.putExtra(EXTRA_PUSH_OPTION, GsonUtil.GSON.toJson(option));
            return this;
        }

        public Builder popOption(PopOption option) {
            intent.putExtra(EXTRA_POP_OPTION, GsonUtil.GSON.toJson(option));
            return this;
        }

        public Builder fromJump(boolean fromJump, JumpOption option) {
            intent.putExtra(EXTRA_FROM_JUMP, fromJump);
            if (option != null) {
                intent.putExtra(EXTRA_JUMP_OPTION, GsonUtil.GSON.toJson(option));
            }
            return this;
        }

        public Builder addFlags(int flags) {
            intent.addFlags(flags);
            return this;
        }

        public NavigationIntent build() {
            return new NavigationIntent(intent);
        }
    }
}
