package com.dalveren.userguide.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a bubble (the userguide bubbles' layouts: layout_simple_bubble and the others); a plain colour background becomes the bubble's fill (white
 * otherwise), and the arrow's height is added to the padding on its side.
 */
public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {

    private final BubbleDrawable bubble;
    private final int padLeft;
    private final int padTop;
    private final int padRight;
    private final int padBottom;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padLeft = getPaddingLeft();
        padTop = getPaddingTop();
        padRight = getPaddingRight();
        padBottom = getPaddingBottom();
        Drawable background = getBackground();
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE;
        bubble = new BubbleDrawable(getResources().getDisplayMetrics().density, color);
        setBackground(bubble);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        bubble.direction = direction == null ? ArrowDirection.None : direction;
        int arrow = bubble.arrowHeight();
        setPadding(padLeft, padTop + (bubble.direction == ArrowDirection.Up ? arrow : 0),
                padRight, padBottom + (bubble.direction == ArrowDirection.Down ? arrow : 0));
        invalidate();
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
