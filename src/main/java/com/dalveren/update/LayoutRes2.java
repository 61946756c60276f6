// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.update;

public final class LayoutRes2 {
    public static final int dialog_notify_normal_new_no_title = R.layout.dialog_notify_normal_new_no_title;
    public static final int dialog_update = R.layout.dialog_update;
    public static final int dialog_update_new = R.layout.dialog_update_new;
    public static final int dialog_wms_update = R.layout.dialog_wms_update;
}
