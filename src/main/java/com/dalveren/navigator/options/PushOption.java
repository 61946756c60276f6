package com.dalveren.navigator.options;

/**
 * Extra settings of a push: how many pages to pop first, and the animation type (an id of the
 * NavigationAnimator).
 */
public class PushOption {
    private int popCount;
    private int animationType;

    public PushOption(int popCount, int animationType) {
        this.popCount = popCount;
        this.animationType = animationType;
    }

    public static PushOption empty() {
        return new PushOption(0, 0);
    }

    public int getPopCount() {
        return popCount;
    }

    public void setPopCount(int popCount) {
        this.popCount = popCount;
    }

    public int getAnimationType() {
        return animationType;
    }
}
