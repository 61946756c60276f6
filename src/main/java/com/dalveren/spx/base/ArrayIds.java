// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class ArrayIds {
    public static final int transfer_title = R.array.transfer_title;
}
