// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseStringRes {
    public static final int download_failed = R.string.download_failed;
    public static final int download_waiting = R.string.download_waiting;
}
