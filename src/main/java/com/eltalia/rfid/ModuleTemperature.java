package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Container class for reporting of UHF RFID board temperature
 */
public class ModuleTemperature implements Parcelable {
    /**
     * First temperature reading
     */
    public double temperatureA;
    /**
     * Second temperature reading
     */
    public double temperatureB;

    /**
     * Read current configuration from parcel object
     *
     * @param in parcel object
     */
    public void readFromParcel(Parcel in) {
        // temperatureA must be read before temperatureB, as in writeToParcel. Both are doubles, so
        // swapping either side silently exchanges the two readings instead of failing.
        this.temperatureA = in.readDouble();
        this.temperatureB = in.readDouble();
    }

    public static final Parcelable.Creator<ModuleTemperature> CREATOR
            = new Parcelable.Creator<ModuleTemperature>() {
        public ModuleTemperature createFromParcel(Parcel in) {
            return new ModuleTemperature(in);
        }

        public ModuleTemperature[] newArray(int size) {
            return new ModuleTemperature[size];
        }
    };

    /**
     * Write current configuration to parcel object
     *
     * @param dest parcel object
     * @param flags optional flags for parcel
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(temperatureA);
        dest.writeDouble(temperatureB);
    }

    /**
     * Construct new object from parcel object
     *
     * @param in parcel object
     */
    public ModuleTemperature(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Constructor of ModuleTemperature class
     */
    public ModuleTemperature() {
        // Both readings start at 0 until set or read from a parcel. A new object cannot be told
        // apart from one reporting 0.0.
        this.temperatureA = 0;
        this.temperatureB = 0;
    }
}
