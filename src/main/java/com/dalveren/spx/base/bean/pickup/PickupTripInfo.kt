package com.dalveren.spx.base.bean.pickup

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Gson-mapped trip. Every field is nullable, so a key missing from the JSON stays null rather than
 * defaulting to zero.
 */
data class PickupTripInfo(
        @field:SerializedName("trip_id")
        val tripId: Long?,

        @field:SerializedName("trip_group_number")
        val tripGroupNumber: Long?,

        @field:SerializedName("stop_quantity")
        val stopQuantity: Long?
) : Comparable<PickupTripInfo> {

    // Equal only when trip id and stop quantity are both present and match; the group number is ignored.
    override fun equals(other: Any?): Boolean {
        if (other !is PickupTripInfo) return false
        return tripId?.takeIf { it == other?.tripId } != null && stopQuantity?.takeIf { it == other?.stopQuantity } != null
    }

    /**
     * Hashes the same two fields that equals compares, so equal trips always land in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return Objects.hash(tripId, stopQuantity)
    }

    // Compares the other trip id against this one, so trips sort by id in descending order.
    override fun compareTo(other: PickupTripInfo) =
            (other.tripId ?: 0L).compareTo(tripId ?: 0L)

    override fun toString(): String {
        val builder = StringBuilder("PickupTripInfo(tripId=")
        builder.append(tripId)
        builder.append(", tripGroupNumber=")
        builder.append(tripGroupNumber)
        builder.append(", stopQuantity=")
        builder.append(stopQuantity)
        builder.append(")")
        return builder.toString()
    }
}
