/*
 * Pickup task detail record that serves three roles: Gson fills it from a server response, Room
 * stores it as a row of pickup_task_cache_data, and OfflineSyncManager handles it as a sync item
 * keyed by taskId. The order lists and id lists are @Ignore, so a cached row keeps only counts,
 * flags, times and the JSON-converted toData; lists must be fetched again or set by hand after a
 * cache load. Most list getters turn a null field into an empty list, but the handover order, task
 * id and task quantity lists can come back null. The scan update methods change the counts in
 * place, clamp them at zero and then write the whole bean back through
 * PickupTaskCacheManager.updateTaskDetail.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.config.PickupTagBean;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.bean.pickup.SmartPickupStyle;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 【Model】取件任务详情数据，从服务器返回的数据
 */
@Entity(tableName = "pickup_task_cache_data")
@TypeConverters({PickupTaskDetailBean.PickupDataConverter.class, GeneralTypeConverters.class})
public class PickupTaskDetailBean extends PickupTaskBean implements Serializable, OfflineSyncManager.SyncItem {
    // The only handoverOngoingFlag value that isHandoverOngoing treats as ongoing; every other
    // value, 0 included, counts as not ongoing.
    public static final int HAND_OVER_ONGOING = 2;
    // Column names are kept as constants and reused by the @ColumnInfo annotations below, so any
    // query string built from them matches the real column names.
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_HAVE_TASK_DETAIL_FLAG = "task_detail_data_flag";
    public static final String COLUMN_HAVE_TASK_SHOP_DATA_FLAG = "task_shop_data_flag";
    public static final String PICKUP_TASK_DETAIL_CACHE_TIME = "pickup_task_detail_cache_time";

    // Room converters that store complex fields as JSON text in one column; the entity registers
    // this class through @TypeConverters, next to GeneralTypeConverters. Each to-string method
    // pairs with a from-string method of the same type.
    public static class PickupDataConverter {

        @TypeConverter
        public String asfInfoListToString(@NonNull final List<PickupShopBean.AsfInfo> source) {
            return JsonUtils.toJson(source);
        }

        @TypeConverter
        public String toInfoToString(@NonNull final PickupShopBean.ToInfo source) {
            return JsonUtils.toJson(source);
        }

        @TypeConverter
        public List<PickupShopBean.AsfInfo> stringToasfInfoList(String source) {
            // The anonymous TypeToken subclass keeps the full generic type List<AsfInfo> at
            // runtime, which a plain class literal would lose to erasure; the cast is unchecked
            // and trusts JsonUtils to build that type.
            return (List<PickupShopBean.AsfInfo>) JsonUtils.fromJsonType(source, new TypeToken<List<PickupShopBean.AsfInfo>>() {
            }.getType());
        }

        @TypeConverter
        public PickupShopBean.ToInfo stringToToInfo(String source) {
            // ToInfo is not generic, so a plain class literal is enough here, unlike the two list
            // converters.
            return JsonUtils.fromJson(source, PickupShopBean.ToInfo.class);
        }

        /**
         * Converter pair for PickupTagBean lists, built the same way as the AsfInfo pair above.
         */
        @TypeConverter
        public String tagListToString(@NonNull final List<PickupTagBean> source) {
            return JsonUtils.toJson(source);
        }

        @TypeConverter
        public List<PickupTagBean> stringToTagList(String source) {
            // Same TypeToken approach as stringToasfInfoList, so the result holds PickupTagBean
            // elements rather than untyped maps.
            return (List<PickupTagBean>) JsonUtils.fromJsonType(source, new TypeToken<List<PickupTagBean>>() {
            }.getType());
        }
    }

    /**
     * 待取件的订单列表
     */
    @Ignore
    @SerializedName("pending_order_list")
    public List<PickupOrderBean> pendingOrderList;

    /**
     * 已取件的订单列表
     */
    @Ignore
    @SerializedName("pickedup_order_list")
    public List<PickupOrderBean> pickedUpOrderList;

    /**
     * 已取件和已交接的订单列表
     */
    @Ignore
    @SerializedName("pickedup_dropoff_order_list")
    public List<PickupOrderBean> pickedUpTotalOrderList;

    /**
     * 挂起的订单列表
     */
    @Ignore
    @SerializedName("on_hold_order_list")
    public List<PickupOrderBean> onHoldOrderList;


    /**
     * 挂起订单的数量
     */
    @ColumnInfo(name = "on_hold_order_quantity")
    @SerializedName("on_hold_order_quantity")
    public int onHoldOrderQuantity;

    /**
     * 已取件或者已交接的订单数量
     */
    @ColumnInfo(name = "pickedup_dropoff_order_quantity")
    @SerializedName("pickedup_dropoff_order_quantity")
    public int pickedUpTotalOrderQuantity;

    /**
     * 异常订单列表
     */
    @Ignore
    @SerializedName("abnormal_order_list")
    public List<PickupOrderBean> abnormalOrderList;

    /**
     * 已交接的订单列表
     */
    @Ignore
    @SerializedName("handedover_dropoff_order_list")
    public List<PickupOrderBean> handedOverTotalOrderList;

    /**
     * 我的入库列表
     */
    @Ignore
    @SerializedName("inbounded_dropoff_order_list")
    public List<PickupOrderBean> inboundedTotalOrderList;

    /**
     * 交接hand over 应该挂起集合
     */
    @Ignore
    @SerializedName("handover_order_onhold_list")
    public List<PickupOrderBean> handoverOnholdList;

    /**
     * 交接hand over 应该已交接的列表
     */
    @Ignore
    @SerializedName("handover_order_list")
    public List<PickupOrderBean> handoverOrderList;

    /**
     * 取件任务ID列表
     */
    @Ignore
    @SerializedName("pickup_task_id_list")
    public List<String> pickupTaskIdList;

    /**
     * 是否有task detail data
     */
    @ColumnInfo(name = COLUMN_HAVE_TASK_DETAIL_FLAG)
    public boolean isHaveDetailData;

    /**
     * 是否有shop data
     */
    @ColumnInfo(name = COLUMN_HAVE_TASK_SHOP_DATA_FLAG)
    public boolean isHaveShopData;

    /**
     * 是否有task order detail data
     */
    @ColumnInfo(name = "is_have_order_detail")
    public boolean isHaveOrderDetail;

    /**
     * 是否为当天第一个任务
     */
    @ColumnInfo(name = "isFirstTaskOfTheDate")
    public boolean isFirstTaskOfTheDate = false;

    /**
     * SmartPickup任务样式
     */
    @Ignore
    public SmartPickupStyle mSmartPickupTaskStyle;

    /**
     * to data 信息
     */
    @SerializedName("to_data")
    public PickupShopBean.ToInfo toData;

    /**
     * 交接时挂起的订单数量
     */
    @ColumnInfo(name = "handover_order_onhold_quantity")
    @SerializedName("handover_order_onhold_quantity")
    public int handoverOrderOnholdQuantity;
    // Handover order count, persisted and read from the server key of the same name;
    // setPickupTaskDetailInfo copies it together with handoverOrderOnholdQuantity.
    @ColumnInfo(name = "handover_order_quantity")
    @SerializedName("handover_order_quantity")
    public int handoverOrderQuantity;

    /**
     * 包含的task数量
     */
    @ColumnInfo(name = "pickup_task_quantity")
    @SerializedName("pickup_task_quantity")
    public int pickupTaskQuantity;

    /**
     * 包含的各任务数量列表
     */
    @SerializedName("pickup_task_list")
    @Ignore()
    public List<PickupTaskQuantityBean> pickupTaskList;

    /**
     * 交接业务--transfer_task_id_list
     */
    @Ignore
    @SerializedName("transfer_task_id_list")
    public List<String> transferTaskIdList;

    /**
     * 交接业务--transfer_order_quantity
     */
    @ColumnInfo(name = "transfer_order_quantity")
    @SerializedName("transfer_order_quantity")
    public int transferOrderCount;

    /**
     * 交接业务--handover_flag
     */
    @ColumnInfo(name = "handover_flag")
    @SerializedName("handover_flag")
    public int handoverOngoingFlag;


    /**
     * previous_sequence_task_end_flag
     */
    @ColumnInfo(name = "previous_sequence_task_end_flag")
    @SerializedName("previous_sequence_task_end_flag")
    public int previousTaskEndFlag;


    /**
     * 服务器下发限制时间
     */
    @ColumnInfo(name = "display_pickup_window")
    @SerializedName("display_pickup_window")
    public String displayPickupWindow;

    /**
     * 任务缓存时间
     */
    @ColumnInfo(name = PICKUP_TASK_DETAIL_CACHE_TIME)
    public long pickupTaskDetailCacheTime;


    // Stored under COLUMN_DRIVER_ID and set only through setDriverId; it has no @SerializedName.
    @ColumnInfo(name = COLUMN_DRIVER_ID)
    public long driverId;

    // Not a column, so it is back to 0 after a cache load; zero or less means unset, and
    // getOriginOnePageOrderQuantity(list) then falls back to the page size.
    @Ignore
    public int originOnePageOrderQuantity;
    // Persisted under the column "failCount" and changed only through setFailCount.
    @ColumnInfo(name = "failCount")
    public int failCount;
    // Not a column, so a row read back from the cache keeps the initializer value true, whatever
    // the server sent earlier.
    @Ignore
    @SerializedName("trip_display_flag")
    public boolean tripDisplayFlag = true;
    // Server-provided and not persisted, so it is null on any bean loaded from the cache.
    @Ignore
    @SerializedName("trip_start_time")
    public String tripStartTime;

    public String getDisplayPickupWindow() {
        return displayPickupWindow;
    }

    public long getDriverId() {
        return driverId;
    }

    public PickupShopBean.ToInfo getToData() {
        return toData;
    }

    // A null field gives the shared Collections.emptyList(), which cannot be modified; a set field
    // returns the live list, so changes made by the caller change this bean.
    @NonNull
    public List<PickupOrderBean> getAbnormalOrderList() {
        if (abnormalOrderList == null) {
            return Collections.emptyList();
        }
        return abnormalOrderList;
    }

    @NonNull
    public List<PickupOrderBean> getHandedOverTotalOrderList() {
        if (handedOverTotalOrderList == null) {
            return Collections.emptyList();
        }
        return handedOverTotalOrderList;
    }

    @NonNull
    public List<PickupOrderBean> getInboundedTotalOrderList() {
        if (inboundedTotalOrderList == null) {
            return Collections.emptyList();
        }
        return inboundedTotalOrderList;
    }

    // Same null handling as the other list getters, though it lacks the @NonNull annotation.
    public List<PickupOrderBean> getHandoverOnholdList() {
        if (handoverOnholdList == null) {
            return Collections.emptyList();
        }
        return handoverOnholdList;
    }

    // Unlike most list getters this one returns the raw field, so callers must handle null.
    public List<PickupOrderBean> getHandoverOrderList() {
        return handoverOrderList;
    }

    public void setHandoverOrderList(List<PickupOrderBean> handoverOrderList) {
        this.handoverOrderList = handoverOrderList;
    }

    @NonNull
    public List<PickupOrderBean> getOnHoldOrderList() {
        if (onHoldOrderList == null) {
            return Collections.emptyList();
        }
        return onHoldOrderList;
    }

    // Copies the summary counts, totals, weights, volumes, cutoff, version, flags and toData from
    // mBean, which must not be null. It does not copy the order lists, id lists, driverId, cache
    // time, failCount, isHaveOrderDetail or the handover and previous-task flags, so the lists
    // this bean already holds stay as they are while its figures refresh.
    public void setPickupTaskDetailInfo(PickupTaskDetailBean mBean) {
        this.pendingQuantity = mBean.pendingQuantity;
        this.pickUpQuantity = mBean.pickUpQuantity;
        this.onHoldOrderQuantity = mBean.onHoldOrderQuantity;
        this.dropOffQuantity = mBean.dropOffQuantity;
        this.totalCash = mBean.totalCash;
        this.totalSettlement = mBean.totalSettlement;
        this.taskVersion = mBean.taskVersion;
        this.customerCount = mBean.customerCount;
        this.isHaveDetailData = mBean.isHaveDetailData;
        this.isHaveShopData = mBean.isHaveShopData;
        this.toData = mBean.toData;
        this.pickedUpTotalOrderQuantity = mBean.pickedUpTotalOrderQuantity;
        this.handoverOrderOnholdQuantity = mBean.handoverOrderOnholdQuantity;
        this.handoverOrderQuantity = mBean.handoverOrderQuantity;
        this.pickupTaskQuantity = mBean.pickupTaskQuantity;
        this.cutoffTime = mBean.cutoffTime;
        this.pendingWeight = mBean.pendingWeight;
        this.pendingVolume = mBean.pendingVolume;
        this.pickupWeight = mBean.pickupWeight;
        this.pickupVolume = mBean.pickupVolume;
    }

    // Any positive previousTaskEndFlag gives true; 0 and negative values give false.
    public boolean isAllowPreviousTaskDisable() {
        return previousTaskEndFlag > 0;
    }

    public int getOnHoldOrderQuantity() {
        return onHoldOrderQuantity;
    }

    // Reads pendingQuantity, the inherited field that the scan update methods decrement.
    public int getPendingOrderQuantity() {
        return pendingQuantity;
    }

    public int getPickUpOrderQuantity() {
        return pickUpQuantity;
    }

    // Overwrites the inherited pickUpQuantity directly; updateTaskDetailWhenOfflineScan increments
    // the same field.
    public void setPickUpOrderQuantity(int pickupCount) {
        this.pickUpQuantity = pickupCount;
    }

    public int getDropOffOrderQuantity() {
        return dropOffQuantity;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    @NonNull
    public List<PickupOrderBean> getPendingOrderList() {
        if (pendingOrderList == null) {
            return Collections.emptyList();
        }
        return pendingOrderList;
    }

    public void setPendingOrderList(List<PickupOrderBean> pendingOrderList) {
        this.pendingOrderList = pendingOrderList;
    }

    @NonNull
    public List<PickupOrderBean> getPickedUpOrderList() {
        if (pickedUpOrderList == null) {
            return Collections.emptyList();
        }
        return pickedUpOrderList;
    }

    public void setPickedUpOrderList(List<PickupOrderBean> pickedUpOrderList) {
        this.pickedUpOrderList = pickedUpOrderList;
    }

    public int getPickedUpTotalOrderQuantity() {
        return pickedUpTotalOrderQuantity;
    }

    @NonNull
    public List<PickupOrderBean> getPickedUpTotalOrderList() {
        if (pickedUpTotalOrderList == null) {
            return Collections.emptyList();
        }
        return pickedUpTotalOrderList;
    }

    public boolean isHaveDetailData() {
        return isHaveDetailData;
    }

    public void setHaveDetailData(boolean haveDetailData) {
        isHaveDetailData = haveDetailData;
    }

    public boolean isHaveShopData() {
        return isHaveShopData;
    }

    public void setHaveShopData(boolean haveShopData) {
        isHaveShopData = haveShopData;
    }

    public void setHaveOrderDetail(boolean haveOrderDetail) {
        isHaveOrderDetail = haveOrderDetail;
    }

    public boolean isHaveOrderDetail() {
        return isHaveOrderDetail;
    }

    public boolean isFirstTaskOfTheDate() {
        return isFirstTaskOfTheDate;
    }

    public void setFirstTaskOfTheDate(boolean firstTaskOfTheDate) {
        isFirstTaskOfTheDate = firstTaskOfTheDate;
    }

    public SmartPickupStyle getSmartPickupTaskStyle() {
        return mSmartPickupTaskStyle;
    }

    public void setSmartPickupTaskStyle(SmartPickupStyle tripListBean) {
        this.mSmartPickupTaskStyle = tripListBean;
    }

    public int getHandoverOrderOnholdQuantity() {
        return handoverOrderOnholdQuantity;
    }

    public int getHandoverOrderQuantity() {
        return handoverOrderQuantity;
    }

    public void setPickupTaskIdList(List<String> mixPickupTaskQuantity) {
        this.pickupTaskIdList = mixPickupTaskQuantity;
    }

    public List<String> getPickupTaskIdList() {
        return pickupTaskIdList;
    }

    public int getPickupTaskQuantity() {
        return pickupTaskQuantity;
    }

    // A null field gives a fresh ArrayList on each call, so items added to that result are lost; a
    // set field returns the live list.
    public List<String> getTransferTaskIdList() {
        return transferTaskIdList == null ? new ArrayList<String>() : transferTaskIdList;
    }

    public void setTransferTaskIdList(List<String> transferTaskIdList) {
        this.transferTaskIdList = transferTaskIdList;
    }

    public int getTransferOrderCount() {
        return transferOrderCount;
    }

    // Returns the raw field, which may be null when the response had no pickup_task_list and is
    // always null after a cache load, since the field is @Ignore.
    public List<PickupTaskQuantityBean> getPickupTaskList() {
        return pickupTaskList;
    }

    // Takes the shop built by the superclass and, when isPupTask() is false and a shop exists,
    // attaches this bean's toData to it. This changes the returned shop object itself, and a null
    // shop is passed through unchanged.
    @Nullable
    @Override
    public PickupShopBean getShopFromTask() {
        PickupShopBean pickupShopBean = super.getShopFromTask();
        if (!isPupTask() && pickupShopBean != null) {
            pickupShopBean.setToData(toData);
        }
        return pickupShopBean;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setPickupTaskQuantity(int pickupTaskQuantity) {
        this.pickupTaskQuantity = pickupTaskQuantity;
    }

    public void setHandoverOrderQuantity(int handoverOrderQuantity) {
        this.handoverOrderQuantity = handoverOrderQuantity;
    }

    public void setHandoverOrderOnholdQuantity(int handoverOrderOnholdQuantity) {
        this.handoverOrderOnholdQuantity = handoverOrderOnholdQuantity;
    }

    public void setTransferOrderCount(int count) {
        this.transferOrderCount = count;
    }

    public void setAbnormalOrderList(List<PickupOrderBean> abnormalOrderList) {
        this.abnormalOrderList = abnormalOrderList;
    }

    public void setOnHoldOrderList(List<PickupOrderBean> onHoldOrderList) {
        this.onHoldOrderList = onHoldOrderList;
    }

    public void setOnHoldOrderQuantity(int onHoldOrderQuantity) {
        this.onHoldOrderQuantity = onHoldOrderQuantity;
    }
    public long getPickupTaskDetailCacheTime() {
        return pickupTaskDetailCacheTime;
    }

    public void setPickupTaskDetailCacheTime(long pickupTaskDetailCacheTime) {
        this.pickupTaskDetailCacheTime = pickupTaskDetailCacheTime;
    }

    public boolean isTripDisplayFlag() {
        return tripDisplayFlag;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    // A stored value above zero wins, e.g. 20 returns 20 whatever the page holds. Otherwise the
    // size of newPageList is used, e.g. stored 0 with 15 items gives 15, and 0 is returned when
    // isCollectionEmpty reports the list empty.
    public int getOriginOnePageOrderQuantity(@Nullable List<CheckedItem<PickupOrderBean>> newPageList) {
        if (originOnePageOrderQuantity <= 0) {
            return !StringCheckUtil.isCollectionEmpty(newPageList) ? newPageList.size() : 0;
        }
        return originOnePageOrderQuantity;
    }

    public int getOriginOnePageOrderQuantity() {
        return originOnePageOrderQuantity;
    }

    public void setOriginOnePageOrderQuantity(int originOnePageOrderQuantity) {
        this.originOnePageOrderQuantity = originOnePageOrderQuantity;
    }

    // Formats the inherited cTime as yyyy/MM/dd, passing false as the last FormatUtils flag where
    // getToHandoverDateTimeString passes true.
    public String getDateTimeString() {
        return FormatUtils.formatUnixTimeZone(this.cTime, "yyyy/MM/dd", false);
    }

    public String getToHandoverDateTimeString() {
        return FormatUtils.formatUnixTimeZone(this.getToHandoverTime(), "yyyy/MM/dd", true);
    }

    // Exact match against HAND_OVER_ONGOING, so a flag of 1 or 3 reads as not ongoing.
    public boolean isHandoverOngoing() {
        return handoverOngoingFlag == HAND_OVER_ONGOING;
    }

    @Override
    public String toString() {
        // Prints every list in full through its own toString, so the output grows with the number
        // of orders held.
        return "PickupTaskDetailBean{" +
                "onHoldOrderQuantity=" + onHoldOrderQuantity +
                ", pickedUpTotalOrderQuantity=" + pickedUpTotalOrderQuantity +
                ", pendingOrderList=" + pendingOrderList +
                ", pickedUpOrderList=" + pickedUpOrderList +
                ", pickedUpTotalOrderList=" + pickedUpTotalOrderList +
                ", onHoldOrderList=" + onHoldOrderList +
                ", abnormalOrderList=" + abnormalOrderList +
                ", handedOverTotalOrderList=" + handedOverTotalOrderList +
                ", inboundedTotalOrderList=" + inboundedTotalOrderList +
                ", handoverOnholdList=" + handoverOnholdList +
                ", handoverOrderList=" + handoverOrderList +
                ", pickupTaskIdList=" + pickupTaskIdList +
                ", mSmartPickupTaskStyle=" + mSmartPickupTaskStyle +
                ", handoverOrderOnholdQuantity=" + handoverOrderOnholdQuantity +
                ", handoverOrderQuantity=" + handoverOrderQuantity +
                ", pickupTaskQuantity=" + pickupTaskQuantity +
                ", pickupTaskList=" + pickupTaskList +
                ", toData=" + toData +
                ", transferTaskIdList=" + transferTaskIdList +
                ", transferOrderCount=" + transferOrderCount +
                ", handoverOngoingFlag=" + handoverOngoingFlag +
                ", previousTaskEndFlag=" + previousTaskEndFlag +
                ", displayPickupWindow=" + displayPickupWindow +
                ", pickupTaskDetailCacheTime=" + pickupTaskDetailCacheTime +
                ", driverId=" + driverId +
                ", isHaveDetailData=" + isHaveDetailData +
                ", isHaveShopData=" + isHaveShopData +
                ", isHaveOrderDetail=" + isHaveOrderDetail +
                ", failCount=" + failCount +
                ", isFirstTaskOfTheDate=" + isFirstTaskOfTheDate +
                ", originOnePageOrderQuantity=" + originOnePageOrderQuantity +
                '}';
    }

    /**
     * 当我混扫订单返回的时候，更新taskDetail的数据
     */
    @WorkerThread
    public void updateTaskDetailWhenMixScan(boolean isHaveOrderDetailData) {
        // An order that already has detail data comes off the on-hold count; any other order comes
        // off the pending count. Only one of the two counts drops per call.
        if (isHaveOrderDetailData) {
            onHoldOrderQuantity--;
        } else {
            pendingQuantity--;
        }
        // Stops a count going negative when scans arrive after it reached zero, e.g. pending 0 and
        // a scan without detail gives -1, which is logged and reset to 0.
        if (onHoldOrderQuantity < 0) {
            LogUtils.log(" updateTaskDetailWhenMixScan onHoldOrderQuantity < 0");
            onHoldOrderQuantity = 0;
        }
        if (pendingQuantity < 0) {
            LogUtils.log(" updateTaskDetailWhenMixScan pendingQuantity < 0");
            pendingQuantity = 0;
        }
        // The write happens after clamping, so the cache never stores a negative count; the call
        // does cache I/O, hence the @WorkerThread annotation.
        PickupTaskCacheManager.updateTaskDetail(this);
    }

    @WorkerThread
    public void updateTaskDetailWhenOfflineScan(boolean isHaveOrderDetailData, boolean isDropOff) {
        // Same on-hold or pending decrement as updateTaskDetailWhenMixScan, followed by an
        // increment of the matching done count.
        if (isHaveOrderDetailData) {
            onHoldOrderQuantity--;
        } else {
            pendingQuantity--;
        }

        // A drop-off scan raises dropOffQuantity and any other scan raises pickUpQuantity, e.g.
        // onHold 1 with detail data and isDropOff false ends as onHold 0 and pickUp one higher.
        // These increments are not clamped.
        if (isDropOff) {
            dropOffQuantity++;
        } else {
            pickUpQuantity++;
        }

        // Clamp and log as in updateTaskDetailWhenMixScan, applied only to the two decremented
        // counts.
        if (onHoldOrderQuantity < 0) {
            LogUtils.log(" updateTaskDetailWhenOfflineScan onHoldOrderQuantity < 0");
            onHoldOrderQuantity = 0;
        }
        if (pendingQuantity < 0) {
            LogUtils.log(" updateTaskDetailWhenOfflineScan pendingQuantity < 0");
            pendingQuantity = 0;
        }
        // Persists the adjusted counts so they survive while the device is offline; it must run
        // off the main thread.
        PickupTaskCacheManager.updateTaskDetail(this);
    }

    // Gives superclass and sync callers the detail-level on-hold count rather than any inherited
    // value.
    @Override
    public int getOnHoldQuantity() {
        return onHoldOrderQuantity;
    }


    // The sync item id is the task id, so two beans for the same task count as the same sync item.
    @Override
    public String getUniqueId() {
        return taskId;
    }

    // Freeze time is not tuned per bean; it comes from SyncItemDefaults for this item.
    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    // Room DAO with no methods of its own; all of its operations come from BaseDao typed to this
    // entity.
    @Dao
    public static abstract class DefaultDao extends BaseDao<PickupTaskDetailBean> {
    }
}
