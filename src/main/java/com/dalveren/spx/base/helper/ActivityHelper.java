package com.dalveren.spx.base.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Per-screen helper that a screen creates for itself; it holds the screen it works for.
 */
public class ActivityHelper {
    @NonNull
    public final Activity activity;

    public ActivityHelper(@NonNull Activity activity) {
        this.activity = activity;
    }
}
