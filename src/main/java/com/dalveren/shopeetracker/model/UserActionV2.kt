package com.dalveren.shopeetracker.model

import com.google.gson.Gson
import com.dalveren.shopeetracker.bimodel.TrackingEvent
import com.dalveren.shopeetracker.eventhandler.EventLogger

/**
 * A BI user action handed over as JSON text by the web and RN bridges; it is logged as a v3 event
 * (type 2), whose "info" the tracker turns into a UBT event.
 */
class UserActionV2 private constructor(private val data: String) : UserAction(System.currentTimeMillis()) {

    override fun getType(): Int = 2

    override fun getActionData(): String = data

    /**
     * Queues the action on the tracker's data executor.
     */
    fun log() {
        EventLogger.logAction(this)
    }

    companion object {
        @JvmStatic
        fun create(data: String): UserActionV2 = UserActionV2(data)

        @JvmStatic
        fun create(event: TrackingEvent): UserActionV2 = UserActionV2(Gson().toJson(event))
    }
}
