/*
 * Carries six mask bytes plus a pattern string and a label string. It parcels them as six single
 * bytes followed by the two strings. A fresh filter has masks A, B, C, E and F at 0, mask H at
 * 0x30 and both strings empty. The Parcel constructor replaces all of that with the parcel's
 * contents through readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EPC tag inventory filter
 */
public class RfidEpcFilter implements Parcelable {
    /**
     * Mask byte A
     */
    public byte maskByteA;
    /**
     * Mask byte B
     */
    public byte maskByteB;
    /**
     * Mask byte C
     */
    public byte maskByteC;
    /**
     * Mask byte E
     */
    public byte maskByteE;
    /**
     * Mask byte F
     */
    public byte maskByteF;
    /**
     * Mask byte H
     */
    public byte maskByteH;
    /**
     * Filter pattern
     */
    public String filterPattern;
    /**
     * String label of EPC filter
     */
    public String filterLabel;

    /**
     * Constructor of RfidEpcFilter class
     */
    public RfidEpcFilter() {
        this.maskByteA = 0;
        this.maskByteB = 0;
        this.maskByteC = 0;
        this.maskByteE = 0;
        this.maskByteF = 0;
        // Mask H is the only mask with a nonzero default, so a new filter does not start with
        // every mask cleared.
        this.maskByteH = 0x30;
        this.filterPattern = "";
        this.filterLabel = "";
    }

    /**
     * Reads in the exact order that writeToParcel writes: A, B, C, E, F, H, then pattern, then
     * label. Swapping any two reads shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        this.maskByteA = in.readByte();
        this.maskByteB = in.readByte();
        this.maskByteC = in.readByte();
        this.maskByteE = in.readByte();
        this.maskByteF = in.readByte();
        this.maskByteH = in.readByte();
        // A null passed to writeString reads back as null here, so the constructor's empty-string
        // defaults don't guarantee non-null strings after a parcel round trip.
        this.filterPattern = in.readString();
        this.filterLabel = in.readString();
    }

    public static final Parcelable.Creator<RfidEpcFilter> CREATOR
            = new Parcelable.Creator<RfidEpcFilter>() {
        public RfidEpcFilter createFromParcel(Parcel in) {
            return new RfidEpcFilter(in);
        }

        public RfidEpcFilter[] newArray(int size) {
            return new RfidEpcFilter[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(maskByteA);
        dest.writeByte(maskByteB);
        dest.writeByte(maskByteC);
        dest.writeByte(maskByteE);
        dest.writeByte(maskByteF);
        dest.writeByte(maskByteH);
        dest.writeString(filterPattern);
        dest.writeString(filterLabel);
    }

    public RfidEpcFilter(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }
}
