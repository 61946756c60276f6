/*
 * Turns a list of frame-rate samples into report events. buildFrameStats walks fpsInfos in order,
 * wraps each sample in a MetaInfo made from that sample's own payload, attaches a PageFrameStats
 * copy of its frame fields, and assigns the resulting list to events.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.fps.FpsInfo2
import com.dalveren.apm.base.api.reporter.ReportPayload
import com.dalveren.apm.base.task.toReportPayload
import com.dalveren.apm.dem.reporter.data.meta.MetaInfo

class FpsReport(fpsInfo:ArrayList<FpsInfo2>,
                p: ReportPayload
):BaseRecord(p){
    /**
     * Holds the list passed to the constructor itself, not a copy; transient so only events is
     * serialized.
     */
    @Transient
    var fpsInfos:ArrayList<FpsInfo2> = fpsInfo

    /**
     * Rebuilds events from scratch on each call; an empty fpsInfos gives an empty events list.
     */
    fun buildFrameStats(){
        val infos :ArrayList<MetaInfo> = ArrayList()
        for (fpsInfo in fpsInfos) {
            val metaInfo = MetaInfo(fpsInfo.toReportPayload())
            val fpsRecord = PageFrameStats()
            fpsRecord.state = fpsInfo.state
            fpsRecord.lastPage = fpsInfo.lastPage
            fpsRecord.currentPage = fpsInfo.currentPage
            fpsRecord.dropCount = fpsInfo.dropCount
            fpsRecord.dropCostNs = fpsInfo.dropCostNs
            fpsRecord.frameCostNs = fpsInfo.frameCostNs
            // Copies the array so later changes to the sample do not reach the report; a null
            // range keeps the nine-zero default.
            fpsRecord.blockRange = fpsInfo.blockRange?.copyOf() ?: fpsRecord.blockRange
            metaInfo.data = fpsRecord
            infos.add(metaInfo)
        }
        events = infos
    }

    inner class PageFrameStats{
        @SerializedName("current_page")
        var currentPage: String? = null
        @SerializedName("last_page")
        var lastPage: String? = null
        @SerializedName("state")
        var state: String? = null
        @SerializedName("drop_count")
        var dropCount: Long = 0L
        @SerializedName("drop_cost_ns")
        var dropCostNs: Long = 0L
        @SerializedName("frame_cost_ns")
        var frameCostNs: Long = 0L
        @SerializedName("tracing_id")
        var tracingId: String = ""
        @SerializedName("block_range")
        var blockRange = longArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
}
