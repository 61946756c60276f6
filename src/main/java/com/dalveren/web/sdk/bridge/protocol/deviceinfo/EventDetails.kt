package com.dalveren.web.sdk.bridge.protocol.deviceinfo

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.Jsonable

data class EventDetails(
    @SerializedName("categories")
    val categories: Array<String>,
    @SerializedName("taskID")
    val taskId: String
): Jsonable() {

    /**
     * Overridden because arrays compare by reference; instances holding the same category strings
     * in the same order and the same task id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventDetails

        if (!categories.contentEquals(other.categories)) return false
        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * categories.contentHashCode() + taskId.hashCode()
    }
}
