/*
 * Two-constant enum whose integer code, Store 0 and Send 1, is the only value written to a Parcel;
 * CREATOR reads that int and maps it back through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum AuthenticateSenRep implements Parcelable {
  //儲存於tag
  Store(0x00),

  //送給Application 
  Send(0x01);




    public final int value;

    AuthenticateSenRep(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes such as 2 fall through default to Store, so decoding never yields null.
     */
    public static AuthenticateSenRep valueOf(int value){
        switch (value){
            case 1: return Send;
            default:
            case 0: return Store;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }

    /** Parcelable Creator*/
    public static final Parcelable.Creator<AuthenticateSenRep> CREATOR = new Parcelable.Creator<AuthenticateSenRep>() {
        public AuthenticateSenRep createFromParcel(Parcel parcel) {
            // Reads exactly one int, matching the single writeInt in writeToParcel.
            return AuthenticateSenRep.valueOf(parcel.readInt());
        }

        public AuthenticateSenRep[] newArray(int size) {
            return new AuthenticateSenRep[size];
        }
    };
}
