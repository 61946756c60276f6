/*
 * Enumerates three SL flag choices with codes 1 to 3, with no constant using 0, and parcels each
 * as its code. CREATOR turns the int back into a constant through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Session SL flag field
 */
public enum SLFlagSettings implements Parcelable {
    All(1),
    Deasserted(2),
    Asserted(3);

    /**
     * SL flag value
     */
    public final int value;

    SLFlagSettings(int value) {
        this.value = value;
    }

    /**
     * Get SL flag
     *
     * @return SL flag value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<SLFlagSettings> CREATOR
            = new Parcelable.Creator<SLFlagSettings>() {
        public SLFlagSettings createFromParcel(android.os.Parcel p) {
            return SLFlagSettings.valueOf(p.readInt());
        }

        public SLFlagSettings[] newArray(int size) {
            return new SLFlagSettings[size];
        }
    };

    /**
     * Writes the code, not the ordinal. All is written as 1 even though its ordinal is 0.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * 2 and 3 map to Deasserted and Asserted. 1 and every other int, including 0, return All.
     */
    public static SLFlagSettings valueOf(int enumValue) {
        switch (enumValue) {
            case 2:
                return Deasserted;

            case 3:
                return Asserted;

            default:
                return All;
        }
    }

    public int describeContents() {
        return 0;
    }
}
