package com.dalveren.apm.base.utils

import com.dalveren.apm.filecache.service.common.ThreadLocalDateFormat

/**
 * Readable timestamps for the SDK's status texts.
 */
object DateUtil {

    private val dateFormat = ThreadLocalDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Formats epoch milliseconds in the device's time zone, e.g. 2024-01-31 18:05:00.
     */
    @JvmStatic
    fun formatDate(timeMillis: Long): String = dateFormat.format(timeMillis)
}
