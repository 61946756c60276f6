package com.dalveren.web.sdk.bridge.protocol.navigation

/**
 * Body of the popWebView bridge call: data is a JSON object text handed to the previous page;
 * count is how many pages to close (0 goes back within this page).
 */
class PopWebViewRequest(val data: String?, val count: Int = 0)
