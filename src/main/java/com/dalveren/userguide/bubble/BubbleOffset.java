package com.dalveren.userguide.bubble;

/**
 * Where a bubble sits against its anchor: horizontal alignment and the side it is shown on.
 */
public class BubbleOffset {

    /** Centred on the anchor. */
    public static final int CENTER = 0;

    /** Above the anchor, arrow pointing down. */
    public static final int ABOVE = 1;

    /** Below the anchor, arrow pointing up. */
    public static final int BELOW = 2;

    public final int horizontal;

    public final int vertical;

    public BubbleOffset(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
