/*
 * Parses date strings with a SimpleDateFormat supplied by the caller into epoch timestamps. On a
 * null or failed parse, the seconds variant returns 0 and the millis variant returns the current
 * time.
 */
package com.dalveren.spx.kyc.util

import com.dalveren.sc.logger.api.Logger
import java.text.SimpleDateFormat

object DateUtil {

    fun parseTimestampSeconds(
        dateStr: String,
        simpleDateFormat: SimpleDateFormat
    ): Long {

        var timestamp = 0L
        try {
            val date = simpleDateFormat.parse(dateStr)
            timestamp = if (date != null) {
                // Integer division truncates, so 1500 ms becomes 1.
                date.time / 1000
            } else {
                0L
            }
        } catch (e: Exception) {
            Logger.error("DateUtil", "Failed to getTimestampWithSecondUnit", e)
        }

        return timestamp
    }
    fun parseTimestampMillis(
        dateStr: String,
        simpleDateFormat: SimpleDateFormat
    ): Long {

        // Taken before parsing, so a failure returns the time at which the call was made.
        var timestamp = System.currentTimeMillis()
        try {
            val date = simpleDateFormat.parse(dateStr)
            timestamp = date?.time ?: timestamp
        } catch (e: Exception) {
            Logger.error("DateUtil", "Failed to getTimestampWithSecondUnit", e)
        }

        return timestamp
    }
}
