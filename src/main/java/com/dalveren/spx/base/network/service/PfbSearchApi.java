package com.dalveren.spx.base.network.service;

import com.dalveren.spx.base.bean.pfb.PfbListRequest;
import com.dalveren.spx.base.bean.pfb.PfbListResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Unlike the other services, the response is a bare PfbListResponse with no Result wrapper. The
 * relative path is resolved against the base URL's path, and project and env go in the query.
 */
public interface PfbSearchApi {
    @POST("openapi/pfb/-/action/search")
    Single<PfbListResponse> searchPfbActions(@Query("project") String project, @Query("env") String env, @Body PfbListRequest pfbListRequest);
}
