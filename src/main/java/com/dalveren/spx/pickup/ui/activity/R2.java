// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup.ui.activity;

public final class R2 {
    public static final class id {
        public static final int common_title = R.id.common_title;
        public static final int tv_submit = R.id.tv_submit;
    }
}
