/*
 * Holds one shipment's id, status, address, two area keys and coordinates, filled either from JSON
 * keys bound by @SerializedName or directly by the constructor, and passed between Android
 * components as a Parcelable. The constructor stores the caller's sequence in districtId or
 * lowestAddressId, depending on whether LastMileSortHelper reports support for last-mile sort
 * codes, and getFilterAddressId passes both keys to that helper's compareSortKeys. writeToParcel
 * and the Parcel constructor have to keep the same field order.
 */
package com.dalveren.spx.delivery.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.delivery.diff.LastMileSortHelper;

public class UnPinOrder implements Parcelable {
    /**
     * Handed to PatchProxy.proxy at the start of the guarded methods; when the returned result
     * reports isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilds instances through the Parcel constructor, so that constructor's read order has to
     * match writeToParcel.
     */
    public static final Parcelable.Creator<UnPinOrder> CREATOR =
            new Parcelable.Creator<UnPinOrder>() {
                @Override
                public UnPinOrder createFromParcel(Parcel source) {
                    return new UnPinOrder(source);
                }

                @Override
                public UnPinOrder[] newArray(int size) {
                    return new UnPinOrder[size];
                }
            };

    /**
     * UI state only: it has no JSON key and is not written to the Parcel, so a copy read back from
     * a Parcel has expand false.
     */
    public boolean expand = false;

    @SerializedName("shipment_id")
    public String shipmentId;

    @SerializedName("status")
    public int status;

    @SerializedName("buyer_format_address")
    public String address;

    @SerializedName("lowest_address_id")
    public long lowestAddressId;

    @SerializedName("district_geo_lat")
    public double districtLat;

    @SerializedName("district_geo_lng")
    public double districtLng;

    @SerializedName("district_id")
    public long districtId;

    /**
     * Not written to the Parcel, so after a round trip it is null and getLatitude and getLongitude
     * return 0.
     */
    public LatLng latLng;

    /**
     * Only one of the two keys is set and the other keeps its default 0. For example, sequence 42
     * gives districtId 42 and lowestAddressId 0 when sort codes are supported, and the reverse
     * otherwise; districtLat and districtLng stay 0 until their setters run.
     */
    public UnPinOrder(String shipmentId, int status, String address, long sequence) {
        this.shipmentId = shipmentId;
        this.status = status;
        this.address = address;
        if (CDiffManager.getInstance()
                .get(LastMileSortHelper.class)
                .supportLastMileSortCode()) { // 使用新地址和新key
            this.districtId = sequence;
        } else { // 使用旧地址和旧key
            this.lowestAddressId = sequence;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later value.
     */
    public UnPinOrder(Parcel in) {
        this.shipmentId = in.readString();
        this.status = in.readInt();
        this.address = in.readString();
        this.districtId = in.readLong();
        this.lowestAddressId = in.readLong();
        this.districtLat = in.readDouble();
        this.districtLng = in.readDouble();
    }

    /**
     * Both keys are passed whichever one the constructor filled, so an order built with sequence
     * 42 passes (42, 0) or (0, 42).
     */
    public long getFilterAddressId() {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 3628, new Class[0],
                        long.class);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        return CDiffManager.getInstance()
                .get(LastMileSortHelper.class)
                .compareSortKeys(districtId, lowestAddressId);
    }

    public String getAddress() {
        return address;
    }

    public void setDistrictLat(double districtLat) {
        this.districtLat = districtLat;
    }

    public void setDistrictLng(double districtLng) {
        this.districtLng = districtLng;
    }

    public double getDistrictLat() {
        return districtLat;
    }

    public double getDistrictLng() {
        return districtLng;
    }

    /**
     * Builds a new LatLng from the district coordinates on each call, independent of the latLng
     * field.
     */
    public LatLng getDistrictLatLng() {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 3629, new Class[0],
                        LatLng.class);
        if (proxy.isSupported) {
            return (LatLng) proxy.result;
        }
        return new LatLng(districtLat, districtLng);
    }

    /**
     * Returns 0 rather than failing when no position has been set.
     */
    public double getLatitude() {
        return latLng == null ? 0 : latLng.latitude;
    }

    public double getLongitude() {
        return latLng == null ? 0 : latLng.longitude;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }

    public int getStatus() {
        return status;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[] {dest, flags},
                        this,
                        changeQuickRedirect,
                        false,
                        3627,
                        new Class[] {Parcel.class, int.class},
                        void.class);
        if (proxy.isSupported) {
            return;
        }
        dest.writeString(this.shipmentId);
        dest.writeInt(this.status);
        dest.writeString(this.address);
        dest.writeLong(this.districtId);
        dest.writeLong(this.lowestAddressId);
        dest.writeDouble(this.districtLat);
        dest.writeDouble(this.districtLng);
    }
}
