/*
 * Enumerates the five tag areas a lock can target, each paired with an integer code from 0 to 4,
 * and parcels a constant as that int. CREATOR turns the int back into a constant through
 * valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lock target bank for UHF RFID module
 */
public enum LockTarget implements Parcelable {
    KillPassword(0),
    AccessPassword(1),
    EPCBank(2),
    TIDBank(3),
    UserBank(4);

    /**
     * Lock target value
     */
    public final int value;

    LockTarget(int value) {
        this.value = value;
    }

    /**
     * Get lock target bank
     *
     * @return lock target value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<LockTarget> CREATOR
            = new Parcelable.Creator<LockTarget>() {
        public LockTarget createFromParcel(android.os.Parcel p) {
            return LockTarget.valueOf(p.readInt());
        }

        public LockTarget[] newArray(int size) {
            return new LockTarget[size];
        }
    };

    /**
     * Writes value rather than ordinal, because valueOf(int) keys on value.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * Codes 1 to 4 map to their own constants. 0 and any code outside 1 to 4 yield KillPassword,
     * so an unknown value reads back as the kill password target.
     */
    public static LockTarget valueOf(int enumValue) {
        switch (enumValue) {
            case 1:
                return AccessPassword;

            case 2:
                return EPCBank;

            case 3:
                return TIDBank;

            case 4:
                return UserBank;

            default:
                return KillPassword;
        }
    }

    public int describeContents() {
        return 0;
    }
}
