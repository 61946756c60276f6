package com.dalveren.autotracker

import com.dalveren.shopeetracker.model.UserActionV2

object PushEntityDefaults {

    /**
     * Logs an auto page view handed over as v3 event JSON (info.operation "auto_view"); the tracker
     * turns it into a UBT event like any other v3 user action.
     */
    @JvmStatic
    fun trackPageView(data: String) {
        UserActionV2.create(data).log()
    }
}
