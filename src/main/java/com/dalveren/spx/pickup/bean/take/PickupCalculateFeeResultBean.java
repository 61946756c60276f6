/*
 * Holds one order's result from a fee calculation, read by Gson from the keys in the annotations.
 * It gives the order id, the shipping fee, the chargeable weight, the forward payment method code
 * and an error description. The primitive fields read as 0 when their key is absent. A result
 * counts as successful exactly when the description is null or empty.
 */
package com.dalveren.spx.pickup.bean.take;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PickupCalculateFeeResultBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("pickup_order_id")
    public String shipmentId;
    @SerializedName("shipping_fee")
    public double shippingFee;
    @SerializedName("payment_method_forward")
    public int paymentMethodForward;
    @SerializedName("chargeable_weight")
    public double chargeableWeight;
    /**
     * Read from "desc". Any non-empty text here marks the result as failed in isSuccessResult.
     */
    @SerializedName("desc")
    public String errorDesc;

    public double getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public int getPaymentMethodForward() {
        return paymentMethodForward;
    }

    public void setPaymentMethodForward(int paymentMethodForward) {
        this.paymentMethodForward = paymentMethodForward;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * TextUtils.isEmpty is true for null and for "". A missing or empty desc therefore means
     * success, while any other text, even a single space, means failure. The numeric fields are
     * not checked.
     */
    public boolean isSuccessResult() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21924,
            new Class[] {},
            Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return TextUtils.isEmpty(errorDesc);
    }
}
