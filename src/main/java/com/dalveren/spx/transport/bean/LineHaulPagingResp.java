/*
 * Extends the shared paging response with a count read from abnormal_to_quantity and adds that
 * count to its text form.
 */
package com.dalveren.spx.transport.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;

public class LineHaulPagingResp<T> extends PagingResp<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("abnormal_to_quantity")
    public int abNormalToQuantity;

    public int getAbNormalToQuantity() {
        return abNormalToQuantity;
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2535, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: with a count of 3 this yields "LineHaulPagingResp{abNormalToQuantity=3} "
        // followed by the parent's toString.
        return "LineHaulPagingResp{abNormalToQuantity=" + this.abNormalToQuantity + "} " + super.toString();
    }
}
