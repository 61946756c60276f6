// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseLayoutIds {
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int item_menu_hide = R.layout.item_menu_hide;
    public static final int item_menu_switch = R.layout.item_menu_switch;
}
