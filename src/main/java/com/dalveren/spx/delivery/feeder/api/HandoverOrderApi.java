package com.dalveren.spx.delivery.feeder.api;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import retrofit2.http.n;
import retrofit2.http.s;

public interface HandoverOrderApi {
    @retrofit2.http.e("/spx_delivery/driver/function/get")
    Object getFunctionConfig(Continuation<? super Result<FeederModelResp>> continuation);

    @n("/spx_delivery/driver/v1/handover_order/accept")
    Object acceptHandoverOrder(@retrofit2.http.a TaskRequest taskRequest, Continuation<? super Result<ScanTaskResultResp>> continuation);

    @n("/spx_delivery/driver/v1/handover_order/take")
    Object takeHandoverOrder(@retrofit2.http.a OrderReq orderReq, Continuation<? super Result<ScanOrderResultResp>> continuation);

    @retrofit2.http.e("/spx_delivery/driver/v1/handover_order/handed/list")
    Single<Result<PagingResp<HandoverTaskBean>>> getHandedOrderList(@s("pageno") int pageNo, @s("count") int count);

    @retrofit2.http.e("/spx_delivery/driver/v1/handover_order/at_task/detail")
    Object getAtTaskDetail(@s("assignment_task_id") String assignmentTaskId, Continuation<? super Result<FeederOrderSnapshot>> continuation);

    @retrofit2.http.e("/spx_delivery/driver/v1/handover_order/pending/list")
    Single<Result<PagingResp<HandoverTaskBean>>> getPendingOrderList(@s("pageno") int pageNo, @s("count") int count);

    @retrofit2.http.e("/spx_delivery/driver/v1/handover_order/onhold/list")
    Object getOnholdOrderList(@s("pageno") int pageNo, @s("count") int count, Continuation<? super Result<OnHoldHandoverResp>> continuation);

    @retrofit2.http.e("/spx_delivery/driver/v1/handover_order/assignment_task/accept/check")
    Object checkAcceptAssignmentTask(@s("assignment_task_id") String assignmentTaskId, Continuation<? super Result<CheckTaskResp>> continuation);
}
