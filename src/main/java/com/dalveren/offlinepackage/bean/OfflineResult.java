/*
 * Result passed to DownloadCallback.onSuccess: an @OfflineResultCode code, a message, a ServiceMsg
 * and, optionally, package info. The first two constructors copy the code and message into
 * ServiceMsg. The third keeps the result code but stores a separate service code and message, and
 * sets a fixed message that points to them. Parcels carry code, message, service and data in that
 * order.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineResult implements Parcelable {
    /**
     * 响应码
     */
    @OfflineResultCode
    public int code;

    /**
     * 响应信息
     */
    public String message;

    /**
     * 服务端返回信息
     */
    public ServiceMsg service;

    public OfflinePackageInfo data;

    public int getCode() {
        return code;
    }

    public OfflinePackageInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public ServiceMsg getService() {
        return service;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(OfflinePackageInfo data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setService(ServiceMsg service) {
        this.service = service;
    }

    @Override
    public String toString() {
        // service prints through its own toString and is assigned by every constructor; data is
        // not printed.
        return "OfflineResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", service=" + service.toString() +
                '}';
    }

    public OfflineResult(@OfflineResultCode int code, String message) {
        this.code = code;
        this.message = message;
        this.service = new ServiceMsg(code, message);
    }

    public OfflineResult(@OfflineResultCode int code, String message, OfflinePackageInfo info) {
        this.code = code;
        this.message = message;
        this.service = new ServiceMsg(code, message);
        this.data = info;
    }

    /**
     * For example, code C with serviceCode 3 and serviceMessage "busy" gives message set to the
     * fixed pointer text, service holding 3 and "busy", and data left null.
     */
    public OfflineResult(@OfflineResultCode int code, int serviceCode, String serviceMessage) {
        this.code = code;
        this.message = "service error, please check serviceMsg.message for more info";
        this.service = new ServiceMsg(serviceCode, serviceMessage);
    }

    public OfflineResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        service = in.readParcelable(ServiceMsg.class.getClassLoader());
        // service and data are read back with their own class loaders. A null data, as left by the
        // two-argument constructors, comes back as null.
        data = in.readParcelable(OfflinePackageInfo.class.getClassLoader());
    }

    public static final Creator<OfflineResult> CREATOR = new Creator<OfflineResult>() {
        @Override
        public OfflineResult createFromParcel(Parcel in) {
            return new OfflineResult(in);
        }

        @Override
        public OfflineResult[] newArray(int size) {
            return new OfflineResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeParcelable(service, flags);
        dest.writeParcelable(data, flags);
    }
}
