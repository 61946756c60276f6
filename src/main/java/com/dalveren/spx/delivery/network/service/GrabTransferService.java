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

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.n;
import retrofit2.http.s;

/**
 * Endpoints for transfer-out tasks, transfer-in tasks and the locker pre-check. Every call returns
 * a Single wrapping the server Result, so callers must check the Result code as well as whether
 * the Single succeeded.
 */
public interface GrabTransferService {

    // Transfer Out operations

    @e("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/task/detail")
    Single<Result<GrabTransferDetailBean>> getGrabTransferOutDetail(
            @s("transfer_task_id") String transferTaskId
    );

    /**
     * Both list calls use the same filters: a start_time/end_time window, a task_status value, and
     * paging through pageno and count.
     */
    @e("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/task/list")
    Single<Result<GetGrabTransferListResp>> getGrabTransferOutList(
            @s("start_time") long startTime,
            @s("end_time") long endTime,
            @s("task_status") int taskStatus,
            @s("pageno") int pageNo,
            @s("count") int count
    );

    @n("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/reject")
    Single<Result<Object>> rejectGrabTransferOut(
            @a OperateGrabTransferRequestReq req
    );

    @n("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/accept")
    Single<Result<Object>> acceptGrabTransferOut(
            @a OperateGrabTransferRequestReq req
    );

    // Transfer In operations

    @e("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/task/detail")
    Single<Result<GrabTransferDetailBean>> getGrabTransferInDetail(
            @s("transfer_task_id") String transferTaskId
    );

    @e("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/task/list")
    Single<Result<GetGrabTransferListResp>> getGrabTransferInList(
            @s("start_time") long startTime,
            @s("end_time") long endTime,
            @s("task_status") int taskStatus,
            @s("pageno") int pageNo,
            @s("count") int count
    );

    /**
     * Only the auto variant returns a typed body. Manual apply, cancel, accept and reject all
     * return an untyped Object body.
     */
    @n("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply/auto")
    Single<Result<AutoGrabTransferResp>> autoApplyGrabTransferIn(
            @a AutoGrabTransferReq req
    );

    @n("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply")
    Single<Result<Object>> applyGrabTransferIn(
            @a GrabTransferReq req
    );

    @n("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/cancel")
    Single<Result<Object>> cancelGrabTransferIn(
            @a OperateGrabTransferRequestReq req
    );

    // Locker operations

    @e("/spx_delivery/driver/v1/delivery_order/transfer/locker/pre/validate")
    Single<Result<LockerPreValidateResult>> validateLockerPreCheck(
            @s("shipment_id") String shipmentId
    );
}
