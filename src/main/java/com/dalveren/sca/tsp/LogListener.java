/*
 * Callback receiving log entries as a type, a message and an optional throwable.
 */
package com.dalveren.sca.tsp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogListener {
    void log(@NonNull String type, @NonNull String message, @Nullable Throwable throwable);
}
