/*
 * Callback receiving one DataResponse that carries an AdvertisingIdResponse.
 */
package com.dalveren.addon.application.proto

import com.dalveren.addon.common.DataResponse

interface AdvertisingIdListener {
    fun onResponse(response: DataResponse<AdvertisingIdResponse>)
}
