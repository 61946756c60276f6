package com.dalveren.spx.base.network.service;

import com.dalveren.spx.base.bean.location.LocationInfo;

import io.reactivex.Single;

import retrofit2.http.e;
import retrofit2.http.s;

public interface GeocodeApi {
    /**
     * Unlike DriverApi, the path has no leading slash, and the response is LocationInfo with no
     * Result wrapper.
     */
    @e("api/geocode/json")
    Single<LocationInfo> getLocation(@s("latlng") String latlng, @s("key") String key);
}
