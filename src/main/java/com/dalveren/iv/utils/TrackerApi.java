/*
 * Retrofit declaration for the tracking upload: a multipart POST to a per-call URL, with headers
 * taken from a map and one form part per map entry.
 */
package com.dalveren.iv.utils;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface TrackerApi {
    @Multipart @POST
    Call<ResponseBody> upload(
            @Url String url,
            @HeaderMap Map<String, String> map,
            @PartMap Map<String, RequestBody> formData
    );
}
