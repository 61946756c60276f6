package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/** Enumeration of ClResult for RFID usage.*/
public enum ClResult implements Parcelable {

  /**  Execution succeeded without anomalies  */
  S_OK(0),

  /**  Execution failed   */
  S_ERR(0x01),

  /**  The given parameter is invalid   */
  Err_InvalidParameter(0x02),

  /**  No support  */
  Err_NotSupport(0x03);


    public final int value;

    ClResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Convert the given integer value to ClResult object.
     * <param name="value">a value from ClResult object.
     * <returns> Returns Correct enumeration of ClResult object.
     */
    public static ClResult valueOf(int value){
        // Unknown codes fall through the default into case 0. A value such as 7 therefore reads as
        // S_OK, and callers cannot tell it from success.
        switch (value){
            case 1:  return S_ERR;
            case 2:  return Err_InvalidParameter;
            case 3:  return Err_NotSupport;
            default:
            case 0: return S_OK;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the numeric code, so a round trip through a Parcel keeps only the four defined
        // codes.
        parcel.writeInt(value);
    }

    /** Parcelable Creator*/
    public static final Parcelable.Creator<ClResult> CREATOR = new Parcelable.Creator<ClResult>() {
        public ClResult createFromParcel(Parcel parcel) {
            return ClResult.valueOf(parcel.readInt());
        }

        public ClResult[] newArray(int size) {
            return new ClResult[size];
        }
    };
}
