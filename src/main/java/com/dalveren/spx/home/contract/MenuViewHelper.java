/*
 * Static helpers that take a MenuView, one for offset and one for binding.
 */
package com.dalveren.spx.home.contract;

public final class MenuViewHelper {

    public static void setMenuOffset(MenuView menuView, float offset) {
    }

    public static void bindView(MenuView menuView) {
    }
}
