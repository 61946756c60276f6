package com.dalveren.shopeetracker.strategy

/**
 * How events of one type are cached and sent. Sending starts once [threshold] events are counted
 * and [interval] seconds have passed since the last send; a failed send doubles the interval (up
 * to ten times its configured value) and halves the batch, a successful one restores both.
 */
class EventTypeStrategy(
    val type: Int,
    var enable: Boolean = true,
    var shouldUpload: Boolean = true,
    var threshold: Int = DEFAULT_THRESHOLD,
    /** Seconds. */
    var interval: Long = DEFAULT_INTERVAL,
    var defaultInterval: Long = DEFAULT_INTERVAL,
    var sendCount: Int = DEFAULT_SEND_COUNT,
    var defaultSendCount: Int = DEFAULT_SEND_COUNT,
    /** Bytes one request may carry. */
    var maxDataSize: Int = 1024 * 1024,
    /** Bytes one event may have; larger ones are dropped. */
    var singleMaxDataSize: Int = 100 * 1024,
) {
    var currentCount: Int = 0

    var lastSendTime: Long = 0L

    fun failHandle() {
        interval = (if (interval <= 0) 1 else interval * 2).coerceAtMost(maxOf(defaultInterval, 1) * 10)
        sendCount = (sendCount / 2).coerceAtLeast(1)
    }

    fun successHandle() {
        interval = defaultInterval
        sendCount = defaultSendCount
    }

    companion object {
        const val DEFAULT_THRESHOLD = 10
        const val DEFAULT_INTERVAL = 10L
        const val DEFAULT_SEND_COUNT = 50
    }
}
