package com.dalveren.web.sdk.bridge.protocol.databridge

import com.google.gson.JsonObject

/**
 * Either a JSON payload or an error code paired with its exception; the codes are listed below.
 */
sealed class DataBridgeResult{
    data class Success(val result:JsonObject):DataBridgeResult()
    data class Failure(val errCode:Int,val exception: Exception): DataBridgeResult()

    companion object{
        //key not found
        const val KEY_NOT_FOUND_ERROR_CODE=404
        //data not found for the specified key
        const val DATA_NOT_FOUND_ERROR_CODE=405
    }
}
