/*
 * Pairs a transfer parcel id with a transfer type and carries the pair between Android components
 * as a Parcelable. writeToParcel writes the string and then the int. The Parcel constructor and
 * readFromParcel both read them back in that same order. readFromParcel and writeToParcel first
 * call the Robust PatchProxy hook and return early when a patch handles the call.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TransferReceiveParcelInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mTransferParcelId;// 转运件编号

    public int mTransferType;// 交班类型

    public TransferReceiveParcelInfo(String transferParcelId, int transferType) {
        mTransferParcelId = transferParcelId;
        mTransferType = transferType;
    }

    public String getTransferParcelId() {
        return mTransferParcelId;
    }

    public int getTransferType() {
        return mTransferType;
    }

    /**
     * Replaces both fields on an existing instance. Reading in any order other than the one
     * writeToParcel uses would swap the id and the type.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3680, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTransferParcelId = source.readString();
        this.mTransferType = source.readInt();
    }

    public void setTransferParcelId(String transferParcelId) {
        mTransferParcelId = transferParcelId;
    }

    public void setTransferType(int transferType) {
        mTransferType = transferType;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3679, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.mTransferParcelId);
        dest.writeInt(this.mTransferType);
    }

    public TransferReceiveParcelInfo(Parcel in) {
        this.mTransferParcelId = in.readString();
        this.mTransferType = in.readInt();
    }

    /**
     * Static CREATOR required by Parcelable; it builds each object through the Parcel constructor.
     */
    public static final Parcelable.Creator<TransferReceiveParcelInfo> CREATOR = new Parcelable.Creator<TransferReceiveParcelInfo>() {
        @Override
        public TransferReceiveParcelInfo createFromParcel(Parcel source) {
            return new TransferReceiveParcelInfo(source);
        }

        @Override
        public TransferReceiveParcelInfo[] newArray(int size) {
            return new TransferReceiveParcelInfo[size];
        }
    };
}
