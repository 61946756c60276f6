// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.merge;

public final class DrawableResources {
    public static final int bg_tag_normal = R.drawable.bg_tag_normal;
    public static final int bg_tag_normal_new = R.drawable.bg_tag_normal_new;
}
