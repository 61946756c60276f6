/*
 * Extends PagingResp over ExpressDisplayBean with an unpinned-order count read from JSON, plus
 * four per-status counts and an origin count that have no SerializedName key. The status counts
 * start at -1, so an unset count differs from a real zero, while originCount starts at 0.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;

public class ExpressDisplayPagingResp extends PagingResp<ExpressDisplayBean> {

    @SerializedName("unpin_order_count")
    public int unPinOrders;

    public int todoNumber = -1;
    public int deliveredNumber = -1;
    public int retrievedNumber = -1;
    public int onHoldNumber = -1;
    public int originCount;

    public int getDeliveredNumber() {
        return deliveredNumber;
    }

    public int getOnHoldNumber() {
        return onHoldNumber;
    }

    public int getOriginCount() {
        return originCount;
    }

    public int getRetrievedNumber() {
        return retrievedNumber;
    }

    public int getTodoNumber() {
        return todoNumber;
    }

    public int getUnPinOrders() {
        return unPinOrders;
    }

    public void setDeliveredNumber(int deliveredNumber) {
        this.deliveredNumber = deliveredNumber;
    }

    public void setOnHoldNumber(int onHoldNumber) {
        this.onHoldNumber = onHoldNumber;
    }

    public void setOriginCount(int originCount) {
        this.originCount = originCount;
    }

    public void setRetrievedNumber(int retrievedNumber) {
        this.retrievedNumber = retrievedNumber;
    }

    public void setTodoNumber(int todoNumber) {
        this.todoNumber = todoNumber;
    }

    public void setUnPinOrders(int unPinOrders) {
        this.unPinOrders = unPinOrders;
    }
}
