/*
 * Holds the shipping fee details of one shipment, filled from JSON through the Gson keys on its
 * fields, and moves between Android components as a Parcelable or Serializable. The Parcel
 * constructor, writeToParcel and readFromParcel all use one fixed field order: two doubles, then
 * two strings, then three ints, and all three must change together. isValid, toString,
 * writeToParcel and readFromParcel first hand the call to PatchProxy with the shared
 * changeQuickRedirect. When PatchProxy reports the call as supported, its result is used and the
 * method's own body is skipped.
 */
package com.dalveren.spx.base.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ShippingFeeBean implements Serializable, Parcelable {
    /**
     * Static and shared by every instance; each guarded method passes it to PatchProxy.proxy
     * together with that method's own numeric id, argument array and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("shipment_id")
    public String shipmentId;

    public String getStatus() {
        return status;
    }

    public int getForwardStatus() {
        return forwardStatus;
    }

    public String status;

    @SerializedName("forward_shipping_fee_amount")
    public double forwardShippingFeeAmount;

    @SerializedName("forward_settlement_method")
    public int forwardSettlementMethod;

    @SerializedName("forward_status")
    public int forwardStatus;

    @SerializedName("chargeable_weight")
    public double chargeableWeight;

    public int getForwardCollectionMethod() {
        return forwardCollectionMethod;
    }

    @SerializedName("forward_collection_method")
    public int forwardCollectionMethod;

    public String getShipmentId() {
        return shipmentId;
    }

    public double getForwardShippingFeeAmount() {
        return forwardShippingFeeAmount;
    }

    public int getForwardSettlementMethod() {
        return forwardSettlementMethod;
    }


    public double getChargeableWeight() {
        return chargeableWeight;
    }

    /**
     * A bean counts as valid only when shipmentId is neither null nor empty, since
     * TextUtils.isEmpty covers both; for example shipmentId "" gives false whatever the fee or
     * weight values are.
     */
    public boolean isValid(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10502, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(shipmentId);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10503, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ShippingFeeBean{" +
                "chargeableWeight=" + chargeableWeight +
                ", forwardShippingFeeAmount=" + forwardShippingFeeAmount +
                ", forwardCollectionMethod=" + forwardCollectionMethod +
                ", shipmentId='" + shipmentId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public void setForwardSettlementMethod(int forwardSettlementMethod) {
        this.forwardSettlementMethod = forwardSettlementMethod;
    }

    public void setForwardShippingFeeAmount(double forwardShippingFeeAmount) {
        this.forwardShippingFeeAmount = forwardShippingFeeAmount;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setForwardStatus(int forwardStatus) {
        this.forwardStatus = forwardStatus;
    }

    /**
     * The only constructor; it reads in exactly the order writeToParcel writes, so swapping two
     * reads of the same type, such as shipmentId and status, would silently put each string in the
     * other field.
     */
    public ShippingFeeBean(Parcel in) {
        chargeableWeight = in.readDouble();
        forwardShippingFeeAmount = in.readDouble();
        shipmentId = in.readString();
        status = in.readString();
        forwardStatus = in.readInt();
        forwardSettlementMethod = in.readInt();
        forwardCollectionMethod = in.readInt();
    }

    /**
     * Returning 0 means no special contents such as file descriptors are flagged for this object's
     * flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int flag is boxed into an Integer for the argument array, while the class array
        // lists Integer.TYPE to match the primitive parameter.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 10504, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        parcel.writeDouble(chargeableWeight);
        parcel.writeDouble(forwardShippingFeeAmount);
        parcel.writeString(shipmentId);
        parcel.writeString(status);
        parcel.writeInt(forwardStatus);
        parcel.writeInt(forwardSettlementMethod);
        parcel.writeInt(forwardCollectionMethod);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, so the Parcel must be
     * positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel parcel) {
        if (PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 10505, new Class[]{Parcel.class}, Void.TYPE).isSupported)
            return;
        chargeableWeight = parcel.readDouble();
        forwardShippingFeeAmount = parcel.readDouble();
        shipmentId = parcel.readString();
        status = parcel.readString();
        forwardStatus = parcel.readInt();
        forwardSettlementMethod = parcel.readInt();
        forwardCollectionMethod = parcel.readInt();
    }

    /**
     * Used by the platform to rebuild beans from a Parcel; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of null slots of the requested size.
     */
    public static final Creator<ShippingFeeBean> CREATOR = new Creator<ShippingFeeBean>() {
        @Override
        public ShippingFeeBean createFromParcel(Parcel in) {
            return new ShippingFeeBean(in);
        }

        @Override
        public ShippingFeeBean[] newArray(int size) {
            return new ShippingFeeBean[size];
        }
    };
}
