/*
 * Groups the session, inventoried-flag target and select-flag options used for tag inventory, and
 * moves them across a Parcel. Each field is an enum written with writeSerializable and cast back
 * on read, in the fixed order session, inventoryStatus, slFlag. AllGen2Settings keeps a list of
 * these objects.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class Gen2Settings implements Parcelable {

    /** Tag to inventory*/
    public SessionSettings session = SessionSettings.S0;

    /** Tag Inventoried flag */
    public InventoryStatusSettings inventoryStatus = InventoryStatusSettings.STATE_A;

    /** Tag Select flag. */
    public SLFlagSettings slFlag = SLFlagSettings.All;

    public Gen2Settings(){}
    public Gen2Settings(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // The read order must mirror writeToParcel; a mismatch would make one of these casts fail
        // with ClassCastException.
        session = (SessionSettings)parcel.readSerializable();
        inventoryStatus = (InventoryStatusSettings)parcel.readSerializable();
        slFlag = (SLFlagSettings)parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(session);
        parcel.writeSerializable(inventoryStatus);
        parcel.writeSerializable(slFlag);
    }

    /** Parcelable Creator */
    public static final Parcelable.Creator<Gen2Settings> CREATOR = new Parcelable.Creator<Gen2Settings>() {
        public Gen2Settings createFromParcel(Parcel parcel) {
            return new Gen2Settings(parcel);
        }

        public Gen2Settings[] newArray(int size) {
            return new Gen2Settings[size];
        }
    };
}
