package com.dalveren.web.sdk.bridge.protocol.navigation

/** Body of the navigate bridge call: the url to push, and popSelf 1 to close the current page. */
class NavigateRequest(val url: String?, private val popSelf: Int) {
    fun popSelf(): Boolean = popSelf == 1
}
