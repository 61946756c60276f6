/*
 * Enumerates trigger sources with codes 0 to 2, plus Err at 99, and parcels each as its int code.
 * CREATOR maps that int back through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trigger source selection
 */
public enum SwitchMode implements Parcelable {
    UHFRFIDReader(0),
    BarcodeReader(1),
    UHFRFIDBarcodeReader(2),
    Err(99);

    /**
     * Switch mode value
     */
    public final int value;

    SwitchMode(int value) {
        this.value = value;
    }

    /**
     * Get switch mode
     *
     * @return switch mode value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<SwitchMode> CREATOR
            = new Parcelable.Creator<SwitchMode>() {
        public SwitchMode createFromParcel(android.os.Parcel p) {
            return SwitchMode.valueOf(p.readInt());
        }

        public SwitchMode[] newArray(int size) {
            return new SwitchMode[size];
        }
    };

    /**
     * Writes the code, so Err travels as 99 rather than as its ordinal 3.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * 1, 2 and 99 have their own cases. 0 and any other code return UHFRFIDReader, so only an
     * explicit 99 yields Err.
     */
    public static SwitchMode valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return BarcodeReader;

            case 2:
                return UHFRFIDBarcodeReader;

            case 99:
                return Err;

            default:
                return UHFRFIDReader;
        }
    }

    public int describeContents() {
        return 0;
    }
}
