/*
 * Row type for the collect_address_type table that pairs an order id with an action type and an
 * address type, and is also an offline sync item identified by that order id. The Gson keys and
 * the Room column names are the same strings, so one instance can be parsed from JSON and stored
 * as a row without mapping. The nested DAO adds no methods of its own and takes every operation
 * from BaseDao.
 */
package com.dalveren.spx.base.bean.sync;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;

import java.io.Serializable;

@Entity(tableName = "collect_address_type")
public class CollectAddressTypeSyncBean implements Serializable, OfflineSyncManager.SyncItem {

    /**
     * The primary key column name, kept in one constant so that the orderId annotation refers to
     * it by name.
     */
    public static final String COLUMN_ID = "order_id";
    /**
     * Possible action_type values; nothing in this class checks actionType against them.
     */
    public static final String COLLECT_ADDRESS_ACTION_TYPE_ON_HOLD = "on_hold";
    public static final String COLLECT_ADDRESS_ACTION_TYPE_DELIVERY = "delivery";

    /**
     * Defaults to an empty string, so a bean built by the no-argument constructor still has a
     * non-null key.
     */
    @SerializedName("order_id")
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey
    @NonNull
    public String orderId = "";

    @SerializedName("action_type")
    @ColumnInfo(name = "action_type")
    public String actionType;

    @SerializedName("address_type")
    @ColumnInfo(name = "address_type")
    public String addressType;


    public String getActionType() {
        return actionType;
    }

    public String getAddressType() {
        return addressType;
    }

    @NonNull
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getUniqueId() {
        // Returns the primary key, so an item's sync identity and its row identity are the same
        // order id.
        return orderId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setOrderId(@NonNull String orderId) {
        this.orderId = orderId;
    }

    @Ignore
    public CollectAddressTypeSyncBean(@NonNull String orderId, String actionType,String addressType) {
        this.orderId = orderId;
        this.actionType = actionType;
        this.addressType = addressType;
    }

    public CollectAddressTypeSyncBean() {
    }

    @Override
    public long getFreezeTimeInMills() {
        // The freeze time comes from the shared sync-item default, not from anything stored in
        // this row.
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    @Dao
    public static abstract class DefaultDao extends BaseDao<CollectAddressTypeSyncBean> {}
}
