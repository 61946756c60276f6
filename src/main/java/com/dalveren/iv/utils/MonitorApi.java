package com.dalveren.iv.utils;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.a;
import retrofit2.http.h;
import retrofit2.http.j;
import retrofit2.http.n;
import retrofit2.http.w;

public interface MonitorApi {
    @j({"Content-Type: application/json"})
    @n
    Call<ResponseBody> postError(
            @w String url,
            @h("access-token") String accessToken,
            @h("access-nonce") String accessNonce,
            @a JsonObject body
    );
}
