// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class DrawableIds {
    public static final int ic_history = R.drawable.ic_history;
}
