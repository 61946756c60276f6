package com.dalveren.userguide.bubble;

import android.view.View;

/**
 * Works out where a bubble's window goes next to its anchor and points the bubble's arrow at the
 * anchor's centre.
 */
public final class BubblePosition {

    private BubblePosition() {
    }

    /**
     * Measures content and returns its screen position {x, y}: centred on the anchor (moved by
     * offsetX, kept on screen), gap pixels above or below it. bubbleView, when given, gets its
     * arrow tip set to the anchor's centre.
     */
    public static int[] place(View anchor, View content, BubbleStyle bubbleView, boolean above, int offsetX, int gap) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getRootView().getWidth();
        if (screenWidth <= 0) {
            screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        }
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorCenter = location[0] + anchor.getWidth() / 2;
        int x = Math.max(0, Math.min(screenWidth - width, anchorCenter - width / 2 + offsetX));
        int y = above ? location[1] - height - gap : location[1] + anchor.getHeight() + gap;
        if (bubbleView != null) {
            bubbleView.setArrowTo(anchorCenter - x);
        }
        return new int[]{x, y};
    }
}
