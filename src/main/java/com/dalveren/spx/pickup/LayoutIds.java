// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class LayoutIds {
    public static final int layout_simple_bubble = R.layout.layout_simple_bubble;
}
