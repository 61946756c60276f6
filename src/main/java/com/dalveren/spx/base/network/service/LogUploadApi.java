/*
 * Declares the background reporting endpoints: network logs, chat reports, location uploads and
 * push-notification exposure or arrival records. All of them are POSTs with a JSON body whose
 * result payload is untyped Object, so callers only check success.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.sc.common.bean.CommonOrderListInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.chat.ChatReportParams;
import com.dalveren.spx.base.bean.location.GeoInfosParams;
import com.dalveren.spx.base.bean.location.GeoUploadInfo;
import com.dalveren.spx.base.bean.log.NetLogMessage;
import com.dalveren.spx.base.bean.push.PnArrivalParams;
import com.dalveren.spx.p2p.bean.PnExposureUploadBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogUploadApi {
    @POST("/spx_delivery/driver/v2/log_data")
    Single<Result<Object>> uploadNetLog(@Body NetLogMessage netLogMessage);

    @POST("/spx_delivery/driver/chat/report")
    Single<Result<Object>> reportChat(@Body ChatReportParams chatReportParams);

    /**
     * Sends many geo points in one CommonListInfo wrapper. uploadGeoOffline instead takes a
     * GeoInfosParams body on its own off-line path.
     */
    @POST("/spx_delivery/driver/v2/batch/upload_geo")
    Single<Result<Object>> uploadGeoBatch(@Body CommonListInfo<GeoUploadInfo> commonListInfo);

    @POST("/spx_delivery/driver/v2/upload_geo/off_line")
    Single<Result<Object>> uploadGeoOffline(@Body GeoInfosParams geoInfosParams);

    @POST("/api/mobile/p2p/driver/pn/exposure/ack")
    Single<Result<Object>> ackPnExposure(@Body CommonOrderListInfo<PnExposureUploadBean> commonOrderListInfo);

    /**
     * The trailing slash is part of the path as written.
     */
    @POST("/api/p2p/driver/upload_pn/offline/")
    Single<Result<Object>> uploadPnArrivalOffline(@Body PnArrivalParams pnArrivalParams);
}
