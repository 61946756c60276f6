/*
 * Holds a route as an ordered list of Location2 stops with an optional travel mode. The companion
 * factory builds one-stop routes from an address, a coordinate pair, both, or an existing
 * location, and leaves the travel mode null.
 */
package com.dalveren.spx.base.map

class Route2(
    val path: List<Location2>,
    val travelMode: String? = null
) {

    override fun toString(): String {
        return "Route(path=$path, travelMode=$travelMode)"
    }

    companion object RouteFactory {
        fun fromAddress(address: String?): Route2 {
            return Route2(
                arrayListOf(Location2(address = address)),
                null
            )
        }

        /**
         * Builds a stop with coordinates but no address; the values are not range-checked here.
         */
        fun fromLatLng(lat: Double, lng: Double): Route2 {
            return Route2(
                arrayListOf(Location2(spLatLng = SPLatLng(lat, lng))),
                null
            )
        }

        /**
         * Returns null, not a route with an empty path, when the location is null.
         */
        fun fromPath(path: Location2?): Route2? {
            return if (path != null) {
                Route2(
                    arrayListOf(path),
                    null
                )
            } else {
                null
            }
        }

        fun fromAddressAndLatLng(address: String?, lat: Double, lng: Double): Route2 {
            return Route2(
                arrayListOf(Location2(address = address, spLatLng = SPLatLng(lat, lng))),
                null
            )
        }
    }
}
