/*
 * Carries one page of print-shop data as read from JSON: paging numbers, a task detail under the
 * key extra, and a list of orders with their shops. Gson fills the public fields through their
 * SerializedName keys, and the list getter guards callers against a missing list. Each non-trivial
 * method first offers the call to Robust's PatchProxy and returns the patched result when the call
 * is reported as supported.
 */
package com.dalveren.spx.pickup;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PupOrderWithShopBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PupPrintShopListParams implements Serializable {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("page_no")
    public int mPageNumber;
    @SerializedName("count")
    public int mCount;
    @SerializedName("total")
    public int mTotal;
    @SerializedName("extra")
    public PickupTaskDetailBean mPickupTaskDetailBean;
    @SerializedName("list")
    public List<PupOrderWithShopBean> mPupOrderWithShopBeanList;

    public PickupTaskDetailBean getPickupTaskDetailBean() {
        return mPickupTaskDetailBean;
    }

    public List<PupOrderWithShopBean> getPupOrderWithShopBeanList() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21614, new Class[0], List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }

        // A missing list key leaves the field null. The empty list returned in its place is
        // immutable, so callers must not add to it.
        if (mPupOrderWithShopBeanList == null) {
            return Collections.emptyList();
        }
        return mPupOrderWithShopBeanList;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21615, new Class[0], String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }

        return "PupPrintShopListParams{" +
                "mPageNumber='" + mPageNumber +
                "count='" + mCount +
                "total='" + mTotal +
                "mPickupTaskDetailBean='" + mPickupTaskDetailBean +
                "list='" + mPupOrderWithShopBeanList +
                "}";
    }
}
