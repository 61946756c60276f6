/*
 * Order data contract with a shipment id, delivered time, fee, status and a settable station name,
 * transferable by Parcel or Java serialization.
 */
package com.dalveren.spx.base.bean.cod;

import android.os.Parcelable;

import java.io.Serializable;

public interface IOrderBean extends Serializable, Parcelable {

  long getDeliveredTime();

  double getFeeAmount();

  String getShipmentId();

  String getStationName();

  int getStatus();

  void setStationName(String stationName);
}
