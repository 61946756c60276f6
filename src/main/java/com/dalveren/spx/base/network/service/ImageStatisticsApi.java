package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.monitor.PictureDataStatisticsParams;
import com.dalveren.spx.base.bean.monitor.PictureListInfo;

import io.reactivex.Single;

import retrofit2.http.a;
import retrofit2.http.n;

public interface ImageStatisticsApi {
    /**
     * The path sits under /delivery/, not /spx_delivery/. The body is PictureListInfo typed with
     * statistics params.
     */
    @n("/delivery/api/v1/delivery_order/image/data/statistics")
    Single<Result<Object>> reportImageStatistics(@a PictureListInfo<PictureDataStatisticsParams> pictureListInfo);
}
