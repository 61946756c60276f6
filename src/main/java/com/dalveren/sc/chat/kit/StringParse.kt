/*
 * Adds String extensions that parse to Int or Long, logging a debug message and returning null
 * instead of throwing when the text is not a valid number.
 */
package com.dalveren.sc.chat.kit

import com.dalveren.app.util.log.LogHelper

fun String.parseIntOrNull(): Int? {
    try {
        return toInt()
    } catch (e: NumberFormatException) {
        LogHelper.logDebug("extension", "$this format to int error: ${e.message}")
    }
    return null
}

fun String.parseLongOrNull(): Long? {
    try {
        return toLong()
    } catch (e: NumberFormatException) {
        LogHelper.logDebug("extension", "$this format to long error: ${e.message}")
    }
    return null
}
