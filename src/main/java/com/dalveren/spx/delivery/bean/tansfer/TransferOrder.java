/*
 * Parcelable pair of a shipment id and an address. writeToParcel writes shipmentId then address,
 * and both the Parcel constructor and readFromParcel read them back in that same order, which must
 * stay in step or the two strings swap. writeToParcel and readFromParcel go through a PatchProxy
 * check first so an installed patch can replace them; the Parcel constructor does not.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TransferOrder implements Parcelable {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Android requires this static field to unparcel the type; createFromParcel calls the Parcel
   * constructor and newArray supplies typed arrays of the requested size.
   */
  public static final Creator<TransferOrder> CREATOR = new Creator<TransferOrder>() {
    @Override
    public TransferOrder createFromParcel(Parcel in) {
      return new TransferOrder(in);
    }

    @Override
    public TransferOrder[] newArray(int size) {
      return new TransferOrder[size];
    }
  };
  public String shipmentId;
  public String address;

  public TransferOrder(String shipmentId, String address) {
    this.shipmentId = shipmentId;
    this.address = address;
  }

  public String getAddress() {
    return address;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  /**
   * Overwrites this existing instance's fields from the parcel instead of creating a new object.
   */
  public void readFromParcel(Parcel in) {
    // Robust hot-patch hook
    if (PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 10210,
        new Class[]{Parcel.class}, void.class).isSupported) {
      return;
    }
    shipmentId = in.readString();
    address = in.readString();
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setShipmentId(String shipmentId) {
    this.shipmentId = shipmentId;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Robust hot-patch hook
    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 10209,
        new Class[]{Parcel.class, int.class}, void.class).isSupported) {
      return;
    }
    dest.writeString(shipmentId);
    dest.writeString(address);
  }

  public TransferOrder(Parcel in) {
    shipmentId = in.readString();
    address = in.readString();
  }
}
