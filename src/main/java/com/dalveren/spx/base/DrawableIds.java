// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class DrawableIds {
    public static final int deliver_ic_transfer_cancelled = R.drawable.deliver_ic_transfer_cancelled;
    public static final int deliver_ic_transfer_complete = R.drawable.deliver_ic_transfer_complete;
    public static final int deliver_ic_transfer_pending = R.drawable.deliver_ic_transfer_pending;
    public static final int deliver_ic_transfer_progress = R.drawable.deliver_ic_transfer_progress;
    public static final int deliver_ic_transfer_reject = R.drawable.deliver_ic_transfer_reject;
    public static final int ic_history = R.drawable.ic_history;
}
