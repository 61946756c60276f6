/*
 * Retrofit declarations that either POST an event body with a fingerprint header or send a
 * bodiless GET, each to a full URL passed in per call.
 */
package com.dalveren.shopeetracker.eventhandler.sender

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface SendEventAPI {
    @POST
    fun send(
        @Url endPoint: String,
        @Header("X-SPC-DF") uuid: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @GET
    fun sendGet(
        @Url endPoint: String
    ): Call<ResponseBody>
}
