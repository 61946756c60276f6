/*
 * Keeps the application context and builds a new LowFrequencyInfo on each createLowFrequencyInfo
 * call.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context

class Collection(context: Context) {

    private val appContext: Context = context.applicationContext

    fun createLowFrequencyInfo(): LowFrequencyInfo {
        return LowFrequencyInfo(appContext)
    }

}
