// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class BaseLayoutRes {
    public static final int layout_empty_view_express = R.layout.layout_empty_view_express;
}
