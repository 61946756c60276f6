/*
 * Lists barcode scanner modes with non-consecutive codes 0, 3, 6, 7 and 9, and parcels a mode as
 * its code. CREATOR restores it through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Barcode scanner mode
 */
public enum ScanMode implements Parcelable {
    Err(0),
    Alternate(3),
    Single(6),
    Test(7),
    Continuous(9);

    /**
     * Scan mode value
     */
    public final int value;

    ScanMode(int value) {
        this.value = value;
    }

    /**
     * Get scan mode
     *
     * @return scan mode value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<ScanMode> CREATOR
            = new Parcelable.Creator<ScanMode>() {
        public ScanMode createFromParcel(android.os.Parcel p) {
            return ScanMode.valueOf(p.readInt());
        }

        public ScanMode[] newArray(int size) {
            return new ScanMode[size];
        }
    };

    /**
     * Writes the code, so Continuous travels as 9 and is restored by valueOf's default branch.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * Codes 0, 3, 6 and 7 have explicit cases. 9 and any other unlisted int, such as 4 or 8, fall
     * to the default and return Continuous.
     */
    public static ScanMode valueOf(int enumValue) {
        switch (enumValue) {
            case 0:
                return Err;

            case 3:
                return Alternate;

            case 6:
                return Single;

            case 7:
                return Test;

            default:
                return Continuous;
        }
    }

    public int describeContents() {
        return 0;
    }
}
