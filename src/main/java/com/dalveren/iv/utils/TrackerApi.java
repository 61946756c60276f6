package com.dalveren.iv.utils;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.i;
import retrofit2.http.k;
import retrofit2.http.n;
import retrofit2.http.q;
import retrofit2.http.w;

public interface TrackerApi {
    @k @n
    Call<ResponseBody> upload(
            @w String url,
            @i Map<String, String> map,
            @q Map<String, RequestBody> formData
    );
}
