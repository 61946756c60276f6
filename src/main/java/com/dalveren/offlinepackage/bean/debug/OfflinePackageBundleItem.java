/*
 * Carries one bundle record (id, status, operator, remark, timestamp) across Android Parcel
 * boundaries. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * and CREATOR is the hook the framework calls to rebuild single instances and arrays.
 */
package com.dalveren.offlinepackage.bean.debug;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflinePackageBundleItem implements Parcelable {

    public int id;
    public int status;
    public String operator;
    public String remark;
    public long timestamp;


    /**
     * Reads must mirror writeToParcel field for field. Reordering, adding or removing a field on
     * one side only would shift every later read onto the wrong bytes.
     */
    public OfflinePackageBundleItem(Parcel in) {
        this.id = in.readInt();
        this.status = in.readInt();
        this.operator = in.readString();
        this.remark = in.readString();
        this.timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.operator);
        dest.writeString(this.remark);
        dest.writeLong(this.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfflinePackageBundleItem> CREATOR = new Creator<OfflinePackageBundleItem>() {
        @Override
        public OfflinePackageBundleItem createFromParcel(Parcel source) {
            return new OfflinePackageBundleItem(source);
        }

        @Override
        public OfflinePackageBundleItem[] newArray(int size) {
            return new OfflinePackageBundleItem[size];
        }
    };
}
