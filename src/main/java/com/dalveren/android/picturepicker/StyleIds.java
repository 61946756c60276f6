// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.android.picturepicker;

public final class StyleIds {
    public static final int BottomDialog = R.style.BottomDialog;
}
