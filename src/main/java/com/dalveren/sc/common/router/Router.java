package com.dalveren.sc.common.router;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Short forms of {@link Router2}.
 */
public final class Router {
    private Router() {
    }

    @Nullable
    public static Object navigate(String path) {
        return Router2.navigate(path);
    }

    @Nullable
    public static Object navigate(String path, @Nullable Bundle extras) {
        return Router2.navigate(path, extras);
    }

    /** The provider implementing the service. */
    public static <T> T navigation(@NonNull Class<? extends T> service) {
        return Router2.getProvider(service);
    }
}
