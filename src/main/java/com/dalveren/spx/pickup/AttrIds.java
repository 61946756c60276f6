// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class AttrIds {
    public static final int iconTransparent = R.attr.iconTransparent;
}
