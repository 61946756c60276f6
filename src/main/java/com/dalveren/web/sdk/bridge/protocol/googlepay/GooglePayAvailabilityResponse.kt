/*
 * Reports Google Pay availability as an integer status under availabilityStatus.
 */
package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.Jsonable

data class GooglePayAvailabilityResponse(@SerializedName("availabilityStatus") val availabilityStatus: Int):Jsonable(){
    companion object{
        /**
         * Lets callers pass a boolean: true gives status 1, false gives 0.
         */
        operator fun invoke(available:Boolean):GooglePayAvailabilityResponse{
            val status =if(available){1}else{0}
            return GooglePayAvailabilityResponse(status)
        }
    }
}
