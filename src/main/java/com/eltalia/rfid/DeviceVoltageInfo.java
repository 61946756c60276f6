/*
 * Holds a battery level, a voltage and a second battery figure, and moves them across a Parcel as
 * int, double, int. readFromParcel must read in the same order writeToParcel writes, since nothing
 * in the stream labels the fields.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceVoltageInfo implements Parcelable {

    /** Battery level, percentage. */
    public int batteryLevel = 0;
    /** Voltage.*/
    public Double voltage = 0.0;
    /** Battery level, ranged 0-5.*/
    public int batteryPercent = 0;


    public DeviceVoltageInfo() {
    }

    public DeviceVoltageInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        batteryLevel = parcel.readInt();
        // readDouble returns a primitive that is autoboxed into the Double field.
        voltage = parcel.readDouble();
        batteryPercent = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(batteryLevel);
        // writeDouble unboxes voltage, so voltage must be non-null here or a NullPointerException
        // is thrown.
        parcel.writeDouble(voltage);
        parcel.writeInt(batteryPercent);
    }

    /** Parcelable Creator*/
    public static final Parcelable.Creator<DeviceVoltageInfo> CREATOR = new Parcelable.Creator<DeviceVoltageInfo>() {
        public DeviceVoltageInfo createFromParcel(Parcel parcel) {
            return new DeviceVoltageInfo(parcel);
        }

        public DeviceVoltageInfo[] newArray(int size) {
            return new DeviceVoltageInfo[size];
        }
    };
}
