// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.web;

public final class DrawableIds {
    public static final int icon_back = R.drawable.icon_back;
}
