/*
 * Gson-mapped envelope for a pre-check reply: ret becomes code, plus msg and an
 * OfflinePreCheckEntity in data. As a Parcelable it writes code, msg and data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfflinePreCheckResponseEntity  implements Parcelable {

    @SerializedName("ret")
    public int code;

    public String msg;

    /**
     * data has no SerializedName, so Gson fills it from the JSON key data; msg also maps by its
     * own name.
     */
    public OfflinePreCheckEntity data;

    public int getCode() {
        return code;
    }

    public OfflinePreCheckEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(OfflinePreCheckEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OfflinePreCheckResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // data is read with OfflinePreCheckEntity's class loader so its CREATOR resolves. A null
        // data comes back as null.
        data = in.readParcelable(OfflinePreCheckEntity.class.getClassLoader());
    }

    public static final Creator<OfflinePreCheckResponseEntity> CREATOR = new Creator<OfflinePreCheckResponseEntity>() {
        @Override
        public OfflinePreCheckResponseEntity createFromParcel(Parcel in) {
            return new OfflinePreCheckResponseEntity(in);
        }

        @Override
        public OfflinePreCheckResponseEntity[] newArray(int size) {
            return new OfflinePreCheckResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }
}
