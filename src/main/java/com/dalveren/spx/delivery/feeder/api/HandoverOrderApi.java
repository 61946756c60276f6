/*
 * Declares the Retrofit endpoints for driver handover orders: the function config, accepting a
 * handover task, taking a single order, checking and fetching assignment-task detail, and paging
 * the handed, pending and on-hold lists. Methods whose last parameter is a Continuation are Kotlin
 * suspend functions that resume with a Result. The handed and pending lists return an RxJava
 * Single instead. Every paged call sends pageno and count as query parameters.
 */
package com.dalveren.spx.delivery.feeder.api;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HandoverOrderApi {
    @retrofit2.http.GET("/spx_delivery/driver/function/get")
    Object getFunctionConfig(Continuation<? super Result<FeederModelResp>> continuation);

    /**
     * TaskRequest is sent as the JSON body here, and OrderReq is the body for the take call, using
     * whatever converter the Retrofit instance has.
     */
    @POST("/spx_delivery/driver/v1/handover_order/accept")
    Object acceptHandoverOrder(@retrofit2.http.Body TaskRequest taskRequest, Continuation<? super Result<ScanTaskResultResp>> continuation);

    @POST("/spx_delivery/driver/v1/handover_order/take")
    Object takeHandoverOrder(@retrofit2.http.Body OrderReq orderReq, Continuation<? super Result<ScanOrderResultResp>> continuation);

    /**
     * The handed and pending lists are Rx Singles, so callers subscribe to them rather than
     * suspend, unlike the on-hold list.
     */
    @retrofit2.http.GET("/spx_delivery/driver/v1/handover_order/handed/list")
    Single<Result<PagingResp<HandoverTaskBean>>> getHandedOrderList(@Query("pageno") int pageNo, @Query("count") int count);

    @retrofit2.http.GET("/spx_delivery/driver/v1/handover_order/at_task/detail")
    Object getAtTaskDetail(@Query("assignment_task_id") String assignmentTaskId, Continuation<? super Result<FeederOrderSnapshot>> continuation);

    @retrofit2.http.GET("/spx_delivery/driver/v1/handover_order/pending/list")
    Single<Result<PagingResp<HandoverTaskBean>>> getPendingOrderList(@Query("pageno") int pageNo, @Query("count") int count);

    @retrofit2.http.GET("/spx_delivery/driver/v1/handover_order/onhold/list")
    Object getOnholdOrderList(@Query("pageno") int pageNo, @Query("count") int count, Continuation<? super Result<OnHoldHandoverResp>> continuation);

    /**
     * Uses the same assignment_task_id query key as getAtTaskDetail.
     */
    @retrofit2.http.GET("/spx_delivery/driver/v1/handover_order/assignment_task/accept/check")
    Object checkAcceptAssignmentTask(@Query("assignment_task_id") String assignmentTaskId, Continuation<? super Result<CheckTaskResp>> continuation);
}
