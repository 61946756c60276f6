/*
 * Declares the two chat endpoints: clearing a buyer's read-only state for a conversation and
 * paging the orders tied to a chat receiver. Both return a Retrofit Call, so nothing is sent until
 * the caller executes or enqueues it.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.BaseExpressListResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApi {
    /**
     * The body is a ChatParams, serialized as conv_id and receiver_id.
     */
    @POST("/spx_delivery/driver/unset_buyer_read_only")
    Call<Result<Object>> unsetBuyerReadOnly(@Body ChatParams chatParams);

    /**
     * Paged by pageno and count.
     */
    @GET("/spx_delivery/driver/api/v1/delivery_order/chat/order_list")
    Call<Result<BaseExpressListResp>> getChatOrderList(@Query("receiver_id") String receiverId, @Query("pageno") int pageNo, @Query("count") int count);
}
