package com.dalveren.sz.log.orhanbut;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.f;
import com.orhanobut.logger.l;
import com.dalveren.sz.log.LogHandler;

/**
 * Base adapter. The constructor accepts an instance but does not keep it.
 */
public class LoggerAdapter extends LogHandler {

    /**
     * Every override has an empty body, so all messages, objects and throwables passed in are
     * dropped.
     */
    public static class NoOpLoggerAdapter extends LoggerAdapter {
        public NoOpLoggerAdapter() {
            super(new l() {
                @Override
                public void a(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void b(@Nullable Object object) {

                }

                @Override
                public void c(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void d(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void e(@NonNull f json) {

                }
            });
        }
    }

    /**
     * The argument is not stored anywhere.
     */
    public LoggerAdapter(@NonNull l logger) {
        
    }
}
