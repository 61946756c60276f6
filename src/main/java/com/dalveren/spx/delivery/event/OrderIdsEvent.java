/*
 * Event that carries a list of order ids, readable through the public final field or through the
 * getter.
 */
package com.dalveren.spx.delivery.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.util.List;

public class OrderIdsEvent extends BaseEvent {
    public final List<Long> orderIds;

    public OrderIdsEvent(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }
}
