/*
 * Posts a batch of picture statistics, wrapped in a PictureListInfo, to the delivery image
 * endpoint and returns an untyped Result.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.monitor.PictureDataStatisticsParams;
import com.dalveren.spx.base.bean.monitor.PictureListInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImageStatisticsApi {
    @POST("/delivery/api/v1/delivery_order/image/data/statistics")
    Single<Result<Object>> reportImageStatistics(@Body PictureListInfo<PictureDataStatisticsParams> pictureListInfo);
}
