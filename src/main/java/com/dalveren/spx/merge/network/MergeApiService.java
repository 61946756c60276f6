/*
 * Declares the Retrofit endpoints of the merged pickup and return feature, each returning an
 * RxJava Single of a Result. Three search methods share one task search path with different query
 * sets: by keyword and time, by time only, and by tag and trip ids.
 */
package com.dalveren.spx.merge.network;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.merge.bean.AddressPointDetailBean;
import com.dalveren.spx.merge.bean.MergePickupReturnTaskBean;
import com.dalveren.spx.merge.bean.MergeTripOverviewInfo;
import com.dalveren.spx.merge.bean.ReturnReceiverParams;
import com.dalveren.spx.merge.bean.ReturnReceiverResult;
import com.dalveren.spx.transfer.TransferTaskRef;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MergeApiService {

    // 查询合并揽退任务列表
    @GET("/pickup/api/aggregation/pickup_return/task/search")
    Single<Result<MergePickupReturnTaskBean>> searchPickupReturnTasks(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType,
            @Query("search_name") String searchKeyword,
            @Query("start_time") Long startTime,
            @Query("end_time") Long endTime,
            @Query("pickup_status_list") String pickupTaskStatus,
            @Query("return_status_list") String returnTaskStatusListStr
    );

    /**
     * This and the keyword search send each status list as one string value, so callers join the
     * codes themselves; the times are boxed Long, and Retrofit leaves out any query whose value is
     * null.
     */
    @GET("/pickup/api/aggregation/pickup_return/task/search")
    Single<Result<MergePickupReturnTaskBean>> searchByTime(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType,
            @Query("start_time") Long startTime,
            @Query("end_time") Long endTime,
            @Query("pickup_status_list") String pickupTaskStatus,
            @Query("return_status_list") String returnTaskStatusListStr
    );

    /**
     * Tag and trip ids are likewise passed as pre-joined strings, and no time or status query is
     * sent.
     */
    @GET("/pickup/api/aggregation/pickup_return/task/search")
    Single<Result<MergePickupReturnTaskBean>> searchByTag(
            @Query("page_no") int pageNo,
            @Query("page_size") int pageSize,
            @Query("search_type") int searchType,
            @Query("tag_id_list") String tagIdList,
            @Query("trip_id_list") String tripIdList
    );

    @POST("/spx_delivery/driver/v1/return_order/merge_pickup/detail")
    Single<Result<ReturnReceiverResult>> getReturnReceiverDetail(@Body ReturnReceiverParams params);

    /**
     * The parameter name suggests a list, but it is sent as the one address_point_id query value.
     */
    @GET("/pickup/api/aggregation/address_point_id/detail")
    Single<Result<AddressPointDetailBean>> getAddressPointDetail(@Query("address_point_id")String addressPointIdList);

    /**
     * Sent as a POST with no body or parameters.
     */
    @POST("/pickup/api/v1/transfer/task/create/")
    Single<Result<TransferTaskRef>> createTransferTask();

    @GET("/pickup/api/smart_routing/trip/overview")
    Single<Result<MergeTripOverviewInfo>> getTripOverview();
}
