// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class DrawableRes {
    public static final int ic_launcher = R.drawable.ic_launcher;
    public static final int ic_notification = R.drawable.ic_notification;
    public static final int ic_setting = R.drawable.ic_setting;
}
