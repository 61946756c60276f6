// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseDrawableIds {
    public static final int spx_logo = R.drawable.spx_logo;
}
