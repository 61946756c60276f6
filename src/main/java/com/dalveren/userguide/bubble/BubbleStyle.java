package com.dalveren.userguide.bubble;

/**
 * A view drawn as a bubble whose arrow points at an anchor.
 */
public interface BubbleStyle {

    enum ArrowDirection {
        None,
        Up,
        Down
    }

    void setArrowDirection(ArrowDirection direction);

    ArrowDirection getArrowDirection();

    /**
     * x, in this view's own coordinates, where the arrow's tip should be.
     */
    void setArrowTo(int x);
}
