/*
 * Builds toolbar menu items from a fixed set of menu keys, pairing each key with an icon and, for
 * some keys, a label read from the given context's string resources.
 */
package com.dalveren.spx.base.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.ui.widget.bean.MenuItem;

public class MenuItemFactory {
    @Nullable
    public static MenuItem createMenuItem(@NonNull Context context, @NonNull String menuKey) {
        // Stays null when no case matches, so callers must handle a null result for any key not
        // listed.
        MenuItem menuItem = null;
        switch (menuKey) {
            case "menu_search":
                // The search and chat items get an icon only, while the notification and handover
                // items also get a text label.
                menuItem = new MenuItem(menuKey, DrawableRes2.ic_search_new);
                break;
            case "menu_notification":
                menuItem = new MenuItem(menuKey, DrawableRes2.ic_notification_24, context.getString(StringResourceIds.my_notification));
                break;
            case "menu_chat":
                menuItem = new MenuItem(menuKey, DrawableRes2.ic_message_24);
                break;
            case "menu_handover_to_driver":
                menuItem = new MenuItem(menuKey, DrawableRes2.ic_handover_transfer_20, context.getString(StringResourceIds.handover_to_driver));
                break;
            case "menu_receive_handover":
                menuItem = new MenuItem(menuKey, DrawableRes2.ic_handover_receive_20, context.getString(StringResourceIds.receive_handover_parcel));
                break;
            default:
                break;
        }
        return menuItem;
    }
}
