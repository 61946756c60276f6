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

import okhttp3.c0;

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.h;
import retrofit2.http.j;
import retrofit2.http.k;
import retrofit2.http.n;
import retrofit2.http.p;
import retrofit2.http.s;
import retrofit2.http.w;

public interface DeliveryOrderApi {
    @n("/spx_delivery/driver/v1/delivery_order/driver/collect/address_type")
    Single<Result<Object>> reportCollectAddressType(@a CollectAddressTypeSyncBean collectAddressTypeSyncBean);

    @n("/spx_delivery/driver/v1/delivery_order/recipient/list")
    Single<Result<DeliveryRecipientResp>> getRecipientList(@a RecipientParams recipientParams);

    @n("/spx_delivery/driver/assignment_task/offline/record")
    Single<Result<Object>> reportOfflineRecord(@a RecipientRecordParams recipientRecordParams);

    /**
     * data must be non-null, but all three parts are nullable. The local-tracking tag and business
     * id also appear on uploadTrackingImage and checkCrossRegionDelivery.
     */
    @n("/api/recipient/image/upload/")
    @j("local-tracking:all")
    @k
    Single<Result<Object>> uploadChatImage(@h("local-tracking-business-id") String businessId, @p("data") @androidx.annotation.NonNull P2PUploadImageParams p2PUploadImageParams, @p @Nullable c0.b part1, @p @Nullable c0.b part2, @p @Nullable c0.b part3);

    // the request URL is passed in as the first argument
    @n
    @j("local-photo-recovery:all")
    @k
    Single<Result<UploadUrlInfo>> uploadLocalPhotos(@w @androidx.annotation.NonNull String url, @p @androidx.annotation.NonNull c0.b part1, @p @Nullable c0.b part2, @p @Nullable c0.b part3, @p @Nullable c0.b part4, @p @Nullable c0.b part5);

    /**
     * Like uploadLocalPhotos, url comes first and is supplied by the caller. data must be
     * non-null, and there is exactly one part.
     */
    @n
    @j("local-tracking:all")
    @k
    Single<Result<UploadUrlInfo>> uploadTrackingImage(@w @androidx.annotation.NonNull String url, @h("local-tracking-business-id") String businessId, @p("data") @androidx.annotation.NonNull AppVersionParams appVersionParams, @p c0.b part);

    /**
     * IssueTicketParams is shared by six ticket calls (list, events, create, operate, notice,
     * notice list), so a change to that type affects all of them.
     */
    @n("/api/support_center/app/ticket/list")
    Single<Result<PagingResp<IssueTicketBean>>> searchTickets(@a IssueTicketParams issueTicketParams);

    /**
     * Single-part counterpart of uploadLocalPhotos, with a non-null data field beside the part.
     * url comes first here too.
     */
    @n
    @j("local-photo-recovery:all")
    @k
    Single<Result<UploadUrlInfo>> uploadSinglePhoto(@w @androidx.annotation.NonNull String url, @p("data") @androidx.annotation.NonNull UploadSingleImageParams uploadSingleImageParams, @p c0.b part);

    /**
     * Takes latitude before longitude, the reverse of checkGeofence. Both are plain doubles, so a
     * swap compiles silently.
     */
    @e("/api/spx/smartsorting/mobile/cross_region_check/delivery_check")
    @j("local-tracking:all")
    Single<Result<CheckAddressResult>> checkCrossRegionDelivery(@h("local-tracking-business-id") String businessId, @s("shipment_id") String shipmentId, @s("driver_lat") double driverLat, @s("driver_lng") double driverLng);

    @n("/spx_delivery/driver/delivery_order/group/report")
    Single<Result<Object>> reportGroupingData(@a GroupingDataReportBean groupingDataReportBean);

    @e("/spx_delivery/driver/v1/delivery_order/bar/search")
    Single<Result<PagingResp<SearchFleetOrderBean>>> searchFleetOrdersByBar(@s("search_key") String searchKey, @s("pageno") int pageNo, @s("count") int count);

    @n("/api/support_center/app/ticket/single_ticket_events/list")
    Single<Result<PagingResp<IssueTicketBean>>> searchTicketEvents(@a IssueTicketParams issueTicketParams);

    /**
     * Both type arguments are Object, so callers get untyped content and must convert it
     * themselves.
     */
    @n("/api/spx/financev2/appapi/fee/unsettled/order/list")
    Single<Result<CodSearchResp<Object, Object>>> searchUnsettledCodOrders(@a SearchCodOrdersParams searchCodOrdersParams);

    @n("/api/support_center/app/ticket/create")
    Single<Result<CreateIssueTicketResp>> createIssueTicket(@a IssueTicketParams issueTicketParams);

    @n("/api/support_center/app/ticket/issue_config")
    Single<Result<SearchIssueTypeResp>> getIssueConfig(@a SearchIssueTypeParams searchIssueTypeParams);

    @n("/api/support_center/app/ticket/operate/notice")
    Single<Result<Object>> operateTicketNotice(@a IssueTicketParams issueTicketParams);

    @n("/api/support_center/app/ticket/operate")
    Single<Result<Object>> operateTicket(@a IssueTicketParams issueTicketParams);

    /**
     * The single-address path ends in a slash and the multiple-address path does not. Both take
     * the same CorrectAddressRealParams.
     */
    @n("/spx_delivery/driver/buyer/address/revise/")
    Single<Result<Object>> reviseBuyerAddress(@a CorrectAddressRealParams correctAddressRealParams);

    @n("/spx_delivery/driver/multiple/buyer/address/revise")
    Single<Result<Object>> reviseMultipleBuyerAddress(@a CorrectAddressRealParams correctAddressRealParams);

    @n("/spx_delivery/driver/ds/address/detail")
    Single<Result<UploadImageCityInfo>> getAddressDetail(@a UploadImageCityParams uploadImageCityParams);

    /**
     * Same part layout as uploadLocalPhotos but with a fixed path: the first part is required, and
     * up to four more may be null.
     */
    @j("local-photo-recovery:all")
    @k
    @n("/api/support_center/app/ticket/attachment/upload/")
    Single<Result<UploadUrlInfo>> uploadTicketAttachment(@p @androidx.annotation.NonNull c0.b part1, @p @Nullable c0.b part2, @p @Nullable c0.b part3, @p @Nullable c0.b part4, @p @Nullable c0.b part5);

    @n("/api/basicserver/driver/message/content/add/")
    Single<Result<Object>> addMessageContent(@a MessageRecordInfo messageRecordInfo);

    @n("/api/support_center/app/ticket/operate/notice/list")
    Single<Result<PagingResp<TicketOperateNoticeResp>>> listTicketOperateNotices(@a IssueTicketParams issueTicketParams);

    @e("/api/locker/account/channel_account/driver/detail")
    Single<Result<LspAccountBean>> getLspDriverAccount();

    /**
     * sceneId may be null. The order id is a String, while processorType is an int.
     */
    @e("/spx_delivery/driver/v1/delivery_order/details")
    Single<Result<DeliveryOrderBean>> getDeliveryOrderDetails(@h("x-scene-id") @Nullable String sceneId, @s("delivery_order_id") String deliveryOrderId, @s("processor_type") int processorType);

    /**
     * Longitude comes before latitude here, the reverse of checkCrossRegionDelivery. stationId is
     * an int while driverId is a long.
     */
    @e("/api/efficiency/app/geo_check")
    Single<Result<GeofenceInGeoResp>> checkGeofence(@s("longitude") double longitude, @s("latitude") double latitude, @s("station_id") int stationId, @s("driver_id") long driverId);
}
