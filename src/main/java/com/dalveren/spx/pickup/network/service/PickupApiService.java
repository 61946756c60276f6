/*
 * Declares the Retrofit contract through which the pickup module reaches its backend: pickup and
 * quick-pickup tasks and orders, handover and on-hold flows, transfer tasks, attendance, routing,
 * signatures, payment and configuration lookups. Retrofit builds the implementation at runtime
 * from the annotations. Each method turns its arguments into one HTTP request whose reply is
 * parsed into Result and delivered through an RxJava Single, so nothing is sent until the Single
 * is subscribed. Paths beginning with a slash replace any path in the base URL, keeping only its
 * scheme and host. uploadHandOverMultiPhoto is the one call that takes its full address at call
 * time; its photo2 to photo5 parts may be null, since Retrofit leaves null parts out of the
 * multipart body. Several method names are overloaded, and the Java argument types decide which
 * endpoint a call reaches.
 */
package com.dalveren.spx.pickup.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.pay.OrdersPayResultBean;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.bean.pay.PickupPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.ReferenceIdParams;
import com.dalveren.spx.base.bean.pay.ReportPayMethodParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.push.PickUpTaskNotificationDetail;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.pickup.PupPrintShopListParams;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.bean.HandoverOrderParams;
import com.dalveren.spx.pickup.bean.OnHoldDetailParams;
import com.dalveren.spx.pickup.bean.OwnFleetDriverResp;
import com.dalveren.spx.pickup.bean.PagingTaskDetailResp;
import com.dalveren.spx.pickup.bean.PagingTransferTaskDetailResp;
import com.dalveren.spx.pickup.bean.PickupOnHoldDetailBean;
import com.dalveren.spx.pickup.bean.PickupOverviewInfo;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameReqParams;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameRespParams;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;
import com.dalveren.spx.pickup.bean.PickupSignatureParams;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PupOrderListShopParams;
import com.dalveren.spx.pickup.bean.ShipmentIdListParams;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.UpdateQuickPickupOrderParams;
import com.dalveren.spx.pickup.bean.UpdateTaskParams;
import com.dalveren.spx.pickup.bean.config.ParcelSizeItem;
import com.dalveren.spx.pickup.bean.config.WeightDimensionLimitBean;
import com.dalveren.spx.pickup.bean.contact.PickupContactEventListParams;
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskBean;
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskParams;
import com.dalveren.spx.pickup.bean.handover.HandShakeHandoverParams;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.handover.HandoverListBean;
import com.dalveren.spx.pickup.bean.handover.HandoverProcessBean;
import com.dalveren.spx.pickup.bean.handover.UpdateHandoverTaskParams;
import com.dalveren.spx.pickup.bean.mixscan.MixOrderScanParams;
import com.dalveren.spx.pickup.bean.mixscan.MixScanBean;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.bean.print.MultipleAwbInfo;
import com.dalveren.spx.pickup.bean.print.PrintOrderBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupOrdersInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupSignatureParams;
import com.dalveren.spx.pickup.bean.quick.QuickPickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupTaskInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopPagingResp;
import com.dalveren.spx.pickup.bean.smartpickup.PickupTripOverviewInfo;
import com.dalveren.spx.pickup.bean.take.PickupBatchCalculateFeeParams;
import com.dalveren.spx.pickup.bean.take.PickupBatchCheckOrderParams;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeResultBean;
import com.dalveren.spx.pickup.bean.take.PickupCheckOrderResultBean;
import com.dalveren.spx.pickup.bean.transfer.ReceiverHandShakeTaskBean;
import com.dalveren.spx.pickup.bean.transfer.ReceiverProcessBean;
import com.dalveren.spx.pickup.bean.transfer.ReceiverScanBarCodeBean;
import com.dalveren.spx.pickup.bean.transfer.TransferAcceptAllBean;
import com.dalveren.spx.pickup.bean.transfer.TransferAcceptOrderBean;
import com.dalveren.spx.pickup.bean.transfer.TransferCancelBean;
import com.dalveren.spx.pickup.bean.transfer.TransferHandoverOrderParams;
import com.dalveren.spx.pickup.bean.transfer.TransferHandoverParams;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldParams;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderListBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrdersScanBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrdersScanParams;
import com.dalveren.spx.pickup.bean.transfer.TransferProcessBean;
import com.dalveren.spx.pickup.checkin.CheckInStatusBean;
import com.dalveren.spx.pickup.geofence.bean.OperateGeoBean;
import com.dalveren.spx.pickup.geofence.bean.OutOfAreaListBean;
import com.dalveren.spx.pickup.map.bean.pup.PupRouteInfo;
import com.dalveren.spx.pickup.map.bean.stop.StopRouteInfo;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.transfer.TodayOrderStat;
import com.dalveren.spx.transfer.TransferTaskRef;
import com.dalveren.spx.transfer.TransferTaskRequest;

import io.reactivex.Single;

import java.util.List;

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

/**
 * The interface holds no fields. Each return type Single<Result<T>> tells the converter which
 * payload type T to parse inside Result, so changing a generic argument here changes how the reply
 * body is read.
 */
public interface PickupApiService {

    /**
     * Both arguments are primitives, so both query parameters are sent on every call. The type is
     * named order_list_search_type here but search_type in getPupShopOrderList below, so the same
     * value must not be assumed to reach both endpoints under one name.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/customer_list/")
    Single<Result<PupOrderListShopParams>> getPickupCustomerList(@Query("pickup_task_id") String pickupTaskId,
            @Query("order_list_search_type") int orderListSearchType);


    /**
     * Paging uses page_no and count here. The printing calls below use pageno instead, so paging
     * code cannot be shared across endpoints by parameter name alone.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/pickup_order_list_with_shop/")
    Single<Result<PupPrintShopListParams>> getPupShopOrderList(@Query("pickup_task_id") String pickupTaskId,
            @Query("search_type") int orderListSearchType,
            @Query("page_no") int pageNo,
            @Query("count") int count);

    /**
     * The shipment id list is serialized as the JSON body. The path sits outside the /pickup
     * prefix that most calls use, but it still resolves against the same host.
     */
    @POST("/api/awb_print/app/pick_up/print")
    Single<Result<MultipleAwbInfo>> printPupMultipleAwb(@Body ShipmentIdListParams shipmentIdListParams);

    /**
     * taskId and shipmentId are Strings, and Retrofit omits a query parameter whose value is null.
     * Either filter can therefore be left off by passing null, while pageno and count are always
     * sent.
     */
    @GET("/pickup/api/awb/pickup_label/confirm")
    Single<Result<PagingResp<PrintOrderBean>>> getPickupLabelPrintList(@Query("pageno") int pageNo,
            @Query("count") int count,
            @Query("pickup_task_id") String taskId,
            @Query("shipment_id") String shipmentId);

    /**
     * This takes the same body and result types as handoverPickupOrders further down, but it
     * targets the quick-pickup task path. Swapping the two compiles cleanly and still hits the
     * wrong endpoint.
     */
    @POST("/pickup/api/v3/pickup/quick_pickup_task/handover_by_order/")
    Single<Result<PickupUpdateOrdersInfo>> handoverQuickPickupOrders(@Body UpdatePickupOrderParams params);

    /**
     * Puts individual pickup orders on hold, order by order. It is distinct from the task-level
     * on-hold calls onHoldPickupTask and onHoldPickupTaskStatus.
     */
    @POST("/pickup/api/v3/pickup/pickup_order/onhold/")
    Single<Result<PickupUpdateOrdersInfo>> onHoldEachPickupOrders(@Body OnHoldPickupOrderParams params);

    /**
     * relation_status is a String, so a null value drops the filter from the URL. Both paging
     * values are primitives and are always sent.
     */
    @GET("/pickup/api/v1/transfer/task/order_list/")
    Single<Result<TransferOrderListBean>> getTransferOrderList(@Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("transfer_task_id") String transferTaskId,
            @Query("relation_status") String relationStatus);

    /**
     * This overload adds a time window. The Long bounds are boxed, so passing null for either
     * bound leaves that parameter out. The three-argument overload below reaches the same path
     * with no window at all.
     */
    @GET("/pickup/api/v1/transfer/task/search/")
    Single<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>> searchTransferTasks(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType,
            @Query("start_time") Long startTime,
            @Query("end_time") Long endTime);

    /**
     * This is the same search endpoint as the overload above, without start_time or end_time. It
     * is chosen whenever the caller passes only the three ints.
     */
    @GET("/pickup/api/v1/transfer/task/search/")
    Single<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>> searchTransferTasks(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType);

    /**
     * The body type is the same as in batchUpdatePickupTasks. Only the path separates the
     * quick-pickup task update from the normal pickup task update.
     */
    @POST("/pickup/api/v3/pickup/quick_pickup_task/batch_update/")
    Single<Result<Object>> batchUpdateQuickPickupTasks(@Body UpdateTaskParams params);

    /**
     * Companion to the quick-pickup batch update above, aimed at normal pickup tasks. Neither call
     * returns a typed payload, so callers can act only on Result itself.
     */
    @POST("/pickup/api/v3/pickup/pickup_task/batch_update/")
    Single<Result<Object>> batchUpdatePickupTasks(@Body UpdateTaskParams params);

    /**
     * A null span id is skipped, because Retrofit drops null header values. Java picks between
     * this v5 call and the v6 overload of the same name by body type. Passing
     * UpdateQuickPickupOrderParams reaches v5 and yields QuickPickupUpdateOrdersInfo. Passing
     * UpdatePickupOrderParams reaches v6 and yields PickupUpdateOrdersInfo.
     */
    @POST("/pickup/api/v5/pickup/quick_pickup/batch_update_pickup_status/")
    Single<Result<QuickPickupUpdateOrdersInfo>> batchUpdateQuickPickupOrderStatus(@Header("local-parent-span-id") String localParentSpanId,
            @Body UpdateQuickPickupOrderParams params);

    /**
     * This is the multi-task form of the v5 status update. It takes the same body type but carries
     * no span header.
     */
    @POST("/pickup/api/v5/pickup/quick_pickup/batch_update_pickup_status_multi_task/")
    Single<Result<QuickPickupUpdateOrdersInfo>> batchUpdateQuickPickupOrderStatusMultiTask(@Body UpdateQuickPickupOrderParams params);

    /**
     * It shares its body and result types with onHoldPickupTask. The path alone decides whether
     * the handshake completes the handover or puts it on hold.
     */
    @POST("/pickup/api/v1/pickup/handover")
    Single<Result<HandShakeSuccessInfo>> handOverPickupTask(@Body HandShakeHandoverParams handOverParams);

    /**
     * This is the on-hold branch of the handshake above. It has the same parameters and is sent to
     * handover_onhold instead.
     */
    @POST("/pickup/api/v1/pickup/handover_onhold")
    Single<Result<HandShakeSuccessInfo>> onHoldPickupTask(@Body HandShakeHandoverParams handOverParams);

    /**
     * 上传多张照片
     *
     * @param uploadPath 上传全路径地址
     * @param photo1 photo1
     * @param photo2 photo2
     * @param photo3 photo3
     * @param photo4 photo4
     * @param photo5 photo5
     * @return result
     */
    @Headers("local-photo-recovery:all")
    @Multipart
    @POST
    Single<Result<UploadUrlInfo>> uploadHandOverMultiPhoto(@Url @NonNull String uploadPath,
            @Part @NonNull MultipartBody.Part photo1,
            @Part @Nullable MultipartBody.Part photo2,
            @Part @Nullable MultipartBody.Part photo3,
            @Part @Nullable MultipartBody.Part photo4,
            @Part @Nullable MultipartBody.Part photo5);

    /**
     * The scan request carries the optional span header, which is omitted when null, plus a JSON
     * body. The MixScanBean reply is parsed from the response.
     */
    @POST("/pickup/api/v1/pickup_order/scan")
    Single<Result<MixScanBean>> scanAwbs(@Header("local-parent-span-id") String localParentSpanId,
            @Body MixOrderScanParams params);

    /**
     * This shares its name with the search overload below but hits a different endpoint. A call
     * with only a span id and a task id fetches one task's detail, while the nine-argument form
     * pages through a search.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/detail")
    Single<Result<PickupTaskDetailBean>> getPickupTaskDetails(
            @Header("local-parent-span-id") String localParentSpanId,
            @Query("pickup_task_id") String pickupTaskId);

    /**
     * tag_id_list and trip_id_list each travel as one String value, so any list must already be
     * joined before the call. Passing null for searchName, either list, or either Long bound
     * leaves that parameter out of the URL.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/search")
    Single<Result<PagingTaskDetailResp<PickupTaskDetailBean>>> getPickupTaskDetails(
            @Header("local-parent-span-id") String localParentSpanId,
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType,
            @Query("search_name") String searchName,
            @Query("tag_id_list") String tagIdList,
            @Query("trip_id_list") String tripIdList,
            @Query("start_time") Long startTime,
            @Query("end_time") Long endTime);

    /**
     * This on-hold call works on the whole task, using the same UpdateTaskStatusParams body as
     * ready, disable, handover and sign further down.
     */
    @POST("/pickup/api/v1/pickup_task/onhold")
    Single<Result<Object>> onHoldPickupTaskStatus(@Body UpdateTaskStatusParams params);

    /**
     * The notification id is a primitive long, so it cannot be omitted. The reply payload is a
     * list of task details rather than a single bean.
     */
    @GET("/pickup/api/v1/pickup/notification/pickup_task/details")
    Single<Result<List<PickUpTaskNotificationDetail>>> getPickUpNotificationPickupTaskDetails(@Query("pickup_notification_id") long notificationId);

    /**
     * A null shopId drops the shop_id filter. Paging here uses page_no and count.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/orders")
    Single<Result<PickupTaskDetailBean>> getPickedUpNonCompleteList(@Query("pickup_task_id") String pickupTaskId,
            @Query("shop_id") String shopId,
            @Query("order_list_search_type") int orderListSearchType,
            @Query("page_no") int pageNo,
            @Query("count") int count);

    /**
     * searchType is a boxed Integer, so null omits search_type while the other four values are
     * always sent. The pageSize argument goes out under the name count. This overload differs from
     * the one at order_list by its String task id first argument.
     */
    @GET("/pickup/api/v3/pickup/quick_pickup/order_list_by_task_id/")
    Single<Result<QuickPickupTaskDetailBean>> getQuickPickupOrderList(@Query("quick_pickup_task_id") String taskId,
            @Query("is_inbounded") int isInbounded,
            @Query("pageno") int pageNo,
            @Query("count") int pageSize,
            @Query("search_type") Integer searchType);

    /**
     * This and getQuickPickupDetail target the same detail path, here with a trailing slash. They
     * parse the reply into different beans, QuickPickupItemBean here and PickupTaskDetailBean
     * there.
     */
    @GET("/pickup/api/v3/pickup/quick_pickup_task/detail/")
    Single<Result<QuickPickupItemBean>> getQuickPickupTaskDetail(@Query("quick_pickup_task_id") String quickPickUpTaskId);

    /**
     * This is one of three order_list_by_task_ids calls, one per task kind. Quick-pickup and
     * normal pickup share HandoverOrderParams, while transfer uses its own params type.
     */
    @POST("/pickup/api/v3/pickup/quick_pickup/order_list_by_task_ids/")
    Single<Result<PickupTaskDetailBean>> getQuickPickupOrderListByTaskIds(@Body HandoverOrderParams params);

    /**
     * This is the normal pickup counterpart of the quick-pickup call above. It takes the same body
     * and result types and has no trailing slash on its path.
     */
    @POST("/pickup/api/v3/pickup/pickup_task/order_list_by_task_ids")
    Single<Result<PickupTaskDetailBean>> getPickupOrderListByTaskIds(@Body HandoverOrderParams params);

    /**
     * The transfer variant returns the same PickupTaskDetailBean as the pickup variants. The
     * shared handover screens can therefore read the result in one way.
     */
    @POST("/pickup/api/v1/transfer/task/order_list_by_task_ids/")
    Single<Result<PickupTaskDetailBean>> getTransferOrderListByTaskIds(@Body TransferHandoverOrderParams params);

    /**
     * This is the v6 overload, selected when the body is UpdatePickupOrderParams. As with v5, a
     * null span id leaves the header off.
     */
    @POST("/pickup/api/v6/pickup/quick_pickup/batch_update_pickup_status/")
    Single<Result<PickupUpdateOrdersInfo>> batchUpdateQuickPickupOrderStatus(@Header("local-parent-span-id") String localParentSpanId,
            @Body UpdatePickupOrderParams quickPickupOrderParams);

    /**
     * This shares its path with getQuickPickupTaskList below. It sends the filter as seller_name
     * and parses the reply as PagingResp rather than PagingTaskDetailResp.
     */
    @GET("/pickup/api/v3/pickup/quick_pickup_task/search/")
    Single<Result<PagingResp<QuickPickupItemBean>>> getQuickPickupItemList(@Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType,
            @Query("seller_name") String sellerName);

    @GET("/pickup/api/v3/pickup/quick_pickup_task/detail")
    Single<Result<PickupTaskDetailBean>> getQuickPickupDetail(@Query("quick_pickup_task_id") String quickPickUpTaskId);

    /**
     * This overload is chosen when the first argument is an int page number. The Long scan-time
     * bounds are omitted when null, and backupFlag is sent as handover_skip.
     */
    @GET("/pickup/api/v3/pickup/quick_pickup/order_list")
    Single<Result<QuickPickupOrdersInfo>> getQuickPickupOrderList(@Query("pageno") int pageNo,
            @Query("count") int pageSize,
            @Query("start_scan_time") Long startTime,
            @Query("end_scan_time") Long endTime,
            @Query("handover_skip") int backupFlag);

    /**
     * The sellerName argument is sent as search_params and the boxed filter type as search_type.
     * Either is left out when null, and the time bounds use the *_timestamp names.
     */
    @GET("/pickup/api/v3/pickup/quick_pickup_task/search/")
    Single<Result<PagingTaskDetailResp<QuickPickupItemBean>>> getQuickPickupTaskList(@Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("start_timestamp") Long startTime,
            @Query("end_timestamp") Long endTime,
            @Query("search_params") String sellerName,
            @Query("search_type") Integer quickPickupTaskFilterType);

    /**
     * Takes no arguments and returns the current attendance state in CheckInStatusBean.
     */
    @GET("/pickup/api/attendance/check_in_status")
    Single<Result<CheckInStatusBean>> getCheckInStatus();

    /**
     * Check-in is issued as a GET with no parameters. Each subscription to the returned Single
     * therefore sends a fresh request.
     */
    @GET("/pickup/api/attendance/check_in")
    Single<Result<Object>> userCheckIn();

    /**
     * The boolean is converted with toString, so the server receives the text true or false.
     */
    @GET("/pickup/api/task/pup_geo")
    Single<Result<PupRouteInfo>> getPupRoute(@Query("is_merge_model") boolean isMergeModel);

    /**
     * The stop route counterpart of getPupRoute. It sends the same is_merge_model flag and parses
     * the reply into StopRouteInfo.
     */
    @GET("/pickup/api/task/stop_geo")
    Single<Result<StopRouteInfo>> getStopRoute(@Query("is_merge_model") boolean isMergeModel);

    /**
     * The geo bean goes out as the JSON body, and the out-of-area list comes back in the reply.
     */
    @POST("/pickup/api/v1/pickup/proof/out_of_area/valid_by_task_id")
    Single<Result<OutOfAreaListBean>> getAllOutOfAreaList(@Body OperateGeoBean geoBean);

    /**
     * This is the v3 quick-pickup handover signature. handoverQuickPickupTaskSign posts the same
     * body type to the v4 path, so the method chosen decides the API version.
     */
    @POST("/pickup/api/v3/pickup/quick_pickup_task/handover_sign/")
    Single<Result<Object>> handoverQuickPickupSign(@Body PickupSignatureParams signatureParams);

    /**
     * This is the only signature call here that returns a typed payload, QuickPickupTaskInfo. It
     * also takes a quick-pickup-specific params type.
     */
    @POST("/pickup/api/v3/pickup/quick_pickup_task/sign/")
    Single<Result<QuickPickupTaskInfo>> confirmQuickPickupSign(@Body QuickPickupSignatureParams signatureParams);

    /**
     * This confirms the pickup task signature with the shared PickupSignatureParams body. No typed
     * payload comes back.
     */
    @POST("/pickup/api/v3/pickup/pickup_task/sign")
    Single<Result<Object>> confirmPickupSign(@Body PickupSignatureParams signatureParams);

    /**
     * This is the v4 form of handoverQuickPickupSign, with an identical signature apart from the
     * path.
     */
    @POST("/pickup/api/v4/pickup/quick_pickup_task/handover_sign/")
    Single<Result<Object>> handoverQuickPickupTaskSign(@Body PickupSignatureParams signatureParams);

    /**
     * This is the v3 pickup task handover signature. handoverPickupTaskSignV4 below differs only
     * in the path version.
     */
    @POST("/pickup/api/v3/pickup/pickup_task/handover_sign/")
    Single<Result<Object>> handoverPickupTaskSign(@Body PickupSignatureParams signatureParams);

    /**
     * This is the v4 counterpart of handoverPickupTaskSign, taking the same body type.
     */
    @POST("/pickup/api/v4/pickup/pickup_task/handover_sign/")
    Single<Result<Object>> handoverPickupTaskSignV4(@Body PickupSignatureParams signatureParams);

    /**
     * backupFlag is sent as handover_flag here but as handover_skip in the quick-pickup overview.
     * The same int therefore reaches the two endpoints under different names.
     */
    @GET("/pickup/api/v3/pickup/pickup_task/overview/")
    Single<Result<PickupOverviewInfo>> getPickupOverview(@Query("start_time") Long startTime,
            @Query("end_time") Long endTime,
            @Query("handover_flag") int backupFlag);

    /**
     * The time bounds are named start_timestamp and end_timestamp here, against start_time and
     * end_time in the normal overview. Null bounds are omitted.
     */
    @GET("/pickup/api/v3/pickup/quick_pickup_task/overview/")
    Single<Result<PickupOverviewInfo>> getQuickPickupOverview(@Query("start_timestamp") Long startTime,
            @Query("end_timestamp") Long endTime,
            @Query("handover_skip") int backupFlag);

    /**
     * Payment status lives outside /pickup. The method argument is sent as payway and is always
     * present, since it is a primitive.
     */
    @GET("/api/payment/query")
    Single<Result<PaymentStatusBean>> getPaymentOrderStatus(@Query("payment_id") String paymentId,
            @Query("payway") int paymentMethod);

    /**
     * This adds sub_task_id to the transfer order list query. A null sub task id or relation
     * status leaves that filter out.
     */
    @GET("/pickup/api/v1/transfer/task/order_list_by_sub_task/")
    Single<Result<TransferOrderListBean>> getTransferOrderListBySubTask(@Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("transfer_task_id") String transferTaskId,
            @Query("sub_task_id") String subTaskId,
            @Query("relation_status") String relationStatus);

    /**
     * The order count call still carries the paging and search_type values, and all three are
     * always sent.
     */
    @GET("/pickup/api/v1/transfer/task/order/count")
    Single<Result<TodayOrderStat>> getTransferOrderCount(@Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType);

    /**
     * There is no body parameter, so Retrofit sends this POST with an empty body.
     */
    @POST("/pickup/api/v1/transfer/task/create/")
    Single<Result<TransferTaskRef>> createTransferTask();

    /**
     * Hands over a transfer task using the params posted as the JSON body. No typed payload is
     * returned.
     */
    @POST("/pickup/api/v1/transfer/task/handover/")
    Single<Result<Object>> handoverTransferTask(@Body TransferHandoverParams params);

    /**
     * Creates a handover task. The created task comes back as CreateHandoverTaskBean.
     */
    @POST("/pickup/api/v1/handover_task/create")
    Single<Result<CreateHandoverTaskBean>> createHandoverTask(@Body CreateHandoverTaskParams handOverParams);

    /**
     * This path has no version segment, unlike the create and search calls for handover tasks.
     */
    @POST("/pickup/api/handover_task/update/")
    Single<Result<HandoverProcessBean>> handoverUpdateTaskMeta(@Body UpdateHandoverTaskParams handOverParams);

    /**
     * This on-hold call works on transfer orders and returns TransferOnHoldBean.
     */
    @POST("/pickup/api/v1/transfer/order/onhold/")
    Single<Result<TransferOnHoldBean>> onholdTransferOrder(@Body TransferOnHoldParams params);

    /**
     * cancelTransferTask, receiverScan, transferReceive and receiverAcceptAll all post the same
     * TransferTaskRequest body. Only the path and result type separate them.
     */
    @POST("/pickup/api/v1/transfer/task/cancel/")
    Single<Result<TransferCancelBean>> cancelTransferTask(@Body TransferTaskRequest request);

    /**
     * This is the barcode scan on the receiving side. It reuses TransferTaskRequest as its body.
     */
    @POST("/pickup/api/v1/transfer/barcode/scan/")
    Single<Result<ReceiverScanBarCodeBean>> receiverScan(@Body TransferTaskRequest request);

    /**
     * Despite the getTransferTaskDetail name, the path points at the barcode get endpoint. The
     * reply is parsed into TransferProcessBean.
     */
    @GET("/pickup/api/v1/transfer/barcode/get/")
    Single<Result<TransferProcessBean>> getTransferTaskDetail(@Query("transfer_task_id") String transferTaskId);

    /**
     * status is a primitive int, so it is always sent along with both paging values.
     */
    @GET("/pickup/api/v1/transfer/task/handover_to_station/order_list")
    Single<Result<ReceiverHandShakeTaskBean>> getHandShakeTask(@Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("transfer_task_id") String transferTaskId,
            @Query("status") int status);

    /**
     * status_list is a single String, so any list must already be encoded by the caller. The
     * ranking argument is sent as init_page_size.
     */
    @GET("/pickup/api/v1/transfer/task/processing/detail/")
    Single<Result<ReceiverProcessBean>> getReceiverProcessing(@Query("transfer_task_id") String transferTaskId,
            @Query("status_list") String statusList,
            @Query("init_page_size") int ranking);

    /**
     * Accepts one transfer task. The reply is parsed into TransferAcceptOrderBean.
     */
    @POST("/pickup/api/v1/transfer/task/accept/")
    Single<Result<TransferAcceptOrderBean>> transferReceive(@Body TransferTaskRequest request);

    /**
     * Accept-all shares the body type with the single accept above. Only the path decides between
     * them.
     */
    @POST("/pickup/api/v1/transfer/task/accept_all/")
    Single<Result<TransferAcceptAllBean>> receiverAcceptAll(@Body TransferTaskRequest request);

    /**
     * The sender-side order scan posts TransferOrdersScanParams. It returns
     * TransferOrdersScanBean.
     */
    @POST("/pickup/api/v1/transfer/order/scan/")
    Single<Result<TransferOrdersScanBean>> scanSendTask(@Body TransferOrdersScanParams request);

    /**
     * This is the v3 order list for a pickup task. It pages with pageno and count, and all four
     * values are always sent.
     */
    @GET("/pickup/api/v3/pickup/pickup_task/order_list")
    Single<Result<PickupTaskDetailBean>> getPickupTaskOrderList(@Query("pickup_task_id") String pickupTaskId,
            @Query("order_list_search_type") int orderListSearchType,
            @Query("pageno") int pageNo,
            @Query("count") int pageSize);

    /**
     * Both trip overview calls parse into PickupTripOverviewInfo. The caller chooses the source by
     * picking the smart routing or the schedule path.
     */
    @GET("/pickup/api/smart_routing/trip/overview")
    Single<Result<PickupTripOverviewInfo>> getSmartPickupTripOverview();

    /**
     * This is the schedule-based counterpart of getSmartPickupTripOverview. It takes no arguments.
     */
    @GET("/pickup/api/fms_schedule/trip/overview")
    Single<Result<PickupTripOverviewInfo>> getFmsTripOverview();

    /**
     * The payment order list is posted as the body, and the QR code data comes back in
     * PickupQrCodeBean.
     */
    @POST("/api/fee/get_qr_code")
    Single<Result<PickupQrCodeBean>> getPickupPaymentQrCode(@Body PickupPaymentOrderListParams params);

    /**
     * This overload carries no span header. The one below adds a leading String for the header but
     * sends identical query parameters.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/customers")
    Single<Result<PickupShopPagingResp>> getPickupTaskShopList(
            @Query("pickup_task_id") String pickupTaskId,
            @Query("search_type") int searchType,
            @Query("page_no") int pageNo,
            @Query("count") int pageSize);

    /**
     * Java resolves to this overload when five arguments are given. A null span id still leaves
     * the header off.
     */
    @GET("/pickup/api/v4/pickup/pickup_task/customers")
    Single<Result<PickupShopPagingResp>> getPickupTaskShopList(
            @Header("local-parent-span-id") String localParentSpanId,
            @Query("pickup_task_id") String pickupTaskId,
            @Query("search_type") int searchType,
            @Query("page_no") int pageNo,
            @Query("count") int pageSize);

    /**
     * Takes no arguments. Parcel size options come back wrapped in PagingResp.
     */
    @GET("/pickup/api/v3/pickup/parcel_size/search")
    Single<Result<PagingResp<ParcelSizeItem>>> getParcelSizeItems();

    /**
     * The measure rule endpoint sits outside /pickup and takes no arguments.
     */
    @GET("/api/measure_rule/detail")
    Single<Result<WeightDimensionLimitBean>> getWeightDimensionLimit();

    /**
     * This is one of several task status calls that share UpdateTaskStatusParams. The path alone
     * selects disable.
     */
    @POST("/pickup/api/v1/pickup_task/disable")
    Single<Result<Object>> confirmDisablePickupTask(@Body UpdateTaskStatusParams params);

    /**
     * The prefill request and reply use separate params types, posted as the body and parsed from
     * the response.
     */
    @POST("/pickup/api/v3/pickup/pickup_task/sender_name/")
    Single<Result<PickupPrefillSenderNameRespParams>> getPickupPrefillSenderName(@Body PickupPrefillSenderNameReqParams params);

    /**
     * Despite the search path, the result is parsed as a single HandoverProcessBean for the given
     * task id.
     */
    @GET("/pickup/api/v1/handover_task/search")
    Single<Result<HandoverProcessBean>> getHandoverTaskProcess(@Query("handover_task_id") String taskId);

    /**
     * order_status_list is one String value, and it is omitted when null, so a null value requests
     * the list without that filter.
     */
    @GET("/pickup/api/v1/handover_task/detail")
    Single<Result<CommonListInfo<HandoverListBean>>> getHandoverListByTaskId(@Query("handover_task_id") String taskId,
            @Query("order_status_list") String statusList);

    /**
     * The contact event list is posted as the body. No typed payload is returned.
     */
    @POST("/pickup/api/pickup/pickup_task/contact_event/pickup/upload")
    Single<Result<Object>> uploadPickupContactEvent(@Body PickupContactEventListParams params);

    /**
     * Although it reads data, this call is a POST because the query travels in the
     * OnHoldDetailParams body.
     */
    @POST("/pickup/api/v3/pickup/pickup_order/onhold_orders/")
    Single<Result<PickupOnHoldDetailBean>> getPickupOnHoldDetailV2(@Body OnHoldDetailParams params);

    /**
     * Returns the payment state of the orders in one pickup task.
     */
    @GET("/pickup/api/v3/pickup/task/orders_pay_result")
    Single<Result<OrdersPayResultBean>> getOrdersPayStatus(@Query("pickup_task_id") String pickupTaskId);

    /**
     * This uses the same body type as disable, on-hold, handover and sign. The path alone selects
     * the ready transition.
     */
    @POST("/pickup/api/v1/pickup_task/ready")
    Single<Result<Object>> readyPickupTask(@Body UpdateTaskStatusParams params);

    /**
     * Hands over pickup orders one by one. The reply is parsed into PickupUpdateOrdersInfo.
     */
    @POST("/pickup/api/v3/pickup/pickup_order/handover_by_order/")
    Single<Result<PickupUpdateOrdersInfo>> handoverPickupOrders(@Body UpdatePickupOrderParams params);

    /**
     * This is the task-level handover, as opposed to handoverPickupOrders above, which works order
     * by order.
     */
    @POST("/pickup/api/v1/pickup_task/handover")
    Single<Result<Object>> handoverAllPickupTask(@Body UpdateTaskStatusParams params);

    /**
     * This is the task-level sign transition. It differs from confirmPickupSign, which posts
     * signature params to a v3 path.
     */
    @POST("/pickup/api/v1/pickup_task/sign")
    Single<Result<Object>> signPickupTask(@Body UpdateTaskStatusParams params);

    /**
     * A null driver id drops driver_id from the URL rather than sending an empty value.
     */
    @GET("/api/driverservice/app/driver/is_own_fleet_driver")
    Single<Result<OwnFleetDriverResp>> checkOwnFleetDriver(@Query("driver_id") String driverID);

    /**
     * Fee results come back as a PagingResp of per-order beans.
     */
    @POST("/pickup/api/v3/pickup/pickup_order/batch_calculate_shipping_fee/")
    Single<Result<PagingResp<PickupCalculateFeeResultBean>>> getBatchCalculateFee(@Body PickupBatchCalculateFeeParams params);

    /**
     * Reports the payment method result using the body posted here. No typed payload is returned.
     */
    @POST("/pickup/api/v3/pickup/pickup_order/batch_confirm_pay_result/")
    Single<Result<Object>> reportPayResult(@Body ReportPayMethodParams params);

    /**
     * The span header is optional, as elsewhere. The check results come back as a PagingResp of
     * per-order beans.
     */
    @POST("/pickup/api/v3/pickup/pickup_order/batch_check/")
    Single<Result<PagingResp<PickupCheckOrderResultBean>>> batchCheckOrderStatus(@Header("local-parent-span-id") String localParentSpanId,
            @Body PickupBatchCheckOrderParams params);

    /**
     * A null spToNumber leaves sp_to_number out, while pageno and count are always sent.
     */
    @GET("/pickup/api/v3/pickup/service_point_transport_order/pickup_order_list")
    Single<Result<PagingResp<BriefPickupOrderBean>>> getSptPickupOrderList(
            @Query("sp_to_number") String spToNumber,
            @Query("pageno") int pageNo,
            @Query("count") int pageSize);

    /**
     * The body is typed Object, so whatever the caller passes is handed to the configured
     * converter as is. The path lies under the driver service rather than /pickup.
     */
    @POST("/api/driverservice/app/driver/facial_verification/br/fm_routine_check")
    Single<Result<FacialVerificationCheckInfo>> checkFacialVerification(@Body Object placetolder);

    /**
     * The payment result is reported with a reference id body to a path outside /pickup. No typed
     * payload is returned.
     */
    @POST("/api/shopeepay/result/receive/")
    Single<Result<Object>> reportPaymentResult(@Body ReferenceIdParams params);
}
