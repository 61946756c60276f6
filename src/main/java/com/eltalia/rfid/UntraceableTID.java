/*
 * Lists three untraceable TID options with codes 0 to 2 and parcels each as its code. CREATOR
 * restores the option through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EPC Gen2 untraceable TID options
 */
public enum UntraceableTID implements Parcelable {
    HideNone(0),
    HideSome(1),
    HideAll(2);

    /**
     * Untraceable TID option
     */
    public final int value;

    UntraceableTID(int value) {
        this.value = value;
    }

    /**
     * Get untraceable TID option value
     *
     * @return untraceable TID option value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<UntraceableTID> CREATOR
            = new Parcelable.Creator<UntraceableTID>() {
        public UntraceableTID createFromParcel(android.os.Parcel p) {
            return UntraceableTID.valueOf(p.readInt());
        }

        public UntraceableTID[] newArray(int size) {
            return new UntraceableTID[size];
        }
    };

    /**
     * Writes the option code that valueOf(int) decodes when the parcel is read.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * 1 and 2 map to HideSome and HideAll. 0 and any other int, such as 3 or -1, return HideNone.
     */
    public static UntraceableTID valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return HideSome;

            case 2:
                return HideAll;

            default:
                return HideNone;
        }
    }

    public int describeContents() {
        return 0;
    }
}
