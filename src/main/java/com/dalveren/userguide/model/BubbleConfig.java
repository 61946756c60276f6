package com.dalveren.userguide.model;

import android.view.View;

import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.listener.BubbleViewListener;

/**
 * One bubble of a guide: its layout, the view it points at, and how it goes away.
 */
public class BubbleConfig {

    private int layoutId;
    private int bubbleViewId;
    private boolean outsideTouchable;
    private boolean dismissOnTouch;
    private boolean dismissPrevious;
    private long duration;
    private boolean autoDismiss = true;
    private int nextViewId;
    private int closeId;
    private BubbleViewListener viewListener;
    private View anchor;
    private BubbleOffset offset = new BubbleOffset(BubbleOffset.CENTER, BubbleOffset.BELOW);
    private int offsetX;
    private int offsetY;
    private int backgroundColor;
    private int highlightPadding;

    public static BubbleConfig create() {
        return new BubbleConfig();
    }

    /** Same as create. */
    public static BubbleConfig newInstance() {
        return create();
    }

    /** Same as setLayout. */
    public void setLayoutRes(int layoutId, int bubbleViewId) {
        setLayout(layoutId, bubbleViewId);
    }

    /** Same as setOutsideCancelable. */
    public void setCancelable(boolean cancelable) {
        setOutsideCancelable(cancelable);
    }

    /** Same as setViewListener. */
    public void setOnBubbleViewListener(BubbleViewListener viewListener) {
        setViewListener(viewListener);
    }

    /** Same as setAnchor. */
    public void addHighlight(View anchor, BubbleOffset offset, int offsetX, int offsetY) {
        setAnchor(anchor, offset, offsetX, offsetY);
    }

    /** The bubble's fill colour (0 keeps the layout's). */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** Extra gap, in dp, between the anchor and the bubble. */
    public void setHighlightPadding(int highlightPadding) {
        this.highlightPadding = highlightPadding;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getHighlightPadding() {
        return highlightPadding;
    }

    /**
     * layoutId is inflated for the bubble; bubbleViewId is the view in it drawn as the bubble (its
     * arrow is turned toward the anchor).
     */
    public void setLayout(int layoutId, int bubbleViewId) {
        this.layoutId = layoutId;
        this.bubbleViewId = bubbleViewId;
    }

    /** When true a touch outside the bubble closes the guide. */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /** Same as setOutsideTouchable. */
    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideTouchable = outsideCancelable;
    }

    /** When true a tap on the bubble closes the guide. */
    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    /** When true a guide bubble still showing is closed before this one shows. */
    public void setDismissPrevious(boolean dismissPrevious) {
        this.dismissPrevious = dismissPrevious;
    }

    /** Milliseconds after which the bubble goes and the guide moves on; 0 keeps it up. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The view in the layout that moves the guide to its next bubble. */
    public void setNextViewId(int nextViewId) {
        this.nextViewId = nextViewId;
    }

    /** The view in the layout that closes the guide. */
    public void setCloseId(int closeId) {
        this.closeId = closeId;
    }

    public int getCloseId() {
        return closeId;
    }

    /** Same as setNextViewId. */
    public void setNextButtonId(int nextButtonId) {
        this.nextViewId = nextButtonId;
    }

    public void setViewListener(BubbleViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /** Same as setOutsideTouchable. */
    public void setCancelOnTouchOutside(boolean cancelable) {
        setOutsideTouchable(cancelable);
    }

    /** Same as setDismissOnTouch. */
    public void setCancelOnClick(boolean cancelable) {
        setDismissOnTouch(cancelable);
    }

    /** false keeps the bubble up whatever duration is set; true lets the duration close it. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Same as setViewListener. */
    public void setOnLayoutInflatedListener(BubbleViewListener viewListener) {
        setViewListener(viewListener);
    }

    /** Same as setViewListener. */
    public void setOnBubbleViewCreatedListener(BubbleViewListener viewListener) {
        setViewListener(viewListener);
    }

    /** The sideways and away-from-anchor shifts, in dp, without changing the anchor. */
    public void setMargin(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * anchor is the view pointed at (a null anchor skips this bubble); offset gives the side;
     * offsetX and offsetY, in dp, move the bubble sideways and away from the anchor.
     */
    public void setAnchor(View anchor, BubbleOffset offset, int offsetX, int offsetY) {
        this.anchor = anchor;
        if (offset != null) {
            this.offset = offset;
        }
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getBubbleViewId() {
        return bubbleViewId;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public boolean isDismissPrevious() {
        return dismissPrevious;
    }

    public long getDuration() {
        return autoDismiss ? duration : 0;
    }

    public int getNextViewId() {
        return nextViewId;
    }

    public BubbleViewListener getViewListener() {
        return viewListener;
    }

    public View getAnchor() {
        return anchor;
    }

    public BubbleOffset getOffset() {
        return offset;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
