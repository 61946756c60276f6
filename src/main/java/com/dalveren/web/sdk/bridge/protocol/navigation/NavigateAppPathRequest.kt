package com.dalveren.web.sdk.bridge.protocol.navigation

/** Body of the navigateAppPath bridge call: popSelf 1 closes the current page. */
class NavigateAppPathRequest(private val popSelf: Int) {
    fun isPopSelf(): Boolean = popSelf == 1
}
