package com.dalveren.userguide.bubble;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A one-off bubble around a ready view: set how it behaves, then anchor() shows it next to a view.
 */
public class BubbleViewParam {

    private final Activity activity;
    private final View contentView;
    private final BubbleStyle bubbleView;
    private boolean keepShow;
    private boolean autoRemove = true;
    private int margin;
    private long dismissDelay = 3000L;

    /**
     * contentView is what the window shows; bubbleView, inside it, is the part drawn as a bubble.
     */
    public BubbleViewParam(Activity activity, View contentView, BubbleStyle bubbleView) {
        this.activity = activity;
        this.contentView = contentView;
        this.bubbleView = bubbleView;
    }

    /** When true the bubble stays until it is removed; else it goes after dismissDelay. */
    public BubbleViewParam enableKeepShow(boolean keepShow) {
        this.keepShow = keepShow;
        return this;
    }

    /** When true a tap on the bubble or outside it removes the bubble. */
    public BubbleViewParam autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** Gap in pixels between the anchor and the bubble. */
    public BubbleViewParam margin(int margin) {
        this.margin = margin;
        return this;
    }

    public BubbleViewParam dismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
        return this;
    }

    /**
     * Shows the bubble once the anchor is laid out: below it for an Up arrow, above it for Down.
     */
    public void anchor(View anchor, BubbleStyle.ArrowDirection direction) {
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        if (bubbleView != null) {
            bubbleView.setArrowDirection(direction);
        }
        anchor.post(() -> show(anchor, direction == BubbleStyle.ArrowDirection.Down));
    }

    private void show(View anchor, boolean above) {
        if (activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        if (autoRemove) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            contentView.setOnClickListener(v -> window.dismiss());
        }
        int[] position = BubblePosition.place(anchor, contentView, bubbleView, above, 0, margin);
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, position[0], position[1]);
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        if (!keepShow) {
            anchor.postDelayed(() -> {
                if (window.isShowing() && !activity.isFinishing()) {
                    window.dismiss();
                }
            }, dismissDelay);
        }
    }
}
