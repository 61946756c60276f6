// Stand-in for the vendor RFID SDK's UntraceableU: EPC Gen2 untraceable U-bit option (deassert or assert the tag's U bit).
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum UntraceableU implements Parcelable {
    Deassert(0),
    Assert(1);

    public final int value;

    UntraceableU(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<UntraceableU> CREATOR = new Parcelable.Creator<UntraceableU>() {
        public UntraceableU createFromParcel(Parcel p) {
            return UntraceableU.valueOf(p.readInt());
        }

        public UntraceableU[] newArray(int size) {
            return new UntraceableU[size];
        }
    };

    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /** Unknown values map to Deassert. */
    public static UntraceableU valueOf(int enumValue) {
        switch (enumValue) {
            case 0:
                return Deassert;
            case 1:
                return Assert;
            default:
                return Deassert;
        }
    }

    public int describeContents() {
        return 0;
    }
}
