/*
 * Holds the three kinds of stops one response can carry: single delivery orders, groups of
 * delivery orders and locker groups, each mapped from its own JSON key. Each getter turns a
 * missing list into the shared immutable empty list without storing it. Code that wants to add
 * entries must therefore install a mutable list through the matching setter first. Most methods
 * first ask PatchProxy for a substitute result.
 */
package com.dalveren.spx.delivery.bean.map;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class StopList implements Serializable {

    /**
     * Static hook handed to PatchProxy. A result with isSupported set replaces the getter's own
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("delivery_order_list")
    public List<OrderStopBean> orderList;
    @SerializedName("delivery_order_group_list")
    public List<OrderGroupStopBean> orderGroupList;
    @SerializedName("locker_group_list")
    public List<LockerStopBean> lockerGroupList;

    public List<LockerStopBean> getLockerGroupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3600,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<LockerStopBean>) result.result;
        }
        // An absent lockerGroupList yields an immutable empty list, and adding to it throws.
        return lockerGroupList == null ? Collections.<LockerStopBean>emptyList() : lockerGroupList;
    }

    public List<OrderGroupStopBean> getOrderGroupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3601,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<OrderGroupStopBean>) result.result;
        }
        // Same null handling as the locker list: nothing is stored, and the returned empty list
        // cannot be changed.
        return orderGroupList == null ? Collections.<OrderGroupStopBean>emptyList() : orderGroupList;
    }

    public List<OrderStopBean> getOrderList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3599,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<OrderStopBean>) result.result;
        }
        // Null-safe for iteration, but entries can only be added after setOrderList has supplied a
        // mutable list.
        return orderList == null ? Collections.<OrderStopBean>emptyList() : orderList;
    }

    public void setLockerGroupList(List<LockerStopBean> lockerGroupList) {
        this.lockerGroupList = lockerGroupList;
    }

    public void setOrderGroupList(List<OrderGroupStopBean> orderGroupList) {
        this.orderGroupList = orderGroupList;
    }

    public void setOrderList(List<OrderStopBean> orderList) {
        this.orderList = orderList;
    }
}
