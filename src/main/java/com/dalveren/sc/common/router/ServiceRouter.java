package com.dalveren.sc.common.router;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Looks up providers by their service interface through {@link Router2}.
 */
public final class ServiceRouter {
    private ServiceRouter() {
    }

    @Nullable
    public static <T> T getService(@NonNull Class<? extends T> service) {
        return Router2.getService(service);
    }
}
