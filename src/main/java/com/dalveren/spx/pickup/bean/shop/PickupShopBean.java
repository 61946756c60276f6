/*
 * Describes one shop within one pickup task, used in three ways. Gson fills it from server JSON,
 * Room stores it in pickup_task_shop_data keyed by task id plus shop id, and Parcelable carries a
 * subset of fields between Android components. The list, map and object columns are stored through
 * the two declared type converter classes. updateShopData is the one method with logic. After one
 * scan result it moves counts between pending, picked up and on hold, and switches the shop
 * between in-progress and done. It then clamps negative counts to zero and writes the row back
 * through PickupOrderCacheManager.
 */
package com.dalveren.spx.pickup.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.bean.pickup.PickupOperationTime;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Entity(
        tableName = "pickup_task_shop_data",
        primaryKeys = {"pickup_task_id", "shop_id"}
)
@TypeConverters({PickupTaskDetailBean.PickupDataConverter.class, GeneralTypeConverters.class})
public class PickupShopBean implements Parcelable, PickupPersistentEntity {

    // Name of the column that stores shopType, kept as a constant so query text and the annotation
    // share one spelling.
    public static final String COLUMN_TASK_SHOP_TYPE = "task_shop_type";
    // Name of the column that stores pickupTaskShopCacheTime.
    public static final String PICKUP_TASK_SHOP_DATA_CACHE_TIME = "pickup_task_shop_data_cache_time";

    // Returns the stored rr_tag_visible flag. It is named get rather than is, so callers look for
    // it under that name.
    public boolean getRRTagVisible() {
        return rrTagVisible;
    }

    // One record from asf_info_list, stored inside the asfInfoList column through the type
    // converters. It only has the four-argument constructor, which copies each value as given.
    public static class AsfInfo implements Serializable {

        @SerializedName("forward_collected_amount")
        public double forwardCollectedAmount;
        @SerializedName("forward_collection_method")
        public int forwardCollectionMethod;
        @SerializedName("forward_transaction_sn")
        public String forwardTransactionSn;
        @SerializedName("forward_transaction_success_time")
        public long forwardTransactionSuccessTime;

        public AsfInfo(double forwardCollectedAmount, int forwardCollectionMethod, String forwardTransactionSn, long forwardTransactionSuccessTime) {
            this.forwardCollectedAmount = forwardCollectedAmount;
            this.forwardCollectionMethod = forwardCollectionMethod;
            this.forwardTransactionSn = forwardTransactionSn;
            this.forwardTransactionSuccessTime = forwardTransactionSuccessTime;
        }

        public double getForwardCollectedAmount() {
            return forwardCollectedAmount;
        }

        public int getForwardCollectionMethod() {
            return forwardCollectionMethod;
        }

        public String getForwardTransactionSn() {
            return forwardTransactionSn;
        }

        public long getForwardTransactionSuccessTime() {
            return forwardTransactionSuccessTime;
        }
    }

    // Content of to_data. assignedToQuantity is a separate field from the server and is not
    // derived from the size of assignedToList.
    public static class ToInfo implements Serializable {
        @SerializedName("assigned_to_quantity")
        public int assignedToQuantity;
        @SerializedName("assigned_to_list")
        public List<String> assignedToList;

        /**
         * Returns an immutable empty list when assigned_to_list was absent, so callers can loop
         * but must not add to the result.
         */
        public List<String> getAssignedToList() {
            if (assignedToList == null) {
                return Collections.emptyList();
            }
            return assignedToList;
        }

        public int getAssignedToQuantity() {
            return assignedToQuantity;
        }
    }

    // First half of the composite primary key. Room needs primary key fields to be non-null, which
    // is why it is @NonNull.
    @SerializedName("shop_id")
    @ColumnInfo(name = "shop_id")
    @NonNull
    public String shopId;

    @SerializedName("seller_address")
    @ColumnInfo(name = "seller_address")
    public String sellerAddress;

    @SerializedName("seller_name")
    @ColumnInfo(name = "seller_name")
    public String sellerName;

    @SerializedName("seller_contact")
    @ColumnInfo(name = "seller_contact")
    public String sellerContact;

    @SerializedName("customer_type")
    @ColumnInfo(name = "customer_type")
    public int customerType;


    @SerializedName("pending_order_quantity")
    @ColumnInfo(name = "pending_order_quantity")
    public int pendingQuantity;

    @SerializedName("pickedup_order_quantity")
    @ColumnInfo(name = "pickedup_order_quantity")
    public int pickedUpQuantity;

    @SerializedName("on_hold_order_quantity")
    @ColumnInfo(name = "on_hold_order_quantity")
    public int onHoldQuantity;

    //0:pending, 1:done
    @ColumnInfo(name = COLUMN_TASK_SHOP_TYPE)
    public int shopType;

    @SerializedName("pickup_weight")
    @ColumnInfo(name = "pickup_weight")
    public double pickupWeight;

    @SerializedName("pickup_volume")
    @ColumnInfo(name = "pickup_volume")
    public double pickupVolume;

    // The column name uses camelCase while the JSON key uses underscores. Renaming the column
    // changes the Room table schema.
    @SerializedName("asf_info_list")
    @ColumnInfo(name = "asfInfoList")
    public List<AsfInfo> asfInfoList;

    @SerializedName("total_paid_asf_amount")
    @ColumnInfo(name = "total_paid_asf_amount")
    public double totalPaidAsfAmount;

    @SerializedName("to_data")
    @ColumnInfo(name = "toData")
    public ToInfo toData;

    // Second half of the primary key together with shopId. It carries no @SerializedName, so it
    // keeps the Java field name for Gson.
    @NonNull
    @ColumnInfo(name = "pickup_task_id")
    public String taskId;

    @ColumnInfo(name = "driver_id")
    public long driverId;

    @SerializedName("sp_open_hours_today")
    @ColumnInfo(name = "sp_open_hours_today")
    public List<String> todaySpOpenHours;

    // Map keys are Long values. The string lists are stored through the type converters.
    @SerializedName("sp_open_hours_next_week")
    @ColumnInfo(name = "sp_open_hours_next_week")
    public Map<Long, List<String>> nextWeekSpOpenHours;

    @SerializedName("today_operation_time")
    @ColumnInfo(name = "today_operation_time")
    public PickupOperationTime todayOperatingTime;

    @SerializedName("next_week_operation_time")
    @ColumnInfo(name = "next_week_operation_time")
    public Map<Long, PickupOperationTime> nextWeekOperatingTime;

    // Stored under PICKUP_TASK_SHOP_DATA_CACHE_TIME. It has no JSON annotation.
    @ColumnInfo(name = PICKUP_TASK_SHOP_DATA_CACHE_TIME)
    public long pickupTaskShopCacheTime;

    // @Ignore keeps this out of the Room table, and writeToParcel does not write it either. A row
    // loaded from the database or a parcel therefore always starts with false.
    @Ignore
    public boolean isExpanded;

    @SerializedName("rr_tag_visible")
    @ColumnInfo(name = "rr_tag_visible")
    public boolean rrTagVisible;

    // Returns an immutable empty list when no ASF records exist, so callers must not modify the
    // result.
    public List<AsfInfo> getAsfInfoList() {
        if (asfInfoList == null) {
            return Collections.emptyList();
        }
        return asfInfoList;
    }

    public int getCustomerType() {
        return customerType;
    }

    // Backed by doneShopCount, which is declared further down and also changed by updateShopData.
    public int getDoneShopCount() {
        return doneShopCount;
    }

    public long getDriverId() {
        return driverId;
    }

    // Backed by inProgressShopCount, which updateShopData decrements when a shop becomes done.
    public int getInProgressShopCount() {
        return inProgressShopCount;
    }

    // Falls back to an immutable empty map. The similar getNextWeekSpOpenHours below has no
    // fallback and can return null.
    public Map<Long, PickupOperationTime> getNextWeekOperatingTime() {
        if (nextWeekOperatingTime == null) {
            return Collections.emptyMap();
        }
        return nextWeekOperatingTime;
    }

    // No fallback, so callers must handle null, as the annotation says.
    @Nullable
    public Map<Long, List<String>> getNextWeekSpOpenHours() {
        return nextWeekSpOpenHours;
    }

    public int getOnHoldQuantity() {
        return onHoldQuantity;
    }

    public int getPendingQuantity() {
        return pendingQuantity;
    }

    public int getPickedUpQuantity() {
        return pickedUpQuantity;
    }

    public long getPickupTaskShopCacheTime() {
        return pickupTaskShopCacheTime;
    }

    public double getPickupVolume() {
        return pickupVolume;
    }

    public double getPickupWeight() {
        return pickupWeight;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerContact() {
        return sellerContact;
    }

    public String getSellerName() {
        return sellerName;
    }

    @NonNull
    public String getShopId() {
        return shopId;
    }

    public int getShopType() {
        return shopType;
    }

    @NonNull
    public String getTaskId() {
        return taskId;
    }

    public ToInfo getToData() {
        return toData;
    }

    public PickupOperationTime getTodayOperatingTime() {
        return todayOperatingTime;
    }

    // Returns null when sp_open_hours_today was absent.
    @Nullable
    public List<String> getTodaySpOpenHours() {
        return todaySpOpenHours;
    }

    public double getTotalPaidAsfAmount() {
        return totalPaidAsfAmount;
    }

    // Reflects only in-memory state, because the field is neither stored nor parcelled.
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setAsfInfoList(List<AsfInfo> asfInfoList) {
        this.asfInfoList = asfInfoList;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    // Sets the count directly, with none of the clamping that updateShopData applies.
    public void setDoneShopCount(int doneShopCount) {
        this.doneShopCount = doneShopCount;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setInProgressShopCount(int inProgressShopCount) {
        this.inProgressShopCount = inProgressShopCount;
    }

    public void setNextWeekOperatingTime(Map<Long, PickupOperationTime> nextWeekOperatingTime) {
        this.nextWeekOperatingTime = nextWeekOperatingTime;
    }

    public void setNextWeekSpOpenHours(Map<Long, List<String>> nextWeekSpOpenHours) {
        this.nextWeekSpOpenHours = nextWeekSpOpenHours;
    }

    public void setOnHoldQuantity(int onHoldQuantity) {
        this.onHoldQuantity = onHoldQuantity;
    }

    public void setPendingQuantity(int pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public void setPickedUpQuantity(int pickedUpQuantity) {
        this.pickedUpQuantity = pickedUpQuantity;
    }

    public void setPickupTaskShopCacheTime(long pickupTaskShopCacheTime) {
        this.pickupTaskShopCacheTime = pickupTaskShopCacheTime;
    }

    public void setPickupVolume(double pickupVolume) {
        this.pickupVolume = pickupVolume;
    }

    public void setPickupWeight(double pickupWeight) {
        this.pickupWeight = pickupWeight;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerContact(String sellerContact) {
        this.sellerContact = sellerContact;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    // Takes a plain String although the field is @NonNull and part of the primary key. Passing
    // null here would break that key.
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setTaskId(@NonNull String taskId) {
        this.taskId = taskId;
    }

    public void setToData(ToInfo toData) {
        this.toData = toData;
    }

    public void setTodayOperatingTime(PickupOperationTime todayOperatingTime) {
        this.todayOperatingTime = todayOperatingTime;
    }

    public void setTodaySpOpenHours(List<String> todaySpOpenHours) {
        this.todaySpOpenHours = todaySpOpenHours;
    }

    public void setTotalPaidAsfAmount(double totalPaidAsfAmount) {
        this.totalPaidAsfAmount = totalPaidAsfAmount;
    }

    // Stored column with no JSON name. updateShopData increments it by one each time a shop
    // reaches zero pending orders.
    @ColumnInfo(name = "done_shop_count")
    public int doneShopCount;

    // Stored column with no JSON name. updateShopData decrements it, and never lets it go below
    // zero, when a shop reaches zero pending orders.
    @ColumnInfo(name = "in_progress_shop_count")
    public int inProgressShopCount;

    // Records one scanned order. isDone true adds one picked up, false adds one on hold, and
    // either way pending drops by one. For example, with pending 1, pickedUp 3, inProgress 2 and
    // done 5, a call with true gives pickedUp 4, pending 0, inProgress 1, done 6 and shopType 1,
    // then saves the row. With pending 3, a call with false gives onHold plus one, pending 2 and
    // shopType 0. A call with pending already 0 makes it -1, still takes the done branch, and is
    // reset to 0 afterwards.
    public void updateShopData(boolean isDone) {
        if (isDone) {
            pickedUpQuantity++;
        } else {
            onHoldQuantity++;
        }
        // 待揽件 -1
        pendingQuantity--;
        // pending为0的话 则将shop从进行中 移动到 已完成区域
        if (pendingQuantity <= 0) {
            // 进行中 的数量 减一
            inProgressShopCount--;
            // Keeps the in-progress count from going below zero when a shop is moved to done more
            // than once.
            if (inProgressShopCount < 0) {
                LegacyLogUtils.logDebug(" updateShopData inProgressShopCount < 0");
                inProgressShopCount = 0;
            }
            // 已完成 商家数量 加一
            doneShopCount++;
            // 1 is the done value of shopType. This is the same value stored in the task_shop_type
            // column.
            setShopType(1);
        } else {
            // 进行中
            setShopType(0);
        }
        // 万一pending为负数... 归0
        if (pendingQuantity < 0) {
            // This clamp runs after the branch above, so a pending count that went negative still
            // selects the done branch before it is reset to 0.
            LegacyLogUtils.logDebug(" updateShopData pendingQuantity < 0");
            pendingQuantity = 0;
        }
        // 更新到数据库
        PickupOrderCacheManager.updatePickupShop(this);
    }


    // Returns 0 because the parcel holds only strings, ints and doubles, with no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Room generates the implementation from the @Dao annotation. Its operations come from BaseDao
    // typed to this entity.
    @Dao
    public static abstract class DefaultDao extends BaseDao<PickupShopBean> {
        // 不要在这里添加任何东西
    }

    // Writes only nine fields, and their order must match the Parcel constructor exactly. Fields
    // not written, such as taskId, driverId, shopType and the lists, come back as Java defaults
    // (null, 0 or false). As a result, a parcelled copy has a null taskId despite @NonNull.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(sellerName);
        dest.writeString(sellerAddress);
        dest.writeString(sellerContact);
        dest.writeInt(pendingQuantity);
        dest.writeInt(pickedUpQuantity);
        dest.writeInt(onHoldQuantity);
        dest.writeDouble(pickupWeight);
        dest.writeDouble(pickupVolume);
    }

    // No-argument constructor that Room and Gson can use to create instances before filling the
    // fields.
    public PickupShopBean() {
    }

    // Reads the values in the same order writeToParcel writes them. Any change to one method must
    // be mirrored in the other.
    public PickupShopBean(Parcel in) {
        shopId = in.readString();
        sellerName = in.readString();
        sellerAddress = in.readString();
        sellerContact = in.readString();
        pendingQuantity = in.readInt();
        pickedUpQuantity = in.readInt();
        onHoldQuantity = in.readInt();
        pickupWeight = in.readDouble();
        pickupVolume = in.readDouble();

    }

    // Android looks up this static CREATOR field to rebuild parcelled instances. It delegates to
    // the Parcel constructor.
    public static final Creator<PickupShopBean> CREATOR = new Creator<PickupShopBean>() {
        @Override
        public PickupShopBean createFromParcel(Parcel source) {
            return new PickupShopBean(source);
        }

        @Override
        public PickupShopBean[] newArray(int size) {
            return new PickupShopBean[size];
        }
    };
}
