/*
 * Sends click and action tracking events for the pickup to-do list, map page and point-selection
 * page through TmsTracker. Each event is tagged with the driver id and function station id, read
 * from AccountManager at the moment of the call.
 */
package com.dalveren.spx.pickup.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.tracker.TmsTracker

object PickupTrackingHelper {
    /**
     * Shared by every method below: when a Robust patch supports the method, PatchProxy.proxy
     * reports isSupported and the method returns without sending anything.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun trackDisplayInMapButton() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25989, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["driver_id"] = AccountManager.getInstance().uid2
        params["station_id"] =
            AccountManager.getInstance().functionStationId
        TmsTracker.trackUbtEvent(
            "click",
            "pickup",
            "to_do_list",
            "display_in_map_button",
            params
        )
    }

    fun trackNavigationButtonClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25991, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["driver_id"] = AccountManager.getInstance().uid2
        params["station_id"] =
            AccountManager.getInstance().functionStationId
        TmsTracker.trackUbtEvent(
            "click",
            "pickup",
            "map_page",
            "navigation_button",
            params
        )
    }

    fun trackSelectPointPage(change: Boolean, pointCount: Int) {
        // The patch proxy receives the boolean as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>((if (change) 1 else 0).toByte(), pointCount), this, changeQuickRedirect, false, 25992, arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["driver_id"] = AccountManager.getInstance().uid2
        params["station_id"] =
            AccountManager.getInstance().functionStationId
        // Sent as a number rather than a boolean, so change = true gives if_change_selection = 1.
        params["if_change_selection"] = if (change) 1 else 0
        params["point_count"] = pointCount
        // This action event passes an empty fourth argument, while the two click events name their
        // button there.
        TmsTracker.trackUbtEvent(
            "action",
            "pickup",
            "select_point_page",
            "",
            params
        )
    }
}
