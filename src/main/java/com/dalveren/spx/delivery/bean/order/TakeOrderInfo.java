/*
 * Gson model for a take-order result that wraps one DeliveryOrderBean under order_info.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

public class TakeOrderInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("order_info")
    public DeliveryOrderBean order_info;

    /**
     * Prints order_info through its own toString, or prints null when it is absent.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3624, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "TakeOrderInfo{" +
                "order_info=" + order_info +
                '}';
    }
}
