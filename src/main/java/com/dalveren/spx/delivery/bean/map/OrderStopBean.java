/*
 * Map stop for a single delivery order, reported with type ORDER and status DELIVERING regardless
 * of the ignored setType and setStatus calls. The order bean supplies the id, while coordinates,
 * route id and sequence are held here. These are parceled in a fixed order, with the order
 * serialized inside the Parcel. The base class's cached position is not parceled, so it is rebuilt
 * on the first getPosition call.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.delivery.constant.StopStatusEnum;
import com.dalveren.spx.delivery.constant.StopTypeEnum;

import java.io.Serializable;

public class OrderStopBean extends BaseStopBean implements Parcelable {
  @SerializedName("geo_lat")
  public double geoLat;

  @SerializedName("geo_lng")
  public double geoLng;

  // 路线id
  public String routeId;

  @SerializedName("delivery_order_info")
  public DeliveryOrderBean deliveryOrderBean;

  public int sequence;

  public OrderStopBean(
      double geoLat, double geoLng, @NonNull DeliveryOrderBean deliveryOrderBean, int sequence) {
    this.geoLat = geoLat;
    this.geoLng = geoLng;
    this.deliveryOrderBean = deliveryOrderBean;
    this.sequence = sequence;
  }

  /**
   * Reads must follow writeToParcel order: latitude, longitude, the serialized order, route id,
   * then sequence.
   */
  public OrderStopBean(Parcel in) {
    geoLat = in.readDouble();
    geoLng = in.readDouble();
    Serializable object = in.readSerializable();
    // The Parcel path can still leave the order null, for example when null was written, so getId
    // and setId both guard against it.
    if (object instanceof DeliveryOrderBean) {
      deliveryOrderBean = (DeliveryOrderBean) object;
    }
    routeId = in.readString();
    sequence = in.readInt();
  }

  public static final Creator<OrderStopBean> CREATOR =
      new Creator<OrderStopBean>() {
        @Override
        public OrderStopBean createFromParcel(Parcel in) {
          return new OrderStopBean(in);
        }

        @Override
        public OrderStopBean[] newArray(int size) {
          return new OrderStopBean[size];
        }
      };

  public DeliveryOrderBean getDeliveryOrder() {
    return deliveryOrderBean;
  }

  @Override
  public String getId() {
    // Falls back to an empty string when no order is attached.
    return deliveryOrderBean != null ? deliveryOrderBean.getOrderId() : "";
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
    return StopTypeEnum.ORDER.getStopType();
  }

  @Override
  public void setId(String id) {
    // Ignored when no order bean is attached.
    if (deliveryOrderBean != null) {
      deliveryOrderBean.setDeliveryOrderId(id);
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
    // Must match the read order in the Parcel constructor exactly; a mismatch shifts every
    // following read.
    dest.writeDouble(geoLat);
    dest.writeDouble(geoLng);
    dest.writeSerializable(deliveryOrderBean);
    dest.writeString(routeId);
    dest.writeInt(sequence);
  }
}
