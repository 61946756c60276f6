/*
 * Declares the Retrofit endpoints for P2P driver work: accepting and rejecting orders, pickup,
 * delivery and return confirmations, on-hold and retry calls, order lists and details, release,
 * auto-accept and push switches, and earnings and heat-map queries. Each call returns an RxJava
 * Single wrapping a Result, so the response arrives as one success or one error. Update-style
 * calls send P2PUpdateOrderParams as a JSON body or as a multipart data part, and retry calls send
 * P2PRedeliverParams. Read calls pass paging values, time ranges and ids as query parameters.
 */
package com.dalveren.spx.p2p.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.earning.EarningsMadeEntity;
import com.dalveren.spx.p2p.bean.CutoffTimeEntity;
import com.dalveren.spx.p2p.bean.HeatMapResp;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptParams;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2PAutoReleaseParams;
import com.dalveren.spx.p2p.bean.P2PEarningChangeDetailInfo;
import com.dalveren.spx.p2p.bean.P2PEarningsOrderBean;
import com.dalveren.spx.p2p.bean.P2POrderBean;
import com.dalveren.spx.p2p.bean.P2POrderInfo;
import com.dalveren.spx.p2p.bean.P2POrderRouteDetailBean;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.bean.P2PPushStateEntity;
import com.dalveren.spx.p2p.bean.P2PRedeliverParams;
import com.dalveren.spx.p2p.bean.P2PRejectReasonInfo;
import com.dalveren.spx.p2p.bean.P2PTodoRouteInfo;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyTripBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningOverviewInfo;
import com.dalveren.spx.p2p.bean.personal.P2PIncentiveAuditInfo;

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

public interface P2PDriverApiService {

    /**
     * Result<Object> means the caller only learns the outcome; no typed payload is parsed.
     */
    @POST("/api/driver/p2p/order/accept/")
    Single<Result<Object>> acceptOrder(@Body P2PUpdateOrderParams params);

    @POST("/api/driver/p2p/order/reject/")
    Single<Result<Object>> rejectOrder(@Body P2PUpdateOrderParams params);

    @POST("/api/p2p/order/pickup_fail")
    Single<Result<P2PUpdateOrderInfo>> reportPickupFail(@Body P2PUpdateOrderParams params);

    /**
     * The three confirm calls are multipart. The params go as the "data" part through the
     * configured converter, followed by the optional image part, and a null images argument leaves
     * that part out. The fixed header and the business-id header are sent with every request of
     * these three calls.
     */
    @Headers("local-tracking:all")
    @Multipart
    @POST("/api/p2p/order/confirm/pickup")
    Single<Result<P2PUpdateOrderInfo>> confirmPickupWithTracking(
            @Header("local-tracking-business-id") String businessId,
            @Part("data") @NonNull P2PUpdateOrderParams params,
            @Part @Nullable MultipartBody.Part images);

    @Headers("local-tracking:all")
    @Multipart
    @POST("/api/p2p/order/confirm/delivered")
    Single<Result<P2PUpdateOrderInfo>> confirmDelivered(
            @Header("local-tracking-business-id") String businessId,
            @Part("data") @NonNull P2PUpdateOrderParams params,
            @Part @Nullable MultipartBody.Part images);

    @Headers("local-tracking:all")
    @Multipart
    @POST("/api/p2p/order/confirm/returned")
    Single<Result<P2PUpdateOrderInfo>> confirmReturned(
            @Header("local-tracking-business-id") String businessId,
            @Part("data") @NonNull P2PUpdateOrderParams params,
            @Part @Nullable MultipartBody.Part images);

    /**
     * Delivery on-hold and return on-hold post the same params type to separate paths; the body
     * itself does not choose the path.
     */
    @POST("/api/p2p/order/delivery/on_hold")
    Single<Result<P2PUpdateOrderInfo>> deliveryOnHold(@Body P2PUpdateOrderParams params);

    @POST("/api/p2p/order/re_deliver")
    Single<Result<P2PUpdateOrderInfo>> reDeliver(@Body P2PRedeliverParams params);

    @POST("/api/p2p/order/return/on_hold")
    Single<Result<P2PUpdateOrderInfo>> returnOnHold(@Body P2PUpdateOrderParams params);

    @POST("/api/p2p/order/re_return")
    Single<Result<P2PUpdateOrderInfo>> reReturnOrder(@Body P2PRedeliverParams params);

    /**
     * page_no, page_size and tab_type are primitive ints, so all three are always sent.
     */
    @GET("/api/driver/p2p/order/list/")
    Single<Result<P2POrderInfo>> getOrderList(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("tab_type") int tabType);

    @GET("/api/driver/p2p/order/detail/")
    Single<Result<P2POrderBean>> getOrderDetail(
            @Query("order_id") String orderId);

    /**
     * The path already carries need_route=1, and order_id and pn_arrival_time are added to that
     * query; a null pnArrivalTime is left out.
     */
    @GET("/api/driver/p2p/order/detail/?need_route=1")
    Single<Result<P2POrderRouteDetailBean>> getOrderRouteDetail(
            @Query("order_id") String orderId,
            @Query("pn_arrival_time") Long pnArrivalTime);

    /**
     * Takes the same paging and tab parameters as getOrderList, but the caller supplies need_route
     * instead of having it fixed in the path.
     */
    @GET("/api/driver/p2p/order/list/map_mode/")
    Single<Result<P2PTodoRouteInfo>> getTodoRouteList(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("need_route") int needRoute,
            @Query("tab_type") int tabType);

    @GET("/api/p2p/order/cutoff_time")
    Single<Result<CutoffTimeEntity>> getCutoffTime();

    /**
     * Both release calls post the same P2PAutoReleaseParams body to different paths.
     */
    @POST("/api/p2p/order/release/no_pickup")
    Single<Result<Object>> releaseNoPickup(@Body P2PAutoReleaseParams params);

    @POST("/api/p2p/order/release/continue")
    Single<Result<Object>> continueRelease(@Body P2PAutoReleaseParams params);

    @GET("/api/p2p/driver/switch/info/")
    Single<Result<P2PPersonalConfigInfo>> getPersonalConfig();

    @POST("/api/driver/p2p/pn/switch/")
    Single<Result<Object>> switchPushNotification(@Body P2PPushStateEntity request);

    @GET("/api/p2p/driver/auto_accept/info/")
    Single<Result<P2PAutoAcceptServerConfigInfo>> getAutoAcceptServerConfig();

    @POST("/api/p2p/driver/auto_accept/switch/")
    Single<Result<Object>> switchAutoAccept(@Body P2PAutoAcceptParams params);

    /**
     * The bounds are primitive longs, so both are always sent.
     */
    @GET("/api/p2p/driver/earnings/made/history/search")
    Single<Result<EarningsMadeEntity>> getEarningsMadeHistory(@Query("date__gte") long start,
                                                              @Query("date__lte") long end);

    @GET("/api/p2p/driver/earnings/made/history/search/per_week")
    Single<Result<PagingResp<EarningsMadeEntity>>> getEarningsMadeHistoryPerWeek();

    /**
     * The bounds are boxed Longs, so a null start or end is omitted from the query and the range
     * stays open on that side. The page parameter here is named pageno, not page_no as in the
     * order lists.
     */
    @GET("/api/p2p/driver/earnings/made/history/detail/search")
    Single<Result<PagingResp<P2PEarningsOrderBean>>> getEarningsMadeDetails(@Query("pageno") int pageno,
                                                                              @Query("count") int count,
                                                                              @Query("status") int status,
                                                                              @Query("date__gte") Long start,
                                                                              @Query("date__lte") Long end);

    /**
     * Trip details filter on search_start_time and search_end_time rather than date__gte and
     * date__lte; a null bound is omitted.
     */
    @GET("/api/mobile/p2p/v2/driver/earnings/trip/detail/search/")
    Single<Result<PagingResp<P2PEarningDailyBean>>> getEarningsTripDetails(@Query("pageno") int pageNo,
                                                                                     @Query("count") int count,
                                                                                     @Query("search_start_time") Long searchStartTime,
                                                                                     @Query("search_end_time") Long searchEndTime);

    @GET("/api/mobile/p2p/v2/driver/earnings/trip/total/search/")
    Single<Result<P2PEarningOverviewInfo>> getEarningsTripTotal(@Query("search_start_time") long start,
                                                                    @Query("search_end_time") long end);

    /**
     * orderStatus is sent as the int query parameter status, next to order_id.
     */
    @GET("/api/mobile/p2p/driver/earnings/change/detail")
    Single<Result<P2PEarningChangeDetailInfo>> getEarningChangeDetail(@Query("order_id") String orderId,
                                                                      @Query("status") int orderStatus);

    /**
     * time, lat and lng are primitives, so all three are always sent.
     */
    @GET("/api/p2p/heatmap/detail")
    Single<Result<HeatMapResp>> getHeatMapDetail(@Query("time") @Nullable long time,
                                                 @Query("lat") @NonNull double lat,
                                                 @Query("lng") @NonNull double lng);

    @GET("/api/p2p/driver/reject_reason/search/")
    Single<Result<P2PRejectReasonInfo>> getRejectReasons(@Query("order_mode") int orderMode);

    @GET("/api/mobile/p2p/driver/earnings/trip/order/search/")
    Single<Result<P2PEarningDailyTripBean>> getTripOrderDetail(@Query("trip_id") String tripId);

    /**
     * Pages with pageno and count, and result_status filters the returned list.
     */
    @GET("/api/p2p/driver/earnings/incentive/daily/list/")
    Single<Result<P2PIncentiveAuditInfo>> getIncentiveAuditList(@Query("pageno") int pageno,
                                                                @Query("count") int count,
                                                                @Query("result_status") int status);
}
