/*
 * A return order group that serves both as a Gson-parsed response item and as a Room row in
 * return_order_group. Each field carries a JSON key and a column name; they match except
 * groupName, which is read from group_name but stored in the column groupName. The nested abstract
 * DefaultDao lets Room generate the table's data access from BaseDao. getItemType gives every
 * instance the same fixed value for display code that works with ReturnExpressDisplayEntity.
 */
package com.dalveren.spx.rts.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.rts.ReturnExpressDisplayEntity;
import com.dalveren.spx.base.bean.rts.db.ReturnPersistentEntity;

import java.io.Serializable;

@Entity(tableName = "return_order_group")
public class ReturnOrderGroupBean implements Serializable, ReturnExpressDisplayEntity, ReturnPersistentEntity {

    public static final String COLUMN_TODO_ORDER_COUNT = "todo_orders";
    public static final String COLUMN_ON_HOLD_ORDER_COUNT = "on_hold_orders";
    public static final String COLUMN_DRIVER_ID = "driver_id";

    /**
     * Room requires a non-null primary key; a group parsed without delivery_order_group_id leaves
     * this null and cannot be stored.
     */
    @NonNull
    @SerializedName(value = "delivery_order_group_id")
    @ColumnInfo(name = "delivery_order_group_id")
    @PrimaryKey
    public String returnOrderGroupId;

    @SerializedName(value = "group_name")
    @ColumnInfo(name = "groupName")
    public String groupName;

    @SerializedName(value = "todo_orders")
    @ColumnInfo(name = "todo_orders")
    public int todoOrders;

    @SerializedName(value = "on_hold_orders")
    @ColumnInfo(name = "on_hold_orders")
    public int onHoldOrders;

    @SerializedName(value = "receiver_address")
    @ColumnInfo(name = "receiver_address")
    public String receiverAddress;

    @SerializedName(value = "receiver_phone")
    @ColumnInfo(name = "receiver_phone")
    public String receiverPhone;

    @SerializedName(value = "driver_id")
    @ColumnInfo(name = "driver_id")
    public long driverId;

    /**
     * When the JSON lacks geo_lat or geo_lng, the coordinate stays 0.0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName(value = "geo_lat")
    @ColumnInfo(name = "geo_lat")
    public double geoLat;

    @SerializedName(value = "geo_lng")
    @ColumnInfo(name = "geo_lng")
    public double geoLng;

    public long getDriverId() {
        return driverId;
    }

    public double getGeoLat() {
        return geoLat;
    }

    public double getGeoLng() {
        return geoLng;
    }

    public String getReturnOrderGroupId() {
        return returnOrderGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getTodoOrders() {
        return todoOrders;
    }

    public int getOnHoldOrders() {
        return onHoldOrders;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReturnOrderGroupId(String returnOrderGroupId) {
        this.returnOrderGroupId = returnOrderGroupId;
    }


    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public void setTodoOrders(int todoOrders) {
        this.todoOrders = todoOrders;
    }

    public void setOnHoldOrders(int onHoldOrders) {
        this.onHoldOrders = onHoldOrders;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLng(double geoLng) {
        this.geoLng = geoLng;
    }

    /**
     * Declared abstract so Room can generate the implementation; it inherits every operation from
     * BaseDao typed to this entity.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<ReturnOrderGroupBean> {
    }

    /**
     * Returns 1 for every instance, whatever its field values.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
