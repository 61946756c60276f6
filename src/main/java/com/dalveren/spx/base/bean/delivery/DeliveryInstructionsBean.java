/*
 * Buyer delivery instructions: a contact preference, a receiving preference and free-text remarks.
 * Gson parses them, and they travel through an Android Parcel or Java serialization. The int
 * constants name the known values of contact_type and receive_type, but nothing in the class
 * checks that a parsed value is one of them. writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.dalveren.spx.base.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeliveryInstructionsBean implements Serializable, Parcelable {

    /**
     * Values for contactType. 0 is also the int default, so a missing contact_type reads as
     * normal.
     */
    public static final int CONTACT_TYPE_NORMAL = 0;
    public static final int CONTACT_TYPE_DO_NOT_CALL = 1;
    public static final int CONTACT_TYPE_NEED_CALL = 2;

    /**
     * Values for receiveType. A missing receive_type likewise stays 0, the normal case.
     */
    public static final int RECEIVE_TYPE_NORMAL = 0;
    public static final int RECEIVE_TYPE_LEAVE_AT_DOOR = 1;
    public static final int RECEIVE_TYPE_BUYER_MUST_RECEIVE = 2;
    public static final int RECEIVE_TYPE_LEAVE_AT_RECEPTION = 3;

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("contact_type")
    public int contactType;
    @SerializedName("receive_type")
    public int receiveType;
    @SerializedName("remarks")
    public String remarks;

    /**
     * Source-retention annotation with an empty body. It is dropped from class files and checks
     * nothing at compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReceiveType {
    }

    public static final Creator<DeliveryInstructionsBean> CREATOR = new Creator<DeliveryInstructionsBean>() {
        @Override
        public DeliveryInstructionsBean createFromParcel(Parcel source) {
            return new DeliveryInstructionsBean(source);
        }

        @Override
        public DeliveryInstructionsBean[] newArray(int size) {
            return new DeliveryInstructionsBean[size];
        }
    };

    /**
     * Must match writeToParcel: contactType, then receiveType, then remarks. A null remarks
     * round-trips as null through writeString and readString.
     */
    public DeliveryInstructionsBean(Parcel in) {
        contactType = in.readInt();
        receiveType = in.readInt();
        remarks = in.readString();
    }

    public int getContactType() {
        return contactType;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10393, new Class[0], String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : "DeliveryInstructionsBean{" +
                "contactType=" + contactType +
                ", receiveType=" + receiveType +
                ", remarks='" + remarks + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles this call, the fields below are not written, and the patch must
        // write them in the same order itself.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 10394, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(contactType);
        dest.writeInt(receiveType);
        dest.writeString(remarks);
    }
}
