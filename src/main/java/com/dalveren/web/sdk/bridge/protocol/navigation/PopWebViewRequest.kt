package com.dalveren.web.sdk.bridge.protocol.navigation

/** Body of the popWebView bridge call: data is a JSON object text handed to the previous page. */
class PopWebViewRequest(val data: String?)
