package com.dalveren.spx.base.network.service;

import com.dalveren.spx.base.bean.pfb.PfbListRequest;
import com.dalveren.spx.base.bean.pfb.PfbListResponse;

import io.reactivex.Single;

import retrofit2.http.a;
import retrofit2.http.n;
import retrofit2.http.s;

public interface PfbSearchApi {
    /**
     * Returns PfbListResponse directly, not wrapped in Result, and the path has no leading slash.
     */
    @n("openapi/pfb/-/action/search")
    Single<PfbListResponse> searchPfbActions(@s("project") String project, @s("env") String env, @a PfbListRequest pfbListRequest);
}
