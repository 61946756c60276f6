/*
 * Holds the Gson-mapped result of taking a handover order. It adds handover_order_status to the
 * fields inherited from TakeTimeItem and gives a finished check on that status.
 */
package com.dalveren.spx.delivery.feeder.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScanOrderResultResp extends TakeTimeItem {
    /**
     * This is the Robust redirect slot that hashCode and toString check before computing their own
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("handover_order_status")
    public int orderStatus;

    public final int getOrderStatus() {
        return this.orderStatus;
    }

    public final boolean isOrderFinished() {
        // Returns true only for status 3. Any other value counts as unfinished, including the
        // default 0 that an int keeps when the JSON has no handover_order_status.
        return this.orderStatus == 3;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and the hash use orderStatus alone, so the inherited TakeTimeItem fields affect
        // neither.
        if (this != object) {
            if (object instanceof ScanOrderResultResp) {
                if (this.orderStatus == ((ScanOrderResultResp) object).orderStatus) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7631, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.orderStatus;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7630, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ScanOrderResultResp(orderStatus=" + this.orderStatus + ")";
    }
}
