/*
 * Map stop for a delivery order group, reported as a service-point stop: coordinates, route id and
 * sequence live here, and the id comes from the nested group bean. getType always returns
 * SERVICE_POINT and getStatus always DELIVERING, while setType and setStatus are empty. The group
 * travels through the Parcel by Java serialization. The base class's cached position is left out,
 * so it is recomputed from geoLat and geoLng after unparceling.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.delivery.constant.StopStatusEnum;
import com.dalveren.spx.delivery.constant.StopTypeEnum;

import java.io.Serializable;

public class OrderGroupStopBean extends BaseStopBean implements Parcelable {
  @SerializedName("geo_lat")
  public double geoLat;

  @SerializedName("geo_lng")
  public double geoLng;

  // 路线id
  public String routeId;

  @SerializedName("delivery_order_group_info")
  public DeliveryOrderGroupBean deliveryOrderGroupBean;

  public int sequence;

  /**
   * Leaves routeId null; callers set it separately through setRouteId.
   */
  public OrderGroupStopBean(
      double geoLat,
      double geoLng,
      DeliveryOrderGroupBean deliveryOrderGroupBean,
      int sequence) {
    this.geoLat = geoLat;
    this.geoLng = geoLng;
    this.deliveryOrderGroupBean = deliveryOrderGroupBean;
    this.sequence = sequence;
  }

  /**
   * Reads must follow writeToParcel order: latitude, longitude, the serialized group, route id,
   * then sequence.
   */
  public OrderGroupStopBean(Parcel in) {
    geoLat = in.readDouble();
    geoLng = in.readDouble();
    Serializable object = in.readSerializable();
    // instanceof also rejects null, so a missing group yields a null field instead of a cast
    // failure.
    if (object instanceof DeliveryOrderGroupBean) {
      deliveryOrderGroupBean = (DeliveryOrderGroupBean) object;
    }
    routeId = in.readString();
    sequence = in.readInt();
  }

  public static final Creator<OrderGroupStopBean> CREATOR =
      new Creator<OrderGroupStopBean>() {
        @Override
        public OrderGroupStopBean createFromParcel(Parcel in) {
          return new OrderGroupStopBean(in);
        }

        @Override
        public OrderGroupStopBean[] newArray(int size) {
          return new OrderGroupStopBean[size];
        }
      };

  public DeliveryOrderGroupBean getDeliveryGroupOrder() {
    return deliveryOrderGroupBean;
  }

  @Override
  public String getId() {
    // An empty string stands in for the id when no group bean is present.
    return deliveryOrderGroupBean != null ? deliveryOrderGroupBean.getOrderId() : "";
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
    return StopTypeEnum.SERVICE_POINT.getStopType();
  }

  @Override
  public void setId(String id) {
    // With no group bean the new id is dropped without error.
    if (deliveryOrderGroupBean != null) {
      deliveryOrderGroupBean.setDeliveryOrderGroupId(id);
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
    // The five writes form the layout the Parcel constructor reads back; reorder only one side and
    // the doubles, string and int are read from the wrong positions.
    dest.writeDouble(geoLat);
    dest.writeDouble(geoLng);
    dest.writeSerializable(deliveryOrderGroupBean);
    dest.writeString(routeId);
    dest.writeInt(sequence);
  }
}
