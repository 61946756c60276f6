/*
 * Declares the Retrofit service that maps the delivery driver's backend HTTP endpoints onto Java
 * methods. It covers fleet order pinning, route recommendation, order details and status updates,
 * paged history lists, locker groups, scan checks, parcel transfers, receiver remarks, contact
 * events, address lookup, messages and map data. No request is sent when a method is called. A
 * Single starts a fresh HTTP call on each subscription, and a Call waits until execute or enqueue.
 * Several paths are declared more than once, with different headers, parameters or response types,
 * so callers pick the variant that fits. The methods share no state; every header, query value and
 * body comes from the arguments of that call.
 */
package com.dalveren.spx.delivery.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.sc.common.bean.CommonOrderListInfo;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.CommonDataListInfo;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.contact.ContractConfirmParams;
import com.dalveren.spx.base.bean.contact.ContractEventParams;
import com.dalveren.spx.base.bean.contact.ContractUploadParams;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.LockerDetailBean;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.base.bean.sync.MessageRecordInfo;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.delivery.UntakeReasonList;
import com.dalveren.spx.delivery.bean.ConfirmDeliveryOrderBean;
import com.dalveren.spx.delivery.bean.ConfirmDeliveryOrderResult;
import com.dalveren.spx.delivery.bean.DeliveryOrderList;
import com.dalveren.spx.delivery.bean.LockerTaskNotificationDetail;
import com.dalveren.spx.delivery.bean.LogEventReportBean;
import com.dalveren.spx.delivery.bean.NavigationFileBean;
import com.dalveren.spx.delivery.bean.OwnFleetDriverResult;
import com.dalveren.spx.delivery.bean.OwnFleetTaskResult;
import com.dalveren.spx.delivery.bean.ScanCheckBean;
import com.dalveren.spx.delivery.bean.ScanCheckResult;
import com.dalveren.spx.delivery.bean.address.AddressInfo;
import com.dalveren.spx.delivery.bean.address.FirstLevelAddress;
import com.dalveren.spx.delivery.bean.address.FourthLevelAddress;
import com.dalveren.spx.delivery.bean.address.SecondLevelAddress;
import com.dalveren.spx.delivery.bean.address.ThirdLevelAddress;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupDataBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.locker.PendingRetrievalInfo;
import com.dalveren.spx.delivery.bean.locker.RetrievedInfo;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.bean.map.StopBean;
import com.dalveren.spx.delivery.bean.map.StopList;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.AccountTodoSequenceResp;
import com.dalveren.spx.delivery.bean.order.BuyerRemarkBean;
import com.dalveren.spx.delivery.bean.order.CompleteDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.DeliveryOrderLockerGroupParams;
import com.dalveren.spx.delivery.bean.order.DeliveryOrderPagingResp;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.ExpressListResp;
import com.dalveren.spx.delivery.bean.order.LockerGroupOrderListResp;
import com.dalveren.spx.delivery.bean.order.NewOrderUpdateInfo;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderInfo;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderParams;
import com.dalveren.spx.delivery.bean.order.PinOrderBean;
import com.dalveren.spx.delivery.bean.order.RecommendSortOrdersInfo;
import com.dalveren.spx.delivery.bean.order.RedeliveryOrderParams;
import com.dalveren.spx.delivery.bean.order.RetrievalParcelParams;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.bean.order.TodoOrderSequenceBean;
import com.dalveren.spx.delivery.bean.order.UnPinOrder;
import com.dalveren.spx.delivery.bean.order.UpdateOnHoldParams;
import com.dalveren.spx.delivery.bean.order.UpdateSignatureParams;
import com.dalveren.spx.delivery.bean.remark.RemarkInfo;
import com.dalveren.spx.delivery.bean.sg.GetAccountInfoResp;
import com.dalveren.spx.delivery.bean.transfer.AcceptTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CancelTransferOrderReq;
import com.dalveren.spx.delivery.bean.transfer.CancelTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CreateReceiveTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CreateToOtherReceiverTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CreateTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CreateTransferResp;
import com.dalveren.spx.delivery.bean.transfer.GetPersonTransferListResp;
import com.dalveren.spx.delivery.bean.transfer.GetTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.GetTransferOrderDetailResp;
import com.dalveren.spx.delivery.bean.transfer.GetTransferRemainingOrderListResp;
import com.dalveren.spx.delivery.bean.transfer.QueryRemainingOrderListReq;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferOrderDetailBean;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferValidationReq;
import com.dalveren.spx.delivery.bean.transfer.ReceiverInfoItem;
import com.dalveren.spx.delivery.bean.transfer.ReceiverTransferListResp;
import com.dalveren.spx.delivery.bean.transfer.SearchTransferResp;
import com.dalveren.spx.delivery.bean.transfer.TransferApprovalResp;
import com.dalveren.spx.delivery.bean.transfer.TransferOrderListResp;
import com.dalveren.spx.delivery.bean.transfer.atdimension.AtTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.atdimension.CancelAtTransferReq;
import com.dalveren.spx.delivery.bean.transfer.atdimension.CreateAtTransferReq;
import com.dalveren.spx.delivery.bean.transfer.atdimension.CreateReceiveTransferByAtReq;
import com.dalveren.spx.delivery.bean.transfer.atdimension.GetTransferAtDetailResp;
import com.dalveren.spx.delivery.bean.transfer.atdimension.ReceiveAtTransferValidationReq;
import com.dalveren.spx.delivery.bean.transfer.atdimension.ReceiveAtValidationResp;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceReportReq;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceResp;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface DeliveryOrderApi {
    /**
     * Both filters are boxed Integers, and Retrofit skips null query values, so a null filter
     * drops that parameter from the URL instead of sending an empty one.
     */
    @GET("/api/fleet_order/get_unpin_orders/")
    Single<Result<PagingResp<UnPinOrder>>> getUnpinOrders(
            @Query("district_id") Integer districtId,
            @Query("lowest_address_id") Integer lowestAddressId);


    /**
     * Takes the same two optional filters as getUnpinOrders, but the page items are typed as
     * Object, so the converter maps no item class and callers read only the paging wrapper.
     */
    @GET("/delivery/api/fleet_order/get_unpin_order_count/")
    Single<Result<PagingResp<Object>>> getUnpinOrderCount(@Query("district_id") Integer districtId,
                                                          @Query("lowest_address_id") Integer lowestAddressId);

    /**
     * Pins one order per request; pinOrders posts the same bean type wrapped in a
     * CommonOrderListInfo to pin several orders in a single call.
     */
    @POST("/api/fleet_order/pin_order")
    Single<Result<Object>> pinOrder( @Body PinOrderBean pinOrderBean);

    @POST("/api/fleet_order/pin_orders")
    Single<Result<Object>> pinOrders( @Body CommonOrderListInfo<PinOrderBean> orderList);

    /**
     * Latitude and longitude are primitive doubles, so both are always sent; a caller with no
     * location fix still has to pass some number.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/data/route/recommend")
    Single<Result<DeliveryOrderPagingResp>> getRecommendRoute(@Query("lat") double lat,
                                                              @Query("lng") double lng);

    /**
     * Mixes optional boxed filters, which are dropped from the URL when null, with primitive
     * coordinates, which are always sent.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/map/route/recommend_sort")
    Single<Result<RecommendSortOrdersInfo>> getRecommendSortRoute(@Query("sort_code_id") Integer sortCodeId, @Query("lowest_address_id") Integer lowestAddressId, @Query("expedite_flag") Integer expediteFlag,
                                                                  @Query("lat") double lat,
                                                                  @Query("lng") double lng);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root, unlike the other routes here.
     */
    @GET("spx_delivery/driver/v1/delivery_order/data/route/recommend_smart_sequencing")
    Single<Result<SmartSequenceResp>> getSmartSequencingRoute(@Query("lat") double lat,
                                                              @Query("lng") double lng);

    /**
     * The response data is typed as Object, so a caller only learns whether the report was
     * accepted and gets no typed payload back.
     */
    @POST("/spx_delivery/driver/delivery_order/smart_sequencing/report")
    Single<Result<Object>> reportSmartSequencing( @Body SmartSequenceReportReq response);

    /**
     * Takes the sort-code and lowest-address filters of getRecommendSortRoute but no coordinates
     * and no expedite flag, and returns a DeliveryOrderPagingResp.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/map/route/br/recommend_sort")
    Single<Result<DeliveryOrderPagingResp>> getBrRecommendSortRoute(@Query("sort_code_id") Integer sortCodeId,
                                                                    @Query("lowest_address_id") Integer lowestAddressId);

    /**
     * A null scene id drops the x-scene-id header, and a null locker group id drops that query
     * value. processor_type is a primitive int and is always sent.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/details")
    Single<Result<DeliveryOrderBean>> getDeliveryOrderDetails(@Header("x-scene-id") @Nullable String sceneId, @Query("delivery_order_id") String deliveryOrderId,
                                                              @Query("processor_type") int processorType, @Query("delivery_order_locker_group_id") String deliveryOrderLockerGroupId);

    /**
     * Hits the same details endpoint but adds the local-parent-span-id header, taken from the
     * first argument, and sends no locker group id; both headers come before the query arguments
     * in the parameter list.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/details")
    Single<Result<DeliveryOrderBean>> getDeliveryOrderDetailsWithSpan(@Header("local-parent-span-id") String spanId, @Header("x-scene-id") @Nullable String sceneId, @Query("delivery_order_id") String deliveryOrderId,
                                                                      @Query("processor_type") int processorType);


    /**
     * Returns a raw Call rather than a Single, so the caller can run it synchronously with execute
     * or enqueue it. The fixed local-tracking:all header is added to every request, next to the
     * per-call business id header.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/on_hold")
    @Headers(value = "local-tracking:all")
    Call<Result<NewOrderUpdateInfo>> updateOnHoldTracked(@Header("local-tracking-business-id") String busiessId,
                                                         @Body UpdateOnHoldParams updateOnHoldParams);

    /**
     * Posts to the same on-hold endpoint as updateOnHoldTracked with the same tracking headers,
     * and also sets local-parent-span-id; it returns a Single that posts when subscribed.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/on_hold")
    @Headers(value = "local-tracking:all")
    Single<Result<NewOrderUpdateInfo>> updateOnHoldWithSpan(@Header("local-tracking-business-id") String busiessId,
                                                            @Header("local-parent-span-id") String spanId, @Body UpdateOnHoldParams updateOnHoldParams);

    /**
     * Posts to the on-hold endpoint without any tracking header and leaves the response data
     * untyped, for callers that only need success or failure.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/on_hold")
    Single<Result<Object>> submitOnHold (@Body UpdateOnHoldParams updateOnHoldParams);


    /**
     * The header bindings do not follow the argument names: tjSorting fills
     * local-tracking-business-id and busienssId fills local-parent-span-id. The unnamed file part
     * must carry its own headers, as built by MultipartBody.Part.createFormData. A null file is
     * skipped, so only the "data" part, serialized by the converter, is sent.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/deliver")
    @Headers(value = "local-tracking:all")
    @Multipart
    Single<Result<NewOrderUpdateInfo>> deliverOrder(@Header("local-tracking-business-id") String tjSorting, @Header("x-scene-id") @Nullable String sceneId,
                                                    @Header("local-parent-span-id") String busienssId, @Part @Nullable MultipartBody.Part file, @Part("data") @NonNull UpdateSignatureParams params);

    /**
     * Sends the same multipart deliver request as deliverOrder but without the span header, and
     * returns a Call, so the caller decides when and how it runs.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/deliver")
    @Headers(value = "local-tracking:all")
    @Multipart
    Call<Result<NewOrderUpdateInfo>> deliverOrderWithSignature(@Header("local-tracking-business-id") String busiessId,
                                                               @Header("x-scene-id") @Nullable String sceneId, @Part @Nullable MultipartBody.Part file, @Part("data") @NonNull UpdateSignatureParams params);

    /**
     * Takes no arguments and returns the reason list used when an order is not taken.
     */
    @GET("/spx_delivery/driver/delivery_order/untake/reason")
    Single<Result<UntakeReasonList>> getUntakeReasons();

    /**
     * The response data is typed as Object, so the caller can only tell whether the redelivery was
     * accepted.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/re_deliver")
    Single<Result<Object>> redeliverOrder(@Body RedeliveryOrderParams redeliveryOrderParams);


    /**
     * Both arguments are primitive ints and are always sent, so a caller must supply a sort mode
     * and a download sequence on every request.
     */
    @GET("/spx_delivery/driver/delivery_order/todo_list/download")
    Single<Result<NavigationFileBean>> downloadTodoList(@Query("sort_mode") int sortMode,
                                                        @Query("download_sequence") int downloadSequence);


    /**
     * Completes an assignment task through the v2 path; the response data is untyped.
     */
    @POST("/spx_delivery/driver/v2/assignment_task/complete")
    Single<Result<Object>> completeAssignmentTask(@Body CompleteDeliveryTaskParams completeDeliveryTaskParams);

    /**
     * The span id is passed as a header, while the three boxed filters are query values that are
     * left out when null. getAccountTodoOrders takes the same inputs on the v2 path.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/todo/all")
    Single<Result<TodoOrderSequenceBean>> getTodoAllOrders(@Header("local-parent-span-id") String parentSpanId, @Query("sort_code_id") Integer sortCodeId,
                                                           @Query("lowest_address_id") Integer lowestAddressId, @Query("expedite_flag") Integer expediteFlag);

    /**
     * Paging follows the pageno and count pattern used across this interface. retrieved_date is
     * passed as given, with no formatting, and a null value drops it from the URL.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/retrieved/list")
    Single<Result<PagingResp<DeliveryOrderBean>>> getRetrievedList(@Query("pageno") int pageno, @Query("count") int count, @Query("retrieved_date") String retrieved_date);

    /**
     * Same retrieved-list endpoint as getRetrievedList, with delivery_driver_id added to ask for
     * another driver's list; a null driver id makes it equivalent to getRetrievedList.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/retrieved/list")
    Single<Result<PagingResp<DeliveryOrderBean>>> getDriverRetrievedList(@Query("delivery_driver_id") String driverId, @Query("pageno") int pageno, @Query("count") int count, @Query("retrieved_date") String retrieved_date);

    /**
     * Pages retrieved items for one locker; the items are RetrievedInfo, not DeliveryOrderBean as
     * in the date-based retrieved list.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/retrieved/list_by_locker")
    Single<Result<PagingResp<RetrievedInfo>>> getRetrievedListByLocker(@Query("locker_id") String locker_id, @Query("pageno") int pageno, @Query("count") int count);

    /**
     * Mirrors getRetrievedListByLocker for parcels still waiting to be retrieved, with
     * PendingRetrievalInfo items.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/pending/retrieval/list_by_locker")
    Single<Result<PagingResp<PendingRetrievalInfo>>> getPendingRetrievalByLocker(@Query("locker_id") String locker_id, @Query("pageno") int pageno, @Query("count") int count);

    /**
     * delivered_time is sent as the caller's string, unchanged; a null value removes the time
     * filter from the request.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/delivered/list")
    Single<Result<PagingResp<DeliveryOrderBean>>> getDeliveredList(@Query("pageno") int pageno, @Query("count") int count, @Query("delivered_time") String delivered_time);

    /**
     * Same delivered-list endpoint as getDeliveredList, adding delivery_driver_id so one method
     * can serve any driver's history.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/delivered/list")
    Single<Result<PagingResp<DeliveryOrderBean>>> getDriverDeliveredList(@Query("delivery_driver_id") String driverId, @Query("pageno") int pageno, @Query("count") int count, @Query("delivered_time") String delivered_time);

    /**
     * The trailing slash is part of the path and is sent verbatim.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/receive/order/detail/")
    Single<Result<DeliveryOrderBean>> getReceiveOrderDetail(@Query("delivery_order_id") String deliveryOrderId);

    /**
     * order_status is a primitive int and is always sent, while a null locker group id is dropped
     * from the URL.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/group/list")
    Single<Result<LockerGroupOrderListResp>> getLockerGroupList(@Query("pageno") int pageno, @Query("count") int count, @Query("delivery_order_locker_group_id") String delivery_order_locker_group_id, @Query("order_status") int order_status);

    /**
     * Posts the locker group parameters to finish the group; the response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/locker/group/finish")
    Single<Result<Object>> finishLockerGroup(@Body DeliveryOrderLockerGroupParams deliveryOrderLockerGroupParams);

    /**
     * Pages on-hold orders into an ExpressListResp rather than a generic PagingResp, so the paging
     * fields come from that class.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/on_hold/list")
    Single<Result<ExpressListResp>> getOnHoldList(@Query("pageno") int pageno, @Query("count") int count);

    /**
     * Same on-hold endpoint with delivery_driver_id added, matching the other driver-scoped list
     * variants.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/on_hold/list")
    Single<Result<ExpressListResp>> getDriverOnHoldList(@Query("delivery_driver_id") String driverId, @Query("pageno") int pageno, @Query("count") int count);

    /**
     * Takes only the locker group id; a null id drops the query value.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/group/detail")
    Single<Result<LockerDetailBean>> getLockerGroupDetail(@Query("delivery_order_locker_group_id") String delivery_order_locker_group_id);

    /**
     * The classify variants take the same arguments as their plain list counterparts, but all
     * three return GetAccountInfoResp instead of order pages.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/locker/retrieved/list/classify")
    Single<Result<GetAccountInfoResp>> getRetrievedListClassify(@Query("pageno") int pageno, @Query("count") int count, @Query("retrieved_date") String retrieved_date);

    /**
     * Delivered-list counterpart of getRetrievedListClassify, filtered by the delivered_time
     * string.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/delivered/list/classify")
    Single<Result<GetAccountInfoResp>> getDeliveredListClassify(@Query("pageno") int pageno, @Query("count") int count, @Query("delivered_time") String delivered_time);

    /**
     * On-hold counterpart that, like getOnHoldList, has no date filter.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/on_hold/list/classify")
    Single<Result<GetAccountInfoResp>> getOnHoldListClassify(@Query("pageno") int pageno, @Query("count") int count);

    /**
     * This endpoint and the next three take the same ScanCheckBean body, but each maps the
     * response to a different type, so the bean must hold whatever fields each endpoint reads.
     */
    @POST("/spx_delivery/driver/delivery_order/greyconf/detail")
    Single<Result<OwnFleetTaskResult>> getGreyConfDetail(@Body ScanCheckBean orderScanInfo);

    /**
     * Returns a ScanCheckResult for the scanned order described by the bean.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/scan_check")
    Single<Result<ScanCheckResult>> checkScan(@Body ScanCheckBean orderScanInfo);

    /**
     * Takes the same bean as checkScan; the response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/scan_cancel")
    Single<Result<Object>> cancelScan(@Body ScanCheckBean orderScanInfo);

    /**
     * Returns a DeliveryOrderList built from the same scan bean.
     */
    @POST("/spx_delivery/driver/v1/get_at_order_list")
    Single<Result<DeliveryOrderList>> getAtOrderList(@Body ScanCheckBean orderScanInfo);

    /**
     * A null assignment task id drops the query value from the request.
     */
    @GET("/spx_delivery/driver/v2/assignment_task/detail")
    Single<Result<DeliveryTaskInfo>> getAssignmentTaskDetail(@Query("assignment_task_id") String assignmentTaskId);

    /**
     * Returns AcceptDeliveryTaskInfo, typed unlike most POST calls here, which return Object.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/accept")
    Single<Result<AcceptDeliveryTaskInfo>> acceptDeliveryTask(@Body AcceptDeliveryTaskParams acceptDeliveryTaskParams);

    /**
     * Posts a ConfirmDeliveryOrderBean and maps the reply to ConfirmDeliveryOrderResult.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/confirm")
    Single<Result<ConfirmDeliveryOrderResult>> confirmDeliveryOrder(@Body ConfirmDeliveryOrderBean confirmDeliveryOrderBean);

    /**
     * Fire-and-report call whose response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/driver/event/log/report")
    Single<Result<Object>> reportLogEvent(@Body LogEventReportBean logEventReportBean);

    /**
     * Has no body parameter; Retrofit still sends a POST, with an empty request body.
     */
    @POST("/spx_delivery/driver/delivery_order/pre_check/driver")
    Single<Result<Object>> preCheckDriver();


    /**
     * Uses the /api/driverservice prefix instead of /spx_delivery, so it is resolved from the host
     * root like the other absolute paths.
     */
    @GET("/api/driverservice/app/driver/is_own_fleet_driver")
    Single<Result<OwnFleetDriverResult>> checkOwnFleetDriver(@Query("driver_id") String driverId);

    /**
     * The by_at accept and cancel calls take their own request types, separate from the
     * order-level transfer calls below.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/accept/by_at")
    Single<Result<Object>> acceptTransferByAt(@Body CreateReceiveTransferByAtReq createReceiveTransferByAtReqInfo);

    /**
     * Cancels a transfer made at assignment-task level; the response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/cancel/by_at")
    Single<Result<Object>> cancelTransferByAt(@Body CancelAtTransferReq cancelAtTransferReqInfo);

    /**
     * Order-level accept, the counterpart of acceptTransferByAt.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/accept/")
    Single<Result<Object>> acceptTransfer(@Body AcceptTransferReq atTransferInfoReq);

    /**
     * getReceiveTransferOrderList uses this same path but also sends transfer_receiver_flag and
     * maps items to ReceiveTransferOrderDetailBean, so the flag decides which shape a caller
     * expects.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/order/list/")
    Single<Result<PagingResp<GetTransferOrderDetailResp>>> getTransferOrderList(@Query("transfer_id") String transfer_id, @Query("pageno") int pageno, @Query("count") int count);

    /**
     * getReceiveTransferDetail uses the same path with transfer_receiver_flag and a different
     * response type.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/detail/")
    Single<Result<GetTransferDetailResp>> getTransferDetail(@Query("transfer_id") String transfer_id);

    /**
     * The boolean flag is a primitive, so it is always sent as the string true or false.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/order/list/")
    Single<Result<PagingResp<ReceiveTransferOrderDetailBean>>>  getReceiveTransferOrderList(@Query("transfer_id") String transfer_id, @Query("pageno") int pageno, @Query("count") int count, @Query("transfer_receiver_flag") boolean transferReceiverFlag);

    /**
     * Sends the list query as a POST body rather than query values.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/order/list/")
    Single<Result<GetTransferRemainingOrderListResp>>  queryRemainingOrderList(@Body QueryRemainingOrderListReq queryRemainingOrderListReq);

    /**
     * Pages GetTransferAtDetailResp items for one transfer, in the same pageno and count form as
     * the order list.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/at/list/")
    Single<Result<PagingResp<GetTransferAtDetailResp>>>  getTransferAtList(@Query("transfer_id") String transfer_id, @Query("pageno") int pageno, @Query("count") int count);

    /**
     * Applies a transfer to another receiver; the response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/apply/to_other_receiver/apply/")
    Single<Result<Object>> applyTransferToOtherReceiver(@Body CreateToOtherReceiverTransferReq atTransferInfoReq);

    /**
     * Takes a CancelTransferOrderReq body, a different type from the CancelTransferReq used by
     * cancelTransfer.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/order/cancel/")
    Single<Result<Object>> cancelTransferOrder(@Body CancelTransferOrderReq cancelTransferReq);


    /**
     * receiver_id is a primitive long, so it is always sent and cannot be left out.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/apply/validate_approval/")
    Single<Result<TransferApprovalResp>> validateTransferApproval(@Query("receiver_id") long receiver_id);

    /**
     * Accepts several transfers in one request using a CreateReceiveTransferReq body.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/batch/accept")
    Single<Result<Object>> batchAcceptTransfer(@Body CreateReceiveTransferReq createReceiveTransferReq);

    /**
     * Cancels at transfer level, unlike cancelTransferOrder.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/cancel/")
    Single<Result<Object>> cancelTransfer(@Body CancelTransferReq cancelTransferReq);

    /**
     * applyTransfer and applyTransferByAt both return CreateTransferResp, so callers can handle
     * the result the same way whichever request type they send.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/apply/")
    Single<Result<CreateTransferResp>> applyTransfer(@Body CreateTransferReq createTransferReq);

    /**
     * Creates the transfer from a CreateAtTransferReq body.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/apply/by_at")
    Single<Result<CreateTransferResp>> applyTransferByAt(@Body CreateAtTransferReq createAtTransferReq);

    /**
     * Pages the current driver's own transfers; no driver id is sent.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/list/")
    Single<Result<PagingResp<GetPersonTransferListResp>>> getPersonTransferList(@Query("pageno") int pageno, @Query("count")int count);

    /**
     * Takes only the transfer id.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/detail/by_at")
    Single<Result<AtTransferDetailResp>> getTransferDetailByAt(@Query("transfer_id") String transfer_id);

    /**
     * The by_at pre-validation returns a typed ReceiveAtValidationResp, while the order-level
     * validateReceiveTransfer below returns untyped data.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/accept/pre/validate/by_at")
    Single<Result<ReceiveAtValidationResp>> validateAcceptTransferByAt(@Body ReceiveAtTransferValidationReq receiveTransferValidationReq);

    /**
     * Only success or failure of the order-level pre-check reaches the caller.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/transfer/driver/accept/pre/validate")
    Single<Result<Object>> validateReceiveTransfer(@Body ReceiveTransferValidationReq receiveTransferValidationReq);

    /**
     * Same path as getTransferDetail; the flag is always sent as true or false.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/detail/")
    Single<Result<ReceiveTransferDetailResp>> getReceiveTransferDetail(@Query("transfer_id") String transfer_id, @Query("transfer_receiver_flag") boolean transferReceiverFlag);

    /**
     * Returns the reasons as a plain list inside Result, not as a paged response.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/reason/list/")
    Single<Result<List<ConfigType>>> getTransferReasonList();

    /**
     * Order-level apply pre-check keyed by shipment id; validateTransferApplyByAt does the same
     * check keyed by assignment task id.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/apply/pre/validate")
    Single<Result<Object>> validateTransferApply(@Query("shipment_id") String shipmentId);


    /**
     * A null assignment task id is dropped from the URL.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/apply/pre/validate/by_at")
    Single<Result<Object>> validateTransferApplyByAt(@Query("assignment_task_id") String assignmentTaskId);

    /**
     * The page argument is sent under the pageno key. This method and getReceiverTransferList
     * share argument and result types but call different paths.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/receive/order/list/")
    Single<Result<PagingResp<ReceiverTransferListResp>>> getReceiveOrderList(@Query("pageno") int page, @Query("count")int count);

    /**
     * Same signature and item type as getReceiveOrderList on a different path.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/receiver/list/")
    Single<Result<PagingResp<ReceiverTransferListResp>>> getReceiverTransferList(@Query("pageno") int page, @Query("count") int count);

    /**
     * Returns TransferOrderListResp rather than a PagingResp.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/order/list")
    Single<Result<TransferOrderListResp>> getTransferOutOrderList(@Query("pageno") int page, @Query("count")int count);

    /**
     * The search key is sent unchanged; Retrofit URL-encodes query values, so callers pass it raw.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/driver/search/")
    Single<Result<PagingResp<ReceiverInfoItem>>> searchTransferReceivers(@Query("search_key") String searchKey,@Query("pageno") int page, @Query("count")int count);

    /**
     * Same search, paging and key arguments as searchTransferReceivers, with SearchTransferResp
     * items.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/apply/search/")
    Single<Result<PagingResp<SearchTransferResp>>> searchTransfers(@Query("search_key") String searchKey,@Query("pageno") int page, @Query("count")int count);

    /**
     * Same search arguments again, returning SearchFleetOrderBean items.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/bar/search")
    Single<Result<PagingResp<SearchFleetOrderBean>>> searchBarOrders(@Query("search_key") String searchKey,@Query("pageno") int page, @Query("count")int count);


    /**
     * Has no paging arguments; page items are plain strings, and the status int is always sent.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/group/search")
    Single<Result<PagingResp<String>>> searchGroups(@Query("search_key") String searchKey,@Query("delivery_order_status") int deliveryOrderStatus);

    /**
     * The status int is always sent, while a null group id is dropped from the URL.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/group/do/list")
    Single<Result<PagingResp<DeliveryOrderBean>>> getGroupDoList(@Query("delivery_order_group_id") String deliveryOrderGroupId, @Query("pageno") int page, @Query("count")int count, @Query("delivery_order_status")int status);

    /**
     * The span id is sent as a header and the order id as a query value.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/same/buyer/todo_orders/search")
    Single<Result<SameAddressOrderInfo>> searchSameBuyerOrders(@Header("local-parent-span-id") String parentSpanId, @Query("delivery_order_id") String deliveryOrderId);

    /**
     * The body is declared as Object, so the configured converter decides how the passed object is
     * serialized.
     */
    @POST("/api/driverservice/app/driver/facial_verification/br/lm_routine_check")
    Single<Result<FacialVerificationCheckInfo>> checkFacialVerification(@Body Object beReq);

    /**
     * A null shipment id drops the query value.
     */
    @GET("/spx_delivery/driver/receiver_remark/get")
    Single<Result<RemarkInfo>> getReceiverRemark(@Query("shipment_id") String shipmentId);

    /**
     * saveReceiverRemark and deleteReceiverRemark post the same BuyerRemarkBean type and differ
     * only by path.
     */
    @POST("/spx_delivery/driver/receiver_remark/save")
    Single<Result<Object>> saveReceiverRemark(@Body BuyerRemarkBean buyerRemarkBean);

    /**
     * Deletes the remark described by the bean; the response data is untyped.
     */
    @POST("/spx_delivery/driver/receiver_remark/delete")
    Single<Result<Object>> deleteReceiverRemark(@Body BuyerRemarkBean buyerRemarkBean);

    /**
     * No arguments; returns recent receivers in the same item type as searchTransferReceivers.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/transfer/recently/driver/")
    Single<Result<PagingResp<ReceiverInfoItem>>> getRecentlyTransferReceivers();

    /**
     * Wraps the uploaded contacts in a CommonListInfo, so the server receives a list inside a
     * wrapper object.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/driver/contact/")
    Single<Result<Object>> uploadDriverContact(@Body CommonListInfo<ContractUploadParams> contractUploadParams);

    /**
     * Takes the same header and filters as getTodoAllOrders but calls the v2 path and maps the
     * reply to AccountTodoSequenceResp.
     */
    @GET("/spx_delivery/driver/v2/delivery_order/todo/all")
    Single<Result<AccountTodoSequenceResp>> getAccountTodoOrders(@Header("local-parent-span-id") String parentSpanId, @Query("sort_code_id") Integer sortCodeId,
                                                                 @Query("lowest_address_id") Integer lowestAddressId, @Query("expedite_flag") Integer expediteFlag);

    /**
     * Contact events are uploaded and then confirmed through the next method, each carrying its
     * own item type inside a CommonListInfo.
     */
    @POST("/api/driverservice/app/contact_event/upload")
    Single<Result<Object>> uploadContactEvent(@Body CommonListInfo<ContractEventParams> contractEventParams);

    /**
     * Confirms contact events with ContractConfirmParams items; the response data is untyped.
     */
    @POST("/api/driverservice/app/contact_event/confirm")
    Single<Result<Object>> confirmContactEvent(@Body CommonListInfo<ContractConfirmParams> contractConfirmParams);

    /**
     * Optional boxed filters are dropped when null, while both coordinates are always sent.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/map/route/sg")
    Single<Result<DeliveryOrderPagingResp>> getSgRoute(@Query("sort_code_id") Integer sortCodeId, @Query("lowest_address_id") Integer lowestAddressId, @Query("lat") double lat, @Query("lng") double lng);

    /**
     * Posts the retrieval parameters for a locker scan; the response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/locker/retrieval/scan")
    Single<Result<Object>> scanLockerRetrieval(@Body RetrievalParcelParams retrievalParcelParams);

    /**
     * Four address levels are fetched level by level. A null name returns the unfiltered page, and
     * the child queries below take their parent's names and ids.
     */
    @GET("/api/address/state/list/")
    Single<Result<AddressInfo<FirstLevelAddress>>> getStateList(@Query("pageno") int pageno, @Query("count") int count, @Query("name") String name);

    /**
     * stateId is boxed, so a city lookup can be narrowed by state name alone by passing null for
     * the id.
     */
    @GET("/api/address/city/list/")
    Single<Result<AddressInfo<SecondLevelAddress>>> getCityList(@Query("pageno") int pageno, @Query("count") int count, @Query("name") String name, @Query("state_name") String stateName, @Query("state_id") Integer stateId);

    /**
     * Narrows districts by state and city names and by city id; any null value is dropped from the
     * URL.
     */
    @GET("/api/address/district/list/")
    Single<Result<AddressInfo<ThirdLevelAddress>>> getDistrictList(@Query("pageno") int pageno, @Query("count") int count, @Query("name") String name, @Query("state_name") String stateName, @Query("city_name") String cityName, @Query("city_id") Integer cityId);

    /**
     * District and city ids are both optional boxed values, and the argument order is
     * district_name, district_id, then city_id.
     */
    @GET("/api/address/uptown/list/")
    Single<Result<AddressInfo<FourthLevelAddress>>> getUptownList(@Query("pageno") int pageno, @Query("count") int count, @Query("name") String name, @Query("state_name") String stateName, @Query("city_name") String cityName, @Query("district_name") String district_name, @Query("district_id") Integer districtId, @Query("city_id") Integer cityId);

    /**
     * The pageSize argument fills the count key and ssCode fills shipment_id.
     */
    @GET("/api/basicserver/driver/message/content/list/")
    Single<Result<PagingResp<MessageRecordInfo>>> getMessageContentList(@Query("pageno") int page, @Query("count") int pageSize,@Query("shipment_id") String ssCode);

    /**
     * Returns NewTakeOrderInfo from the take request.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/take")
    Single<Result<NewTakeOrderInfo>> takeOrder( @Body NewTakeOrderParams newTakeOrderParams);

    /**
     * The Integer argument deliveryOrderGroupId is sent as request_type, and a null value drops it
     * from the URL.
     */
    @GET("/delivery/api/v1/delivery_order/group/algorithm")
    Single<Result<CommonDataListInfo<RecommendGroupDataBean>>> getGroupAlgorithm(@Query("request_type") Integer deliveryOrderGroupId, @Query("business_id") String businessId);

    /**
     * Posts a CommonDataListInfo of RecommendGroupMoveBean items to the record endpoint; the
     * response data is untyped.
     */
    @POST("/spx_delivery/driver/v1/delivery_order/driver/algorithm/record")
    Single<Result<Object>> recordAlgorithm(@Body CommonDataListInfo<RecommendGroupMoveBean> commonDataListInfo);

    /**
     * The notification id is a primitive int and is always sent.
     */
    @GET("/spx_delivery/driver/delivery/locker/return_task/notification/detail")
    Single<Result<LockerTaskNotificationDetail>> getLockerReturnTaskNotification(@Query("delivery_notification_id") int deliveryNotificationId);

    /**
     * No arguments; returns the stop list in one StopList.
     */
    @GET("/spx_delivery/driver/delivery_order/map/list")
    Single<Result<StopList>> getStopList();

    /**
     * Returns routes of StopBean items inside a PagingResp, with no paging arguments.
     */
    @GET("/spx_delivery/driver/delivery_order/map/display")
    Single<Result<PagingResp<RouteBean<StopBean>>>> getMapDisplay();

    /**
     * Each id-list argument is a single String sent as one query value, so callers must join
     * several ids into it themselves. Null lists and null headers are dropped from the request.
     */
    @GET("/spx_delivery/driver/v1/delivery_order/detail/list")
    Single<Result<ExpressListResp>> getOrderDetailList(@Header("local-parent-span-id") @Nullable String parentSpanId, @Header("x-scene-id") @Nullable String sceneId, @Query("do_group_id_list") String doGroupIdList, @Query("delivery_order_id_list") String deliveryOrderIdList,
                                                       @Query("locker_group_id_list") String lockerGroupIdList);
}
