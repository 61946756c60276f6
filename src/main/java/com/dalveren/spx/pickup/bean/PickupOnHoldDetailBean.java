/*
 * Reads the onhold_list array from JSON through Gson; each entry is a reason code paired with an
 * order count. The outer getter turns a missing list into an empty one. Both classes route their
 * non-trivial methods through PatchProxy, each using its own changeQuickRedirect field.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PickupOnHoldDetailBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("onhold_list")
    public List<PickupOnHoldDetailType> detailList;

    public PickupOnHoldDetailBean(List<PickupOnHoldDetailType> detailList) {
        this.detailList = detailList;
    }

    public List<PickupOnHoldDetailType> getDetailList() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21622, new Class[0], List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }

        // The field is null when the key was missing or after setDetailList(null); the empty list
        // returned in that case is immutable.
        if (detailList == null) {
            return Collections.emptyList();
        }
        return detailList;
    }

    public void setDetailList(List<PickupOnHoldDetailType> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static nested type with no explicit constructor, so both ints are 0 when their keys are
     * absent from the JSON.
     */
    public static class PickupOnHoldDetailType implements Serializable {
        /**
         * Passed to PatchProxy by this nested type's toString; it is a separate static field from
         * the outer class's field of the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("reason_code")
        public int reasonCode;

        @SerializedName("order_count")
        public int orderCount;

        public int getOrderCount() {
            return orderCount;
        }

        public int getReasonCode() {
            return reasonCode;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setReasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
        }

        @Override
        public String toString() {
            PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21621, new Class[0], String.class);
            if (patch.isSupported) {
                return (String) patch.result;
            }

            return "PickupOnHoldDetailType{" +
                    "reasonCode=" + reasonCode +
                    ", orderCount=" + orderCount +
                    '}';
        }
    }
}
