/*
 * Geocoding requests: by coordinates as a Single, by address as a raw-JSON Call.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.spx.base.bean.location.LocationInfo;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeocodeApi {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @GET("api/geocode/json")
    Single<LocationInfo> getLocation(@Query("latlng") String latlng, @Query("key") String key);

    /** An address's geocoding (LocationActivity), answered as the raw JSON. */
    @GET("api/geocode/json")
    Call<JsonObject> geocode(@Query("address") String address, @Query("key") String key);
}
