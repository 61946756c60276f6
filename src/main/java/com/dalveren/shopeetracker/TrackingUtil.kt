/*
 * Fills placeholders in a position ID, replacing each "key-N" with "key-value" for location keys
 * starting with c or d.
 */
package com.dalveren.shopeetracker

object TrackingUtil {
    fun generatePositionCode(positionID: String, location: Map<String, Number>): String {
        var resultPositionCode = positionID

        for (positionValue in location) {
            if (positionValue.key.startsWith("c")
                ||
                positionValue.key.startsWith("d")
            ) {
                // Example: ID "c1-N_d2-N" with {c1=3, x=5} gives "c1-3_d2-N", because x is skipped
                // and d2 is absent.
                resultPositionCode = resultPositionCode.replace(
                    positionValue.key + "-N",
                    positionValue.key + "-" + positionValue.value.toString()
                )
            }
        }

        return resultPositionCode
    }
}
