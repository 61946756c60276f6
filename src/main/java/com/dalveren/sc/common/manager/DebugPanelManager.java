package com.dalveren.sc.common.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * A small floating button on test builds that switches showing translation keys instead of texts.
 */
public final class DebugPanelManager {
    private static final DebugPanelManager INSTANCE = new DebugPanelManager();

    public interface Callback {
        boolean isShowTranslationKey();

        void setShowTranslationKey(boolean isShow);

        boolean isEnabled();

        default void prepare() {
            DebugPanelCallbackDefaults.prepare(this);
        }

        default boolean isAvailable() {
            return DebugPanelCallbackDefaults.isAvailable(this);
        }
    }

    @Nullable
    private Callback callback;
    @Nullable
    private WeakReference<TextView> panelRef;

    private DebugPanelManager() {
    }

    public static DebugPanelManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.prepare();
        }
    }

    public boolean isShowTranslationKey() {
        return callback != null && callback.isShowTranslationKey();
    }

    /** Puts the button on the activity, when the panel is available. */
    public void show(@NonNull Activity activity) {
        hide();
        if (callback == null || !callback.isAvailable()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        TextView panel = new TextView(activity);
        panel.setTextColor(Color.WHITE);
        panel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                activity.getResources().getDisplayMetrics()));
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding);
        panel.setBackground(background);
        updateText(panel);
        panel.setOnClickListener(v -> {
            if (callback != null) {
                callback.setShowTranslationKey(!callback.isShowTranslationKey());
                updateText(panel);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        params.setMargins(padding, padding, padding, padding * 8);
        content.addView(panel, params);
        panelRef = new WeakReference<>(panel);
    }

    private void updateText(TextView panel) {
        panel.setText(isShowTranslationKey() ? "keys: on" : "keys: off");
    }

    public void hide() {
        TextView panel = panelRef == null ? null : panelRef.get();
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        panelRef = null;
    }
}
