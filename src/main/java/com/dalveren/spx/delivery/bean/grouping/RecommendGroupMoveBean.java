/*
 * Records group operations for one business id. It is stored in the delivery_grouping_move_record
 * table, which carries both LiteOrm and Room annotations, and it is also serialized by Gson. The
 * database keeps a single operate_time and operate_group per row, while the JSON keys operate_time
 * and operate_group carry the two ORM-ignored lists instead. Callers append to those lists with
 * addOperateTime and addOperateGroupData, and the list getters return an empty list while none was
 * set. DefaultDao gives Room a DAO built on BaseDao.
 */
package com.dalveren.spx.delivery.bean.grouping;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.base.manager.AccountManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Table("delivery_grouping_move_record")
@Entity(tableName = "delivery_grouping_move_record")
public class RecommendGroupMoveBean implements Serializable, DeliveryPersistentEntity, ISingleNumberPKEntity {

    public static final String COLUMN_PRIMARY_KEY = "business_id";
    public static final String COLUMN_OPERATE_TIME = "operate_time";

    public static ChangeQuickRedirect changeQuickRedirect;

    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @ColumnInfo(name = "id")
    @androidx.room.PrimaryKey(autoGenerate = true)
    public long id;

    @SerializedName("business_id")
    @Column(COLUMN_PRIMARY_KEY)
    @ColumnInfo(name = "business_id")
    public String businessId;

    @SerializedName("driver_name")
    @Column("driver_name")
    @ColumnInfo(name = "driver_name")
    public String driverName;

    //操作时间戳
    @Column(COLUMN_OPERATE_TIME)
    @ColumnInfo(name = "operate_time")
    public long operateTime;

    //操作的分组id
    @Column("operate_group")
    @ColumnInfo(name = "operate_group")
    public String operateGroup;

    //操作时间列表，不入库，按 operate_time 序列化
    @SerializedName("operate_time")
    @Ignore
    @androidx.room.Ignore
    public List<Long> operateTimeList;

    //操作分组列表，不入库，按 operate_group 序列化
    @SerializedName("operate_group")
    @Ignore
    @androidx.room.Ignore
    public List<String> operateGroupList;


    public RecommendGroupMoveBean() {
    }

    /**
     * Reads the driver name from AccountManager once, at construction, so later account changes do
     * not update it. operateTime stays 0.
     */
    @androidx.room.Ignore
    public RecommendGroupMoveBean(String businessId) {
        this.businessId = businessId;
        this.driverName = AccountManager.getInstance().getName();
    }

    @androidx.room.Ignore
    public RecommendGroupMoveBean(String businessId, long operateTime, String operateGroup) {
        this.businessId = businessId;
        this.operateTime = operateTime;
        this.operateGroup = operateGroup;
        this.driverName = AccountManager.getInstance().getName();
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getDriverName() {
        return driverName;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getOperateGroup() {
        return operateGroup;
    }

    public long getOperateTime() {
        return operateTime;
    }

    /**
     * Returns the live list once it is set, but an immutable empty list while it is null. Adding
     * to the result before any addOperateGroupData call therefore throws
     * UnsupportedOperationException.
     */
    public List<String> getOperateGroupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3518, new Class[0], List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        return operateGroupList== null ? Collections.<String>emptyList() : operateGroupList;
    }

    /**
     * Follows the same null rule as getOperateGroupList, so append through addOperateTime rather
     * than through the returned list.
     */
    public List<Long> getOperateTimeList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3516, new Class[0], List.class);
        if (result.isSupported) {
            return (List<Long>) result.result;
        }
        return operateTimeList== null ? Collections.<Long>emptyList() : operateTimeList;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public void setOperateGroup(String operateGroup) {
        this.operateGroup = operateGroup;
    }

    public void setOperateGroupList(List<String> operateGroupList) {
        this.operateGroupList = operateGroupList;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperateTimeList(List<Long> operateTimeList) {
        this.operateTimeList = operateTimeList;
    }

    /**
     * Creates the list on first use. For example, two calls on a fresh bean leave operateTimeList
     * with two entries, and getOperateTimeList then returns that same ArrayList.
     */
    public void addOperateTime(Long operateTime){
        if (PatchProxy.proxy(new Object[]{operateTime}, this, changeQuickRedirect, false, 3517, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.operateTimeList == null){
            this.operateTimeList = new ArrayList<>();
        }
        this.operateTimeList.add(operateTime);
    }

    /**
     * Creates operateGroupList lazily, like addOperateTime. The two lists are filled
     * independently, so nothing here keeps their lengths equal.
     */
    public void addOperateGroupData(String operateGroupData){
        if (PatchProxy.proxy(new Object[]{operateGroupData}, this, changeQuickRedirect, false, 3519, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.operateGroupList == null){
            this.operateGroupList = new ArrayList<>();
        }
        this.operateGroupList.add(operateGroupData);
    }

    /**
     * Room generates the concrete implementation of this abstract DAO class.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<RecommendGroupMoveBean> {}
}
