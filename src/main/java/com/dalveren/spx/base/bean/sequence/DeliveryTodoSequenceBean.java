/*
 * Row type for table fleet_order_sequence, mapped for both Room and LiteOrm through paired
 * annotations on every field and keyed by the shipment_id column held in orderId. Instances sort
 * by their sequence number through compareTo, can be shallow-copied with clone, and count as
 * invalid when either grouping field is empty. The nested DefaultDao is the Room DAO base that
 * DeliveryTodoSequenceBeanDefaultDao_Impl implements to read and write these rows.
 */
package com.dalveren.spx.base.bean.sequence;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;

@Entity(tableName = "fleet_order_sequence")
@Table("fleet_order_sequence")
public class DeliveryTodoSequenceBean implements Comparable<DeliveryTodoSequenceBean>, Cloneable, DeliveryPersistentEntity {
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_GROUPING_ID = "grouping_id";
    public static final String COLUMN_GROUPING_NAME = "grouping_name";
    public static final String COLUMN_ORDER_TYPE = "order_type";
    public static final String COLUMN_PRIMARY_KEY = "shipment_id";
    public static final String COLUMN_SEQUENCE = "sequence";
    public static final String COLUMN_TIMESTAMP = "lastReceivedTime";
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    @ColumnInfo(name = "driver_id")
    @Column("driver_id")
    public long driverId;
    @ColumnInfo(name = "grouping_id")
    @Column("grouping_id")
    public String groupId;
    @ColumnInfo(name = "grouping_name")
    @Column("grouping_name")
    public String groupName;
    /**
     * orderId is the primary key in both mappings; BY_MYSELF means the app supplies the key value
     * rather than the database, and Strategy.REPLACE makes LiteOrm overwrite an existing row with
     * the same shipment_id.
     */
    @NotNull
    @NonNull
    @androidx.room.PrimaryKey
    @PrimaryKey(AssignType.BY_MYSELF)
    @Conflict(Strategy.REPLACE)
    @ColumnInfo(name = "shipment_id")
    @Column("shipment_id")
    public String orderId;
    @ColumnInfo(name = "lastReceivedTime")
    @Column("lastReceivedTime")
    public long lastReceivedTime;
    @ColumnInfo(name = "order_type")
    @Column("order_type")
    public int orderType;
    @ColumnInfo(name = "sequence")
    @Column("sequence")
    public int sequence;

    @NonNull
    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(@NonNull String orderId) {
        this.orderId = orderId;
    }

    public long getDriverId() {
        return this.driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getLastReceivedTime() {
        return this.lastReceivedTime;
    }

    public void setLastReceivedTime(long lastReceivedTime) {
        this.lastReceivedTime = lastReceivedTime;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * True when groupId or groupName is null or empty, e.g. groupId "A" with groupName "" gives
     * true; only both non-empty gives false.
     */
    public boolean isInvalid() {
        // When a hot patch is installed for this method, its result is returned and the body below
        // is skipped; every method in this class follows the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10696, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(this.groupName);
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10695, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DeliveryTodoSequenceBean{orderId='" + this.orderId + "', driverId=" + this.driverId + ", sequence=" + this.sequence + ", lastReceivedTime=" + this.lastReceivedTime + ", orderType=" + this.orderType + ", groupId='" + this.groupId + "', groupName='" + this.groupName + "'}";
    }

    /**
     * Orders by sequence alone, so beans with the same sequence compare as 0 whatever their
     * orderId; Integer.compare avoids the overflow that subtraction would hit, e.g.
     * Integer.MIN_VALUE minus 1.
     */
    @Override
    public int compareTo(DeliveryTodoSequenceBean deliveryTodoSequenceBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryTodoSequenceBean}, this, changeQuickRedirect, false, 10693, new Class[]{DeliveryTodoSequenceBean.class}, int.class);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return Integer.compare(this.sequence, deliveryTodoSequenceBean.sequence);
    }

    /**
     * Shallow copy: super.clone copies every field value, and the String fields are shared, which
     * is harmless because strings are immutable.
     */
    @Override
    public Object clone() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10694, new Class[0], Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        DeliveryTodoSequenceBean deliveryTodoSequenceBean;
        try {
            deliveryTodoSequenceBean = (DeliveryTodoSequenceBean) super.clone();
        } catch (CloneNotSupportedException e) {
            LegacyLogUtils.logDebug("TodoGroupingSequenceBean clone exception" + e.getMessage());
            deliveryTodoSequenceBean = null;
        }
        return deliveryTodoSequenceBean;
    }

    @Ignore
    public DeliveryTodoSequenceBean(@NonNull String orderId, long driverId, int sequence, long lastReceivedTime, int orderType) {
        this.orderId = orderId;
        this.driverId = driverId;
        this.sequence = sequence;
        this.lastReceivedTime = lastReceivedTime;
        this.orderType = orderType;
    }

    public DeliveryTodoSequenceBean() {
        this.orderId = "";
    }

    /**
     * Abstract Room DAO for this entity; its implementation is
     * DeliveryTodoSequenceBeanDefaultDao_Impl, which fills in the BaseDao hooks.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<DeliveryTodoSequenceBean> {
    }
}
