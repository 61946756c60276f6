/*
 * Gson target for one page of results: the string list plus count, page number and total from the
 * same payload.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取待揽件运单列表返回实体
 */
public class ToPickupOrdersResp {

    @SerializedName("list")
    public List<String> list;

    @SerializedName("count")
    public int count;

    @SerializedName("pageno")
    public int pageNumber;

    @SerializedName("total")
    public int total;
}
