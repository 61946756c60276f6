/*
 * Carries the details shown for a grouped stop card: display strings, a stop type and the stop
 * bean itself. It moves between components by Parcel, where the constructor, readFromParcel and
 * writeToParcel must all use the same field order. The nested stop bean is written with
 * writeParcelable, so its concrete subclass is restored through its own CREATOR.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class GroupCardDetailParam implements Serializable, Parcelable {
  public String groupName;
  public String title;
  public String address;
  public String phoneNumber;
  public int stopType;
  public String orderAmount;
  public BaseStopBean stopBean;

  /**
   * Leaves every string and stopBean null and stopType 0 until the setters run.
   */
  public GroupCardDetailParam() {}

  public GroupCardDetailParam(Parcel in) {
    groupName = in.readString();
    title = in.readString();
    address = in.readString();
    phoneNumber = in.readString();
    stopType = in.readInt();
    orderAmount = in.readString();
    // readParcelable uses this class loader to find the concrete subclass named in the parcel, and
    // returns null when a null bean was written.
    stopBean = in.readParcelable(BaseStopBean.class.getClassLoader());
  }

  public static final Creator<GroupCardDetailParam> CREATOR =
      new Creator<GroupCardDetailParam>() {
        @Override
        public GroupCardDetailParam createFromParcel(Parcel in) {
          return new GroupCardDetailParam(in);
        }

        @Override
        public GroupCardDetailParam[] newArray(int size) {
          return new GroupCardDetailParam[size];
        }
      };

  public String getAddress() {
    return address;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getOrderAmount() {
    return orderAmount;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public BaseStopBean getStopBean() {
    return stopBean;
  }

  public int getStopType() {
    return stopType;
  }

  public String getTitle() {
    return title;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setOrderAmount(String orderAmount) {
    this.orderAmount = orderAmount;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setStopBean(@NonNull BaseStopBean stopBean) {
    this.stopBean = stopBean;
  }

  public void setStopType(int stopType) {
    this.stopType = stopType;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(groupName);
    dest.writeString(title);
    dest.writeString(address);
    dest.writeString(phoneNumber);
    dest.writeInt(stopType);
    dest.writeString(orderAmount);
    dest.writeParcelable(stopBean, flags);
  }

  /**
   * Mirrors the Parcel constructor so an existing instance can be refilled; any change to field
   * order must be made here, there and in writeToParcel together.
   */
  public void readFromParcel(Parcel in) {
    groupName = in.readString();
    title = in.readString();
    address = in.readString();
    phoneNumber = in.readString();
    stopType = in.readInt();
    orderAmount = in.readString();
    stopBean = in.readParcelable(BaseStopBean.class.getClassLoader());
  }
}
