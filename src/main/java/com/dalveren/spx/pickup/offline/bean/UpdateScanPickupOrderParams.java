package com.dalveren.spx.pickup.offline.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.common.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The converter named here is the nested PickupOrderDataConverter below.
 */
@Entity(tableName = "offline_pickup_order_picked_bean")
@TypeConverters(UpdateScanPickupOrderParams.PickupOrderDataConverter.class)
public class UpdateScanPickupOrderParams
    implements Serializable, PickupPersistentEntity, OfflineSyncManager.SyncItem {

    public static final String COLUMN_TASK_ID = "pickup_task_id";
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_UPLOAD_STATUS = "upload_status";
    public static ChangeQuickRedirect changeQuickRedirect;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @SerializedName("pickup_task_id")
    @ColumnInfo(name = "pickup_task_id")
    public String pickupTaskId;
    /**
     * Despite its name this holds OfflineScanOrderInfo objects, not plain ids. Room stores the
     * list through toOrderInfoJson, and Gson writes it under the key orders.
     */
    @SerializedName("orders")
    @ColumnInfo(name = "orders")
    public List<OfflineScanOrderInfo> orderIdList;
    @SerializedName("lat")
    @ColumnInfo(name = "lat")
    public double lat;
    @SerializedName("lng")
    @ColumnInfo(name = "lng")
    public double lng;
    
    @ColumnInfo(name = "driver_id")
    public long driverId;
    /**
     * Defaults to false; only setReturnTaskSummaryInfo changes it.
     */
    @SerializedName("return_task_summary")
    @ColumnInfo(name = "return_task_summary")
    public boolean isReturnTaskSummaryInfo;
    @ColumnInfo(name = "upload_status")
    public int uploadStatus;

    /**
     * Room can only build rows through this constructor, since the other one takes a parameter
     * that names no column.
     */
    public UpdateScanPickupOrderParams() {
    }

    public long getDriverId() {
        return driverId;
    }

    public long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<OfflineScanOrderInfo> getOrderIdList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 23091, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // When the field is null this returns an immutable empty list, so adding to the result
        // throws UnsupportedOperationException.
        return (List) (orderIdList == null ? Collections.emptyList() : orderIdList);
    }

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    @Override
    public String getUniqueId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 23092, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Before insert the id is 0, so unsaved rows all report "0"; the key is only distinct
        // after Room assigns ids.
        return String.valueOf(this.id);
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public boolean isReturnTaskSummaryInfo() {
        return isReturnTaskSummaryInfo;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOrderIdList(List<OfflineScanOrderInfo> orderIdList) {
        this.orderIdList = orderIdList;
    }

    public void setPickupTaskId(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public void setReturnTaskSummaryInfo(boolean returnTaskSummaryInfo) {
        isReturnTaskSummaryInfo = returnTaskSummaryInfo;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 23093, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "UpdateScanPickupOrderParams{" +
            "id=" + id +
            ", pickupTaskId='" + pickupTaskId + '\'' +
            ", orderIdList=" + orderIdList +
            ", lat=" + lat +
            ", lng=" + lng +
            ", driverId=" + driverId +
            ", isReturnTaskSummaryInfo=" + isReturnTaskSummaryInfo +
            ", uploadStatus=" + uploadStatus +
            '}';
    }

    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    @Dao
    public static abstract class UpdateScanPickupOrderParamsDao extends
        BaseDao<UpdateScanPickupOrderParams> {

    }

    /**
     * Room matches converters by parameter and return type: a List<OfflineScanOrderInfo> column
     * uses toOrderInfoJson and parseOrderInfoList, and a List<String> column uses stringListToJson
     * and parseStringList.
     */
    public static class PickupOrderDataConverter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @TypeConverter
        public String toOrderInfoJson(@NonNull List<OfflineScanOrderInfo> infoList) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList}, this,
                changeQuickRedirect, false, 23087, new Class[]{List.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return JsonUtils.toJson(infoList);
        }

        @TypeConverter
        public String stringListToJson(@NonNull List<String> idList) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{idList}, this,
                changeQuickRedirect, false, 23089, new Class[]{List.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return JsonUtils.toJson(idList);
        }

        @TypeConverter
        public List<OfflineScanOrderInfo> parseOrderInfoList(String orderInfoJson) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderInfoJson}, this,
                changeQuickRedirect, false, 23088, new Class[]{String.class}, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
            // The anonymous TypeToken subclass keeps the full generic type
            // List<OfflineScanOrderInfo> available at runtime for JsonUtils.fromJson; type erasure
            // would otherwise drop the element type.
            return (List<OfflineScanOrderInfo>) JsonUtils.fromJson(orderInfoJson,
                new TypeToken<List<OfflineScanOrderInfo>>() {
                }.getType());
        }

        @TypeConverter
        public List<String> parseStringList(String idListJson) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{idListJson}, this,
                changeQuickRedirect, false, 23090, new Class[]{String.class}, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
            // The same pattern for plain id lists; it serves the two List<String> columns of
            // OnHoldPickupOrderParams.
            return (List<String>) JsonUtils.fromJson(idListJson, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    /**
     * Builds a row from an UpdatePickupOrderParams and always starts a new ArrayList. id,
     * driverId, uploadStatus and isReturnTaskSummaryInfo keep their default values.
     */
    public UpdateScanPickupOrderParams(@NonNull UpdatePickupOrderParams params) {
        this.pickupTaskId = params.getPickupTaskId();
        this.orderIdList = new ArrayList<>();
        // When isCollectionEmpty reports the id list empty, the shipment ids from getOrderList are
        // used instead. For example, order ids [A, B] give two entries, while an empty id list and
        // three fee beans give one entry per bean's shipment id.
        if (StringCheckUtil.isCollectionEmpty(params.getOrderIdList())) {
            for (PickupCalculateFeeRequestBean bean : params.getOrderList()) {
                OfflineScanOrderInfo info = new OfflineScanOrderInfo(bean.getShipmentId());
                this.orderIdList.add(info);
            }
        } else {
            for (String orderId : params.getOrderIdList()) {
                OfflineScanOrderInfo info = new OfflineScanOrderInfo(orderId);
                this.orderIdList.add(info);
            }
        }
        // Location is copied from params, not read from LocationUtils as the other two entities
        // do.
        this.lat = params.getLat();
        this.lng = params.getLng();
    }
}
