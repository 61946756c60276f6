// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.ui;

public final class LayoutIds {
    public static final int spx_ui_item_menu_list = R.layout.spx_ui_item_menu_list;
    public static final int spx_ui_menu_icon = R.layout.spx_ui_menu_icon;
    public static final int spx_ui_popup_menu = R.layout.spx_ui_popup_menu;
}
