package com.dalveren.web.sdk.bridge.protocol.navigation

/** Body of the jump bridge call: the app path (appRL) to open. */
class JumpRequest(val path: String?)
