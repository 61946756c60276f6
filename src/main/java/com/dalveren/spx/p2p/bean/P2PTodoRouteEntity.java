/*
 * Groups an encoded route path with its ordered orders and the index of the currently active one.
 */
package com.dalveren.spx.p2p.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class P2PTodoRouteEntity {
    public String polyline;
    public List<P2POrderEntity> orderList;
    public int currentActiveIndex;

    public P2PTodoRouteEntity(String polyline, @NonNull List<P2POrderEntity> orderList, int currentActiveIndex) {
        this.polyline = polyline;
        this.orderList = orderList;
        this.currentActiveIndex = currentActiveIndex;
    }

    public int getCurrentActiveIndex() {
        return currentActiveIndex;
    }

    public @NonNull List<P2POrderEntity> getOrderList() {
        return orderList;
    }

    public String getPolyline() {
        return polyline;
    }
}
