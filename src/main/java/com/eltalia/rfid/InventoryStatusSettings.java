/*
 * Enum of three inventoried-flag targets, each carrying a non-sequential integer code: STATE_A 0,
 * AB_FLIP 3, STATE_B 4. Only the code is written to a Parcel, and CREATOR maps it back through
 * valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum InventoryStatusSettings implements Parcelable {
    // State A
    STATE_A(0x00),

    // State B
    STATE_B(0x04),

    // AB flip
    AB_FLIP(0x03);




    public final int value;

    InventoryStatusSettings(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Lookup is by code, not by declaration position, so valueOf(4) returns STATE_B although it is
     * declared second; codes 1, 2 or any other value fall through default to STATE_A.
     */
    public static InventoryStatusSettings valueOf(int value){
        switch (value){
            case 3: return AB_FLIP;
            case 4: return STATE_B;
            default:
            case 0: return STATE_A;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }

    /** Parcelable Creator*/
    public static final Parcelable.Creator<InventoryStatusSettings> CREATOR = new Parcelable.Creator<InventoryStatusSettings>() {
        public InventoryStatusSettings createFromParcel(Parcel parcel) {
            return InventoryStatusSettings.valueOf(parcel.readInt());
        }

        public InventoryStatusSettings[] newArray(int size) {
            return new InventoryStatusSettings[size];
        }
    };
}
