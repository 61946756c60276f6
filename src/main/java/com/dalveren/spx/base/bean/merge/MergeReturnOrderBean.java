/*
 * Holds one scanned return order. The ids, type, quantity and tracking numbers are set once
 * through the constructor and map to Gson's delivery-order JSON names. The scan time has no JSON
 * name and is filled in later through setScanTimeMillis. toString first goes through Robust's
 * patch hook.
 */
package com.dalveren.spx.base.bean.merge;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class MergeReturnOrderBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 运单ID
     */
    @SerializedName("delivery_order_id")
    public String returnOrderId;
    /**
     * 运单类型
     */
    @SerializedName("delivery_order_type")
    public int returnOrderType;
    /**
     * 订单数量
     */
    @SerializedName("order_quantity")
    public int orderQuantity;
    /**
     * 第三方ID
     */
    @SerializedName("third_party_tracking_num")
    public String thirdPartyTrackingNum;
    /**
     * SLS的追踪ID
     */
    @SerializedName("sls_tracking_number")
    public String slsTrackingNumber;
    /**
     * 扫码时间戳
     */
    public long scanTimeMillis;

    /**
     * scanTimeMillis is not a parameter, so it stays 0 until setScanTimeMillis is called. The two
     * int and three String parameters are positional, so swapping returnOrderType and
     * orderQuantity, or two of the strings, still compiles.
     */
    public MergeReturnOrderBean(String returnOrderId, int returnOrderType, int orderQuantity,
                                String thirdPartyTrackingNum, String slsTrackingNumber) {
        this.returnOrderId = returnOrderId;
        this.returnOrderType = returnOrderType;
        this.orderQuantity = orderQuantity;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
        this.slsTrackingNumber = slsTrackingNumber;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public int getReturnOrderType() {
        return returnOrderType;
    }

    public long getScanTimeMillis() {
        return scanTimeMillis;
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public String getThirdPartyTrackingNum() {
        return thirdPartyTrackingNum;
    }

    /**
     * The only setter, so the scan time is the one field expected to change after construction
     * through a method.
     */
    public void setScanTimeMillis(long scanTimeMillis) {
        this.scanTimeMillis = scanTimeMillis;
    }

    @Override
    public String toString() {
        // A patch's string, if any, is returned in place of the text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 10580, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String fields are wrapped in quotes, so a null id prints as 'null'. The two ints and the
        // long print bare.
        return "MergeReturnOrderBean{" +
                "returnOrderId='" + returnOrderId + '\'' +
                ", returnOrderType=" + returnOrderType +
                ", orderQuantity=" + orderQuantity +
                ", thirdPartyTrackingNum='" + thirdPartyTrackingNum + '\'' +
                ", slsTrackingNumber='" + slsTrackingNumber + '\'' +
                ", scanTimeMillis=" + scanTimeMillis +
                '}';
    }
}
