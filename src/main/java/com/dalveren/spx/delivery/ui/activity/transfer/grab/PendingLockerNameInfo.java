/*
 * Locker-group header row in the pending-locker list; its hideItem flag lets the adapter collapse
 * the header, and it is Parcelable so a list of rows can travel inside an Intent.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingLockerNameInfo implements PendingLockerInfo {
    public String lockerGroupName;
    public boolean hideItem;

    public PendingLockerNameInfo(String lockerGroupName, boolean hideItem) {
        this.lockerGroupName = lockerGroupName;
        this.hideItem = hideItem;
    }

    public String getDisplayText() {
        return lockerGroupName;
    }

    public boolean hideItem() {
        return hideItem;
    }

    @Override
    public int getItemType() {
        return ITEM_LOCKER_NAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order, the name string and then one byte for hideItem, must match both readers
     * below; changing one side alone makes every later field be read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lockerGroupName);
        dest.writeByte(this.hideItem ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order writeToParcel wrote the fields; any nonzero
     * byte reads as true.
     */
    public void readFromParcel(Parcel source) {
        this.lockerGroupName = source.readString();
        this.hideItem = source.readByte() != 0;
    }

    /**
     * Used by CREATOR; it reads the fields in the same order as writeToParcel, like
     * readFromParcel.
     */
    public PendingLockerNameInfo(Parcel in) {
        this.lockerGroupName = in.readString();
        this.hideItem = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PendingLockerNameInfo> CREATOR = new Parcelable.Creator<PendingLockerNameInfo>() {
        @Override
        public PendingLockerNameInfo createFromParcel(Parcel source) {
            return new PendingLockerNameInfo(source);
        }

        @Override
        public PendingLockerNameInfo[] newArray(int size) {
            return new PendingLockerNameInfo[size];
        }
    };
}
