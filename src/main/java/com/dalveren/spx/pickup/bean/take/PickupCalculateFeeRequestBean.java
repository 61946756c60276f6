/*
 * Builds the per-order body of a fee calculation request. It has sender and driver weights and
 * dimensions, an optional shipping fee, the order id, an optional scan time in seconds, and a
 * skip-weighing flag. fromFeeBean fills every measurement from a fee bean. fromScanResult sets
 * only the id and scan time. Measurement fields are boxed, so unset values stay null, while their
 * getters report null as 0. Most methods first ask the Robust patch proxy and return its result
 * when the proxy supports the call.
 */
package com.dalveren.spx.pickup.bean.take;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;

public class PickupCalculateFeeRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The boxed fields are null until set. With Gson's default configuration a null field is left
     * out of the JSON.
     */
    @SerializedName("sender_weight")
    public Double senderWeight;
    @SerializedName("sender_length")
    public Integer senderLength;
    @SerializedName("sender_width")
    public Integer senderWidth;
    @SerializedName("sender_height")
    public Integer senderHeight;
    @SerializedName("driver_weight")
    public Double driverWeight;
    @SerializedName("driver_length")
    public Integer driverLength;
    @SerializedName("driver_width")
    public Integer driverWidth;
    @SerializedName("driver_height")
    public Integer driverHeight;
    @SerializedName("shipping_fee")
    public Double shippingFee;
    /**
     * Serialized as "pickup_order_id" despite the field name.
     */
    @SerializedName("pickup_order_id")
    public String shipmentId;
    /**
     * A time in seconds. It is set only for offline results and stays null otherwise.
     */
    @SerializedName("scan_time")
    public Long scanSecond;
    /**
     * A primitive, so it is always serialized and defaults to false.
     */
    @SerializedName("is_skip_weighting")
    public boolean isSkipWeighting;
    
    /**
     * Copies the order id, the sender measurements and the skip-weighing flag from the fee bean.
     * The driver values come from one of two sources depending on isUploadDriverSize. The boolean
     * is packed into a Byte only for the proxy's argument array.
     */
    public static PickupCalculateFeeRequestBean fromFeeBean(@NonNull PickupFeeOrderBean feeOrderBean, boolean isUploadDriverSize) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {feeOrderBean, new Byte(isUploadDriverSize ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            21906,
            new Class[] {PickupFeeOrderBean.class, boolean.class},
            PickupCalculateFeeRequestBean.class);
        if (proxy.isSupported) {
            return (PickupCalculateFeeRequestBean) proxy.result;
        }
        PickupCalculateFeeRequestBean requestBean = new PickupCalculateFeeRequestBean();

        requestBean.setShipmentId(feeOrderBean.getShipmentId());
        // The setters take primitives and box them. After this call every sender and driver field
        // is non-null, so a zero value is still sent as 0 rather than omitted.
        requestBean.setSenderWeight(feeOrderBean.getSenderWeight());
        requestBean.setSenderLength(feeOrderBean.getSenderLength());
        requestBean.setSenderWidth(feeOrderBean.getSenderWidth());
        requestBean.setSenderHeight(feeOrderBean.getSenderHeight());

        // When true, the driver's measured values are sent along with any non-negative shipping
        // fee. When false, the driver's input values are sent and shippingFee stays null.
        if (isUploadDriverSize) {
            requestBean.setDriverWeight(feeOrderBean.getDriverWeight());
            requestBean.setDriverLength(feeOrderBean.getDriverLength());
            requestBean.setDriverWidth(feeOrderBean.getDriverWidth());
            requestBean.setDriverHeight(feeOrderBean.getDriverHeight());
            // A negative fee, such as -1.0, leaves shippingFee null. A fee of exactly 0.0 is still
            // sent.
            if (feeOrderBean.getShippingFee() >= 0.0) {
                requestBean.setShippingFee(feeOrderBean.getShippingFee());
            }
        } else {
            requestBean.setDriverWeight(feeOrderBean.getDriverInputWeight());
            requestBean.setDriverLength(feeOrderBean.getDriverInputLength());
            requestBean.setDriverWidth(feeOrderBean.getDriverInputWidth());
            requestBean.setDriverHeight(feeOrderBean.getDriverInputHeight());
        }

        if (feeOrderBean.isOfflineResult()) {
            // Milliseconds are turned into seconds by integer division, which truncates: 12999 ms
            // becomes 12 s.
            requestBean.scanSecond = feeOrderBean.getScanMillis() / 1000L;
        }
        requestBean.isSkipWeighting = feeOrderBean.isSkipWeight();
        return requestBean;
    }

    @NonNull
    public static PickupCalculateFeeRequestBean fromScanResult(@NonNull PickupScanResultBean pickupScanResultBean) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {pickupScanResultBean},
            null,
            changeQuickRedirect,
            true,
            21907,
            new Class[] {PickupScanResultBean.class},
            PickupCalculateFeeRequestBean.class);
        if (proxy.isSupported) {
            return (PickupCalculateFeeRequestBean) proxy.result;
        }
        PickupCalculateFeeRequestBean bean = new PickupCalculateFeeRequestBean();
        bean.setShipmentId(pickupScanResultBean.getShipmentId());
        if (pickupScanResultBean.isOfflineResult()) {
            // Uses the same truncating millisecond-to-second conversion as fromFeeBean.
            bean.scanSecond = pickupScanResultBean.getScanMillis() / 1000L;
        }
        return bean;
    }

    public double getSenderWeight() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21908,
            new Class[] {},
            Double.TYPE);
        if (proxy.isSupported) {
            return (double) proxy.result;
        }
        // A null weight reads as 0.0. This getter therefore cannot tell an unset weight from a
        // real zero, but the serialized field can.
        return senderWeight == null ? 0 : senderWeight;
    }

    /**
     * Boxes the primitive, so once this runs the field is never null again.
     */
    public void setSenderWeight(double senderWeight) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {senderWeight},
            this,
            changeQuickRedirect,
            false,
            21909,
            new Class[] {double.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.senderWeight = senderWeight;
    }

    public int getSenderLength() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21910,
            new Class[] {},
            Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // The same null-to-0 rule as the weight getter, applied to an Integer.
        return senderLength == null ? 0 : senderLength;
    }

    public void setSenderLength(int senderLength) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {senderLength},
            this,
            changeQuickRedirect,
            false,
            21911,
            new Class[] {int.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.senderLength = senderLength;
    }

    public int getSenderWidth() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21912,
            new Class[] {},
            Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return senderWidth == null ? 0 : senderWidth;
    }

    public void setSenderWidth(int senderWidth) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {senderWidth},
            this,
            changeQuickRedirect,
            false,
            21913,
            new Class[] {int.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.senderWidth = senderWidth;
    }

    public int getSenderHeight() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21914,
            new Class[] {},
            Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return senderHeight == null ? 0 : senderHeight;
    }

    public void setSenderHeight(int senderHeight) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {senderHeight},
            this,
            changeQuickRedirect,
            false,
            21915,
            new Class[] {int.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.senderHeight = senderHeight;
    }

    public double getDriverWeight() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21916,
            new Class[] {},
            Double.TYPE);
        if (proxy.isSupported) {
            return (double) proxy.result;
        }
        // The driver getters follow the same rule: a null field reads as 0.
        return driverWeight == null ? 0 : driverWeight;
    }

    public void setDriverWeight(double driverWeight) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {driverWeight},
            this,
            changeQuickRedirect,
            false,
            21917,
            new Class[] {double.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.driverWeight = driverWeight;
    }

    public int getDriverLength() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21918,
            new Class[] {},
            Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return driverLength == null ? 0 : driverLength;
    }

    public void setDriverLength(int driverLength) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {driverLength},
            this,
            changeQuickRedirect,
            false,
            21919,
            new Class[] {int.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.driverLength = driverLength;
    }

    public int getDriverWidth() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21920,
            new Class[] {},
            Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return driverWidth == null ? 0 : driverWidth;
    }

    public void setDriverWidth(int driverWidth) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {driverWidth},
            this,
            changeQuickRedirect,
            false,
            21921,
            new Class[] {int.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.driverWidth = driverWidth;
    }

    public int getDriverHeight() {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {},
            this,
            changeQuickRedirect,
            false,
            21922,
            new Class[] {},
            Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return driverHeight == null ? 0 : driverHeight;
    }

    public void setDriverHeight(int driverHeight) {
        PatchProxyResult proxy =
          PatchProxy.proxy(
            new Object[] {driverHeight},
            this,
            changeQuickRedirect,
            false,
            21923,
            new Class[] {int.class},
            Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.driverHeight = driverHeight;
    }

    /**
     * Returns the boxed value, which is null unless the order came from an offline result.
     */
    public Long getScanSecond() {
        return scanSecond;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * Unlike the measurement getters, this returns the boxed value, which may be null when no fee
     * was set.
     */
    public Double getShippingFee() {
        return shippingFee;
    }

    /**
     * Accepts null, which leaves the fee out of the serialized request.
     */
    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }
}
