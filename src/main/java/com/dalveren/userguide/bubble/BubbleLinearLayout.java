package com.dalveren.userguide.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a bubble (the userguide bubbles' layouts: layout_simple_bubble and the others); a plain colour background becomes the bubble's fill (white
 * otherwise), and the arrow's height is added to the padding on its side.
 */
public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {

    private final BubbleDrawable bubble;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubble = new BubbleDrawable(this);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        bubble.setDirection(direction);
    }

    @Override
    public ArrowDirection getArrowDirection() {
        return bubble.direction;
    }

    @Override
    public void setArrowTo(int x) {
        bubble.arrowTo = x;
        invalidate();
    }
}
