/*
 * Declares the Retrofit endpoints a driver uses for return orders: paged lists, group and order
 * details, deliver, re-deliver, on-hold, accept and take actions, pickup-return overviews, search,
 * and a facial verification check. Every path starts with "/", so Retrofit resolves it against the
 * base URL's host and drops any path on the base URL. Most methods return an RxJava Single of
 * Result. The deliverCall and putOnHoldCall methods return a Call, which the caller must execute
 * or enqueue itself. The WithSpanId variants, and getSameSellerTodoOrders, also send the caller's
 * parent span id in the "local-parent-span-id" header.
 */
package com.dalveren.spx.rts.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.rts.bean.AcceptReturnTaskParams;
import com.dalveren.spx.rts.bean.BriefRoInfo;
import com.dalveren.spx.rts.bean.MergeOrderOverViewBean;
import com.dalveren.spx.rts.bean.OnholdReturnOrdersParams;
import com.dalveren.spx.rts.bean.ReturnExpressDetailResp;
import com.dalveren.spx.rts.bean.ReturnExpressListResp;
import com.dalveren.spx.rts.bean.ReturnReturnOrdersParams;
import com.dalveren.spx.rts.bean.ReturnTaskInfo;
import com.dalveren.spx.rts.bean.SingleReturnOrderIdListParams;
import com.dalveren.spx.rts.bean.TakeOrderParams;
import com.dalveren.spx.rts.bean.TodoOrderIdList;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ReturnOrderApi {

    @GET("/spx_delivery/driver/v1/return_order/on_hold/list")
    Single<Result<ReturnExpressListResp>> getOnHoldList(@Query("pageno") int pageno, @Query("count") int count);

    @GET("/spx_delivery/driver/v1/return_order/todo/list")
    Single<Result<ReturnExpressListResp>> getTodoList(@Query("pageno") int pageno, @Query("count") int count);

    @GET("/spx_delivery/driver/v1/return_order/delivered/list")
    Single<Result<PagingResp<ReturnOrderBean>>> getDeliveredList(@Query("pageno") int pageno, @Query("count") int count);

    /**
     * All group ids travel in one query string. The caller builds that string, and this path keeps
     * its trailing slash.
     */
    @GET("/spx_delivery/driver/v1/return_order/group/detail/")
    Single<Result<ReturnExpressDetailResp>> getGroupDetail(@Query("delivery_order_group_id_list") String group_ids);

    /**
     * delivery_order_status is sent as a raw int, so the caller must choose the value the server
     * expects.
     */
    @GET("/spx_delivery/driver/v1/return_order/group/do/list")
    Single<Result<PagingResp<BriefRoInfo>>> getGroupDoList(@Query("delivery_order_group_id") String id, @Query("pageno") int pageno, @Query("count") int count, @Query("delivery_order_status") int delivery_order_status);

    @GET("/spx_delivery/driver/v1/return_order/details")
    Single<Result<ReturnOrderBean>> getReturnOrderDetails(@Query("delivery_order_id") String delivery_order_id, @Query("processor_type") int processor_type, @Query("delivery_order_group_id") String delivery_order_group_id);

    /**
     * Hits the same endpoint with the same query parameters as getReturnOrderDetails and only adds
     * the span header.
     */
    @GET("/spx_delivery/driver/v1/return_order/details")
    Single<Result<ReturnOrderBean>> getReturnOrderDetailsWithSpanId(@Header("local-parent-span-id") String parentSpanId, @Query("delivery_order_id") String delivery_order_id, @Query("processor_type") int processor_type, @Query("delivery_order_group_id") String delivery_order_group_id);

    @GET("/spx_delivery/driver/return/task/detail")
    Single<Result<ReturnTaskInfo>> getReturnTaskDetail(@Query("return_task_id") String return_task_id);

    @POST("/spx_delivery/driver/v1/return_order/re_deliver")
    Single<Result<Object>> reDeliver(@Body SingleReturnOrderIdListParams singleReturnOrderIdListParams);


    /**
     * Multipart request. Retrofit leaves a null file part out of the body, so the upload may be
     * skipped, while the "data" part is always encoded by the configured converter.
     */
    @Multipart
    @POST("/spx_delivery/driver/v1/return_order/deliver")
    Call<Result<Object>> deliverCall(@Part() @Nullable MultipartBody.Part part, @Part("data") @NonNull ReturnReturnOrdersParams returnReturnOrdersParams);



    /**
     * Same multipart request as deliverCall, but it returns a Single and carries the span header.
     */
    @Multipart
    @POST("/spx_delivery/driver/v1/return_order/deliver")
    Single<Result<Object>> deliverWithSpanId(@Header("local-parent-span-id") String parentSpanId, @Part() @Nullable MultipartBody.Part part, @Part("data") @NonNull ReturnReturnOrdersParams returnReturnOrdersParams);

    /**
     * Sends the same JSON body as putOnHoldWithSpanId, but returns a Call instead of a Single.
     */
    @POST("/spx_delivery/driver/v1/return_order/on_hold")
    Call<Result<Object>> putOnHoldCall(@Body OnholdReturnOrdersParams onholdReturnOrdersParams);

    @POST("/spx_delivery/driver/v1/return_order/on_hold")
    Single<Result<Object>> putOnHoldWithSpanId(@Header("local-parent-span-id") String parentSpanId, @Body OnholdReturnOrdersParams onholdReturnOrdersParams);

    @POST("/spx_delivery/driver/v1/return_order/accept")
    Single<Result<Object>> acceptReturnTask(@Body AcceptReturnTaskParams acceptReturnTaskParams);

    @POST("/spx_delivery/driver/v1/return_order/take")
    Single<Result<Object>> takeOrder(@Body TakeOrderParams takeOrderParams);

    /**
     * Takes no parameters, so the server must pick out the orders from the request's own context.
     */
    @GET("/spx_delivery/driver/delivery_order/delivering/list")
    Single<Result<TodoOrderIdList>> getDeliveringOrderIds();


    /**
     * Both overview methods share one path. The ByAddress variant sends no pickup_task_id
     * parameter.
     */
    @GET("/pickup/api/aggregation/pickup_return/todo/overview")
    Single<Result<MergeOrderOverViewBean>> getTodoOverview(@Query("pickup_task_id") String pickupTaskId, @Query("address_point_id") String addressPointId);


    @GET("/pickup/api/aggregation/pickup_return/todo/overview")
    Single<Result<MergeOrderOverViewBean>> getTodoOverviewByAddress(@Query("address_point_id") String addressPointId);


    @GET("/spx_delivery/driver/v1/return_order/bar/search")
    Single<Result<PagingResp<ReturnOrderBean>>> searchReturnOrders(@Query("search_key") String search_key, @Query("pageno") int pageno, @Query("count") int count);


    @GET("/spx_delivery/driver/v1/return_order/same/buyer/todo_orders/search")
    Single<Result<SameSellerOrderInfo>> getSameSellerTodoOrders(@Header("local-parent-span-id") String parentSpanId,
            @Query("delivery_order_id") String deliveryOrderId);

    /**
     * Uses a path outside the delivery prefix. Whatever object is passed is serialized as the body
     * by the configured converter.
     */
    @POST("/api/driverservice/app/driver/facial_verification/br/lm_routine_check")
    Single<Result<FacialVerificationCheckInfo>> checkFacialVerification(@Body Object jsonParams);
}
