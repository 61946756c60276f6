package com.dalveren.spx.transport.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.geofence.GeofenceInfoParams;
import com.dalveren.spx.base.bean.geofence.GeofenceInfoResp;
import com.dalveren.sc.common.bean.print.SingleUrlInfo;
import com.dalveren.spx.transport.bean.AcceptLineHaulTaskParams;
import com.dalveren.spx.transport.bean.DeliveryLineHaulTaskParams;
import com.dalveren.spx.transport.bean.GeofenceCheckReq;
import com.dalveren.spx.transport.bean.GeofenceCheckResult;
import com.dalveren.spx.transport.bean.GeofencePrevalidResp;
import com.dalveren.spx.transport.bean.LineHaulCheckBean;
import com.dalveren.spx.transport.bean.LineHaulPagingResp;
import com.dalveren.spx.transport.bean.LineHaulTaskInfo;
import com.dalveren.spx.transport.bean.LineHaulTripCheckingFlagBean;
import com.dalveren.spx.transport.bean.LineHaulTripLoadingParams;
import com.dalveren.spx.transport.bean.LineHaulTripUnloadToQuantityValidBean;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TransportAddRemarkToParams;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.bean.TransportRemoveToParams;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBean;
import com.dalveren.spx.transport.bean.UpdatePieceParams;
import com.dalveren.spx.transport.bean.UploadOutsourceDriverInfoBean;
import com.dalveren.spx.transport.bean.VanOnHoldParams;
import com.dalveren.spx.transport.bean.VanRecipientParams;
import com.dalveren.spx.transport.bean.VanUpdateOrderInfo;
import com.dalveren.spx.transport.bean.VehicleTypeBean;
import com.dalveren.spx.transport.bean.rfid.LineHaulLoadAllParams;
import com.dalveren.spx.transport.bean.rfid.LineHaulRfidLoadingParams;
import com.dalveren.spx.transport.bean.rfid.LineHaulRfidStationListBean;
import com.dalveren.spx.transport.bean.rfid.ReportCompleteUnloadWithRfidParams;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanToInfoBean;
import com.dalveren.spx.transport.bean.trip.LineHaulCheckStationStatusParams;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripOperateInfo;
import com.dalveren.spx.transport.bean.trip.LineHaulTripSealParams;
import com.dalveren.spx.transport.midjourney.bean.CheckLocationResultBean;
import com.dalveren.spx.transport.midjourney.bean.CheckPointParams;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckParams;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyPhotoBean;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TransportApi {

    /**
     * Paged by pageno and count; getDeliveredList and getVehicleTypeList use the same two query
     * keys.
     */
    @GET("/api/transportation/app/trip/list")
    Single<Result<PagingResp<LineHaulTripBean>>> getTripList(@Query("pageno") int pageno, @Query("count") int count);

    /**
     * 获取已送达的行程列表
     *
     * @param pageno 页数
     * @param count  每页大小
     * @return 行程列表
     */
    @GET("/api/transportation/app/delivered/list")
    Single<Result<PagingResp<LineHaulTripBean>>> getDeliveredList(@Query("pageno") int pageno,
            @Query("count") int count);

    /**
     * 用于获取点检的功能开关
     *
     * @return 功能开关
     */
    @GET("/api/transportation/app/function/flag")
    Single<Result<LineHaulTripCheckingFlagBean>> getFunctionFlag();

    /**
     * 获取行程详情
     *
     * @param tripId     行程ID
     * @param scanDevice 扫码设备
     * @return 行程详情
     */
    @GET("/api/transportation/app/trip/info")
    Single<Result<LineHaulTripBean>> getTripInfo(
            @Query("trip_id") long tripId,
            @Query("scan_device") int scanDevice);

    /**
     * 到达上报
     *
     * @param info 行程操作信息
     * @return 结果
     */
    @POST("/api/transportation/app/arrived")
    Single<Result<Object>> reportArrived(@Body LineHaulTripOperateInfo info);

    /**
     * 到达并打开封条
     *
     * @param info 行程操作信息
     * @return 结果
     */
    @POST("/api/transportation/app/arrived_and_unseal")
    Single<Result<Object>> arrivedAndUnseal(@Body LineHaulTripOperateInfo info);

    /**
     * 获取签到区域的展示信息
     *
     * @param params 地理围栏参数
     * @return 地理围栏信息
     */
    @POST("/api/spx/smartsorting/mobile/zone/check_in/display")
    Single<Result<GeofenceInfoResp>> getZoneCheckInDisplay(@Body GeofenceInfoParams params);

    /**
     * 上传拍照图片
     *
     * @param file 拍照图片
     * @return 结果
     */
    @Multipart
    @Headers("local-tracking:all")
    @POST("/api/transportation/app/trip/attachment/upload")
    Single<Result<SingleUrlInfo>> uploadAttachment(@Part @NonNull MultipartBody.Part file);

    /**
     * 行程封条封箱
     *
     * @param params 行程各类操作需要上传的信息
     * @return 结果
     */
    @POST("/api/transportation/app/trip/seal")
    Single<Result<Object>> sealTrip(@Body LineHaulTripSealParams params);

    /**
     * 获取司机线下服务的车型列表
     *
     * @param pageno 页数
     * @param count  每页大小
     * @return 车型列表
     */
    @GET("/api/outsource_driver/vehicle_type_list")
    Single<Result<PagingResp<VehicleTypeBean>>> getVehicleTypeList(@Query("pageno") int pageno,
            @Query("count") int count);

    /**
     * 添加备注
     *
     * @param params 添加备注的参数
     * @return 结果
     */
    @POST("/api/transportation/app/trip/loading/remark")
    Single<Result<Object>> addRemark(@Body TransportAddRemarkToParams params);

    /**
     * 按卸货序号获取行程的装载列表
     *
     * @param pageno                当前页
     * @param count                 每页大小
     * @param tripId                行程id
     * @param unloadedSequenceNumber 卸货序号
     * @param scanDevice            扫码设备
     * @return 装载列表
     */
    @GET("/api/transportation/app/trip/loading/list?actual_unloaded_sequence_number=0")
    Single<Result<LineHaulPagingResp<ToInfoBean>>> getUnloadedSequenceList(
            @Query("pageno") int pageno,
            @Query("count") int count,
            @Query("trip_id") long tripId,
            @Query("unloaded_sequence_number") int unloadedSequenceNumber,
            @Query("scan_device") int scanDevice
    );

    /**
     * 获取行程的装载任务列表
     *
     * @param pageno     当前页
     * @param count      每页大小
     * @param tripId     行程id
     * @param loadedStation 装载序号
     * @param scanDevice 扫码设备
     * @return 装载任务列表
     */
    @GET("/api/transportation/app/trip/loading/list")
    Single<Result<LineHaulPagingResp<ToInfoBean>>> getLoadingList(
            @Query("pageno") int pageno,
            @Query("count") int count,
            @Query("trip_id") long tripId,
            @Query("loaded_sequence_number") int loadedStation,
            @Query("scan_device") int scanDevice
    );

    /**
     * 获取当前行程某个站点，应当卸货到本站点的所有卸货列表
     *
     * @param pageno        当前页
     * @param count         每页大小
     * @param tripId        行程id
     * @param unloadStation 卸货站点
     * @param scanDevice    扫码设备
     * @return 卸货任务列表
     */
    @GET("/api/transportation/app/trip/loading/list?loaded_sequence_number=1")
    Single<Result<LineHaulPagingResp<ToInfoBean>>> getUnloadedStationList(
            @Query("pageno") int pageno,
            @Query("count") int count,
            @Query("trip_id") long tripId,
            @Query("unloaded_station") int unloadStation,
            @Query("scan_device") int scanDevice
    );

    /**
     * 获取司机已实际卸货的运输任务
     *
     * @param pageno     当前页
     * @param count      每页大小
     * @param tripId     行程id
     * @param unloadedSn 卸货序号
     * @param scanDevice 扫码设备
     * @return 已卸货的运输任务列表
     */
    @GET("/api/transportation/app/trip/loading/list")
    Single<Result<LineHaulPagingResp<ToInfoBean>>> getActualUnloadedList(
            @Query("pageno") int pageno,
            @Query("count") int count,
            @Query("trip_id") long tripId,
            @Query("actual_unloaded_sequence_number") int unloadedSn,
            @Query("scan_device") int scanDevice
    );

    /**
     * 装货上报
     *
     * @param method 上级链路span id
     * @param params 装卸货基础参数
     * @return to信息
     */
    @POST("/api/transportation/app/trip/loading/load")
    Single<Result<ToInfoBean>> loadCargo(@Header("local-parent-span-id") String method,
            @Body LineHaulTripLoadingParams params);

    /**
     * 卸货上报
     *
     * @param method 上级链路span id
     * @param params 装卸货基础参数
     * @return to信息
     */
    @POST("/api/transportation/app/trip/loading/unload")
    Single<Result<ToInfoBean>> unloadCargo(@Header("local-parent-span-id") String method,
            @Body LineHaulTripLoadingParams params);

    /**
     * 完成卸货
     *
     * @param params 装卸货基础参数
     * @return 卸货数量校验结果
     */
    @POST("/api/transportation/app/trip/loading/complete_unloading")
    Single<Result<LineHaulTripUnloadToQuantityValidBean>> completeUnloading(
            @Body LineHaulTripLoadingParams params);

    /**
     * 上传外协司机线下服务信息
     *
     * @param params 外协司机的信息
     * @return 结果
     */
    @POST("/api/driverservice/app/driver/outsource/update/info")
    Single<Result<Object>> updateOutsourceDriverInfo(@Body UploadOutsourceDriverInfoBean params);

    /**
     * 删除一个to或专程的所有to
     *
     * @param params 参数体，包含toid和专程下的所有to的id
     * @return 结果
     */
    @POST("/api/transportation/app/trip/loading/batch_remove")
    Single<Result<Object>> batchRemoveTo(@Body TransportRemoveToParams params);

    /**
     * 获取行程的装载核对信息
     *
     * @param tripId        行程id
     * @param sortType      排序方式
     * @param loadedStation 装载站点
     * @return 核对信息
     */
    @GET("/api/transportation/app/trip/loading/sp_list")
    Single<Result<LineHaulCheckBean>> getSpList(@Query("trip_id") long tripId,
            @Query("sort_type") int sortType, @Query("loaded_station") int loadedStation);

    /**
     * 校验行程信息
     *
     * @param params 参数体
     * @return 结果
     */
    @POST("/api/transportation/app/check_trip_driver_status")
    Single<Result<Object>> checkTripDriverStatus(@Body LineHaulCheckStationStatusParams params);

    /**
     * 上报出发
     *
     * @param info 行程操作信息
     * @return 结果
     */
    @POST("/api/transportation/app/departed")
    Single<Result<Object>> reportDeparted(@Body LineHaulTripOperateInfo info);

    /**
     * 上报地理围栏
     *
     * @param params 参数体
     * @return 结果
     */
    @POST("/api/transportation/app/trip/check_in_geofence")
    Single<Result<GeofenceCheckResult>> checkInGeofence(@Body GeofenceCheckReq params);

    /**
     * 上报司机通过RFID完成卸货
     *
     * @param params 参数体
     * @return 结果
     */
    @POST("/api/transportation/app/trip/loading/driver_rfid_finished_unloading")
    Single<Result<Object>> reportDriverRfidUnloadingFinished(@Body ReportCompleteUnloadWithRfidParams params);

    /**
     * 检查地理围栏时间校验
     *
     * @param longitude 经度
     * @param latitude 纬度
     * @param stationId 站点id
     * @param driverId 司机id
     * @return 地理围栏预校验结果
     */
    @GET("/api/efficiency/app/geo_time_check")
    Single<Result<GeofencePrevalidResp>> checkGeoTime(
            @Query("longitude") double longitude,
            @Query("latitude") double latitude,
            @Query("station_id") int stationId,
            @Query("driver_id") long driverId
    );

    @GET("/api/transportation/app/trip/scan_record/list")
    Single<Result<PagingResp<RfidScanToInfoBean>>> getScanRecordList(
            @Query("pageno") int pageno,
            @Query("count") int count,
            @Query("trip_id") long tripId,
            @Query("operation_type") int operationType,
            @Query("operation_sequence_number") int operationSequenceNumber,
            @Query("result") Integer result
    );

    /**
     * Same endpoint and keys as getScanRecordList, plus unload_station_id. As an int, that key is
     * always in the URL, so 0 is sent as 0 rather than left out.
     */
    @GET("/api/transportation/app/trip/scan_record/list")
    Single<Result<PagingResp<RfidScanToInfoBean>>> getScanRecordListByUnloadStation(
            @Query("pageno") int pageno,
            @Query("count") int count,
            @Query("trip_id") long tripId,
            @Query("operation_type") int operationType,
            @Query("operation_sequence_number") int operationSequenceNumber,
            @Query("result") Integer result,
            @Query("unload_station_id") int unloadStationId
    );

    /**
     * Counts scan records grouped by unload station, with the same four keys as getScanRecordList;
     * a null result is dropped from the URL in the same way.
     */
    @GET("/api/transportation/app/trip/scan_record/count_by_unload")
    Single<Result<LineHaulRfidStationListBean>> countByUnload(
            @Query("trip_id") long tripId,
            @Query("operation_type") int operationType,
            @Query("operation_sequence_number") int operationSequenceNumber,
            @Query("result") Integer result);

    /**
     * Counts by result for one operation station, so there is no result argument and all four keys
     * are always sent.
     */
    @GET("/api/transportation/app/trip/scan_record/count_by_result")
    Single<Result<RfidScanPagingRespToInfoBean>> countByResult(
            @Query("trip_id") long tripId,
            @Query("operation_type") int operationType,
            @Query("operation_sequence_number") int operationSequenceNumber,
            @Query("operation_station_id") int operationStationId);

    /**
     * sn goes out under loaded_sequence_number, the key getLoadingList fills from loadedStation.
     */
    @GET("/api/transportation/app/trip/loading/group_by_unload")
    Single<Result<TripStationLoadDetailBean>> getLoadDetailGroupedByUnload(@Query("trip_id") long tripId, @Query("loaded_sequence_number") int sn);

    /**
     * batchLoad and batchUnload take the same body type and read the same reply type; only the
     * path differs between them.
     */
    @POST("/api/transportation/app/trip/loading/batch_load")
    Single<Result<RfidScanPagingRespToInfoBean>> batchLoad(@Body LineHaulRfidLoadingParams params);

    @POST("/api/transportation/app/trip/loading/batch_unload")
    Single<Result<RfidScanPagingRespToInfoBean>> batchUnload(@Body LineHaulRfidLoadingParams params);

    /**
     * Shares the batch_remove path with batchRemoveTo but sends LineHaulRfidLoadingParams and
     * reads the reply as RfidScanPagingRespToInfoBean, so the two calls have separate body and
     * reply types for one path.
     */
    @POST("/api/transportation/app/trip/loading/batch_remove")
    Single<Result<RfidScanPagingRespToInfoBean>> batchRemoveRfid(@Body LineHaulRfidLoadingParams params);

    /**
     * Takes LineHaulLoadAllParams, not the LineHaulRfidLoadingParams body used by the other batch
     * calls above.
     */
    @POST("/api/transportation/app/trip/loading/batch_load_all")
    Single<Result<RfidScanPagingRespToInfoBean>> batchLoadAll(@Body LineHaulLoadAllParams params);

    // ****************** 中途检录点 start  **********************
    /**
     * 检查检录点信息
     *
     * @param params 参数体
     * @return 结果
     */
    @POST("/api/transportation/app/trip/check_point/location_check")
    Single<Result<CheckLocationResultBean>> checkLocation(@Body CheckPointParams params);

    /**
     * 上传照片
     */
    @POST("/api/transportation/app/trip/check_point/check_attachment/upload")
    @Multipart
    Single<Result<MidJourneyPhotoBean>> uploadCheckAttachment(@NonNull @Part MultipartBody.Part photo
            , @Nullable @Part MultipartBody.Part soundFile
            , @Nullable @Part MultipartBody.Part infoSV);

    /**
     * 检录点进点检录
     */
    @POST("/api/transportation/app/trip/check_point/check_in")
    Single<Result<Object>> checkInCheckPoint(@Body MidJourneyCheckParams params);

    /**
     * 检录点出点检录
     */
    @POST("/api/transportation/app/trip/check_point/check_out")
    Single<Result<Object>> checkOutCheckPoint(@Body MidJourneyCheckParams params);
    // ****************** 中途检录点 end  **********************

    // ****************** transport orders (TO) and line-haul tasks **********************

    /** The driver's TOs of one home tab (4 to do, 5 delivered, 8 on hold), in a sort and of a TO type (0: all). */
    @GET("/api/transportation/app/transport_order/list")
    Single<Result<PagingResp<TransportOrderBean>>> getTransportOrderList(@Query("tab") int tab, @Query("sort_type") int sortType,
            @Query("to_type") int toType, @Query("pageno") int pageno, @Query("count") int count);

    /** The TO types, the first one standing for all of them. */
    @GET("/api/transportation/app/transport_order/type_list")
    Single<Result<PagingResp<ConfigType>>> getTransportOrderTypes();

    @GET("/api/transportation/app/transport_order/info")
    Single<Result<VanUpdateOrderInfo>> getOrderInfo(@Query("to_number") String toNumber);

    /** TOs whose number holds the keyword. */
    @GET("/api/transportation/app/transport_order/search")
    Single<Result<PagingResp<TransportOrderBean>>> searchTransportOrders(@Query("keyword") String keyword,
            @Query("pageno") int pageno, @Query("count") int count);

    /** The driver takes a TO over. */
    @POST("/api/transportation/app/transport_order/receive")
    Single<Result<VanUpdateOrderInfo>> receiveOrder(@Body UpdatePieceParams params);

    /** A TO delivered without proof. */
    @POST("/api/transportation/app/transport_order/deliver")
    Single<Result<VanUpdateOrderInfo>> deliverOrder(@Body UpdatePieceParams params);

    /** A TO delivered with its recipient's proof (signature and photo urls, remark). */
    @POST("/api/transportation/app/transport_order/recipient")
    Single<Result<VanUpdateOrderInfo>> deliverTransportOrder(@Body VanRecipientParams params);

    @POST("/api/transportation/app/transport_order/on_hold")
    Single<Result<VanUpdateOrderInfo>> putTransportOrderOnHold(@Body VanOnHoldParams params);

    @GET("/api/transportation/app/line_haul_task/info")
    Single<Result<LineHaulTaskInfo>> getLineHaulTask(@Query("task_number") String taskNumber);

    @POST("/api/transportation/app/line_haul_task/accept")
    Single<Result<Object>> acceptLineHaulTask(@Body AcceptLineHaulTaskParams params);

    /** A line-haul task delivered, with its signature when its proof rule asks for one. */
    @Multipart
    @POST("/api/transportation/app/line_haul_task/deliver")
    Single<Result<Object>> deliverLineHaulTask(@Part("data") DeliveryLineHaulTaskParams params,
            @Part @Nullable MultipartBody.Part signature);
}
