/*
 * Frame-rate sample that Gson serializes under the task name "fps", carrying the previous and
 * current page, a state string, a dropped-frame count and nanosecond costs. The blockRange array
 * holds nine counters, all zero by default. Kotlin compares, hashes and prints arrays by
 * reference, so the three overrides use contentEquals, contentHashCode and contentToString; two
 * samples with equal counters then count as equal.
 */
package com.dalveren.apm.base.api.fps

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.BaseInfo

class FpsInfo2(
    @SerializedName("lastPage") val lastPage: String? = null,
    @SerializedName("currentPage") val currentPage: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("dropCount") var dropCount: Long = 0,
    @SerializedName("dropCostNs") var dropCostNs: Long = 0,
    @SerializedName("frameCostNs") var frameCostNs: Long = 0,
    @SerializedName("blockRange") var blockRange: LongArray? = longArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0),
) : BaseInfo("fps") {
    override fun toString(): String {
        return "FpsInfo(" +
            "lastPage=$lastPage, " +
            "currentPage=$currentPage, " +
            "state=$state, " +
            "dropCount=$dropCount, " +
            "dropCostNs=$dropCostNs, " +
            "frameCostNs=$frameCostNs, " +
            "blockRange=${blockRange?.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FpsInfo2) return false

        // blockRange may be null on either side; the nullable contentEquals treats two nulls as
        // equal and null against an array as unequal.
        return lastPage == other.lastPage &&
            currentPage == other.currentPage &&
            state == other.state &&
            dropCount == other.dropCount &&
            dropCostNs == other.dropCostNs &&
            frameCostNs == other.frameCostNs &&
            blockRange.contentEquals(other.blockRange)
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String? returns 0, so null pages and state are allowed; the
        // factor 31 mixes the same fields that equals compares.
        var result = lastPage.hashCode()
        result = 31 * result + currentPage.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + dropCount.hashCode()
        result = 31 * result + dropCostNs.hashCode()
        result = 31 * result + frameCostNs.hashCode()
        result = 31 * result + blockRange.contentHashCode()
        return result
    }
}
