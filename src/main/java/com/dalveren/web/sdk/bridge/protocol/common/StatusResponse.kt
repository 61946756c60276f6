package com.dalveren.web.sdk.bridge.protocol.common

/** Answer of a bridge call that only reports its outcome: status 1 done, 0 failed. */
class StatusResponse(val status: Int)
