// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.ui;

public final class UiStyleAttrs {
    public static final int coordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;
}
