package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notification parameters
 */
public class NotificationParams implements Parcelable {
    /**
     * Beep notification
     */
    public BeepType beepType;
    /**
     * First notification enable flag
     */
    public Enable_State enableFlagB;
    /**
     * Second notification enable flag
     */
    public Enable_State enableFlagC;
    /**
     * Third notification enable flag
     */
    public Enable_State enableFlagE;

    /**
     * Read current configuration from parcel object
     *
     * @param in parcel object
     */
    public void readFromParcel(Parcel in) {
        // Reads with Java serialization in the exact order writeToParcel writes. Putting beepType
        // out of place throws ClassCastException. Swapping two enable flags passes silently and
        // exchanges them.
        this.beepType = (BeepType) in.readSerializable();
        this.enableFlagB = (Enable_State) in.readSerializable();
        this.enableFlagC = (Enable_State) in.readSerializable();
        this.enableFlagE = (Enable_State) in.readSerializable();
    }

    public static final Parcelable.Creator<NotificationParams> CREATOR
            = new Parcelable.Creator<NotificationParams>() {
        public NotificationParams createFromParcel(Parcel in) {
            return new NotificationParams(in);
        }

        public NotificationParams[] newArray(int size) {
            return new NotificationParams[size];
        }
    };

    /**
     * Write current configuration to parcel object
     *
     * @param dest parcel object
     * @param flags optional flags for parcel
     */
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and comes back as null from readFromParcel.
        dest.writeSerializable(beepType);
        dest.writeSerializable(enableFlagB);
        dest.writeSerializable(enableFlagC);
        dest.writeSerializable(enableFlagE);
    }

    /**
     * Construct new object from parcel object
     *
     * @param in parcel object
     */
    public NotificationParams(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Constructor of NotificationParams class
     */
    public NotificationParams() {
        // Only enableFlagB starts on, so a default instance is not all-off.
        this.beepType = BeepType.Default;
        this.enableFlagB = Enable_State.TRUE;
        this.enableFlagC = Enable_State.FALSE;
        this.enableFlagE = Enable_State.FALSE;
    }
}
