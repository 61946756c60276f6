/*
 * A TitleMenuView variant whose only customization is returning the icon menu layout resource id.
 */
package com.dalveren.spx.ui.widget.view;

import android.content.Context;

import com.dalveren.spx.ui.LayoutIds;

public class MenuIcon extends TitleMenuView {

    public MenuIcon(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.spx_ui_menu_icon;
    }
}
