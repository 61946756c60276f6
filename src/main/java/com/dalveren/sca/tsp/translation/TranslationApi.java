package com.dalveren.sca.tsp.translation;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.e;
import retrofit2.http.s;

/**
 * The translation retrofit api.
 */
public interface TranslationApi {

    /**
     * The response holds hashes per resource id and per collection id for the language.
     */
    @e("init")
    Call<TranslationResponse> fetchInit(@s("language") String language);

    /**
     * TranslationManager passes exactly one of resourceId and collectionId as non-null. The body
     * is a raw JsonObject because its keys are the translation keys themselves.
     */
    @e("transify")
    Call<JsonObject> fetchTransify(
            @s("language") String language,
            @s("resource_id") String resourceId,
            @s("collection_id") String collectionId,
            @s("hash") String hash);
}
