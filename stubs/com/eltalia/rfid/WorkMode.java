// Stand-in for the vendor RFID SDK's WorkMode: work mode the reader service reports; Err when it cannot be read.
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum WorkMode implements Parcelable {
    Err(99);

    public final int value;

    WorkMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<WorkMode> CREATOR = new Parcelable.Creator<WorkMode>() {
        public WorkMode createFromParcel(Parcel p) {
            return WorkMode.valueOf(p.readInt());
        }

        public WorkMode[] newArray(int size) {
            return new WorkMode[size];
        }
    };

    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /** Unknown values map to Err. */
    public static WorkMode valueOf(int enumValue) {
        switch (enumValue) {
            case 99:
                return Err;
            default:
                return Err;
        }
    }

    public int describeContents() {
        return 0;
    }
}
