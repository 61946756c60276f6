/*
 * Payment details for one shipment's cod: status, amount, collection method and settlement method.
 * Gson fills them from server JSON, and the class can also travel as an Android Parcelable or
 * through Java serialization. The Parcel constructor and writeToParcel must handle the five fields
 * in the same order: shipment id, status, amount, collection method, settlement method. Otherwise
 * values land in the wrong fields. toString and writeToParcel can both be replaced at run time by
 * a Robust patch.
 */
package com.dalveren.spx.base.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class DeliveryCodInfoBean implements Serializable, Parcelable {
    /**
     * Robust patch hook. Because it is static, Java serialization skips it, and it is never
     * written to the Parcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("status")
    public int status;
    @SerializedName("cod_payment_amount")
    public double codAmount;
    @SerializedName("collection_method")
    public int collectionMethod;
    @SerializedName("settlement_method")
    public int settlementMethod;
    @SerializedName("shipment_id")
    public String shipmentId;
    /**
     * Android looks this factory up by name when unparcelling. createFromParcel delegates to the
     * Parcel constructor, and newArray only sizes a typed array.
     */
    public static final Creator<DeliveryCodInfoBean> CREATOR = new Creator<DeliveryCodInfoBean>() {
        @Override
        public DeliveryCodInfoBean createFromParcel(Parcel source) {
            return new DeliveryCodInfoBean(source);
        }

        @Override
        public DeliveryCodInfoBean[] newArray(int size) {
            return new DeliveryCodInfoBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: string, int, double, int, int. Any new
     * field must be added at the same position in both methods.
     */
    public DeliveryCodInfoBean(Parcel parcel) {
        this.shipmentId = parcel.readString();
        this.status = parcel.readInt();
        this.codAmount = parcel.readDouble();
        this.collectionMethod = parcel.readInt();
        this.settlementMethod = parcel.readInt();
    }

    public double getCodAmount() {
        return this.codAmount;
    }

    public int getCollectionMethod() {
        return this.collectionMethod;
    }

    public int getSettlementMethod() {
        return this.settlementMethod;
    }

    public String getShipmentId() {
        return this.shipmentId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCodAmount(double codAmount) {
        this.codAmount = codAmount;
    }

    public void setCollectionMethod(int collectionMethod) {
        this.collectionMethod = collectionMethod;
    }

    public void setSettlementMethod(int settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10392, new Class[0], String.class);
        return proxyResult.isSupported ? (String)proxyResult.result : "DeliveryCodInfoBean{shipmentId='" + this.shipmentId + '\'' + ", status=" + this.status + ", codAmount=" + this.codAmount + ", collectionMethod=" + this.collectionMethod + ", settlementMethod=" + this.settlementMethod + '}';
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, the method returns before writing anything. The patch
        // then has to write all five fields itself, or the Parcel constructor reads garbage.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 10391, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.shipmentId);
        dest.writeInt(this.status);
        dest.writeDouble(this.codAmount);
        dest.writeInt(this.collectionMethod);
        dest.writeInt(this.settlementMethod);
    }

}
