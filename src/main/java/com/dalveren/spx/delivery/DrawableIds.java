// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DrawableIds {
    public static final int deliver_ic_transfer_complete = R.drawable.deliver_ic_transfer_complete;
    public static final int deliver_ic_transfer_progress = R.drawable.deliver_ic_transfer_progress;
    public static final int ic_success_white = R.drawable.ic_success_white;
}
