/*
 * Holds a station's id and coordinates as a map position that can travel as an Android Parcel and
 * be read from JSON through Gson field names. The Parcel constructor and writeToParcel move the
 * three fields in the same order, a long and then two doubles, so the CREATOR rebuilds the same
 * values. Each proxied method first asks the Robust PatchProxy, and when the result is marked
 * supported it returns that result instead of running its own body.
 */
package com.dalveren.spx.pickup.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;

import java.io.Serializable;

public class HubPositionBean implements Serializable, Parcelable, MapPosition {

  /**
   * Passed to every PatchProxy call in this class; when the proxy result is not supported, the
   * method's own code runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final Creator<HubPositionBean> CREATOR =
      new Creator<HubPositionBean>() {
        @Override
        public HubPositionBean createFromParcel(Parcel source) {
          return new HubPositionBean(source);
        }

        @Override
        public HubPositionBean[] newArray(int size) {
          return new HubPositionBean[size];
        }
      };

  @SerializedName("station_id")
  public final long stationId;

  @SerializedName("station_lat")
  public double lat;

  @SerializedName("station_lng")
  public double lng;

  /**
   * This is the only constructor, and it reads stationId, lat and lng in exactly the order
   * writeToParcel writes them; changing one side alone shifts every later field.
   */
  public HubPositionBean(Parcel in) {
    stationId = in.readLong();
    lat = in.readDouble();
    lng = in.readDouble();
  }

  @Override
  public String getId() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22565, new Class[0], String.class);
    // Example: stationId 42 gives "station 42".
    return result.isSupported ? (String)result.result : "station " + this.stationId;
  }

  public double getLat() {
    return this.lat;
  }

  public double getLng() {
    return this.lng;
  }


  public int getType() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22566, new Class[0], Integer.TYPE);
    // Hubs always report the HUB marker type unless a patch supplies another value.
    return result.isSupported ? (Integer)result.result : MarkerTypeEnum.HUB.getMarkerType();
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }
  @Override
  public String toString() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22568, new Class[0], String.class);
    return result.isSupported ? (String)result.result : "HubPositionBean{"
        + "stationId="
        + stationId
        + ", lat="
        + lat
        + ", lng="
        + lng
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // When the patch handles the call, nothing is written here, so the patched write must match
    // what the Parcel constructor reads.
    if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 22567, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    dest.writeLong(this.stationId);
    dest.writeDouble(this.lat);
    dest.writeDouble(this.lng);
  }
}
