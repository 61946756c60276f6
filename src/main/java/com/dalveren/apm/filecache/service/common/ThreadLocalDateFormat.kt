package com.dalveren.apm.filecache.service.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SimpleDateFormat is not thread safe, so each thread formats with its own instance of [pattern].
 */
class ThreadLocalDateFormat(private val pattern: String) {

    private val local = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat = SimpleDateFormat(pattern, Locale.US)
    }

    fun format(date: Date): String = local.get()!!.format(date)

    fun format(timeMillis: Long): String = format(Date(timeMillis))

    /**
     * Formats the current time.
     */
    fun format(): String = format(System.currentTimeMillis())

    fun today(): String = format()
}
