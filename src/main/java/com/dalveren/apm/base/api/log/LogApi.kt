/*
 * Logging service contract: obtain params and a logger, flush or close the appender, initialise,
 * and request uploads.
 */
package com.dalveren.apm.base.api.log

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.logger.LogConfigItem

@SpearService
interface LogApi {
    /**
     * Has an empty default body, so implementations may skip it and the call is then ignored.
     */
    fun setParams(params: LogMarker) {
    }
    fun params(): LogMarker
    fun logger(): LogCallback
    fun uploadLogByPush(item: LogConfigItem)

    fun appenderClose()

    fun appenderFlush()

    fun doInit()

    fun uploadLogByUser(
        level: LogLevel,
        startTimeInMills: Long,
        endTimeInMills: Long
    )
}
