/*
 * Builds the NavigationAnimation presets that Navigator.initNew registers under type numbers. Each
 * preset except system() pairs push and pop enter and exit animation resources from
 * PushEntityDefaults, while noAnimation uses zero for all four. dialog() and
 * noAnimationTransparent() also set isTransparent, which NavigatorImpl reads through the animator
 * and passes on when opening the target.
 */
package com.dalveren.navigator.animation.factory;

import android.app.Activity;

import com.dalveren.navigator.animation.NavigationAnimation;
import com.dalveren.react.navigator.PushEntityDefaults;

/**
 * 错落导航默认动画
 */
public class NavigationAnimationFactory {

    /**
     * 底层启动动画无动画，交给底层构建Activity的动画.
     */
    public static class AnimationSystem extends NavigationAnimation {

        /**
         * Left empty so a push applies no override and the transition the system chooses for the
         * activity stays in effect.
         */
        @Override
        public void animatePush(Activity activity) {

        }

        @Override
        public void animatePop(Activity activity) {
        }
    }

    /**
     * 使用系统默认的切换动画
     */
    public static NavigationAnimation system() {
        // Each call returns a new instance.
        return new AnimationSystem();
    }

    /**
     * 无动画
     */
    public static NavigationAnimation noAnimation() {
        return new NavigationAnimation.Builder()
                .pushAnimEnter(0)
                .pushAnimExit(0)
                .popAnimEnter(0)
                .popAnimExit(0)
                .build();
    }

    /**
     * 无动画，透明
     */
    public static NavigationAnimation noAnimationTransparent() {
        // Same zero resources as noAnimation, differing only in the transparency flag.
        return new NavigationAnimation.Builder()
                .pushAnimEnter(0)
                .pushAnimExit(0)
                .popAnimEnter(0)
                .popAnimExit(0)
                .isTransparent(true)
                .build();
    }

    /**
     * 从底部进入退出动画.
     */
    public static NavigationAnimation bottomUp() {
        return new NavigationAnimation.Builder()
                .pushAnimEnter(PushEntityDefaults.slide_in_from_bottom)
                .pushAnimExit(PushEntityDefaults.not_move_ani)
                .popAnimEnter(PushEntityDefaults.not_move_ani)
                .popAnimExit(PushEntityDefaults.slide_out_from_bottom)
                .build();
    }

    /**
     * 默认 Dialog 动画
     */
    public static NavigationAnimation dialog() {
        // Marked transparent, unlike fade(), which uses the regular fade resources and leaves the
        // flag unset.
        return new NavigationAnimation.Builder()
                .pushAnimEnter(PushEntityDefaults.fade_in_animation)
                .pushAnimExit(PushEntityDefaults.not_move_ani)
                .popAnimEnter(PushEntityDefaults.not_move_ani)
                .popAnimExit(PushEntityDefaults.fade_out_animation)
                .isTransparent(true)
                .build();
    }

    /**
     * 渐隐渐现.
     */
    public static NavigationAnimation fade() {
        return new NavigationAnimation.Builder()
                .pushAnimEnter(PushEntityDefaults.fade_in_animation_regular)
                .pushAnimExit(PushEntityDefaults.not_move_ani)
                .popAnimEnter(PushEntityDefaults.not_move_ani)
                .popAnimExit(PushEntityDefaults.fade_out_animation_regular)
                .build();
    }
}
