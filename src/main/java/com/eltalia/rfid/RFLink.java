/*
 * Lists six backscatter link settings with codes 0 to 5, plus Err at 99, and parcels each as its
 * code. CREATOR reverses that through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backscatter transmission configuration for UHF RFID module
 */
public enum RFLink implements Parcelable {
    DSB_ASK_FM0_40KHz(0),
    PR_ASK_Miller4_250KHz(1),
    PR_ASK_Miller4_300KHz(2),
    DSB_ASK_FM0_400KHz(3),
    PR_ASK_Miller2_250KHz(4),
    PR_ASK_FM0_250KHz(5),
    Err(99);

    /**
     * Backscatter link value
     */
    public final int value;

    RFLink(int value) {
        this.value = value;
    }

    /**
     * Get backscatter link setting
     *
     * @return backscatter link value
     */
    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<RFLink> CREATOR
            = new Parcelable.Creator<RFLink>() {
        public RFLink createFromParcel(android.os.Parcel p) {
            return RFLink.valueOf(p.readInt());
        }

        public RFLink[] newArray(int size) {
            return new RFLink[size];
        }
    };

    /**
     * Writes value, so Err travels as 99 and is restored by its own case in valueOf(int).
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /**
     * Every code from 0 to 5 has its own case, and only 99 yields Err. The fallback is not the
     * zero constant: any other int, for example 6 or -1, returns DSB_ASK_FM0_400KHz, the same
     * constant as code 3.
     */
    public static RFLink valueOf(int enumValue) {
        switch (enumValue) {
            case 0:
                return DSB_ASK_FM0_40KHz;

            case 1:
                return PR_ASK_Miller4_250KHz;

            case 2:
                return PR_ASK_Miller4_300KHz;

            case 3:
                return DSB_ASK_FM0_400KHz;

            case 4:
                return PR_ASK_Miller2_250KHz;

            case 5:
                return PR_ASK_FM0_250KHz;

            case 99:
                return Err;

            default:
                return DSB_ASK_FM0_400KHz;
        }
    }

    public int describeContents() {
        return 0;
    }
}
