/*
 * Server reply for a single package query, parsed with Gson: the JSON key ret becomes code, next
 * to msg and an OfflinePackageInfo in data. It can also pass through a Parcel, which carries code,
 * msg and data in that order.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfflinePackageReplyInfo implements Parcelable {

  @SerializedName("ret")
  public int code;

  public String msg;

  public OfflinePackageInfo data;

  public int getCode() {
    return code;
  }

  public OfflinePackageInfo getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(OfflinePackageInfo data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  @Override
  public String toString() {
    // data prints through its own toString, and a null data shows as null.
    return "OfflinePackageReplyInfo{" +
        "code=" + code +
        ", msg='" + msg + '\'' +
        ", data=" + data +
        '}';
  }

  public OfflinePackageReplyInfo(Parcel in) {
    code = in.readInt();
    msg = in.readString();
    // The nested info is read with its own class loader so its CREATOR can be found. A null
    // written by writeParcelable comes back as null.
    data = in.readParcelable(OfflinePackageInfo.class.getClassLoader());
  }

  public static final Creator<OfflinePackageReplyInfo> CREATOR =
      new Creator<OfflinePackageReplyInfo>() {
        @Override
        public OfflinePackageReplyInfo createFromParcel(Parcel in) {
          return new OfflinePackageReplyInfo(in);
        }

        @Override
        public OfflinePackageReplyInfo[] newArray(int size) {
          return new OfflinePackageReplyInfo[size];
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
