package com.dalveren.userguide.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a bubble; a plain colour background becomes the bubble's fill (white
 * otherwise), and the arrow's height is added to the padding on its side.
 */
public class BubbleRelativeLayout extends RelativeLayout implements BubbleStyle {

    private final BubbleDrawable bubble;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
