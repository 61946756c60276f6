// Stand-in for the vendor RFID SDK's UntraceableUser: EPC Gen2 untraceable user-memory option (show or hide the tag's user memory).
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum UntraceableUser implements Parcelable {
    Show(0),
    Hide(1);

    public final int value;

    UntraceableUser(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<UntraceableUser> CREATOR = new Parcelable.Creator<UntraceableUser>() {
        public UntraceableUser createFromParcel(Parcel p) {
            return UntraceableUser.valueOf(p.readInt());
        }

        public UntraceableUser[] newArray(int size) {
            return new UntraceableUser[size];
        }
    };

    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.value);
    }

    /** Unknown values map to Show. */
    public static UntraceableUser valueOf(int enumValue) {
        switch (enumValue) {
            case 0:
                return Show;
            case 1:
                return Hide;
            default:
                return Show;
        }
    }

    public int describeContents() {
        return 0;
    }
}
