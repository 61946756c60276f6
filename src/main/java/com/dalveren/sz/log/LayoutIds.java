// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sz.log;

public final class LayoutIds {
    public static final int szlog_activity_err_info = R.layout.szlog_activity_err_info;
    public static final int szlog_notify = R.layout.szlog_notify;
}
