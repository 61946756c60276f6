/*
 * Gives wall-clock time shifted by BaseInfo.timeOffset, and derives from it the boot time and a
 * yyyyMMdd date string.
 */
package com.dalveren.apm.base.utils

import android.annotation.SuppressLint
import android.os.SystemClock
import com.dalveren.apm.base.api.info.BaseInfo
import com.dalveren.apm.base.extension.lazy
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object TimeUtil {

    val systemStartupTime by lazy {
        //Unit:ms
        getCorrectedTime() - SystemClock.elapsedRealtime()
    }

    val currentDate by lazy {
        format(getCorrectedTime())
    }

    fun format(time: Long): String {
        // A new formatter is made on each call, and it uses the device's default time zone.
        return SimpleDateFormat("yyyyMMdd").format(Date(time))
    }


    // Unit:ms
    fun getCorrectedTime(): Long = System.currentTimeMillis() + BaseInfo.timeOffset
}
