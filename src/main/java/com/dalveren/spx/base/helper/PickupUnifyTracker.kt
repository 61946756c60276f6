/*
 * Sends pickup analytics events through the tracker, each tagged with the region, driver and
 * station. One pickup duration is measured from markPickupStart to trackPickupTimePeriod, with the
 * start time kept in this object between the calls. A start time of zero means no pickup is being
 * timed.
 */
package com.dalveren.spx.base.helper

import android.os.SystemClock
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.tracker.TmsTracker
import java.util.HashMap

object PickupUnifyTracker {
    /**
     * Holds the elapsedRealtime value in milliseconds, which is not shifted by wall-clock changes,
     * or 0 when nothing is being timed.
     */
    private var pickupStartTime: Long = 0

    fun resetPickupStartTime() {
        pickupStartTime = 0L
    }

    fun markPickupStart() {
        pickupStartTime = SystemClock.elapsedRealtime()
    }

    fun trackQuickPickupClick() {
        val params: MutableMap<String, Any?> = HashMap()
        params["country"] = AppEnvironment.getRegionCode()
        params["driver_id"] = AccountManager.getInstance().uid2
        params["station_id"] = AccountManager.getInstance().functionStationId
        // Server time is in milliseconds here and is reported in whole seconds.
        params["click_time"] = NetClient.getServerTime() / 1000
        TmsTracker.trackUbtEvent(
            "click",
            "pickup",
            "quick_pickup_mode",
            "normal_pickup_entry_point",
            params
        )
    }

    fun trackScanPickup(
        orderId: String,
        pickupTime: Long,
        fromTaskDetail: Boolean
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["order_id"] = orderId
        params["country"] = AppEnvironment.getRegionCode()
        params["driver_id"] = AccountManager.getInstance().uid2
        params["station_id"] = AccountManager.getInstance().functionStationId
        // Expects milliseconds and reports whole seconds, so 1,699,999 becomes 1699.
        params["pickup_time"] = pickupTime / 1000
        TmsTracker.trackUbtEvent(
            "action",
            "pickup",
            if (fromTaskDetail) "task_detail_page" else "to_do_list",
            "scan_button",
            params
        )
    }

    fun trackPickupTimePeriod(
        targetType: String
    ) {

        // A duration is reported only after markPickupStart, so it is never measured from zero.
        if (pickupStartTime <= 0) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["country"] = AppEnvironment.getRegionCode()
        params["driver_id"] = AccountManager.getInstance().uid2
        params["station_id"] = AccountManager.getInstance().functionStationId
        // Integer division truncates, so 95,400 ms elapsed is reported as 95.
        params["time_period"] = (SystemClock.elapsedRealtime() - pickupStartTime) / 1000
        Logger2.debug("PickupUnifyTracker", "to trackPickupTimePeriod $targetType, period ${params["time_period"]}")
        TmsTracker.trackUbtEvent(
            "action",
            "pickup",
            "",
            targetType,
            params
        )
        // Clearing the start after sending makes sure each marked start is reported once.
        resetPickupStartTime()
    }
}
