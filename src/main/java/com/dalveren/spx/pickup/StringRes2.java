// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class StringRes2 {
    public static final int hint_input_tracking_number = R.string.hint_input_tracking_number;
}
