/*
 * Lists three untraceable range options with codes 0 to 2 and parcels each as its code. CREATOR
 * restores the option through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EPC Gen2 untraceable range options
 */
public enum UntraceableRange implements Parcelable {
    Normal(0),
    ToggleTemporarily(1),
    Reduced(2);

    /**
     * Untraceable option
     */
    public final int value;

    UntraceableRange(int value) {
        this.value = value;
    }

    /**
     * Get untraceable option value
     *
     * @return untraceable option value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<UntraceableRange> CREATOR
            = new Parcelable.Creator<UntraceableRange>() {
        public UntraceableRange createFromParcel(android.os.Parcel p) {
            return UntraceableRange.valueOf(p.readInt());
        }

        public UntraceableRange[] newArray(int size) {
            return new UntraceableRange[size];
        }
    };

    /**
     * Writes the option code that valueOf(int) expects on the reading side.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * 1 and 2 map to ToggleTemporarily and Reduced. 0 and any other int, such as 3 or -1, return
     * Normal.
     */
    public static UntraceableRange valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return ToggleTemporarily;

            case 2:
                return Reduced;

            default:
                return Normal;
        }
    }

    public int describeContents() {
        return 0;
    }
}
