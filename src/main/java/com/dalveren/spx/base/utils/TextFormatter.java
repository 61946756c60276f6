package com.dalveren.spx.base.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextFormatter {

    private TextFormatter() {
    }

    /** Null becomes "", other text loses its leading and trailing whitespace. */
    @NonNull
    public static String normalize(@Nullable String text) {
        return text == null ? "" : text.trim();
    }
}
