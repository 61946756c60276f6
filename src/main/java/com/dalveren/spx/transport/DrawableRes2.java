// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class DrawableRes2 {
    public static final int ic_notification_push = R.drawable.ic_notification_push;
}
