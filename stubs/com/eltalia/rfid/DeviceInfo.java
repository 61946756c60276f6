// Stand-in for the vendor RFID SDK's DeviceInfo: the reader's identification as the RFID service reports it.
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    public DeviceInfo() {
    }

    protected DeviceInfo(Parcel in) {
    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
    }

    public int describeContents() {
        return 0;
    }
}
