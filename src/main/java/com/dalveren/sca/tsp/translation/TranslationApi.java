/*
 * Declares the two Retrofit GET calls: init returns per-id hashes for a language, and transify
 * returns one resource's or collection's translations at a given hash. Retrofit omits query
 * parameters passed as null, so callers set only one id.
 */
package com.dalveren.sca.tsp.translation;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The translation retrofit api.
 */
public interface TranslationApi {

    @GET("init")
    Call<TranslationResponse> fetchInit(@Query("language") String language);

    @GET("transify")
    Call<JsonObject> fetchTransify(
            @Query("language") String language,
            @Query("resource_id") String resourceId,
            @Query("collection_id") String collectionId,
            @Query("hash") String hash);
}
