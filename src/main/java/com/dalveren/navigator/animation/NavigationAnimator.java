package com.dalveren.navigator.animation;

import android.app.Activity;
import android.util.SparseArray;

/**
 * Animations by type id; an unknown type leaves the platform transition in place.
 */
public class NavigationAnimator {
    private final SparseArray<NavigationAnimation> animations;

    private NavigationAnimator(SparseArray<NavigationAnimation> animations) {
        this.animations = animations;
    }

    public void animatePush(Activity activity, int type) {
        NavigationAnimation animation = animations.get(type);
        if (animation != null) {
            animation.animatePush(activity);
        }
    }

    public void animatePop(Activity activity, int type) {
        NavigationAnimation animation = animations.get(type);
        if (animation != null) {
            animation.animatePop(activity);
        }
    }

    public boolean isTransparent(int type) {
        NavigationAnimation animation = animations.get(type);
        return animation != null && animation.isTransparent();
    }

    public static class Builder {
        private final SparseArray<NavigationAnimation> animations = new SparseArray<>();

        public Builder animation(int type, NavigationAnimation animation) {
            animations.put(type, animation);
            return this;
        }

        public NavigationAnimator build() {
            return new NavigationAnimator(animations);
        }
    }
}
