/*
 * Order row in the pending-locker list: it holds one order id and a flag that hides its divider.
 * The row itself is never hidden, and it can be parceled so lists of rows can go into an Intent.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingLockerOrderInfo implements PendingLockerInfo {
    public String orderId;
    public boolean hideDivider;

    /**
     * hideDivider starts false, so the divider shows until setHideDivider(true) is called.
     */
    public PendingLockerOrderInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getDisplayText() {
        return orderId;
    }

    @Override
    public boolean hideDivider() {
        return hideDivider;
    }

    /**
     * Not an interface override; order rows always return false, unlike locker-name rows, whose
     * flag can hide them.
     */
    public boolean hideItem() {
        return false;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    @Override
    public int getItemType() {
        return ITEM_ORDER_INFO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match readFromParcel and the Parcel constructor: the id string first,
     * then one byte for the divider flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeByte(this.hideDivider ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.orderId = source.readString();
        this.hideDivider = source.readByte() != 0;
    }

    public PendingLockerOrderInfo(Parcel in) {
        this.orderId = in.readString();
        this.hideDivider = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PendingLockerOrderInfo> CREATOR = new Parcelable.Creator<PendingLockerOrderInfo>() {
        @Override
        public PendingLockerOrderInfo createFromParcel(Parcel source) {
            return new PendingLockerOrderInfo(source);
        }

        @Override
        public PendingLockerOrderInfo[] newArray(int size) {
            return new PendingLockerOrderInfo[size];
        }
    };
}
