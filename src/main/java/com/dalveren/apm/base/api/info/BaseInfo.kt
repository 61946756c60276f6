/*
 * Base for serialized records: it stores a task name, an empty process, and recordTime as
 * wall-clock milliseconds plus timeOffset.
 */
package com.dalveren.apm.base.api.info

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

open class BaseInfo @JvmOverloads constructor(
    taskName: String = "unknownTask"
) {
    @SerializedName("taskName") var taskName: String = taskName
    @SerializedName("process") var process: String = ""
    @SerializedName("recordTime") var recordTime: Long = System.currentTimeMillis() + timeOffset
    companion object {
        /**
         * recordTime reads the offset at construction, so a change affects only later records;
         * clock 1000 with offset 50 gives 1050.
         */
        @JvmField
        @Transient
        var timeOffset = 0L
        fun setTimeOffset(offset:Long) {
            timeOffset = offset
        }
    }
}
