/*
 * Declares the Retrofit endpoints for station handover work. POST calls submit or cancel a
 * handover and page through its orders, while GET calls read its detail and order counts by
 * handover_task_id. Each call returns an RxJava Single wrapping the server's Result envelope, so
 * no request goes out until the Single is subscribed.
 */
package com.dalveren.spx.pickup.handover;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.handover.bean.HandoverOrderDetailResp;
import com.dalveren.spx.pickup.handover.bean.HandoverOrderCountBean;
import com.dalveren.spx.pickup.handover.bean.OrderListByTaskIdsReq;
import com.dalveren.spx.pickup.handover.bean.HandoverTaskIdReq;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HandoverStationApi {

  @POST("/pickup/api/v1/transfer/task/handover/station")
  Single<Result<HandoverTaskDetailResp>> submitHandoverStation(@Body Object object);

  @GET("/pickup/api/v1/transfer/task/handover/station/detail")
  Single<Result<HandoverTaskDetailResp>> getHandoverStationDetail(
      @Query("handover_task_id") String id);

  /**
   * The trailing slash is part of the requested path.
   */
  @POST("/pickup/api/v1/transfer/task/order_list_by_task_ids/")
  Single<Result<HandoverOrderDetailResp>> getOrderListByTaskIds(@Body OrderListByTaskIdsReq req);

  @POST("/pickup/api/v1/transfer/task/handover/station/cancel")
  Single<Result<Object>> cancelHandoverStation(@Body HandoverTaskIdReq req);

  @GET("/pickup/api/v1/transfer/task/handover/detail/order/count")
  Single<Result<HandoverOrderCountBean>> getHandoverOrderCountDetail(
      @Query("handover_task_id") String id);
}
