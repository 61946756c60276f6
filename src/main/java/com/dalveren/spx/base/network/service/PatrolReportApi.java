/*
 * Posts the device's cid and type to the patrol service and receives an IntervalResponse. The path
 * has no leading slash, so Retrofit resolves it relative to the base URL's path.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.network.bean.CidTypeBody;
import com.dalveren.spx.base.network.bean.IntervalResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PatrolReportApi {
    @POST("spxpatrolservice/api/report/driver_report")
    Single<Result<IntervalResponse>> reportDriverReport(@Body CidTypeBody cidTypeBody);
}
