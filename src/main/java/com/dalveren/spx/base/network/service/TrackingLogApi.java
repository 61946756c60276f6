package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.network.bean.TrackBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.a;
import retrofit2.http.j;
import retrofit2.http.n;

public interface TrackingLogApi {
    /**
     * Result is used raw, without a type argument. A single call sends the whole TrackBean list.
     */
    @n("/api/log_bff/tracking")
    @j("request_type:track")
    Single<Result> uploadTrackingLogs(@a List<TrackBean> list);
}
