/*
 * Gson target for a to-do route response: server counters, paging values, the orders, an encoded
 * path and map marks, each from the named snake_case key. Only the lists and polyline have
 * setters, and the getters return fields as they are.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class P2PTodoRouteInfo {
    @SerializedName("accept_possible")
    public int acceptPossible;
    @SerializedName("done_count")
    public int doneCount;
    @SerializedName("todo_count")
    public int todoCount;
    @SerializedName("page_no")
    public int pageNumber;
    /**
     * The page_size key lands in count, so getCount returns the requested page size, not the
     * number of orders in orderList.
     */
    @SerializedName("page_size")
    public int count;

    /**
     * Stays null when the key is absent, and getOrderList returns that null, unlike the empty-list
     * getters of P2POrderRouteDetailBean and P2PRejectReasonInfo.
     */
    @SerializedName("order_list")
    public List<P2POrderBean> orderList;
    @SerializedName("path_list")
    public String polyline;
    /**
     * Like orderList, getMarkList returns null when the key is absent, so callers must check
     * before iterating.
     */
    @SerializedName("mark_list")
    public List<P2PRouteMarkBean> markList;

    public int getAcceptPossible() {
        return acceptPossible;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public List<P2PRouteMarkBean> getMarkList() {
        return markList;
    }

    public List<P2POrderBean> getOrderList() {
        return orderList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPolyline() {
        return polyline;
    }

    public int getCount() {
        return count;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setMarkList(List<P2PRouteMarkBean> markList) {
        this.markList = markList;
    }

    public void setOrderList(List<P2POrderBean> orderList) {
        this.orderList = orderList;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }
}
