// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DrawableRes {
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_status_wrong = R.drawable.ic_status_wrong;
}
