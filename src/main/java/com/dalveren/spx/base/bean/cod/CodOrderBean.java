/*
 * Holds one order's shipment id, delivered time, payment amount, status, station name, settlement
 * method and collection method. Gson fills the fields by their serialized names, and the class is
 * passed between Android components as a Parcel through writeToParcel, CREATOR and the Parcel
 * constructor. Those two sides must use the same field order, because a Parcel is read back by
 * position.
 */
package com.dalveren.spx.base.bean.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CodOrderBean implements IOrderBean {

  /**
   * Passed to PatchProxy.proxy by writeToParcel; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("shipment_id")
  public String shipmentId;

  @SerializedName("delivered_time")
  public long deliveredTime;

  @SerializedName("cod_payment_amount")
  public double codAmount;

  @SerializedName("status")
  public int status;

  @SerializedName("station_name")
  public String stationName;

  @SerializedName("settlement_method")
  public int settlementMethod;

  @SerializedName("collection_method")
  public int collectionMethod;

  /**
   * Leaves stationName null and settlementMethod and collectionMethod at 0; stationName can be
   * filled in later through setStationName.
   */
  public CodOrderBean(String shipmentId, long deliveredTime, double codAmount, int status) {
    this.shipmentId = shipmentId;
    this.deliveredTime = deliveredTime;
    this.codAmount = codAmount;
    this.status = status;
  }

  public int getCollectionMethod() {
    return collectionMethod;
  }

  @Override
  public long getDeliveredTime() {
    return deliveredTime;
  }

  /**
   * The interface's fee amount is the codAmount field, read from cod_payment_amount.
   */
  @Override
  public double getFeeAmount() {
    return codAmount;
  }

  public int getSettlementMethod() {
    return settlementMethod;
  }

  @Override
  public String getShipmentId() {
    return shipmentId;
  }

  @Override
  public String getStationName() {
    return stationName;
  }

  @Override
  public int getStatus() {
    return status;
  }

  @Override
  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the bean writes no file descriptors into the Parcel.
    return 0;
  }

  public static final Parcelable.Creator<CodOrderBean> CREATOR =
      new Parcelable.Creator<CodOrderBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CodOrderBean createFromParcel(Parcel source) {
          // If the proxy result is marked supported, its object is returned instead of a bean
          // built from the Parcel.
          PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 7257, new Class[]{Parcel.class}, CodOrderBean.class);
          if (result.isSupported) {
            return (CodOrderBean) result.result;
          }
          return new CodOrderBean(source);
        }

        @Override
        public CodOrderBean[] newArray(int size) {
          return new CodOrderBean[size];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // If the proxy reports the call as supported, nothing is written to dest.
    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 7260, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    // Must follow the same sequence as the Parcel constructor, since each read takes the next
    // value in order; a new field has to go at the same position in both places.
    dest.writeString(this.shipmentId);
    dest.writeLong(this.deliveredTime);
    dest.writeDouble(this.codAmount);
    dest.writeInt(this.status);
    dest.writeString(this.stationName);
    dest.writeInt(this.settlementMethod);
    dest.writeInt(this.collectionMethod);
  }

  /**
   * Reads in the exact order writeToParcel wrote, so stationName comes back null if it was null
   * when written.
   */
  public CodOrderBean(Parcel in) {
    this.shipmentId = in.readString();
    this.deliveredTime = in.readLong();
    this.codAmount = in.readDouble();
    this.status = in.readInt();
    this.stationName = in.readString();
    this.settlementMethod = in.readInt();
    this.collectionMethod = in.readInt();
  }
}
