package com.dalveren.navigator.animation;

import android.app.Activity;

/**
 * Window transition of one animation type: enter/exit animation resources for push and pop, and
 * whether the pushed page is transparent. A resource of 0 means no animation.
 */
public class NavigationAnimation {
    private int pushAnimEnter;
    private int pushAnimExit;
    private int popAnimEnter;
    private int popAnimExit;
    private boolean transparent;

    public void animatePush(Activity activity) {
        activity.overridePendingTransition(pushAnimEnter, pushAnimExit);
    }

    public void animatePop(Activity activity) {
        activity.overridePendingTransition(popAnimEnter, popAnimExit);
    }

    public boolean isTransparent() {
        return transparent;
    }

    public static class Builder {
        private final NavigationAnimation animation = new NavigationAnimation();

        public Builder pushAnimEnter(int anim) {
            animation.pushAnimEnter = anim;
            return this;
        }

        public Builder pushAnimExit(int anim) {
            animation.pushAnimExit = anim;
            return this;
        }

        public Builder popAnimEnter(int anim) {
            animation.popAnimEnter = anim;
            return this;
        }

        public Builder popAnimExit(int anim) {
            animation.popAnimExit = anim;
            return this;
        }

        public Builder isTransparent(boolean transparent) {
            animation.transparent = transparent;
            return this;
        }

        public NavigationAnimation build() {
            return animation;
        }
    }
}
