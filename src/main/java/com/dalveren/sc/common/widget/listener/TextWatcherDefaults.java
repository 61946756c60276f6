package com.dalveren.sc.common.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The default bodies of {@link SimpleTextWatcher}'s callbacks: nothing happens.
 */
public final class TextWatcherDefaults {
    private TextWatcherDefaults() {
    }

    public static void beforeTextChanged(TextWatcher watcher, CharSequence s, int start, int count, int after) {
    }

    public static void onTextChanged(TextWatcher watcher, CharSequence s, int start, int before, int count) {
    }

    public static void afterTextChanged(TextWatcher watcher, Editable s) {
    }
}
