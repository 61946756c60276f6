package com.dalveren.spx.pickup.offline.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Borrows the converter of UpdateScanPickupOrderParams; its stringListToJson and parseStringList
 * handle the two List<String> columns.
 */
@Entity(tableName = "offline_pickup_order_on_hold_bean")
@TypeConverters(UpdateScanPickupOrderParams.PickupOrderDataConverter.class)
public class OnHoldPickupOrderParams
    implements Serializable, PickupPersistentEntity, OfflineSyncManager.SyncItem {
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_TASK_ID = "pickup_task_id";
    public static final String COLUMN_UPLOAD_STATUS = "upload_status";
    public static ChangeQuickRedirect changeQuickRedirect;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NonNull
    public long id;

    @SerializedName("pickup_task_id")
    @ColumnInfo(name = "pickup_task_id")
    public String pickupTaskId;

    /**
     * newOnHoldParams fills exactly one of orderIdList and ignoreOrderIdList and leaves the other
     * null.
     */
    @SerializedName("pickup_order_id_list")
    @ColumnInfo(name = "pickup_order_id_list")
    public List<String> orderIdList;

    @SerializedName("ignore_pickup_order_id_list")
    @ColumnInfo(name = "ignore_pickup_order_id_list")
    public List<String> ignoreOrderIdList;

    /**
     * A primitive int, so an unset reason reads as 0.
     */
    @SerializedName("on_hold_reason")
    @ColumnInfo(name = "on_hold_reason")
    public int onholdReason;

    @SerializedName("lat")
    @ColumnInfo(name = "lat")
    public double lat;

    @SerializedName("lng")
    @ColumnInfo(name = "lng")
    public double lng;

    @SerializedName("shop_id")
    @ColumnInfo(name = "shop_id")
    public String shopId;

    @ColumnInfo(name = "driver_id")
    public long driverId;

    @ColumnInfo(name = "upload_status")
    public int uploadStatus;

    /**
     * operatingTime holds seconds and operatingMillTime holds milliseconds when both are filled
     * through setOperatingMillTime.
     */
    @SerializedName("operating_time")
    @ColumnInfo(name = "operating_time")
    public long operatingTime;

    @SerializedName("operating_mill_time")
    @ColumnInfo(name = "operating_mill_time")
    public long operatingMillTime;

    public OnHoldPickupOrderParams() {}

    /**
     * Leaves id, driverId, uploadStatus, operatingTime and operatingMillTime at 0 until their
     * setters run.
     */
    public OnHoldPickupOrderParams(
            String pickupTaskId,
            List<String> orderIdList,
            List<String> ignoreOrderIdList,
            int onholdReason,
            String shopId) {
        this.pickupTaskId = pickupTaskId;
        this.orderIdList = orderIdList;
        this.ignoreOrderIdList = ignoreOrderIdList;
        this.onholdReason = onholdReason;
        // Location comes from the last GeoInfo known to LocationUtils at construction time, not
        // from the caller.
        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        lat = geoInfo.getLatitude();
        lng = geoInfo.getLongitude();
        this.shopId = shopId;
    }

    /**
     * Shorthand that passes a null shopId. It calls the five-argument overload, so that overload's
     * own patch check still runs when this one is not patched.
     */
    public static OnHoldPickupOrderParams newOnHoldParams(
            String pickupTaskId, List<String> orderIdList, int onholdReason, boolean isIgnored) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                                pickupTaskId,
                                orderIdList,
                                Integer.valueOf(onholdReason),
                                Byte.valueOf(isIgnored ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        23071,
                        new Class[] {String.class, List.class, int.class, boolean.class},
                        OnHoldPickupOrderParams.class);
        if (proxyResult.isSupported) {
            return (OnHoldPickupOrderParams) proxyResult.result;
        }

        return newOnHoldParams(pickupTaskId, orderIdList, onholdReason, isIgnored, null);
    }

    // When isIgnored is set, the given ids are stored as ignored orders instead of on-hold orders.
    public static OnHoldPickupOrderParams newOnHoldParams(
            String pickupTaskId,
            List<String> orderIdList,
            int onholdReason,
            boolean isIgnored,
            String shopId) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                                pickupTaskId,
                                orderIdList,
                                Integer.valueOf(onholdReason),
                                Byte.valueOf(isIgnored ? (byte) 1 : (byte) 0),
                                shopId
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        23072,
                        new Class[] {String.class, List.class, int.class, boolean.class, String.class},
                        OnHoldPickupOrderParams.class);
        if (proxyResult.isSupported) {
            return (OnHoldPickupOrderParams) proxyResult.result;
        }

        // For example, isIgnored true with ids [A, B] gives ignoreOrderIdList [A, B] and
        // orderIdList null; false gives the reverse.
        if (isIgnored) {
            return new OnHoldPickupOrderParams(pickupTaskId, null, orderIdList, onholdReason, shopId);
        }
        return new OnHoldPickupOrderParams(pickupTaskId, orderIdList, null, onholdReason, shopId);
    }

    public long getDriverId() {
        return this.driverId;
    }

    public long getId() {
        return this.id;
    }

    public List<String> getIgnoreOrderIdList() {
        return this.ignoreOrderIdList;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    public int getOnholdReason() {
        return this.onholdReason;
    }

    public long getOperatingMillTime() {
        return this.operatingMillTime;
    }

    public long getOperatingTime() {
        return this.operatingTime;
    }

    public List<String> getOrderIdList() {
        return this.orderIdList;
    }

    public String getPickupTaskId() {
        return this.pickupTaskId;
    }

    public String getShopId() {
        return this.shopId;
    }

    /**
     * Before insert the id is 0, so every unsaved row reports "0"; the value only tells rows apart
     * once Room has assigned the id.
     */
    @Override
    public String getUniqueId() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 23073, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return String.valueOf(this.id);
    }

    public int getUploadStatus() {
        return this.uploadStatus;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIgnoreOrderIdList(List<String> ignoreOrderIdList) {
        this.ignoreOrderIdList = ignoreOrderIdList;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOnholdReason(int onholdReason) {
        this.onholdReason = onholdReason;
    }

    public void setOperatingMillTime(long operatingMillTime) {
        // Keeps both fields in step: 12345 ms gives operatingTime 12, since long division
        // truncates the remaining 345 ms.
        this.operatingTime = operatingMillTime / 1000L;
        this.operatingMillTime = operatingMillTime;
    }

    /**
     * Sets only the seconds; operatingMillTime keeps whatever it held, so the two fields need not
     * match afterwards.
     */
    public void setOperatingTime(long operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setOrderIdList(List<String> orderIdList) {
        this.orderIdList = orderIdList;
    }

    public void setPickupTaskId(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 23074, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return "OnHoldPickupOrderParams{id="
                + this.id
                + ", pickupTaskId='"
                + this.pickupTaskId
                + '\''
                + ", orderIdList="
                + this.orderIdList
                + ", ignoreOrderIdList="
                + this.ignoreOrderIdList
                + ", onholdReason="
                + this.onholdReason
                + ", lat="
                + this.lat
                + ", lng="
                + this.lng
                + ", shopId='"
                + this.shopId
                + '\''
                + ", driverId="
                + this.driverId
                + ", uploadStatus="
                + this.uploadStatus
                + ", operatingTime="
                + this.operatingTime
                + ", operatingMillTime="
                + this.operatingMillTime
                + '}';
    }

    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    /**
     * Room generates the body; every operation is inherited from BaseDao typed to this class.
     */
    @Dao
    public abstract static class OnHoldPickupOrderParamsDao
        extends BaseDao<OnHoldPickupOrderParams> {}
}
