package com.dalveren.sc.common.helper;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;

/**
 * Passes a 401 (expired login cookie) to the handler the app installed.
 */
public final class CookieTimeoutHelper {

    public interface CookieTimeoutCallback {
        void logout(@Nullable HttpUrl httpUrl);
    }

    @Nullable
    private static volatile CookieTimeoutCallback handler;

    private CookieTimeoutHelper() {
    }

    public static void setHandler(@Nullable CookieTimeoutCallback callback) {
        handler = callback;
    }

    public static void onCookieTimeout(@Nullable HttpUrl httpUrl) {
        CookieTimeoutCallback current = handler;
        if (current != null) {
            current.logout(httpUrl);
        }
    }
}
