/*
 * Pairs an optional address with optional coordinates; toString prints both fields.
 */
package com.dalveren.spx.base.map

data class Location2(val address: String? = null, val spLatLng: SPLatLng? = null) {
    override fun toString(): String {
        return "Location(address=$address, spLatLng=$spLatLng)"
    }
}
