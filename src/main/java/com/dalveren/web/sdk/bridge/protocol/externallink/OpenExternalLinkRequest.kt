package com.dalveren.web.sdk.bridge.protocol.externallink

import com.google.gson.annotations.SerializedName

/**
 * Body of the openExternalLink bridge call: the url, and 1/0 flags for opening it in an in-app
 * browser, showing that browser's title and closing the current page.
 */
class OpenExternalLinkRequest(
    @SerializedName("url") val url: String,
    @SerializedName("useInAppBrowser") private val useInAppBrowser: Int,
    @SerializedName("showInAppBrowserTitle") private val showInAppBrowserTitle: Int,
    @SerializedName("popSelf") private val popSelf: Int
) {
    val isUseInAppBrowser: Boolean get() = useInAppBrowser == 1
    val isShowInAppBrowserTitle: Boolean get() = showInAppBrowserTitle == 1
    val isPopSelf: Boolean get() = popSelf == 1
}
