/*
 * Retrofit declaration for the error report: a JSON POST to a full URL given per call, with
 * access-token and access-nonce headers and a Gson-serialized body.
 */
package com.dalveren.iv.utils;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MonitorApi {
    @Headers({"Content-Type: application/json"})
    @POST
    Call<ResponseBody> postError(
            @Url String url,
            @Header("access-token") String accessToken,
            @Header("access-nonce") String accessNonce,
            @Body JsonObject body
    );
}
