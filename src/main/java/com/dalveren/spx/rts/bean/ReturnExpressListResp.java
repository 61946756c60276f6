/*
 * Serializable response that carries both a flat list of return orders and a list of order groups,
 * plus a total. Each getter swaps a missing JSON array for an immutable empty list.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ReturnExpressListResp implements Serializable {

    @SerializedName("delivery_order_list")
    public List<ReturnOrderBean> mReturnOrderBeanList;

    @SerializedName("delivery_order_group_list")
    public List<ReturnOrderGroupBean> mReturnOrderGroupBeanList;

    /**
     * Parsed on its own from the JSON key total and never compared with either list's size, so it
     * can differ from what the lists hold.
     */
    @SerializedName("total")
    public int total;

    /**
     * Returns Collections.emptyList() when delivery_order_group_list was absent; adding to that
     * result throws UnsupportedOperationException.
     */
    public List<ReturnOrderGroupBean> getRoGroupList() {
        if (mReturnOrderGroupBeanList == null) {
            return Collections.emptyList();
        }
        return mReturnOrderGroupBeanList;
    }

    /**
     * The same null-to-empty rule as the group getter, applied to delivery_order_list.
     */
    public List<ReturnOrderBean> getRoList() {
        if (mReturnOrderBeanList == null) {
            return Collections.emptyList();
        }
        return mReturnOrderBeanList;
    }

    public int getTotal() {
        return total;
    }

    public void setReturnOrderBeanList(List<ReturnOrderBean> returnOrderBeanList) {
        mReturnOrderBeanList = returnOrderBeanList;
    }

    public void setReturnOrderGroupBeanList(List<ReturnOrderGroupBean> returnOrderGroupBeanList) {
        mReturnOrderGroupBeanList = returnOrderGroupBeanList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
