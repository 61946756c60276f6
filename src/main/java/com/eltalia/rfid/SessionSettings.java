/*
 * Enumerates sessions S0 to S3 with codes 0 to 3 and parcels each as its code. CREATOR restores
 * the session through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RFID session settings
 */
public enum SessionSettings implements Parcelable {
    S0(0),
    S1(1),
    S2(2),
    S3(3);

    /**
     * Session value
     */
    public final int value;

    SessionSettings(int value) {
        this.value = value;
    }

    /**
     * Get session number
     *
     * @return Session number
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<SessionSettings> CREATOR
            = new Parcelable.Creator<SessionSettings>() {
        public SessionSettings createFromParcel(android.os.Parcel p) {
            return SessionSettings.valueOf(p.readInt());
        }

        public SessionSettings[] newArray(int size) {
            return new SessionSettings[size];
        }
    };

    /**
     * Writes the session number, which is also the constant's ordinal here.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * 1 to 3 map to S1 to S3. 0 and every out-of-range int, such as 4 or -1, return S0, so reading
     * never fails on a bad code.
     */
    public static SessionSettings valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return S1;

            case 2:
                return S2;

            case 3:
                return S3;

            default:
                return S0;
        }
    }

    public int describeContents() {
        return 0;
    }
}
