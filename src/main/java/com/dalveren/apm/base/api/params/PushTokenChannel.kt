package com.dalveren.apm.base.api.params

/**
 * Push service a push token belongs to; sent with the common params as push_channel.
 */
enum class PushTokenChannel {
    Unknown,
    Firebase,
}
