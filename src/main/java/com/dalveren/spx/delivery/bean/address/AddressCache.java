/*
 * Defines a cache row stored in the Room table `address_cache`, keyed by a non-null string and
 * carrying one long timestamp column, plus an abstract DAO that inherits its insert, update,
 * delete and query operations from `BaseDao`.
 */
package com.dalveren.spx.delivery.bean.address;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.delivery.DeliveryCacheEntity;

import java.io.Serializable;

@Entity(tableName = "address_cache")
public class AddressCache implements Serializable, DeliveryCacheEntity {

    public static final long serialVersionUID = 1L;

    public static final String COLUMN_KEY = "key";

    /**
     * Primary key of the table; it starts as an empty string, so a freshly built instance is never
     * null-keyed, and inserting two rows with the same key conflicts.
     */
    @ColumnInfo(name = COLUMN_KEY)
    @androidx.annotation.NonNull
    @PrimaryKey
    public String key = "";

    public static final String COLUMN_LAST_UPDATE_TIME = "last_update_time";

    @ColumnInfo(name = COLUMN_LAST_UPDATE_TIME)
    public long last_update_time;

    @androidx.annotation.NonNull
    public String getKey() {
        return key;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public void setKey(@androidx.annotation.NonNull String key) {
        this.key = key;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    /**
     * Declares no methods of its own, so every operation it offers comes from `BaseDao`.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<AddressCache> {

    }

}
