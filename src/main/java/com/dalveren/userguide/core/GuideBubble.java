package com.dalveren.userguide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.bubble.BubblePosition;
import com.dalveren.userguide.bubble.BubbleStyle;
import com.dalveren.userguide.model.BubbleConfig;
import com.dalveren.userguide.listener.GuideStateListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A built guide: its bubbles are shown one at a time in popup windows next to their anchors. The
 * guide's key is recorded as shown in the "user_guide" preferences when it starts.
 */
public class GuideBubble {

    private static final String PREFS = "user_guide";

    /** The guide whose bubble is up, for bubbles that close the previous one. */
    private static WeakReference<GuideBubble> current = new WeakReference<>(null);

    private final Activity activity;
    private final String key;
    private final boolean alwaysShow;
    private final List<BubbleConfig> bubbles;
    private final GuideStateListener stateListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PopupWindow window;
    private boolean showing;

    GuideBubble(Activity activity, String key, boolean alwaysShow, List<BubbleConfig> bubbles,
            GuideStateListener stateListener) {
        this.activity = activity;
        this.key = key;
        this.alwaysShow = alwaysShow;
        this.bubbles = bubbles;
        this.stateListener = stateListener;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Starts the guide at its first bubble; does nothing when it is already up, has no bubbles, or
     * its key was shown before and it is not always shown.
     */
    public void show() {
        if (showing || bubbles.isEmpty() || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (key != null && !alwaysShow && prefs.getBoolean(key, false)) {
            return;
        }
        if (key != null) {
            prefs.edit().putBoolean(key, true).apply();
        }
        showing = true;
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                handler.removeCallbacksAndMessages(null);
                closeWindow();
            }
        });
        if (stateListener != null) {
            stateListener.onShow(this);
        }
        showStep(0);
    }

    /** Closes the guide, whichever bubble is up. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacksAndMessages(null);
        closeWindow();
        if (current.get() == this) {
            current.clear();
        }
        if (stateListener != null) {
            stateListener.onDismiss(this);
        }
    }

    private void showStep(int step) {
        closeWindow();
        handler.removeCallbacksAndMessages(null);
        if (!showing) {
            return;
        }
        if (step >= bubbles.size()) {
            dismiss();
            return;
        }
        BubbleConfig config = bubbles.get(step);
        View anchor = config.getAnchor();
        if (anchor == null || config.getLayoutId() == 0) {
            showStep(step + 1);
            return;
        }
        GuideBubble previous = current.get();
        if (config.isDismissPrevious() && previous != null && previous != this) {
            previous.dismiss();
        }
        current = new WeakReference<>(this);

        View content = LayoutInflater.from(activity).inflate(config.getLayoutId(), null, false);
        View bubbleView = config.getBubbleViewId() != 0 ? content.findViewById(config.getBubbleViewId()) : null;
        BubbleStyle style = bubbleView instanceof BubbleStyle ? (BubbleStyle) bubbleView
                : content instanceof BubbleStyle ? (BubbleStyle) content : null;
        boolean above = config.getOffset().vertical == BubbleOffset.ABOVE;
        if (style != null) {
            style.setArrowDirection(above ? BubbleStyle.ArrowDirection.Down : BubbleStyle.ArrowDirection.Up);
        }
        if (config.getBackgroundColor() != 0 && bubbleView != null && bubbleView.getBackground() != null) {
            bubbleView.getBackground().setColorFilter(new PorterDuffColorFilter(config.getBackgroundColor(), PorterDuff.Mode.SRC_IN));
        }
        View close = config.getCloseId() != 0 ? content.findViewById(config.getCloseId()) : null;
        if (close != null) {
            close.setOnClickListener(v -> dismiss());
        }
        if (config.getViewListener() != null) {
            config.getViewListener().onViewCreated(content, this);
        }
        View next = config.getNextViewId() != 0 ? content.findViewById(config.getNextViewId()) : null;
        if (next != null) {
            next.setOnClickListener(v -> showStep(step + 1));
        }
        if (config.isDismissOnTouch()) {
            content.setOnClickListener(v -> dismiss());
        }

        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        if (config.isOutsideTouchable()) {
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
        }
        // Closed by an outside touch or by the system: the guide ends.
        popup.setOnDismissListener(() -> {
            if (window == popup) {
                window = null;
                dismiss();
            }
        });
        window = popup;
        anchor.post(() -> {
            if (window != popup) {
                return;
            }
            if (activity.isFinishing() || anchor.getWindowToken() == null) {
                dismiss();
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            int[] position = BubblePosition.place(anchor, content, style, above,
                    Math.round(config.getOffsetX() * density), Math.round((config.getOffsetY() + config.getHighlightPadding()) * density));
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, position[0], position[1]);
            if (config.getDuration() > 0) {
                handler.postDelayed(() -> {
                    if (window == popup) {
                        showStep(step + 1);
                    }
                }, config.getDuration());
            }
        });
    }

    private void closeWindow() {
        PopupWindow old = window;
        window = null;
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
    }
}
