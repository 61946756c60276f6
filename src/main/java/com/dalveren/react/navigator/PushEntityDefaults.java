package com.dalveren.react.navigator;

/**
 * Anim resources of the navigator's default page transitions.
 */
public final class PushEntityDefaults {

    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;

    public static final int slide_out_from_bottom = R.anim.slide_out_from_bottom;

    public static final int not_move_ani = R.anim.not_move_ani;

    public static final int fade_in_animation = R.anim.fade_in_animation;

    public static final int fade_out_animation = R.anim.fade_out_animation;

    public static final int fade_in_animation_regular = R.anim.fade_in_animation_regular;

    public static final int fade_out_animation_regular = R.anim.fade_out_animation_regular;

    private PushEntityDefaults() {
    }
}
