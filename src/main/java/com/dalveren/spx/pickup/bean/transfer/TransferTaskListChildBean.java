/*
 * List entry of type ITEM_TYPE_ORDER that carries the orders loaded so far for one task, along
 * with its pending and handed-over counts. isComplete compares the loaded size against those
 * counts to tell whether every order a tab needs is present.
 */
package com.dalveren.spx.pickup.bean.transfer;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * TransferTaskListChildBean 转出单子数据
 */
public class TransferTaskListChildBean implements TransferTaskEntity {
    public String taskId;
    public List<TransferOrderBean> mOrderList;
    public int mPendingCount;
    public int mHandedOverCount;

    public TransferTaskListChildBean(String taskId, List<TransferOrderBean> orderList, int pendingCount, int handedOverCount) {
        this.taskId = taskId;
        this.mOrderList = orderList;
        this.mPendingCount = pendingCount;
        this.mHandedOverCount = handedOverCount;
    }


    public List<TransferOrderBean> getOrderList() {
        return mOrderList == null ? Collections.emptyList() : mOrderList;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * A null list gives false. Tab 1 needs pending plus handed-over orders, while any other tab
     * needs only handed-over ones. With 3 pending, 2 handed over and 4 loaded, tab 1 gives false
     * (4 < 5) and tab 0 gives true (4 >= 2).
     */
    public boolean isComplete(int tabItem) {

        if (mOrderList == null) {
            return false;
        }

        if (tabItem == 1) {
            return mOrderList.size() >= (mPendingCount + mHandedOverCount);
        } else {
            return mOrderList.size() >= mHandedOverCount;
        }
    }

    public int size() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    @Override
    public String toString() {
        return "TransferTaskListChildBean{" +
                "taskId='" + taskId + '\'' +
                ", mPendingCount=" + mPendingCount +
                ", mHandedOverCount=" + mHandedOverCount +
                '}';
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_ORDER;
    }
}
