/*
 * Models one delivery stop parsed from JSON: its coordinates, status, sequence, type, name, order
 * counts and the delivery orders it contains. The transient fields are skipped by Gson and by Java
 * serialization. getId and getReceiverAddress fill their values from the first order and cache
 * them. getDeliveryOrderStatus reads the first order's status again on every call. getLatLng uses
 * the stop's own coordinates and falls back to the first order's receiver position. Parcelling
 * writes and reads the same fixed field sequence but leaves out stopId, deliveryOrderStatus and
 * receiverAddress, so an unparcelled copy derives them again from its order list.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.map.SPLatLng;
import com.dalveren.spx.base.utils.LocationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StopBean extends BaseStopBean implements Parcelable, Serializable {

    /**
     * Static hook consulted by each proxied method. When proxy reports isSupported, the method
     * returns result.result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson reads latitude from either "stop_lag" or "stop_lat". When writing, it uses "stop_lag".
     */
    @SerializedName(value = "stop_lag", alternate = {"stop_lat"})
    public double stopLat; // 站点经纬度
    @SerializedName("stop_lng")
    public double stopLng;
    @SerializedName("stop_status")
    public int stopStatus; // 状态
    @SerializedName("stop_sequence")
    public int stopSequence; // stop 序列号
    @SerializedName("stop_type")
    public int stopType;
    @SerializedName("stop_name")
    public String stopName;
    /**
     * Raw int flag. isStopAlone() treats only the value 1 as true.
     */
    @SerializedName("is_stop_alone")
    public int isStopAlone; // 是否是单站点
    /**
     * The three counts below are copied as given from JSON. Nothing here derives them from
     * deliveryOrderBeanList.
     */
    @SerializedName("delivered_order_count")
    public int deliveredOrderCount;
    @SerializedName("on_hold_order_count")
    public int onHoldOrderCount;
    @SerializedName("delivering_order_count")
    public int deliveringOrderCount;
    @SerializedName("delivery_order_list")
    public List<DeliveryOrderBean> deliveryOrderBeanList;

    /**
     * stopId is not parcelled either, so it is null after a parcel round trip until getId derives
     * it again.
     */
    public transient String stopId;
    public transient int deliveryOrderStatus; // 运单状态码，以运单数组中第一个运单状态为准
    public transient String receiverAddress; // 收件人地址， 一个Stop对象对应多个订单的情况下，收件人的地址是以第一条数据为准
    public transient String routeId;

    public int getDeliveredOrderCount() {
        return deliveredOrderCount;
    }

    public int getDeliveringOrderCount() {
        return deliveringOrderCount;
    }

    /**
     * Stores an empty ArrayList when the field is null, so the unpatched body never returns null,
     * and orders added to the returned list stay on the stop.
     */
    public List<DeliveryOrderBean> getDeliveryOrderBeanList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3594,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<DeliveryOrderBean>) result.result;
        }
        if (deliveryOrderBeanList == null) {
            deliveryOrderBeanList = new ArrayList<>();
        }
        return deliveryOrderBeanList;
    }

    public int getDeliveryOrderStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3597,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Refreshed from the first order on every call. When there are no orders, the last stored
        // value is returned: 0 by default, or whatever an earlier call or code outside this class
        // left there.
        if (getDeliveryOrderBeanList() != null && getDeliveryOrderBeanList().size() > 0) {
            deliveryOrderStatus = getDeliveryOrderBeanList().get(0).getStatus();
        }
        return deliveryOrderStatus;
    }

    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3593,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Derives the id only while stopId is null. A value set through setId is never
        // overwritten. If the first order's id is null, the lookup runs again on each call.
        if (stopId == null
                && deliveryOrderBeanList != null
                && !deliveryOrderBeanList.isEmpty()) {
            stopId = deliveryOrderBeanList.get(0).getOrderId();
        }
        return stopId;
    }

    @Override
    public double getLat() {
        return stopLat;
    }

    public SPLatLng getLatLng() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3596,
                new Class[0], SPLatLng.class);
        if (result.isSupported) {
            return (SPLatLng) result.result;
        }
        // Validity is decided by LocationUtils.isValidCoordinate. When neither the stop's own pair
        // nor the first order's receiver pair passes, null is returned, so callers must handle a
        // missing position.
        if (LocationUtils.isValidCoordinate(getLat(), getLng())) {
            return new SPLatLng(getLat(), getLng());
        }
        if (getDeliveryOrderBeanList() != null && getDeliveryOrderBeanList().size() > 0) {
            double latitude = getDeliveryOrderBeanList().get(0).getReceiverLatitude();
            double longitude = getDeliveryOrderBeanList().get(0).getReceiverLongitude();
            if (LocationUtils.isValidCoordinate(latitude, longitude)) {
                return new SPLatLng(latitude, longitude);
            }
        }
        return null;
    }

    @Override
    public double getLng() {
        return stopLng;
    }

    public int getOnHoldOrderCount() {
        return onHoldOrderCount;
    }

    public String getReceiverAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3595,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Caches the first order's receiver address the same way getId caches the id. A null
        // address from that order leaves the field null, so the lookup repeats on the next call.
        if (receiverAddress == null
                && getDeliveryOrderBeanList() != null
                && getDeliveryOrderBeanList().size() > 0) {
            receiverAddress = getDeliveryOrderBeanList().get(0).getReceiverAddress();
        }
        return receiverAddress;
    }

    public String getRouteId() {
        return routeId;
    }

    @Override
    public int getStatus() {
        return stopStatus;
    }

    public String getStopName() {
        return stopName;
    }

    public int getStopSequence() {
        return stopSequence;
    }

    @Override
    public int getType() {
        return stopType;
    }

    public boolean isStopAlone() {
        // Any value other than 1, including 0 or 2, counts as false.
        return isStopAlone == 1;
    }

    public void setDeliveredOrderCount(int deliveredOrderCount) {
        this.deliveredOrderCount = deliveredOrderCount;
    }

    public void setDeliveringOrderCount(int deliveringOrderCount) {
        this.deliveringOrderCount = deliveringOrderCount;
    }

    public void setDeliveryOrderBeanList(List<DeliveryOrderBean> deliveryOrderBeanList) {
        this.deliveryOrderBeanList = deliveryOrderBeanList;
    }

    @Override
    public void setId(String id) {
        this.stopId = id;
    }

    public void setIsStopAlone(int isStopAlone) {
        this.isStopAlone = isStopAlone;
    }

    @Override
    public void setLat(double lat) {
        this.stopLat = lat;
    }

    @Override
    public void setLng(double lng) {
        this.stopLng = lng;
    }

    public void setOnHoldOrderCount(int onHoldOrderCount) {
        this.onHoldOrderCount = onHoldOrderCount;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public void setStatus(int status) {
        this.stopStatus = status;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setStopSequence(int stopSequence) {
        this.stopSequence = stopSequence;
    }

    @Override
    public void setType(int type) {
        this.stopType = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Class[] argClasses = {Parcel.class, Integer.TYPE};
        // flags is boxed to fit proxy's Object array of arguments.
        Object[] args = {dest, new Integer(flags)};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 3598, argClasses, void.class).isSupported) {
            return;
        }
        // StopBean(Parcel) reads the values in this exact order, so any change must be made in
        // both places. stopId, deliveryOrderStatus and receiverAddress are left out and are
        // derived again from the orders after unparcelling.
        dest.writeDouble(this.stopLat);
        dest.writeDouble(this.stopLng);
        dest.writeInt(this.stopStatus);
        dest.writeInt(this.stopSequence);
        dest.writeInt(this.stopType);
        dest.writeString(this.stopName);
        dest.writeInt(this.isStopAlone);
        dest.writeInt(this.deliveredOrderCount);
        dest.writeInt(this.onHoldOrderCount);
        dest.writeInt(this.deliveringOrderCount);
        dest.writeString(this.routeId);
        dest.writeList(this.deliveryOrderBeanList);
    }

    public StopBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StopBean(Parcel in) {
        this.stopLat = in.readDouble();
        this.stopLng = in.readDouble();
        this.stopStatus = in.readInt();
        this.stopSequence = in.readInt();
        this.stopType = in.readInt();
        this.stopName = in.readString();
        this.isStopAlone = in.readInt();
        this.deliveredOrderCount = in.readInt();
        this.onHoldOrderCount = in.readInt();
        this.deliveringOrderCount = in.readInt();
        this.routeId = in.readString();
        // readList appends into an existing list, so one is created first. This also leaves an
        // unparcelled stop with a non-null order list.
        this.deliveryOrderBeanList = new ArrayList();
        in.readList(this.deliveryOrderBeanList, DeliveryOrderBean.class.getClassLoader());
    }

    /**
     * Used by Parcel readers to rebuild stops through StopBean(Parcel).
     */
    public static final Creator<StopBean> CREATOR =
            new Creator<StopBean>() {
                @Override
                public StopBean createFromParcel(Parcel source) {
                    return new StopBean(source);
                }

                @Override
                public StopBean[] newArray(int size) {
                    return new StopBean[size];
                }
            };
}
