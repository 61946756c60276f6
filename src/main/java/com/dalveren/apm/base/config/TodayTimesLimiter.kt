/*
 * Caps how often each task key may report per day. The count lives in memory and is seeded from a
 * preference value in the form "yyyyMMdd_count". It is written back only on every third call. Keys
 * without task config always pass.
 */
package com.dalveren.apm.base.config

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.sp.SpStore
import com.dalveren.apm.filecache.service.common.ThreadLocalDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * 根据后台配置进行控制是否上报
 */
internal object TodayTimesLimiter {

    private val dateFormat = ThreadLocalDateFormat("yyyyMMdd")
    private val monitorSummary = ConcurrentHashMap<String, Int>()

    @Synchronized
    fun tryAcquire(key: String, sp: SpStore): Boolean {
        val today = dateFormat.format(Date())
        val spKey = "${key}_today_times"
        val config = ApmRuntime.instance.config.taskConfig[key] ?: return true

        // -1 means this key has not been read from preferences yet in this process.
        var todayTimes = monitorSummary[key] ?: -1
        if (todayTimes < 0) {
            // load from sp
            val value = sp.getString(spKey, "${today}_0")
            val storedDate = value?.split("_")?.first()
            // A stored value from an earlier day restarts the count at 0.
            todayTimes = if (storedDate == today && value != null) {
                value.split("_").last().toInt()
            } else {
                0
            }
        }
        todayTimes += 1
        monitorSummary[key] = todayTimes
        // Writes on counts 3, 6, 9 and so on. After a restart, up to two increments since the last
        // write are lost.
        if (todayTimes % 3 == 0) {
            sp.putString(spKey, "${today}_${todayTimes}").apply()
        }

        // A reportMaxTimes of -1 or lower means unlimited. With a value of 5, calls 1 to 5 return
        // true and the sixth returns false.
        return config.reportMaxTimes <= -1 || config.reportMaxTimes >= todayTimes
    }
}
