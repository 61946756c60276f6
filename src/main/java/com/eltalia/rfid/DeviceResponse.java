package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/** Enumeration of DeviceResponse for RFID usage.*/
public enum DeviceResponse implements Parcelable {

    /**
    * Operation success
    */
    OperationSuccess(0),

    /**
     * Operation failure
     */
    OperationFail(1),

    /**
     * Finish an operation
     */
    OperationFinish(2),

    /**
     * Operation timeout
     */
    DeviceTimeOut(3),

    /**
     * Device busy
     */
    DeviceBusy(4),

    /**
     * Tag locked
     */
    TagLock(5);

    public final int value;

    DeviceResponse(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Convert the given integer value to DeviceResponse object.
     * <param name="value">a value from DeviceResponse object.
     * <returns> Returns Correct enumeration of DeviceResponse object.
     */
    public static DeviceResponse valueOf(int value){
        // Codes outside 0–5 fall through the default into case 0 and come back as
        // OperationSuccess. An unknown device code is therefore indistinguishable from success.
        switch (value){
            case 1: return OperationFail;
            case 2: return OperationFinish;
            case 3: return DeviceTimeOut;
            case 4: return DeviceBusy;
            case 5: return TagLock;
            default:
            case 0: return OperationSuccess;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the numeric code, not the ordinal. The two match today, but CREATOR decodes
        // through valueOf(int), so a new constant needs its own case there.
        parcel.writeInt(value);
    }

    /** Parcelable Creator*/
    public static final Parcelable.Creator<DeviceResponse> CREATOR = new Parcelable.Creator<DeviceResponse>() {
        public DeviceResponse createFromParcel(Parcel parcel) {
            return DeviceResponse.valueOf(parcel.readInt());
        }

        public DeviceResponse[] newArray(int size) {
            return new DeviceResponse[size];
        }
    };
}
