/*
 * One page of prefetch results: Gson maps list to infoList and total to total. The Parcel form
 * writes total before the list, and the Parcel constructor reads them in that order.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrefetchReplyData implements Parcelable {

  @SerializedName("list")
  public List<OfflinePackageInfo> infoList;
  @SerializedName("total")
  public long total;

  public List<OfflinePackageInfo> getInfoList() {
    return infoList;
  }

  public long getTotal() {
    return total;
  }

  public PrefetchReplyData(Parcel in) {
    total = in.readLong();
    // Each entry is rebuilt by OfflinePackageInfo.CREATOR. A null list written by writeTypedList
    // reads back as null.
    infoList = in.createTypedArrayList(OfflinePackageInfo.CREATOR);
  }

  public static final Creator<PrefetchReplyData> CREATOR = new Creator<PrefetchReplyData>() {
    @Override
    public PrefetchReplyData createFromParcel(Parcel in) {
      return new PrefetchReplyData(in);
    }

    @Override
    public PrefetchReplyData[] newArray(int size) {
      return new PrefetchReplyData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(total);
    dest.writeTypedList(infoList);
  }
}
