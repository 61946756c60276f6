/*
 * Callback receiving a view together with a string that may be null.
 */
package com.dalveren.spx.ui.widget.listener;

import android.view.View;

import androidx.annotation.Nullable;

public interface ViewTextListener {

    void onViewText(View view, @Nullable String text);
}
