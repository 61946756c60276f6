/*
 * Immutable latitude/longitude pair with value equality, used as the coordinate type of a stop.
 */
package com.dalveren.spx.base.map

class SPLatLng(
    val latitude: Double,
    val longitude: Double
) {
    override fun toString(): String {
        return "SPLatLng(latitude=$latitude, longitude=$longitude)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SPLatLng) return false
        // compareTo rather than == makes NaN equal NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode, so equal pairs hash alike.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }
}
