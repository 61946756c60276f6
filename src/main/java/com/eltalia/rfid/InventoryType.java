/*
 * Maps the two inventory types to integer codes and carries them across Android parcels as a
 * single int. writeToParcel writes the code, and CREATOR reads it back through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Inventory type enumeration
 */
public enum InventoryType implements Parcelable {
    EPC(0),
    EPC_AND_TID(1);

    /**
     * Inventory type value
     */
    public final int value;

    InventoryType(int value) {
        this.value = value;
    }

    /**
     * Get inventory type
     *
     * @return inventory type value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<InventoryType> CREATOR
            = new Parcelable.Creator<InventoryType>() {
        public InventoryType createFromParcel(android.os.Parcel p) {
            // Reads the one int that writeToParcel wrote, so both sides must keep exactly one int
            // per constant.
            return InventoryType.valueOf(p.readInt());
        }

        public InventoryType[] newArray(int size) {
            return new InventoryType[size];
        }
    };

    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * Reverse lookup from code to constant. 1 gives EPC_AND_TID, and every other int, including
     * unknown or negative codes, falls back to EPC, so this never returns null.
     */
    public static InventoryType valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return EPC_AND_TID;

            default:
                return EPC;
        }
    }

    public int describeContents() {
        return 0;
    }
}
