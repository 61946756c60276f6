/*
 * Defines the Room entity for the delivery_order_group table; each stored field carries a Gson
 * SerializedName equal to its column name, so one object serves both JSON parsing and local
 * storage. GeneralTypeConverters is registered on the class, and the List and Map fields are the
 * ones Room cannot store without converters. The two contact flags are marked @Ignore, so they
 * exist only in memory and come back false after a database round trip. getOrderId and
 * getShipmentId both return deliveryOrderGroupId, the primary key.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Entity(tableName = "delivery_order_group")
@TypeConverters({GeneralTypeConverters.class})
public class DeliveryOrderGroupBean extends ExpressDisplayBean implements
        DeliveryUniqueInfo, Serializable, GeneralCacheEntity {

    public static final String COLUMN_TODO_ORDER_COUNT = "todo_orders";
    public static final String COLUMN_ONHOLD_ORDER_COUNT = "on_hold_orders";
    public static final String COLUMN_PRIMARY_KEY = "delivery_order_group_id";

    public static ChangeQuickRedirect changeQuickRedirect;

    // Primary key, declared non-null and defaulting to the empty string, so a freshly built bean
    // already carries a non-null key.
    @NonNull
    @SerializedName(value = "delivery_order_group_id")
    @ColumnInfo(name = "delivery_order_group_id")
    @PrimaryKey
    public String deliveryOrderGroupId = "";

    @SerializedName(value = "group_name")
    @ColumnInfo(name = "group_name")
    public String groupName;

    // Not persisted and not among the SerializedName fields; set only through setContactByPhone.
    @Ignore
    public boolean isContactByPhone;

    @Ignore
    public boolean isContactByMsg;

    /**
     * Todo order count
     */
    @SerializedName(value = "todo_orders")
    @ColumnInfo(name = "todo_orders")
    public int todoOrders;

    /**
     * On-hold order count
     */
    @SerializedName(value = "on_hold_orders")
    @ColumnInfo(name = "on_hold_orders")
    public int onHoldOrders;

    @SerializedName(value = "receiver_phone")
    @ColumnInfo(name = "receiver_phone")
    public String receiverPhone;

    @SerializedName(value = "receiver_address")
    @ColumnInfo(name = "receiver_address")
    public String receiverAddress;

    @SerializedName(value = "geo_lat")
    @ColumnInfo(name = "geo_lat")
    public double geoLat;

    @SerializedName(value = "geo_lng")
    @ColumnInfo(name = "geo_lng")
    public double geoLng;

    // Stored as a plain long; nothing here fixes its unit.
    @SerializedName(value = "latest_received_time")
    @ColumnInfo(name = "latest_received_time")
    public long latestReceivedTime;

    // Nullable list persisted through the registered converters; the getter is annotated
    // @Nullable, so callers must handle null.
    @SerializedName(value = "sp_open_hours_today")
    @ColumnInfo(name = "sp_open_hours_today")
    public List<String> todaySpOpenHours;

    // Map keyed by Long with a list of strings per key, also persisted through the converters and
    // possibly null.
    @SerializedName(value = "sp_open_hours_next_week")
    @ColumnInfo(name = "sp_open_hours_next_week")
    public Map<Long, List<String>> nextWeekSpOpenHours;

    // Returns the stored latitude as is, with no fallback or adjustment.
    @Override
    public double getFinalGeoLat() {
        return geoLat;
    }

    @Override
    public double getFinalGeoLng() {
        return geoLng;
    }

    public boolean isContactByPhone() {
        return isContactByPhone;
    }

    @Override
    public void setContactByPhone(boolean contactByPhone) {
        isContactByPhone = contactByPhone;
    }

    public boolean isContactByMsg() {
        return isContactByMsg;
    }

    @Override
    public void setContactByMsg(boolean contactByMsg) {
        isContactByMsg = contactByMsg;
    }

    public int getTodoOrders() {
        return todoOrders;
    }

    public void setTodoOrders(int todoOrders) {
        this.todoOrders = todoOrders;
    }

    public int getOnHoldOrders() {
        return onHoldOrders;
    }

    public void setOnHoldOrders(int onHoldOrders) {
        this.onHoldOrders = onHoldOrders;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    @Override
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public double getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public double getGeoLng() {
        return geoLng;
    }

    public void setGeoLng(double geoLng) {
        this.geoLng = geoLng;
    }

    public long getLatestReceivedTime() {
        return latestReceivedTime;
    }

    public void setLatestReceivedTime(long latestReceivedTime) {
        this.latestReceivedTime = latestReceivedTime;
    }

    @Nullable
    public List<String> getTodaySpOpenHours() {
        return todaySpOpenHours;
    }

    public void setTodaySpOpenHours(List<String> todaySpOpenHours) {
        this.todaySpOpenHours = todaySpOpenHours;
    }

    @Nullable
    public Map<Long, List<String>> getNextWeekSpOpenHours() {
        return nextWeekSpOpenHours;
    }

    public void setNextWeekSpOpenHours(Map<Long, List<String>> nextWeekSpOpenHours) {
        this.nextWeekSpOpenHours = nextWeekSpOpenHours;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @NonNull
    public String getDeliveryOrderGroupId() {
        return deliveryOrderGroupId;
    }

    // Callers must not pass null: the field is the non-null primary key.
    public void setDeliveryOrderGroupId(@NonNull String deliveryOrderGroupId) {
        this.deliveryOrderGroupId = deliveryOrderGroupId;
    }

    // Goes through PatchProxy first and otherwise delegates to getDeliveryOrderGroupId.
    @Override
    public String getOrderId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10457, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getDeliveryOrderGroupId();
    }

    @Override
    public String getPhoneNumber() {
        return receiverPhone;
    }

    // Returns the same id as getOrderId, but reads the field directly without the proxy check.
    @Override
    public String getShipmentId() {
        return deliveryOrderGroupId;
    }

    // Fixed constant for every instance of this class.
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getOrderInfoStateType() {
        return 1;
    }

    // Empty DAO: every operation comes from BaseDao, typed to this entity.
    @Dao
    public static abstract class DefaultDao extends BaseDao<DeliveryOrderGroupBean> {
    }
}
