/*
 * Declares the Retrofit endpoints the driver app uses for transfer tasks. On the transfer-out side
 * a caller can read one task, page through a list, and accept or reject a task. On the transfer-in
 * side a caller can read, list, apply, apply automatically and cancel. One locker call
 * pre-validates a shipment. Each method returns an RxJava Single wrapping the shared Result
 * envelope, so a request is sent when the Single is subscribed and callers read the payload from
 * Result.
 */
package com.dalveren.spx.delivery.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferResp;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListResp;
import com.dalveren.spx.delivery.bean.transfer.grab.GrabTransferDetailBean;
import com.dalveren.spx.delivery.bean.transfer.grab.GrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.LockerPreValidateResult;
import com.dalveren.spx.delivery.bean.transfer.grab.OperateGrabTransferRequestReq;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GrabTransferService {

    // Transfer Out operations

    @GET("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/task/detail")
    Single<Result<GrabTransferDetailBean>> getGrabTransferOutDetail(
            @Query("transfer_task_id") String transferTaskId
    );

    /**
     * Both list methods take the same five query values: a time window as two longs, a task status
     * filter, and pageno with count for paging. All are sent as query string parameters.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/task/list")
    Single<Result<GetGrabTransferListResp>> getGrabTransferOutList(
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("task_status") int taskStatus,
            @Query("pageno") int pageNo,
            @Query("count") int count
    );

    /**
     * Reject and accept send the same OperateGrabTransferRequestReq body and get an untyped
     * payload back, so success is judged from the Result envelope itself.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/reject")
    Single<Result<Object>> rejectGrabTransferOut(
            @Body OperateGrabTransferRequestReq req
    );

    @POST("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/accept")
    Single<Result<Object>> acceptGrabTransferOut(
            @Body OperateGrabTransferRequestReq req
    );

    // Transfer In operations

    @GET("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/task/detail")
    Single<Result<GrabTransferDetailBean>> getGrabTransferInDetail(
            @Query("transfer_task_id") String transferTaskId
    );

    @GET("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/task/list")
    Single<Result<GetGrabTransferListResp>> getGrabTransferInList(
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("task_status") int taskStatus,
            @Query("pageno") int pageNo,
            @Query("count") int count
    );

    /**
     * The automatic apply takes its own request type and returns a typed AutoGrabTransferResp. The
     * manual apply below sends GrabTransferReq and gets an untyped payload.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply/auto")
    Single<Result<AutoGrabTransferResp>> autoApplyGrabTransferIn(
            @Body AutoGrabTransferReq req
    );

    @POST("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply")
    Single<Result<Object>> applyGrabTransferIn(
            @Body GrabTransferReq req
    );

    /**
     * Cancelling an application reuses the body type of the transfer-out accept and reject calls.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/cancel")
    Single<Result<Object>> cancelGrabTransferIn(
            @Body OperateGrabTransferRequestReq req
    );

    // Locker operations

    @GET("/spx_delivery/driver/v1/delivery_order/transfer/locker/pre/validate")
    Single<Result<LockerPreValidateResult>> validateLockerPreCheck(
            @Query("shipment_id") String shipmentId
    );
}
