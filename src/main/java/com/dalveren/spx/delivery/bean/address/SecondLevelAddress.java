/*
 * Room entity for the second_level_address table that adds a state id and state name to the
 * inherited id and name. The same constant strings name both the database column and the Gson key.
 * The nested DefaultDao gives Room an abstract BaseDao to implement for this table.
 */
package com.dalveren.spx.delivery.bean.address;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;

import java.io.Serializable;

/**
 * 二级地址
 */
@Entity(tableName = "second_level_address")
public class SecondLevelAddress extends BaseAddress implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 1L;

    /**
     * The column name and the JSON key both come from COLUMN_STATE_ID, so renaming that constant
     * changes the schema and the expected JSON field together.
     */
    @ColumnInfo(name = COLUMN_STATE_ID)
    @SerializedName(COLUMN_STATE_ID)
    public long stateId;

    @ColumnInfo(name = COLUMN_STATE_NAME)
    @SerializedName(COLUMN_STATE_NAME)
    public String stateName;

    public static final String COLUMN_STATE_ID = "state_id";

    public static final String COLUMN_STATE_NAME = "state_name";

    public long getStateId() {
        return stateId;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Lists the state fields with the inherited id and name, quoting only name; a supported
     * PatchProxy result replaces the text.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3482, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SecondLevelAddress{" +
            "stateId=" + stateId +
            ", stateName=" + stateName +
            ", id=" + id +
            ", name='" + name + '\'' +
            '}';
    }

    /**
     * Empty abstract DAO whose BaseDao operations Room implements for this entity.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<SecondLevelAddress> {
    }
}
