/*
 * Wraps a list of Gen2Settings, described as one per power setting, so the list can cross a Parcel
 * as a unit. writeToParcel flattens it with writeList, and readFromParcel replaces the field with
 * a new list read back using the Gen2Settings class loader, so each element's type can be
 * resolved.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllGen2Settings implements Parcelable{
    /** All Gen2 Settings per powerSetting.*/
    public ArrayList<Gen2Settings> gen2SettingsList = new ArrayList<>();

    public AllGen2Settings(){
    }
    public AllGen2Settings(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // Replaces the list rather than appending, so any entries held before the read are
        // discarded.
        gen2SettingsList = parcel.readArrayList(Gen2Settings.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(gen2SettingsList);
    }

    /** Parcelable Creator   */
    public static final Parcelable.Creator<AllGen2Settings> CREATOR = new Parcelable.Creator<AllGen2Settings>() {
        public AllGen2Settings createFromParcel(Parcel parcel) {
            return new AllGen2Settings(parcel);
        }

        public AllGen2Settings[] newArray(int size) {
            return new AllGen2Settings[size];
        }
    };


}
