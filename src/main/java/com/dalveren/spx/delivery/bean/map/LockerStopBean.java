/*
 * Map stop for a locker group: coordinates and sequence are stored here, while the id is taken
 * from the nested group bean. Type is fixed to LOCKER and status to DELIVERING, so their setters
 * do nothing. Parceling writes the group with Java serialization inside the Parcel. The cached
 * position from the base class is not written, so it is rebuilt from the coordinates on first use
 * after unparceling.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.delivery.constant.StopStatusEnum;
import com.dalveren.spx.delivery.constant.StopTypeEnum;

import java.io.Serializable;

public class LockerStopBean extends BaseStopBean implements Parcelable {
  @SerializedName("geo_lat")
  public double geoLat;

  @SerializedName("geo_lng")
  public double geoLng;

  // 路线id
  public String routeId;

  @SerializedName("locker_group_info")
  public DeliveryLockerGroupBean deliveryLockerGroupBean;

  public int sequence;

  /**
   * routeId is not set here and stays null until setRouteId is called.
   */
  public LockerStopBean(
      double geoLat,
      double geoLng,
      DeliveryLockerGroupBean deliveryLockerGroupBean,
      int sequence) {
    this.geoLat = geoLat;
    this.geoLng = geoLng;
    this.deliveryLockerGroupBean = deliveryLockerGroupBean;
    this.sequence = sequence;
  }

  /**
   * Reads must follow writeToParcel order: latitude, longitude, the serialized group, route id,
   * then sequence.
   */
  public LockerStopBean(Parcel in) {
    geoLat = in.readDouble();
    geoLng = in.readDouble();
    Serializable object = in.readSerializable();
    // A null group, or any object of another type, leaves the field null rather than throwing.
    if (object instanceof DeliveryLockerGroupBean) {
      deliveryLockerGroupBean = (DeliveryLockerGroupBean) object;
    }
    routeId = in.readString();
    sequence = in.readInt();
  }

  public static final Creator<LockerStopBean> CREATOR =
      new Creator<LockerStopBean>() {
        @Override
        public LockerStopBean createFromParcel(Parcel in) {
          return new LockerStopBean(in);
        }

        @Override
        public LockerStopBean[] newArray(int size) {
          return new LockerStopBean[size];
        }
      };

  public DeliveryLockerGroupBean getDeliveryLockerGroup() {
    return deliveryLockerGroupBean;
  }

  @Override
  public String getId() {
    // Returns an empty string instead of null when no group is attached.
    return deliveryLockerGroupBean != null ? deliveryLockerGroupBean.getOrderId() : "";
  }

  @Override
  public double getLat() {
    return geoLat;
  }

  @Override
  public double getLng() {
    return geoLng;
  }

  public String getRouteId() {
    return routeId;
  }

  @Override
  public int getSequence() {
    return sequence;
  }

  @Override
  public int getStatus() {
    return StopStatusEnum.DELIVERING.getStopStatus();
  }

  @Override
  public int getType() {
    return StopTypeEnum.LOCKER.getStopType();
  }

  @Override
  public void setId(String id) {
    // Without a group there is nowhere to store the id, so the call is silently ignored.
    if (deliveryLockerGroupBean != null) {
      deliveryLockerGroupBean.setDeliveryLockerGroupId(id);
    }
  }

  @Override
  public void setLat(double lat) {
    this.geoLat = lat;
  }

  @Override
  public void setLng(double lng) {
    this.geoLng = lng;
  }

  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  @Override
  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  @Override
  public void setStatus(int status) {}

  @Override
  public void setType(int type) {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Any field added here must be read back at the same position in the Parcel constructor, or
    // every later read shifts.
    dest.writeDouble(geoLat);
    dest.writeDouble(geoLng);
    dest.writeSerializable(deliveryLockerGroupBean);
    dest.writeString(routeId);
    dest.writeInt(sequence);
  }
}
