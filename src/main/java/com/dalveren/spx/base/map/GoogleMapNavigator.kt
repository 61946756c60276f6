/*
 * Builds Google Maps directions URLs and opens them in the Maps app. The route URL or
 * single-coordinate URL goes through launchUrl. An app-diff flag then decides whether an agreement
 * dialog must be confirmed first. Finally openMapApp starts the app, or explains that it is
 * missing. For a route, up to the first ten locations are used: the last of them is the
 * destination and the earlier ones become waypoints.
 */
package com.dalveren.spx.base.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ColorRes2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.diff.IAppDiff
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import kotlin.math.min

class GoogleMapNavigator {
    companion object {
        private val TAG = "GoogleMap"
        fun startNavigation(context: Context, route: Route2) {
            Logger2.info(TAG,"startGoogleMapNavigation: $route")
            val urlBuilder =
                StringBuilder("https://www.google.com/maps/dir/?api=1&destination=")

            // An empty path opens directions with an empty destination.
            if (route.path.isEmpty()) {
                launchUrl(context, urlBuilder.toString())
                return
            }
            // 最多使用10个经纬度
            val realCoordinateCount =
                min(
                    route.path.size,
                    10
                )

            // end coordinate
            val endLocation = route.path[realCoordinateCount - 1]
            // With 15 locations, realCoordinateCount is 10, so path[9] is the destination,
            // path[0]..path[8] are waypoint candidates, and path[10]..path[14] are dropped.
            urlBuilder.append(buildLocationParam(endLocation))
            for (i in 0 until realCoordinateCount - 1) {
                val locationDetail =
                    buildLocationParam(route.path[i])
                // Locations with neither a valid coordinate nor an address are skipped.
                if (locationDetail != null) {
                    // The break ends the loop, so all later waypoints are dropped, even shorter
                    // ones.
                    if (urlBuilder.length + locationDetail.length > 2000) {
                        // stop adding waypoints once the URL would exceed 2000 characters
                        break
                    }
                    // The prefix depends on the loop index: index 0 opens the waypoints parameter,
                    // and later indices join with a pipe.
                    urlBuilder.append(if (i == 0) "&waypoints=" else "|")
                    urlBuilder.append(locationDetail)
                }
            }
            // travelMode is appended through its string form only when it is set.
            if (route.travelMode != null) {
                urlBuilder.append("&travelmode=")
                    .append(route.travelMode)
            }
            launchUrl(context, urlBuilder.toString())
        }

        fun startNavigationToLatLng(context: Context, lng: LatLng) {
            Logger2.info(TAG,"startGoogleMapNavigationWithLatLng: $lng")
            val url = "https://www.google.com/maps/dir/?api=1&destination=${lng.latitude},${lng.longitude}"
            launchUrl(context, url)
        }

        private fun launchUrl(context: Context, url: String) {
            Logger2.info("navigate url: $url")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Pinning the package means only the Maps app can handle the intent; if it is absent,
            // openMapApp shows a notice instead.
            intent.setPackage("com.google.android.apps.maps")
            navigateWithAgreement(context, intent)
        }

        private fun navigateWithAgreement(context: Context, intent: Intent) {
            // When the flag is off the app opens immediately. Otherwise confirm opens it and
            // cancel only dismisses the dialog.
            if (!CDiffManager.getInstance()
                    .getDiff(IAppDiff::class.java)
                    .isShowAgreementBeforeNavigateToGoogleMap()
            ) {
                openMapApp(context, intent)
            } else {
                FluentDialog(context, LayoutIds.dialog_notify_normal_new)
                    .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                    .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                    .setTextResource(ViewIds.tv_message, StringResourceIds.agreement_of_navigate_to_google_map)
                    .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                    .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                    .bindDismissClick(ViewIds.tv_confirm) { openMapApp(context, intent) }
                    .bindDismissClick(ViewIds.tv_cancel, null)
                    .show()
            }
        }
        private fun openMapApp(context: Context, intent: Intent) {
            // resolveActivity returns null when no installed activity can handle the intent.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                FluentDialog(context, LayoutIds.dialog_notify_normal_new)
                    .setViewVisibility(ViewIds.tv_title, View.GONE)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setTextResource(ViewIds.tv_message, StringResourceIds.check_google_map_app)
                    .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                    .bindDismissClick(ViewIds.tv_confirm, null)
                    .show()
            }
        }

        /**
         * Coordinates win when present and accepted by LocationUtils. For example, 1.3 and 103.8
         * give "1.3,103.8". Otherwise the URI-encoded address is used, or null if there is none.
         */
        private fun buildLocationParam(location: Location2): String? {
            // 优先使用经纬度导航
            val latLng = location.spLatLng
            val valid = latLng != null && LocationUtils.isValidCoordinate(
                latLng.latitude,
                latLng.longitude
            )
            return if (valid) {
                latLng!!.latitude.toString() + "," + latLng.longitude
            } else {
                if (location.address != null) {
                    Uri.encode(
                        location.address
                    )
                } else {
                    null
                }
            }
        }
    }
}
