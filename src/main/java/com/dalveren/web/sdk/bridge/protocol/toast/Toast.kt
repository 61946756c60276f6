package com.dalveren.web.sdk.bridge.protocol.toast

/** The toast a page asks for: the text to show. */
class Toast(val message: String?)
