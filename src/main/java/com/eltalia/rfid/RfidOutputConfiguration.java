/*
 * Holds prefix and suffix strings, a newline flag, a delay in milliseconds and an enabled flag. It
 * parcels them in that order: two strings, one flag byte, one int, one flag byte. The no-argument
 * constructor sets empty strings, both flags off and zero delay. The Parcel constructor takes
 * every field from readFromParcel instead.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UHF RFID output configuration
 */
public class RfidOutputConfiguration implements Parcelable {
    /**
     * Prefix character string
     */
    public String prefix;
    /**
     * Suffix character string
     */
    public String suffix;
    /**
     * Flag indicating whether a newline is appended
     */
    public boolean appendNewline;
    /**
     * RFID output delay
     */
    public int delayMs;
    /**
     * Flag indicating whether output is enabled
     */
    public boolean enabled;

    /**
     * Constructor of RfidOutputConfiguration class
     */
    public RfidOutputConfiguration() {
        this.prefix = "";
        this.suffix = "";
        this.appendNewline = false;
        this.delayMs = 0;
        this.enabled = false;
    }

    /**
     * Must mirror writeToParcel field for field. Any nonzero byte reads as true.
     */
    public void readFromParcel(Parcel in) {
        this.prefix = in.readString();
        this.suffix = in.readString();
        this.appendNewline = in.readByte() != 0;
        // The delay comes back exactly as written, with no check for negative values.
        this.delayMs = in.readInt();
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RfidOutputConfiguration> CREATOR
            = new Parcelable.Creator<RfidOutputConfiguration>() {
        public RfidOutputConfiguration createFromParcel(Parcel in) {
            return new RfidOutputConfiguration(in);
        }

        public RfidOutputConfiguration[] newArray(int size) {
            return new RfidOutputConfiguration[size];
        }
    };

    /**
     * Booleans go out as 1 or 0 so that readFromParcel's nonzero test restores them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prefix);
        dest.writeString(suffix);
        dest.writeByte((byte) (appendNewline ? 1 : 0));
        dest.writeInt(delayMs);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public RfidOutputConfiguration(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }
}
