/*
 * Common contract for building share intents: an SMS intent, a dial intent, or a list of file-view
 * intents. Every method may return null, so callers must handle that.
 */
package com.dalveren.spx.base.feature.share;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface IntentFactory {
    @Nullable
    Intent createSmsIntent(@NonNull Context context, @Nullable String phone, @Nullable String content);

    @Nullable
    Intent createDialIntent(@NonNull Context context, @Nullable String phone);

    @Nullable
    List<Intent> createFileIntents(@NonNull Context context, @Nullable String path);
}
