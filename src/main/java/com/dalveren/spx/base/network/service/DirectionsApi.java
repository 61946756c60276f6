package com.dalveren.spx.base.network.service;

import com.dalveren.spx.base.bean.location.DirectionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The maps web service's directions, called by LocationActivity from the device's position to a point. */
public interface DirectionsApi {
    @GET("api/directions/json")
    Call<DirectionInfo> getDirections(@Query("origin") String origin, @Query("destination") String destination,
                                      @Query("sensor") boolean sensor, @Query("mode") String mode);
}
