/*
 * Gson envelope for a prefetch reply: ret becomes code, plus msg and a PrefetchReplyData in data.
 * It has only getters and a Parcel constructor, so its values come from Gson or from a Parcel.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrefetchReplyInfo implements Parcelable {

  @SerializedName("ret")
  public int code;

  public String msg;

  public PrefetchReplyData data;

  public int getCode() {
    return code;
  }

  public PrefetchReplyData getPrefetchReplyData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public PrefetchReplyInfo(Parcel in) {
    code = in.readInt();
    msg = in.readString();
    // Reads code, msg and data in the order writeToParcel writes them. data uses
    // PrefetchReplyData's class loader so its CREATOR can be found.
    data = in.readParcelable(PrefetchReplyData.class.getClassLoader());
  }

  public static final Creator<PrefetchReplyInfo> CREATOR = new Creator<PrefetchReplyInfo>() {
    @Override
    public PrefetchReplyInfo createFromParcel(Parcel in) {
      return new PrefetchReplyInfo(in);
    }

    @Override
    public PrefetchReplyInfo[] newArray(int size) {
      return new PrefetchReplyInfo[size];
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
