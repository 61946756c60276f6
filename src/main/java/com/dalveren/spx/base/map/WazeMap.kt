/*
 * Opens the Waze app through a Waze web link, either searching for a free-text address or
 * navigating straight to a coordinate. Both entry points build a VIEW intent pinned to the Waze
 * package and start it in a new task. When no activity resolves, they show a one-button notice
 * dialog instead.
 */
package com.dalveren.spx.base.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ColorRes2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.ui.widget.dialog.FluentDialog

class WazeMap {

    companion object WazeNavigator {
        private const val TAG = "WazeMap"

        fun startWazeNavigation(context: Context, address: String) {
            // Uri.encode percent-escapes the address so spaces, commas or & cannot break the q
            // parameter; for example "Main St, 5" becomes Main%20St%2C%205.
            val uri = "https://waze.com/ul?q=" + Uri.encode(address)
            Logger2.info(TAG, "startWazeMapNavigation: $uri")
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Pinning the package keeps other apps, such as a browser, from handling the https
            // link, so resolveActivity returns null when Waze is not installed.
            mapIntent.setPackage("com.waze")
            // Needed so a non-Activity context, such as the application context, can start the
            // activity.
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            } else {
                // Title and cancel are hidden, so the only button is confirm, which just dismisses
                // the notice.
                FluentDialog(
                    context,
                    LayoutIds.dialog_notify_normal_new
                ).setViewVisibility(ViewIds.tv_title, View.GONE)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setTextResource(ViewIds.tv_message, StringResourceIds.check_waze_map_app)
                    .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                    .bindDismissClick(ViewIds.tv_confirm, null)
                    .show()
            }
        }

        fun startWazeNavigationWithLatLng(context: Context, spLatLng: SPLatLng) {
            // Coordinates are written with Double.toString and no range check; for example 1.5 and
            // 103.8 give ll=1.5,103.8.
            var uri = "https://waze.com/ul?ll=${spLatLng.latitude},${spLatLng.longitude}"
            // navigate=yes asks Waze to start routing to the point rather than only showing it.
            uri = "$uri&navigate=yes"
            Logger2.info(TAG, "startWazeMapNavigationWithLatLng: $uri")
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            mapIntent.setPackage("com.waze")
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            } else {
                FluentDialog(
                    context,
                    LayoutIds.dialog_notify_normal_new
                ).setViewVisibility(ViewIds.tv_title, View.GONE)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setTextResource(ViewIds.tv_message, StringResourceIds.check_waze_map_app)
                    .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                    .bindDismissClick(ViewIds.tv_confirm, null)
                    .show()
            }
        }
    }
}
