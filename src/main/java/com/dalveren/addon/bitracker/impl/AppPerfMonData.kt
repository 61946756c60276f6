/*
 * Performance record for app performance events, carrying the web-supplied subtype and payload
 * under the type code 2 that getType reports.
 */
package com.dalveren.addon.bitracker.impl

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.monitor.network.model.PerformanceData

class AppPerfMonData(
    @SerializedName("subtype")
    val subtype: Int,
    @SerializedName("payload")
    val payload: JsonObject
) : PerformanceData() {
    override fun getType(): Int {
        return 2
    }
}
