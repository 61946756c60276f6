/*
 * Describes one shop in the pickup-point order list, with its id, seller name and server order
 * count, plus an optional list of orders picked up offline. The offline list is attached through
 * setOfflinePickupOrderList and subtracted from the server count in getOrderQuantityWithOffline,
 * which the display getters build on. A negative order count marks the entry as invalid and hides
 * the count in the display string.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PupOrderShopInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("shop_id")
    public String mShopId;
    @SerializedName("seller_name")
    public String mSellerName;
    @SerializedName("order_count")
    public int orderQuantity;

    public List<PickupOrderBean> offlinePickupOrderList;

    /**
     * Leaves the offline list null, which every getter treats as no offline orders.
     */
    public PupOrderShopInfo(String shopId, String sellerName, int orderCount) {
        this.mShopId = shopId;
        this.mSellerName = sellerName;
        this.orderQuantity = orderCount;
    }

    public String getSellerName() {
        return mSellerName;
    }

    public void setSellerName(String sellerName) {
        this.mSellerName = sellerName;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setShopId(String shopId) {
        this.mShopId = shopId;
    }

    public int getOrderQuantityWithOffline() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21769, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Server count minus offline orders, floored at 0: 10 orders with 3 offline give 7,
            // and 2 orders with 3 offline give 0.
            return Math.max(0, this.orderQuantity - getOfflineOrderCount());
        }
    }

    public String getDisplayNameWithOffline() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21770, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Appends the count suffix directly to the seller name, e.g. "Shop A" with 7 remaining
            // gives "Shop A (7)"; a negative count leaves just the name.
            return this.getSellerName() + this.getDisplayCountWithOffline();
        }
    }

    public String getDisplayCountWithOffline() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21771, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // A negative orderQuantity yields an empty string, matching isValid returning false;
            // zero still shows " (0)".
            return this.orderQuantity < 0 ? "" : " (" + this.getOrderQuantityWithOffline() + ")";
        }
    }

    public int getOfflineOrderCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21772, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Size of the offline list, 0 when the list is null.
            return this.getOfflinePickupOrderList().size();
        }
    }

    @NonNull
    public List<PickupOrderBean> getOfflinePickupOrderList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21773, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            return this.offlinePickupOrderList == null ? Collections.emptyList() : this.offlinePickupOrderList;
        }
    }

    public void setOfflinePickupOrderList(List<PickupOrderBean> offlinePickupOrderList) {
        this.offlinePickupOrderList = offlinePickupOrderList;
    }

    public boolean isValid() {
        // Zero is valid; only a negative count fails.
        return this.orderQuantity >= 0;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21774, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Leaves out the offline order list.
            return "PupOrderShopInfo{shopId='" + this.mShopId + "', sellerName=" + this.mSellerName + ", orderCount=" + this.orderQuantity + '}';
        }
    }

}
