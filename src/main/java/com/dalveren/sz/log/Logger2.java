package com.dalveren.sz.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logging contract: format string plus optional args. Only error takes a throwable, placed first,
 * and it may be null.
 */
public interface Logger2 {
    void debug(@NonNull String format, @Nullable Object... args);

    void error(@Nullable Throwable info, @NonNull String format, @Nullable Object... args);

    void info(@NonNull String format, @Nullable Object... args);

    void logObject(@Nullable Object object);

    void warn(@NonNull String format, @Nullable Object... args);
}
