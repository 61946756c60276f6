package com.dalveren.sc.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A request body holding a list of orders: {"order_list": [...]}.
 */
public class CommonOrderListInfo<T> {
    @SerializedName("order_list")
    public List<T> orderList;

    public CommonOrderListInfo(List<T> orderList) {
        this.orderList = orderList;
    }

    public List<T> getOrderList() {
        return orderList;
    }
}
