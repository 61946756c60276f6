/*
 * Retrofit endpoints whose @Url argument gives the target on each call, resolved against the base
 * URL when it is relative; the two POST methods also send a fingerprint string in the X-SPC-DF
 * header.
 */
package com.dalveren.sc.tracker.api;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    Call<ResponseBody>
    send(@Url String url,
         @Header("X-SPC-DF") String fp,
         @Body RequestBody body
    );

    @POST
    Call<ResponseBody>
    postJson(@Url String url,
             @Header("X-SPC-DF") String fp,
             @Body JsonElement body
    );


    @GET
    Call<ResponseBody>
    sendGet(
            @Url String url //设置路径
    );

}
