package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

public class DeliveryOrderPagingResp extends PagingResp<DeliveryOrderBean> {
    @SerializedName("unpin_order_count")
    public int unPinOrders;

    /**
     * Starts at -1 so that a count never assigned can be told apart from a real zero.
     */
    public int todoNumber = -1;

    public int originCount;
    @SerializedName("total_assignment_task")
    public int totalAssignmentTask;

    public int getOriginCount() {
        return originCount;
    }

    public int getTodoNumber() {
        return todoNumber;
    }

    public int getTotalAssignmentTask() {
        return totalAssignmentTask;
    }

    public int getUnPinOrders() {
        return unPinOrders;
    }

    public void setOriginCount(int originCount) {
        this.originCount = originCount;
    }

    public void setTodoNumber(int todoNumber) {
        this.todoNumber = todoNumber;
    }

    public void setTotalAssignmentTask(int totalAssignmentTask) {
        this.totalAssignmentTask = totalAssignmentTask;
    }

    public void setUnPinOrders(int unPinOrders) {
        this.unPinOrders = unPinOrders;
    }
}
