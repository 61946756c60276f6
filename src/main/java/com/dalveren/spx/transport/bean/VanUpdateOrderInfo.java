/*
 * Gson wrapper for a response whose transport_info key holds a single TransportOrderBean.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VanUpdateOrderInfo {
    static public ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("transport_info")
    public TransportOrderBean transport_info;

    @Override
    public String toString() {
        // Dispatch to a hot patch if one is installed
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2874, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses TransportOrderBean's own toString for the nested text, or prints null when it is
        // absent; the prefix is UpdateOrderInfo, not the class name.
        return "UpdateOrderInfo{" +
                "transport_info=" + transport_info +
                '}';
    }

}
