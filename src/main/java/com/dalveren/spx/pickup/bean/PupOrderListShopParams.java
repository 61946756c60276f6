/*
 * Carries one page of the pickup-point order list grouped by shop, read by Gson from the keys
 * page_no, list, count and total.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PupOrderListShopParams implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The page number is kept as a String, while count is an int and total a long.
     */
    @SerializedName("page_no")
    public String mPageNumber;
    @SerializedName("list")
    public List<PupOrderShopInfo> mPupOrderShopInfoList;
    @SerializedName("count")
    public int mCount;
    @SerializedName("total")
    public long mTotal;

    public List<PupOrderShopInfo> getPupOrderShopInfoList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21767, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            // A null list is answered with an immutable empty list so callers can iterate without
            // a null check; the field itself stays null.
            return this.mPupOrderShopInfoList == null ? Collections.emptyList() : this.mPupOrderShopInfoList;
        }
    }

    public void setPupOrderShopInfoList(List<PupOrderShopInfo> pupOrderShopInfoList) {
        this.mPupOrderShopInfoList = pupOrderShopInfoList;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21768, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Prints page number, count, total and the raw list field, which may be null.
            return "PupOrderListShopParams{mPageNumber='" + this.mPageNumber + "count='" + this.mCount + "total='" + this.mTotal + "mPupOrderShopInfoList='" + this.mPupOrderShopInfoList + '}';
        }
    }
}
