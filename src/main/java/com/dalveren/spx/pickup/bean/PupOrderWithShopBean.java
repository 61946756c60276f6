/*
 * Holds one shop's pickup orders as Gson maps them from JSON, with the shop's id, seller name and
 * two order counts. The constructor fills only the id, name and list, so both quantities stay zero
 * unless Gson sets them from the payload. Getters hand the fields back, and the list getter
 * replaces a null list with an empty one so callers can iterate without a null check. Serializable
 * lets the object be passed whole between Android components.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PupOrderWithShopBean implements Serializable {

    @SerializedName("shop_id")
    public String                shopId;
    @SerializedName("seller_name")
    public String                sellerName;
    @SerializedName("pickup_order_list")
    public List<PickupOrderBean> pickupOrderBeanList;
    @SerializedName("pickup_order_quantity")
    public int                   pickupOrderQuantity;
    @SerializedName("pending_order_quantity")
    public int                   pendingOrderQuantity;

    public PupOrderWithShopBean(String shopId, String sellerName,
            List<PickupOrderBean> pickupOrderBeanList) {
        this.shopId = shopId;
        this.sellerName = sellerName;
        this.pickupOrderBeanList = pickupOrderBeanList;
    }

    public int getPendingOrderQuantity() {
        return pendingOrderQuantity;
    }

    public List<PickupOrderBean> getPickupOrderBeanList() {
        // On null this returns an immutable empty list, so callers must not add to the result; a
        // non-null list is returned as the field itself.
        return pickupOrderBeanList == null ? Collections.<PickupOrderBean>emptyList() : pickupOrderBeanList;
    }

    public int getPickupOrderQuantity() {
        return pickupOrderQuantity;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getShopId() {
        return shopId;
    }

    @NonNull
    @Override
    public String toString() {
        return "PupOrderWithShopBean{"
                + "shopId='" + shopId
                + "sellerName='" + sellerName
                + "pickupOrderBeanList='" + pickupOrderBeanList
                + "pickupOrderQuantity='" + pickupOrderQuantity
                + "pendingOrderQuantity='" + pendingOrderQuantity
                + "}";
    }
}
