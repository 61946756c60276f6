/*
 * Lists power modes with integer codes and parcels each mode as its code. Other (98) and Err (99)
 * sit outside the 0 to 2 run. CREATOR restores a constant with valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RFID power mode
 */
public enum PowerMode implements Parcelable {
    PowerSave(0),
    Normal(1),
    Boost(2),
    Other(98),
    Err(99);

    /**
     * Power mode value
     */
    public final int value;

    PowerMode(int value) {
        this.value = value;
    }

    /**
     * Get power mode
     *
     * @return power mode value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<PowerMode> CREATOR
            = new Parcelable.Creator<PowerMode>() {
        public PowerMode createFromParcel(android.os.Parcel p) {
            return PowerMode.valueOf(p.readInt());
        }

        public PowerMode[] newArray(int size) {
            return new PowerMode[size];
        }
    };

    /**
     * Writes the code itself, so Other and Err travel as 98 and 99.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * Looks up a constant by code. 0 and any unlisted code, such as 3 or 50, return PowerSave, not
     * Err, so Err only comes back from an explicit 99.
     */
    public static PowerMode valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return Normal;

            case 2:
                return Boost;

            case 98:
                return Other;

            case 99:
                return Err;

            default:
                return PowerSave;
        }
    }

    public int describeContents() {
        return 0;
    }
}
