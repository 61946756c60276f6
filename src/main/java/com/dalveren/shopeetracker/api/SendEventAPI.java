package com.dalveren.shopeetracker.api;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The path is given per call. The two send overloads differ only in their body type: a JsonElement
 * or a RequestBody.
 */
public interface SendEventAPI {

  @GET Call<ResponseBody> sendGet(@Url String path);

  @POST Call<ResponseBody> send(@Url String path, @Header("X-SPC-DF") String df,
      @Body JsonElement jsonElement);

  @POST Call<ResponseBody> send(@Url String path, @Header("X-SPC-DF") String df,
      @Body RequestBody requestBody);

}
