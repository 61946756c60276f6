/*
 * Holds a pickup order id and a drop-off flag that Gson can read from JSON; the bean can be passed
 * between Android components as a Parcelable or as a Serializable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.dalveren.spx.pickup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BriefPickupOrderBean implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("pickup_order_id")
    public String orderId;

    @SerializedName("is_drop_off")
    public boolean isDropOff;

    /**
     * No-arg constructor for creating an empty bean and setting its fields afterwards, as Gson
     * does during deserialization.
     */
    public BriefPickupOrderBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isDropOff() {
        return isDropOff;
    }

    public BriefPickupOrderBean(String orderId, boolean isDropOff) {
        this.orderId = orderId;
        this.isDropOff = isDropOff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 21616, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        dest.writeString(this.orderId);
        // The boolean is written as a single byte, 1 or 0; the Parcel constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.isDropOff ? (byte) 1 : (byte) 0);
    }

    public BriefPickupOrderBean(Parcel in) {
        this.orderId = in.readString();
        this.isDropOff = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BriefPickupOrderBean> CREATOR = new Parcelable.Creator<BriefPickupOrderBean>() {
        @Override
        public BriefPickupOrderBean createFromParcel(Parcel source) {
            return new BriefPickupOrderBean(source);
        }

        @Override
        public BriefPickupOrderBean[] newArray(int size) {
            return new BriefPickupOrderBean[size];
        }
    };
}
