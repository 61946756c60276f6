/*
 * Logging contract with debug, info and error methods that take a format string and optional
 * arguments. It also has one variant for a throwable and one for a plain object.
 */
package com.dalveren.sz.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger2 {
    void logDebug(@NonNull String format, @Nullable Object... args);

    void logException(@Nullable Throwable info, @NonNull String format, @Nullable Object... args);

    void logInfo(@NonNull String format, @Nullable Object... args);

    void logObject(@Nullable Object object);

    void logError(@NonNull String format, @Nullable Object... args);
}
