package com.dalveren.web.sdk.bridge.protocol.navigation

/**
 * Body of the navigate bridge call: the url to push, popSelf 1 to close the current page, and
 * navbarStr the new page's navbar as JSON text.
 */
class NavigateRequest(val url: String?, private val popSelf: Int, val navbarStr: String? = null) {
    fun popSelf(): Boolean = popSelf == 1
}
