/*
 * Enumerates five operating modes, each with a code from 0 to 4, and parcels a mode as that int.
 * CREATOR reads it back through valueOf(int), so writeToParcel and valueOf must agree on the
 * codes.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RFID operation mode enumerations
 */
public enum RFIDMode implements Parcelable {
    /**
     * Inventory mode
     */
    Inventory(0),
    /**
     * Read mode
     */
    ReadTag(1),
    /**
     * Write mode
     */
    WriteTag(2),
    /**
     * Inventory EPC/TID mode
     */
    Inventory_EPC_TID(3),
    /**
     * Undefined/Error
     */
    Err(4);

    /**
     * Mode value
     */
    public final int value;

    RFIDMode(int value) {
        this.value = value;
    }

    /**
     * Get current mode
     *
     * @return mode value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<RFIDMode> CREATOR
            = new Parcelable.Creator<RFIDMode>() {
        public RFIDMode createFromParcel(android.os.Parcel p) {
            return RFIDMode.valueOf(p.readInt());
        }

        public RFIDMode[] newArray(int size) {
            return new RFIDMode[size];
        }
    };

    /**
     * Writes the mode's code, which valueOf(int) decodes on the reading side.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * Maps 1 to 4 to ReadTag, WriteTag, Inventory_EPC_TID and Err. 0 and any unknown code, such as
     * 7, return Inventory rather than Err, so an unexpected int reads as plain inventory mode.
     */
    public static RFIDMode valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return ReadTag;

            case 2:
                return WriteTag;

            case 3:
                return Inventory_EPC_TID;

            case 4:
                return Err;

            default:
                return Inventory;
        }
    }

    public int describeContents() {
        return 0;
    }
}
