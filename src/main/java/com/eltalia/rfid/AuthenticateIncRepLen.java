/*
 * Two-constant enum whose integer code, 0 or 1, is the only thing that crosses a Parcel.
 * writeToParcel writes just that code, and CREATOR maps it back through valueOf(int), so a round
 * trip returns the same constant.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum AuthenticateIncRepLen implements Parcelable {
  // 不使用Length 
  Omit_Length_From_Reply(0x00),

  //使用Length
  Included_Length_From_Reply(0x01);




    public final int value;

    AuthenticateIncRepLen(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String); any code other than 1, such as 7 or -1, falls
     * through default to Omit_Length_From_Reply, so this never returns null.
     */
    public static AuthenticateIncRepLen valueOf(int value){
        switch (value){
            case 1: return Included_Length_From_Reply;
            default:
            case 0: return Omit_Length_From_Reply;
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
    public static final Parcelable.Creator<AuthenticateIncRepLen> CREATOR = new Parcelable.Creator<AuthenticateIncRepLen>() {
        public AuthenticateIncRepLen createFromParcel(Parcel parcel) {
            return AuthenticateIncRepLen.valueOf(parcel.readInt());
        }

        public AuthenticateIncRepLen[] newArray(int size) {
            return new AuthenticateIncRepLen[size];
        }
    };
}
