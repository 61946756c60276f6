/*
 * Turns raw driver fields and epoch-second timestamps into display strings, using "-" as the
 * placeholder for missing values. The feeder beans call these functions from computed properties.
 */
package com.dalveren.spx.delivery.feeder

import com.dalveren.spx.base.utils.FormatUtils

object FeederFormatter {
    /** "[driverId]driverName", or "-" when both are empty */
    fun formatDriverLabel(driverId: Long, driverName: String): String {
        // The placeholder is used only when both fields are blank. For example, id 0 with name "x"
        // gives "[0]x", and id 7 with an empty name gives "[7]".
        return if (driverId == 0L && driverName.isEmpty()) {
            "-"
        } else {
            "[$driverId]$driverName"
        }
    }

    /**
     * Treats the input as epoch seconds and multiplies by 1000 before formatting. Zero or negative
     * input, or an empty result from the formatter, gives "-".
     */
    fun formatTime2(seconds: Long): String {
        return if (seconds > 0) {
            FormatUtils.formatDate(seconds * 1000, "yyyy/MM/dd HH:mm")
                .ifEmpty { "-" }
        } else {
            "-"
        }
    }
}
