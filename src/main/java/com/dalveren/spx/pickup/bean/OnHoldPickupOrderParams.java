/*
 * Request body whose public fields Gson serializes under the snake_case names in the annotations.
 * The constructor takes the last known latitude and longitude from LocationUtils when the object
 * is built, not when it is sent. The factories put the given order ids into exactly one of the two
 * list fields, chosen by isIgnore, and leave the other null.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.dalveren.spx.base.utils.LocationUtils;

import java.util.List;

public class OnHoldPickupOrderParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("pickup_task_id")
    public String pickupTaskId;
    @SerializedName("pickup_order_id_list")
    public List<String> orderIdList;
    @SerializedName("ignore_pickup_order_id_list")
    public List<String> ignoreOrderIdList;
    @SerializedName("on_hold_reason")
    public int onholdReason;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("shop_id")
    public String shopId;

    public OnHoldPickupOrderParams(String pickupTaskId, List<String> orderIdList, List<String> ignoreOrderIdList, int onholdReason,String shopId) {
        this.pickupTaskId = pickupTaskId;
        this.orderIdList = orderIdList;
        this.ignoreOrderIdList = ignoreOrderIdList;
        this.onholdReason = onholdReason;
        this.lat = LocationUtils.getLastLatitude();
        this.lng = LocationUtils.getLastLongitude();
        this.shopId = shopId;
    }

    /**
     * Same as the five-argument factory with shopId set to null.
     */
    public static OnHoldPickupOrderParams newOnHoldParams(String pickupTaskId, List<String> orders, int onholdReason, boolean isIgnore) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, orders, onholdReason, new Byte(isIgnore ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,374,new Class[]{String.class, List.class, Integer.TYPE, Boolean.TYPE},OnHoldPickupOrderParams.class);
        if (proxyResult.isSupported) {
            return (OnHoldPickupOrderParams) proxyResult.result;
        } else {
            return newOnHoldParams(pickupTaskId, orders, onholdReason, isIgnore, null);
        }
    }

    public static OnHoldPickupOrderParams newOnHoldParams(String pickupTaskId, List<String> orders, int onholdReason, boolean isIgnore, String shopId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, orders, onholdReason, new Byte(isIgnore ? (byte) 1 : (byte) 0), shopId},null,changeQuickRedirect,true,375,new Class[]{String.class, List.class, Integer.TYPE, Boolean.TYPE, String.class},OnHoldPickupOrderParams.class);
        if (proxyResult.isSupported) {
            return (OnHoldPickupOrderParams) proxyResult.result;
        }
        // For example, isIgnore true with orders [a, b] fills ignore_pickup_order_id_list and
        // leaves pickup_order_id_list null; false does the reverse.
        if (isIgnore) {
            return new OnHoldPickupOrderParams(pickupTaskId, null, orders, onholdReason,shopId);
        }
        return new OnHoldPickupOrderParams(pickupTaskId, orders, null, onholdReason,shopId);
    }
}
