/*
 * Posts a list of TrackBean entries as one JSON array and marks the request with a static
 * request_type header. The raw Result type leaves its payload untyped.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.network.bean.TrackBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TrackingLogApi {
    @POST("/api/log_bff/tracking")
    @Headers("request_type:track")
    Single<Result> uploadTrackingLogs(@Body List<TrackBean> list);
}
