package com.dalveren.spx.base.map

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.google.android.gms.maps.model.LatLng
import com.dalveren.sc.common.base.CommonApplication
import com.dalveren.sc.common.cache.KeyValueCache
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.manager.ConfigManager
import com.dalveren.spx.base.map.WazeMap.WazeNavigator
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.ui.widget.dialog.FluentDialog

/**
 * Entry points that open a navigation app for a Route2, choosing between Waze and Google Map from
 * the stored user choice.
 */
object MapNavigationSelectUtil {
    const val TAG = "MapNavigationSelectUtil"

    /**
     * @param route 导航路线信息
     */
    fun forwardNaviMap(context: Context?, route: Route2?) {
        // A null context, null route or empty path is logged and dropped. Otherwise this always
        // goes to Google Map and ignores any stored app choice.
        if (route == null || route.path.isEmpty() || context == null) {
            Logger2.error(TAG, "forwardNaviMap: route or path or context is null, do nothing")
            return
        }
        GoogleMapNavigator.startNavigation(context, route)
    }

    /**
     * @param route
     *
     * forward to map
     * if selected navigation app
     *   if path only has one route, try forward to map selected, otherwise show tip
     *   if path has more than one route, forward to google map
     *
     */
    fun forwardNaviMapRoute(context: Context?, route: Route2?) {
        Logger2.info(TAG, "forwardNaviMap: route: $route")
        if (route == null || route.path.isEmpty() || context == null) {
            Logger2.error(TAG, "forwardNaviMap: route or path or context is null, do nothing")
            return
        }
        // Only a single-stop route honours the stored Waze or Google Map choice. Routes with
        // several stops always go to Google Map with the whole path.
        if (route.path.size == 1) {
            navigateByPath(context, route)
        } else {
            forwardNaviMapDirect(context, route)
        }
    }

    /**
     * @param address 导航地址
     *
     * forward to map
     * If the address latlng is valid, forward latlng to selected navigation app
     */
    fun forwardNaviMapByAddress(context: Context?, address: String?) {
        if (address == null || context == null) {
            Logger2.error(
                TAG,
                "forwardNaviMap: address $address or context $context is null",
            )
            return
        }
        try {
            // The text may be "lat,lng", e.g. "1.3,103.8" gives lat 1.3 and lng 103.8. Anything
            // that doesn't split into exactly two numbers, or gives an invalid coordinate, falls
            // through to being sent as a plain address.
            val latlng = address.split(",")
            if (latlng.size == 2) {
                val lat = latlng[0].toDouble()
                val lng = latlng[1].toDouble()
                if (LocationUtils.isValidCoordinate(lat, lng)) {
                    forwardNaviMapRoute(context, Route2.RouteFactory.fromLatLng(lat, lng))
                    return
                }
            }
        } catch (e: NumberFormatException) {
            // Only a parse failure is caught here. The original string is then used as the address
            // below.
            Logger2.debug(TAG, "invalid latlng, try use address")
        }

        forwardNaviMapRoute(context, Route2.RouteFactory.fromAddress(address))
    }

    /**
     * check if need to show a dialog to chose map navigation app, if yes show it and return true
     * if no, the caller just navigates to map
     */
    fun interruptForMapSelect(context: Context): Boolean {
        Logger2.info(TAG, "interrupt for map select")
        // Without Waze support there is nothing to choose. getSelectedNavigation then reports 1
        // (Google Map).
        if (!ConfigManager.getInstance().commonConfig.isSupportWazeNavigation) {
            return false
        }
        // -1 means no choice is stored yet. Confirming only stores the choice, so the caller must
        // stop and the user has to start navigation again.
        if (getSelectedNavigation() == -1) {
            val dialog = FluentDialog(context, LayoutIds.dialog_navigation_select)
            dialog.bindDismissClick(ViewIds.tv_confirm) { confirmNaviSelection(dialog, context, it) }
            dialog.bindDismissClick(ViewIds.tv_cancel) { dismissDialog(dialog, it) }
            dialog.show()
            return true
        }
        return false
    }

    //from cache, -1 找不到
    fun getSelectedNavigation(): Int {
        //if not support waze, return google map
        if (!ConfigManager.getInstance().commonConfig.isSupportWazeNavigation) {
            return 1
        }
        val cache = KeyValueCache.of(CommonApplication.getAppContext())
        // Stored values are 0 for Waze and 1 for Google Map. -1 means nothing is stored.
        val selectedId = cache.getInt("sp_map_navigation_select_id", -1)
        Logger2.info(TAG, "cur selectedId: $selectedId")
        return selectedId
    }

    //only navigate to path[0]
    fun navigateByPath(context: Context, route: Route2) {
        if (interruptForMapSelect(context)) {
            return
        }
        // route.path must be non-empty. forwardNaviMapRoute only calls this for a path of exactly
        // one stop.
        val path = route.path[0]
        when (getSelectedNavigation()) {
            0 -> {
                // Waze
                if (path.spLatLng != null) {
                    // Coordinates outside the valid range are ignored, so the address is used
                    // instead. If the address is also null, nothing is opened.
                    val safeLatLng = path.spLatLng.takeIf { LocationUtils.isValidCoordinate(it.latitude, it.longitude) }
                    if (safeLatLng != null) {
                        WazeNavigator.startWazeNavigationWithLatLng(context, safeLatLng)
                        return // Exit if valid coordinates are handled
                    }
                }
                // Fallback to address if no valid coordinates
                path.address?.let {
                    WazeNavigator.startWazeNavigation(context, it)
                }
            }
            1 -> {
                // Google Map
                if (path.spLatLng != null) {
                    val safeLatLng = path.spLatLng.takeIf { LocationUtils.isValidCoordinate(it.latitude, it.longitude) }
                    if (safeLatLng != null) {
                        GoogleMapNavigator.startNavigationToLatLng(
                            context,
                            LatLng(safeLatLng.latitude, safeLatLng.longitude)
                        )
                        return // Exit if valid coordinates are handled
                    }
                }
                // Fallback to address if no valid coordinates
                path.address?.let {
                    GoogleMapNavigator.startNavigation(context, Route2.RouteFactory.fromAddress(it))
                }
            }

            else -> {
                // Unknown selection, do nothing
            }
        }
    }
    /**
     * Passes the full route, including multi-stop paths, to Google Map without checking the stored
     * choice.
     */
    fun forwardNaviMapDirect(context: Context, route: Route2) {
        GoogleMapNavigator.startNavigation(context, route)
    }

    private fun confirmNaviSelection(dialog: FluentDialog, context: Context, v: View?) {
        val radioGroup = dialog.getContentView().findViewById<View>(ViewIds.radio_group) as RadioGroup
        val checkId = radioGroup.checkedRadioButtonId
        // If no radio button is checked, nothing is stored, so the selection dialog appears again
        // on the next attempt.
        if (checkId == ViewIds.radio_waze) {
            KeyValueCache.of(context).putInt(
                "sp_map_navigation_select_id",
                0,
            )
        } else if (checkId == ViewIds.radio_google) {
            KeyValueCache.of(context).putInt(
                "sp_map_navigation_select_id",
                1,
            )
        }
    }

    private fun dismissDialog(dialog: FluentDialog, v: View?) {
        dialog.dismiss()
    }
}
