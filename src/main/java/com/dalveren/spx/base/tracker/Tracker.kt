/*
 * Accepts a tracking code, a message and optional details, but does nothing with them.
 */
package com.dalveren.spx.base.tracker

import com.google.gson.JsonObject

object Tracker {
    fun track(
        code: Int,
        msg: String = "",
        exception: String = "",
        type: String? = null,
        source: String? = null,
        json: JsonObject? = null
    ) {
        // No-op.
    }
}
