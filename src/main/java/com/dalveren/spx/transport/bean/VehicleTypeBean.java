/*
 * Pairs a vehicle type name with its id, filled by Gson from JSON or passed between Android
 * components as a Parcelable. In writeToParcel, the Parcel constructor and readFromParcel the name
 * comes before the id, and the three must keep that order.
 */
package com.dalveren.spx.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeBean implements Parcelable{
    @SerializedName("vehicle_type_name")
    public String vehicleTypeName;
    @SerializedName("vehicle_type_id")
    public long vehicleTypeId;

    public VehicleTypeBean() {

    }

    public VehicleTypeBean(String vehicleTypeName, long vehicleTypeId) {
        this.vehicleTypeName = vehicleTypeName;
        this.vehicleTypeId = vehicleTypeId;
    }

    public long getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public VehicleTypeBean(Parcel in) {
        this.vehicleTypeName = in.readString();
        this.vehicleTypeId = in.readLong();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<VehicleTypeBean> CREATOR = new Creator<VehicleTypeBean>() {
        @Override
        public VehicleTypeBean createFromParcel(Parcel in) {
            return new VehicleTypeBean(in);
        }

        @Override
        public VehicleTypeBean[] newArray(int size) {
            return new VehicleTypeBean[size];
        }
    };

    /**
     * Must read in the same order that writeToParcel writes; swapping the two reads would misread
     * the data.
     */
    public void readFromParcel(Parcel source) {
        this.vehicleTypeName = source.readString();
        this.vehicleTypeId = source.readLong();
    }

    public void setVehicleTypeId(long vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleTypeName);
        dest.writeLong(this.vehicleTypeId);
    }
}
