/*
 * Declares the delivery-side endpoints: recipient and address reporting, fleet and order lookups,
 * support-ticket workflows, unsettled COD orders, geofence checks and several photo upload routes.
 * Every call returns an RxJava Single of Result, so the request is made on subscription. Multipart
 * uploads combine an optional JSON "data" part, serialized by the configured converter, with up to
 * five file parts. Parameters marked @Nullable may be passed as null, and Retrofit then leaves
 * that part or header out of the request. The ticket endpoints share one IssueTicketParams body
 * type for listing, creating, operating and notice calls, so which fields matter depends on the
 * endpoint chosen.
 */
package com.dalveren.spx.base.network.service;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.AppVersionParams;
import com.dalveren.spx.base.bean.cod.CodSearchResp;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.bean.delivery.CheckAddressResult;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryRecipientResp;
import com.dalveren.spx.base.bean.delivery.RecipientParams;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.base.bean.issue.CreateIssueTicketResp;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.SearchIssueTypeParams;
import com.dalveren.spx.base.bean.issue.SearchIssueTypeResp;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeResp;
import com.dalveren.spx.base.bean.lsp.LspAccountBean;
import com.dalveren.spx.base.bean.photo.UploadImageCityInfo;
import com.dalveren.spx.base.bean.photo.UploadImageCityParams;
import com.dalveren.spx.base.bean.photo.UploadSingleImageParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.recipient.RecipientRecordParams;
import com.dalveren.spx.base.bean.report.GroupingDataReportBean;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.bean.sync.CorrectAddressRealParams;
import com.dalveren.spx.base.bean.sync.MessageRecordInfo;
import com.dalveren.spx.base.bean.transport.GeofenceInGeoResp;
import com.dalveren.spx.p2p.bean.P2PUploadImageParams;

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
import retrofit2.http.Url;

public interface DeliveryOrderApi {
    @POST("/spx_delivery/driver/v1/delivery_order/driver/collect/address_type")
    Single<Result<Object>> reportCollectAddressType(@Body CollectAddressTypeSyncBean collectAddressTypeSyncBean);

    @POST("/spx_delivery/driver/v1/delivery_order/recipient/list")
    Single<Result<DeliveryRecipientResp>> getRecipientList(@Body RecipientParams recipientParams);

    @POST("/spx_delivery/driver/assignment_task/offline/record")
    Single<Result<Object>> reportOfflineRecord(@Body RecipientRecordParams recipientRecordParams);

    /**
     * Only the data part is required. Any of the three image parts may be null and is then dropped
     * from the multipart body. businessId goes out as a header next to the static local-tracking
     * header.
     */
    @POST("/api/recipient/image/upload/")
    @Headers("local-tracking:all")
    @Multipart
    Single<Result<Object>> uploadChatImage(@Header("local-tracking-business-id") String businessId, @Part("data") @androidx.annotation.NonNull P2PUploadImageParams p2PUploadImageParams, @Part @Nullable MultipartBody.Part part1, @Part @Nullable MultipartBody.Part part2, @Part @Nullable MultipartBody.Part part3);

    // the request URL is passed in as the first argument
    @POST
    @Headers("local-photo-recovery:all")
    @Multipart
    Single<Result<UploadUrlInfo>> uploadLocalPhotos(@Url @androidx.annotation.NonNull String url, @Part @androidx.annotation.NonNull MultipartBody.Part part1, @Part @Nullable MultipartBody.Part part2, @Part @Nullable MultipartBody.Part part3, @Part @Nullable MultipartBody.Part part4, @Part @Nullable MultipartBody.Part part5);

    @POST
    @Headers("local-tracking:all")
    @Multipart
    Single<Result<UploadUrlInfo>> uploadTrackingImage(@Url @androidx.annotation.NonNull String url, @Header("local-tracking-business-id") String businessId, @Part("data") @androidx.annotation.NonNull AppVersionParams appVersionParams, @Part MultipartBody.Part part);

    @POST("/api/support_center/app/ticket/list")
    Single<Result<PagingResp<IssueTicketBean>>> searchTickets(@Body IssueTicketParams issueTicketParams);

    /**
     * Sends one file with its UploadSingleImageParams as the data part, to a URL chosen by the
     * caller.
     */
    @POST
    @Headers("local-photo-recovery:all")
    @Multipart
    Single<Result<UploadUrlInfo>> uploadSinglePhoto(@Url @androidx.annotation.NonNull String url, @Part("data") @androidx.annotation.NonNull UploadSingleImageParams uploadSingleImageParams, @Part MultipartBody.Part part);

    /**
     * A GET that sends the shipment id and the driver's current coordinates as query values,
     * tagged with the business-id header.
     */
    @GET("/api/spx/smartsorting/mobile/cross_region_check/delivery_check")
    @Headers("local-tracking:all")
    Single<Result<CheckAddressResult>> checkCrossRegionDelivery(@Header("local-tracking-business-id") String businessId, @Query("shipment_id") String shipmentId, @Query("driver_lat") double driverLat, @Query("driver_lng") double driverLng);

    @POST("/spx_delivery/driver/delivery_order/group/report")
    Single<Result<Object>> reportGroupingData(@Body GroupingDataReportBean groupingDataReportBean);

    /**
     * Paged free-text search of fleet orders by searchKey.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/bar/search")
    Single<Result<PagingResp<SearchFleetOrderBean>>> searchFleetOrdersByBar(@Query("search_key") String searchKey, @Query("pageno") int pageNo, @Query("count") int count);

    /**
     * Uses the same request body as searchTickets but lists the events of a single ticket.
     */
    @POST("/api/support_center/app/ticket/single_ticket_events/list")
    Single<Result<PagingResp<IssueTicketBean>>> searchTicketEvents(@Body IssueTicketParams issueTicketParams);

    /**
     * The response bean's type arguments are both left as Object, so the caller interprets the
     * typed parts itself.
     */
    @POST("/api/spx/financev2/appapi/fee/unsettled/order/list")
    Single<Result<CodSearchResp<Object, Object>>> searchUnsettledCodOrders(@Body SearchCodOrdersParams searchCodOrdersParams);

    @POST("/api/support_center/app/ticket/create")
    Single<Result<CreateIssueTicketResp>> createIssueTicket(@Body IssueTicketParams issueTicketParams);

    @POST("/api/support_center/app/ticket/issue_config")
    Single<Result<SearchIssueTypeResp>> getIssueConfig(@Body SearchIssueTypeParams searchIssueTypeParams);

    @POST("/api/support_center/app/ticket/operate/notice")
    Single<Result<Object>> operateTicketNotice(@Body IssueTicketParams issueTicketParams);

    @POST("/api/support_center/app/ticket/operate")
    Single<Result<Object>> operateTicket(@Body IssueTicketParams issueTicketParams);

    /**
     * Takes the same body type as reviseMultipleBuyerAddress. The two differ only in endpoint.
     */
    @POST("/spx_delivery/driver/buyer/address/revise/")
    Single<Result<Object>> reviseBuyerAddress(@Body CorrectAddressRealParams correctAddressRealParams);

    @POST("/spx_delivery/driver/multiple/buyer/address/revise")
    Single<Result<Object>> reviseMultipleBuyerAddress(@Body CorrectAddressRealParams correctAddressRealParams);

    @POST("/spx_delivery/driver/ds/address/detail")
    Single<Result<UploadImageCityInfo>> getAddressDetail(@Body UploadImageCityParams uploadImageCityParams);

    /**
     * Annotation order has no effect in Retrofit. This upload posts to a fixed path with one
     * required part and up to four optional ones.
     */
    @Headers("local-photo-recovery:all")
    @Multipart
    @POST("/api/support_center/app/ticket/attachment/upload/")
    Single<Result<UploadUrlInfo>> uploadTicketAttachment(@Part @androidx.annotation.NonNull MultipartBody.Part part1, @Part @Nullable MultipartBody.Part part2, @Part @Nullable MultipartBody.Part part3, @Part @Nullable MultipartBody.Part part4, @Part @Nullable MultipartBody.Part part5);

    @POST("/api/basicserver/driver/message/content/add/")
    Single<Result<Object>> addMessageContent(@Body MessageRecordInfo messageRecordInfo);

    @POST("/api/support_center/app/ticket/operate/notice/list")
    Single<Result<PagingResp<TicketOperateNoticeResp>>> listTicketOperateNotices(@Body IssueTicketParams issueTicketParams);

    @GET("/api/locker/account/channel_account/driver/detail")
    Single<Result<LspAccountBean>> getLspDriverAccount();

    /**
     * sceneId may be null, in which case no x-scene-id header is sent. processorType is required
     * as a primitive int.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/details")
    Single<Result<DeliveryOrderBean>> getDeliveryOrderDetails(@Header("x-scene-id") @Nullable String sceneId, @Query("delivery_order_id") String deliveryOrderId, @Query("processor_type") int processorType);

    /**
     * Sends longitude before latitude, together with the station and driver ids, and gets back
     * whether the point lies in a geofence.
     */
    @GET("/api/efficiency/app/geo_check")
    Single<Result<GeofenceInGeoResp>> checkGeofence(@Query("longitude") double longitude, @Query("latitude") double latitude, @Query("station_id") int stationId, @Query("driver_id") long driverId);
}
