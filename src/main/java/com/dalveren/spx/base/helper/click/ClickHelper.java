package com.dalveren.spx.base.helper.click;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.utils.ThrottledClickListener;

public final class ClickHelper {

    private ClickHelper() {
    }

    /**
     * Sets a listener that ignores repeated taps on the same view within a second. A null view is
     * ignored.
     */
    public static void setOnSingleClickListener(@Nullable View view, @NonNull View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
