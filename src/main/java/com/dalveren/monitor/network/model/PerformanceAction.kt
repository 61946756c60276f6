/*
 * Wraps a performance record as a tracker user action whose payload is a JSON string. The first
 * constructor rebuilds an action from a stored id and JSON. The second builds a PerformanceEvent
 * from tracker singleton state, device details and the given data, then serializes it once.
 * getActionData returns that string.
 */
package com.dalveren.monitor.network.model

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.NetworkUtils

class PerformanceAction : UserAction {

    var json: String

    /**
     * Used to restore a stored action; the JSON is kept as given and is not parsed.
     */
    constructor(id: Long, value: String) : super(id) {
        this.json = value
    }

    /**
     * New actions start with id 0.
     */
    constructor(data: PerformanceData) : super(0L) {
        val context = ShopeeTracker.getInstance().context
        val tracker = ShopeeTracker.getInstance().configInstance
        val audit = PerformanceEvent()
        val deviceAuth = ShopeeTracker.getInstance().trackingMeta
        audit.version = "v1"
        audit.fingerprint = DeviceInfoManager.getFingerPrint()
        audit.locale = deviceAuth.locale
        audit.platform = "android"
        audit.networkStatus = NetworkUtils.getNetWorkStatus(context)
        audit.os = "android"
        audit.osVersion = DeviceInfoManager.getAndroidVersion()
        audit.brand = DeviceInfoManager.getBrand()
        audit.model = DeviceInfoManager.getModel()
        audit.appVersion = deviceAuth.app_version
        audit.appId = deviceAuth.appId
        // The event's type comes from the data object, which is separate from the action type
        // returned below.
        audit.type = data.getType()
        audit.data = data
        // userId and rnVersion are set only when a tracker config exists; otherwise they keep
        // PerformanceEvent's defaults.
        if (tracker != null) {
            audit.userId = tracker.userId
            audit.rnVersion = tracker.getRNVersion()
        }
        // JSON is built once here, so later changes to data do not appear in getActionData.
        json = GsonUtils.toJson(audit, false)
    }

    override fun getActionData(): String {
        return json
    }

    override fun getType(): Int {
        // Every performance action reports the fixed type 3.
        return 3
    }
}
