package com.dalveren.web.sdk.bridge.internal;

import androidx.annotation.Nullable;

/**
 * Answers a module's pending page call; a provider that works outside the module is handed one.
 */
public interface WebPromise<T> {
    void resolve(@Nullable T response);
}
