/*
 * Adapts an orhanobut Printer to the LogHandler base type. Its nested variant supplies a Printer
 * that discards everything, and SZLogger.noOpLogger hands that variant out when logging isn't
 * ready.
 */
package com.dalveren.sz.log.orhanbut;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Printer;
import com.dalveren.sz.log.LogHandler;

public class LoggerAdapter extends LogHandler {

    /**
     * Used as the fallback handler, so every Printer method here accepts any message, arguments or
     * throwable and has no effect.
     */
    public static class NoOpLoggerAdapter extends LoggerAdapter {
        public NoOpLoggerAdapter() {
            super(new Printer() {
                @Override
                public void d(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void d(@Nullable Object object) {

                }

                @Override
                public void e(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void e(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void addAdapter(@NonNull LogAdapter adapter) {

                }

                // Returning this instead of a new Printer keeps tag-chained calls such as
                // t("X").d(...) inside the same silent printer.
                @Override
                public Printer t(@Nullable String tag) {
                    return this;
                }

                @Override
                public void w(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void i(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void v(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void wtf(@NonNull String message, @Nullable Object... args) {

                }

                @Override
                public void json(@Nullable String json) {

                }

                @Override
                public void xml(@Nullable String xml) {

                }

                @Override
                public void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {

                }

                @Override
                public void clearLogAdapters() {

                }
            });
        }
    }

    public LoggerAdapter(@NonNull Printer logger) {
        
    }
}
