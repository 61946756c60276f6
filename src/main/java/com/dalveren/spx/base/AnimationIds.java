// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class AnimationIds {
    public static final int circle_loading = R.anim.circle_loading;
}
