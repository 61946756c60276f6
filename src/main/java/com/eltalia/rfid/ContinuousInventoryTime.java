/*
 * Holds the start and end times of a continuous inventory, in milliseconds, and moves them across
 * a Parcel as two ints. writeToParcel writes startTime then endTime, and readFromParcel reads them
 * in that order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class ContinuousInventoryTime implements Parcelable{
    /** Start time of start continuous inventory.
     *  Time unit is milliseconds.
     */
    public int startTime = -1;

    /** End time of start continuous inventory.
     *  Time unit is milliseconds.
     */
    public int endTime = -1;

    /**
     * A new instance keeps -1 in both fields until they are set or read from a Parcel.
     */
    public ContinuousInventoryTime () {}

    public ContinuousInventoryTime(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // Order must match writeToParcel; since both values are ints, swapping these lines would
        // silently exchange start and end.
        startTime = parcel.readInt();
        endTime = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(startTime);
        parcel.writeInt(endTime);
    }

    /** Parcelable Creator   */
    public static final Parcelable.Creator<ContinuousInventoryTime> CREATOR = new Parcelable.Creator<ContinuousInventoryTime>() {
        public ContinuousInventoryTime createFromParcel(Parcel parcel) {
            return new ContinuousInventoryTime(parcel);
        }

        public ContinuousInventoryTime[] newArray(int size) {
            return new ContinuousInventoryTime[size];
        }
    };
}
