/*
 * Gson response wrapper for a paged delivery order list: a total count plus the current page of
 * DeliveryOrderBean items, read through a getter that never returns null.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class BaseExpressListResp {
    /**
     * Robust hot-patch hook: when a patch is loaded for a guarded method, PatchProxy returns the
     * patched result instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("total")
    public int total;
    @SerializedName("delivery_order_list")
    public List<DeliveryOrderBean> doList;

    public List<DeliveryOrderBean> getDoList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10389, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // A null list, whether missing from the response or set through setDoList(null), comes
            // back as an empty list, so callers can iterate without a null check; the field itself
            // still holds null.
            return this.doList == null ? Collections.emptyList() : this.doList;
        }
    }

    public int getTotal() {
        return this.total;
    }

    public void setDoList(List<DeliveryOrderBean> doList) {
        this.doList = doList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
