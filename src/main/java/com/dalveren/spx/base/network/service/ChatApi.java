package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.BaseExpressListResp;

import retrofit2.d;
import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.n;
import retrofit2.http.s;

public interface ChatApi {
    @n("/spx_delivery/driver/unset_buyer_read_only")
    d<Result<Object>> unsetBuyerReadOnly(@a ChatParams chatParams);

    /**
     * receiver_id is a String here but an int in ChatParams, so the same id has to be converted
     * between the two.
     */
    @e("/spx_delivery/driver/api/v1/delivery_order/chat/order_list")
    d<Result<BaseExpressListResp>> getChatOrderList(@s("receiver_id") String receiverId, @s("pageno") int pageNo, @s("count") int count);
}
