package com.dalveren.apm.base.api.params

/**
 * Push service a push token belongs to; sent with the common params as push_channel, and as
 * [value] in the config monitor report.
 */
enum class PushTokenChannel(val value: Int) {
    Unknown(0),
    Firebase(1),
}
