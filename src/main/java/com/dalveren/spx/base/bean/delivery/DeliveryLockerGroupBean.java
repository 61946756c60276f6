/*
 * One locker stop in the delivery list, cached in the Room table delivery_locker_group. Each
 * record holds the locker name, address, coordinates, counts of pending deliveries and retrievals,
 * and two status flags. Gson fills the fields from server JSON and Room stores them, and every
 * column name equals its JSON key. Through the ExpressDisplayBean overrides, the group id serves
 * as the order id and the locker coordinates serve as the final position. Item type and order info
 * state are both fixed at 3. DefaultDao gives Room a data access class typed to this entity.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;

import java.io.Serializable;

/**
 * The table key is the string group id, so two records with an equal id map to the same row.
 */
@Entity(tableName = "delivery_locker_group")
public class DeliveryLockerGroupBean extends ExpressDisplayBean implements Serializable, GeneralCacheEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One constant feeds the JSON key, the column name and the primary key, which keeps all three
     * in step.
     */
    public static final String COLUMN_PRIMARY_KEY = "delivery_order_group_id";

    @SerializedName("locker_name")
    @ColumnInfo(name = "locker_name")
    public String lockerName;

    @SerializedName("locker_id")
    @ColumnInfo(name = "locker_id")
    public String lockerId;

    /**
     * Count of deliveries still to do at this locker, read from delivery_number.
     */
    @SerializedName("delivery_number")
    @ColumnInfo(name = "delivery_number")
    public int todoDeliveryOrders;

    /**
     * Locker address, stored under locker_address and returned by the inherited getReceiverAddress
     * override.
     */
    @SerializedName("locker_address")
    @ColumnInfo(name = "locker_address")
    public String receiverAddress;

    @SerializedName("need_retrieval")
    @ColumnInfo(name = "need_retrieval")
    public int needRetrievalFlag;

    @SerializedName("need_delivery")
    @ColumnInfo(name = "need_delivery")
    public int needDeliveryFlag;

    @SerializedName("geo_lat")
    @ColumnInfo(name = "geo_lat")
    public double geoLat;

    @SerializedName("geo_lng")
    @ColumnInfo(name = "geo_lng")
    public double geoLng;

    @SerializedName(COLUMN_PRIMARY_KEY)
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = COLUMN_PRIMARY_KEY)
    public String deliveryLockerGroupId = "";

    @SerializedName("pending_retrieval_number")
    @ColumnInfo(name = "pending_retrieval_number")
    public int pendingRetrievalNumber;

    public double getGeoLat() {
        return geoLat;
    }

    public double getGeoLng() {
        return geoLng;
    }

    public String getLockerId() {
        return lockerId;
    }

    public String getLockerName() {
        return lockerName;
    }

    public int getNeedDeliveryFlag() {
        return needDeliveryFlag;
    }

    public int getNeedRetrievalFlag() {
        return needRetrievalFlag;
    }

    public int getPendingRetrievalNumber() {
        return pendingRetrievalNumber;
    }

    public int getTodoDeliveryOrders() {
        return todoDeliveryOrders;
    }

    /**
     * Only flag value 2 means delivery is needed; 0, 1 or any other value reads as false.
     * isNeedRetrieval applies the same rule to needRetrievalFlag.
     */
    public boolean isNeedDelivery() {
        return needDeliveryFlag == 2;
    }

    public boolean isNeedRetrieval() {
        return needRetrievalFlag == 2;
    }

    public void setNeedDeliveryFlag(int needDeliveryFlag) {
        this.needDeliveryFlag = needDeliveryFlag;
    }

    public void setNeedRetrievalFlag(int needRetrievalFlag) {
        this.needRetrievalFlag = needRetrievalFlag;
    }

    public void setDeliveryLockerGroupId(@NonNull String deliveryLockerGroupId) {
        this.deliveryLockerGroupId = deliveryLockerGroupId;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLng(double geoLng) {
        this.geoLng = geoLng;
    }

    public void setLockerId(String lockerId) {
        this.lockerId = lockerId;
    }

    public void setLockerName(String lockerName) {
        this.lockerName = lockerName;
    }

    public void setPendingRetrievalNumber(int pendingRetrievalNumber) {
        this.pendingRetrievalNumber = pendingRetrievalNumber;
    }

    public void setTodoDeliveryOrders(int todoDeliveryOrders) {
        this.todoDeliveryOrders = todoDeliveryOrders;
    }

    @NonNull
    public String getDeliveryLockerGroupId() {
        return deliveryLockerGroupId;
    }

    /**
     * The group id stands in as the order id, so code keyed by order id sees one entry per locker
     * group.
     */
    @Override
    public String getOrderId() {
        return deliveryLockerGroupId;
    }

    @Override
    public int getItemType() {
        // Constant 3 for every instance; getOrderInfoStateType below also returns 3.
        return 3;
    }

    /**
     * The final position is the locker's own coordinates, with no fallback. If geo_lat or geo_lng
     * is missing, the value stays 0.0.
     */
    @Override
    public double getFinalGeoLat() {
        return geoLat;
    }

    @Override
    public double getFinalGeoLng() {
        return geoLng;
    }

    @Override
    public int getOrderInfoStateType() {
        return 3;
    }

    @Override
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10395, new Class[0], String.class);
        // reportGroupName is inherited from ExpressDisplayBean; this class declares no such field.
        return proxyResult.isSupported ? (String)proxyResult.result : "DeliveryLockerGroupBean{deliveryLockerGroupId='" + this.deliveryLockerGroupId + '\'' + ", lockerName='" + this.lockerName + '\'' + ", lockerId='" + this.lockerId + '\'' + ", todoDeliveryOrders=" + this.todoDeliveryOrders + ", receiverAddress='" + this.receiverAddress + '\'' + ", needRetrievalFlag=" + this.needRetrievalFlag + ", needDeliveryFlag=" + this.needDeliveryFlag + ", geoLat=" + this.geoLat + ", geoLng=" + this.geoLng + ", pendingRetrievalNumber=" + this.pendingRetrievalNumber + ", reportGroupName='" + this.reportGroupName + '\'' + '}';
    }

    /**
     * Abstract Room DAO bound to this entity. Room generates the implementation, and it inherits
     * what BaseDao declares, typed to DeliveryLockerGroupBean.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<DeliveryLockerGroupBean> {
    }
}
