package com.dalveren.autotracker.civ

import java.util.UUID

/**
 * Ids of the current page view and the one before it, attached to every UBT event; each tracked
 * page view starts a new id.
 */
object CivIdHelper {

    @Volatile
    private var civId: String = UUID.randomUUID().toString()

    @Volatile
    private var lastCivId: String? = null

    @JvmStatic
    fun getCivId(): String = civId

    @JvmStatic
    fun getLastCivId(): String? = lastCivId

    @JvmStatic
    @Synchronized
    fun onPageView(pageType: String) {
        lastCivId = civId
        civId = UUID.randomUUID().toString()
    }
}
