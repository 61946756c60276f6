// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class AnimRes {
    public static final int in_fragment_downtoup = R.anim.in_fragment_downtoup;
    public static final int out_fragment_uptodown = R.anim.out_fragment_uptodown;
    public static final int popup_show = R.anim.popup_show;
}
