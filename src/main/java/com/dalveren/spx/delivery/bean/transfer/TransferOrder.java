/*
 * Describes one row of a transfer list, keyed by a display id stored in shipmentId, and passes
 * between Android components as a Parcelable. One constructor fills the address form and the other
 * fills the count form. getTrackingNumberDesc then shows a formatted count when transferType is 2
 * and the address otherwise. writeToParcel, the Parcel constructor and readFromParcel share one
 * field order, and that order keeps a round trip intact.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.delivery.DeliveryStringIds;

public class TransferOrder implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String  shipmentId;      //运单号
    public int     transferType;    // 交班类型
    public int     orderNumsInAt; // 分单交班需要显示的AT下面包含的单号数量

    public String  address;
    public boolean canDelete;   // true - 用户可以主动删除运单号

    /**
     * Leaves transferType and orderNumsInAt at 0, so getTrackingNumberDesc returns the address.
     */
    public TransferOrder(String displayId, String address, boolean canDelete) {
        this.shipmentId = displayId;
        this.address = address;
        this.canDelete = canDelete;
    }

    /**
     * Leaves address null, so with any transferType other than 2 getTrackingNumberDesc returns
     * null.
     */
    public TransferOrder(String displayId, int transferType, int orderNumsInAt, boolean canDelete) {
        this.shipmentId = displayId;
        this.transferType = transferType;
        this.orderNumsInAt = orderNumsInAt;
        this.canDelete = canDelete;
    }

    public int getOrderNumsInAt() {
        return orderNumsInAt;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3676, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Order is shipmentId, address, canDelete as one byte, transferType, orderNumsInAt. Adding
        // or moving a field here needs the same change in both readers below, or later values are
        // read from the wrong slots.
        dest.writeString(this.shipmentId);
        dest.writeString(this.address);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.transferType);
        dest.writeInt(this.orderNumsInAt);
    }

    public TransferOrder(Parcel in) {
        this.shipmentId = in.readString();
        this.address = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for canDelete.
        this.canDelete = in.readByte() != 0;
        this.transferType = in.readInt();
        this.orderNumsInAt = in.readInt();
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<TransferOrder> CREATOR = new Creator<TransferOrder>() {
        @Override
        public TransferOrder createFromParcel(Parcel source) {
            return new TransferOrder(source);
        }

        @Override
        public TransferOrder[] newArray(int size) {
            return new TransferOrder[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public int getTransferType() {
        return transferType;
    }

    public String getTrackingNumberDesc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3678, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Example: new TransferOrder("A1", 2, 5, true) formats x_orders_in_at with 5, while
            // new TransferOrder("S1", "addr", false) returns "addr".
            return transferType == 2 ?
                BaseApplication.getApp().getString(DeliveryStringIds.x_orders_in_at, orderNumsInAt) :
                address;
        }
    }

    /**
     * Overwrites every field of an existing instance, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3677, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.shipmentId = source.readString();
        this.address = source.readString();
        this.canDelete = source.readByte() != 0;
        this.transferType = source.readInt();
        this.orderNumsInAt = source.readInt();
    }
}
