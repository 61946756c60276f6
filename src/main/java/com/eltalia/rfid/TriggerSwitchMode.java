/*
 * Pairs an enabled flag with a SwitchMode and parcels them as one byte followed by the enum in
 * serialized form. A new instance is disabled, with switchMode set to Err until a caller assigns a
 * source.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trigger switch mode settings
 */
public class TriggerSwitchMode implements Parcelable {
    /**
     * Flag indicating whether switching is enabled
     */
    public boolean enabled;
    /**
     * Switch trigger mode
     */
    public SwitchMode switchMode;

    /**
     * Constructor of TriggerSwitchMode class
     */
    public TriggerSwitchMode() {
        this.enabled = false;
        this.switchMode = SwitchMode.Err;
    }

    public void readFromParcel(Parcel in) {
        this.enabled = in.readByte() != 0;
        // Uses Java serialization of the enum rather than SwitchMode's own int parcel format. The
        // writer and the reader must both use writeSerializable and readSerializable for this
        // field.
        this.switchMode = (SwitchMode) in.readSerializable();
    }

    public static final Parcelable.Creator<TriggerSwitchMode> CREATOR
            = new Parcelable.Creator<TriggerSwitchMode>() {
        public TriggerSwitchMode createFromParcel(Parcel in) {
            return new TriggerSwitchMode(in);
        }

        public TriggerSwitchMode[] newArray(int size) {
            return new TriggerSwitchMode[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeSerializable(switchMode);
    }

    public TriggerSwitchMode(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }
}
