package com.dalveren.navigator.options;

/**
 * Extra settings of a pop: how many pages to close, and the animation type (an id of the
 * NavigationAnimator).
 */
public class PopOption {
    private int popCount;
    private int animationType;

    public PopOption(int popCount, int animationType) {
        this.popCount = popCount;
        this.animationType = animationType;
    }

    public static PopOption empty() {
        return new PopOption(1, 0);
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
