// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class HomeDrawableIds {
    public static final int ic_failed_white = R.drawable.ic_failed_white;
    public static final int ic_success_white = R.drawable.ic_success_white;
    public static final int selector_arrow_up_down_16 = R.drawable.selector_arrow_up_down_16;
}
