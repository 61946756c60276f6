/*
 * Holds one page of order ids still waiting for a handshake, as Gson reads it. It also carries the
 * total count and the page number and size.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 获取待握手订单列表
 */
public class ReceiverHandShakeTaskBean {

    /**
     * total : 3
     * order_list : ["SPXVNS0003617914","SPXVNS0003617914","SPXVNS0003617914"]
     * page_size : 50
     * pageno : 1
     */

    @SerializedName(value = "total")
    public int total;
    @SerializedName(value = "page_size")
    public String pageSize;
    @SerializedName(value = "pageno")
    public int pageNum;
    @SerializedName(value = "order_list")
    public List<String> orderList;

    /**
     * Gives an immutable empty list when the order_list key is absent or null, so callers can loop
     * without a null check.
     */
    public List<String> getOrderList() {
        return orderList == null ? Collections.emptyList() : orderList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
