package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's own code and message for a request, kept apart from the library's result code.
 */
public class ServiceMsg implements Parcelable {
    public int code;

    public String message;

    public ServiceMsg(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected ServiceMsg(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceMsg> CREATOR = new Creator<ServiceMsg>() {
        @Override
        public ServiceMsg createFromParcel(Parcel in) {
            return new ServiceMsg(in);
        }

        @Override
        public ServiceMsg[] newArray(int size) {
            return new ServiceMsg[size];
        }
    };

    @Override
    public String toString() {
        return "ServiceMsg{code=" + code + ", message='" + message + "'}";
    }
}
