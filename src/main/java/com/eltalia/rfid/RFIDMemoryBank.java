/*
 * Enumerates memory banks with codes 0 to 4 and parcels each one as an int. CREATOR maps that int
 * back through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UHF RFID memory bank definition
 */
public enum RFIDMemoryBank implements Parcelable {
    Reserved(0),
    EPC(1),
    TID(2),
    User(3),
    Err(4);

    /**
     * Memory bank value
     */
    public final int value;

    RFIDMemoryBank(int value) {
        this.value = value;
    }

    /**
     * Get memory bank number
     *
     * @return Memory bank number
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<RFIDMemoryBank> CREATOR
            = new Parcelable.Creator<RFIDMemoryBank>() {
        public RFIDMemoryBank createFromParcel(android.os.Parcel p) {
            return RFIDMemoryBank.valueOf(p.readInt());
        }

        public RFIDMemoryBank[] newArray(int size) {
            return new RFIDMemoryBank[size];
        }
    };

    /**
     * Writes the ordinal rather than value. For every constant here the ordinal equals the code
     * (Reserved 0 through Err 4), so valueOf(int) restores the same constant. Reordering or
     * renumbering the constants would break that match.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.ordinal());
    }

    /**
     * Codes 1 to 4 map to their own constants, and 0 or anything else returns Reserved.
     */
    public static RFIDMemoryBank valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return EPC;

            case 2:
                return TID;

            case 3:
                return User;

            case 4:
                return Err;

            default:
                return Reserved;
        }
    }

    public int describeContents() {
        return 0;
    }
}
