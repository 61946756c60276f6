/*
 * Gson model for a locker on-hold list response: a total and the list of on-hold entries.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LockerOnHoldListResp implements Serializable {
    @SerializedName("total")
    public int total;

    @SerializedName("on_hold_order_list")
    public List<LockerOnHoldListBean> onHoldList;

    /**
     * Returns the field as it is, so the result is null when on_hold_order_list was absent.
     */
    public List<LockerOnHoldListBean> getOnHoldList() {
        return onHoldList;
    }

    public int getTotal() {
        return total;
    }
}
