/*
 * Room entity and Gson model for a row of the third_level_address table, adding city and state ids
 * and names to the id and name that toString reads from BaseAddress. Each COLUMN_ constant names
 * its field in both @ColumnInfo and @SerializedName, so the table column and the JSON key are the
 * same string. The nested DefaultDao declares no methods of its own, so its operations come from
 * BaseDao. toString first offers the call to PatchProxy, and when isSupported is true returns that
 * result instead of building its own text.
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

@Entity(tableName = "third_level_address")
public class ThirdLevelAddress extends BaseAddress implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Renaming one of these constants changes both the database column and the JSON key at once,
     * so stored rows and parsed payloads must change with it.
     */
    public static final String COLUMN_CITY_ID = "city_id";
    public static final String COLUMN_STATE_ID = "state_id";
    public static final String COLUMN_CITY_NAME = "city_name";
    public static final String COLUMN_STATE_NAME = "state_name";

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable while the fields stay
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    @ColumnInfo(name = COLUMN_CITY_ID)
    @SerializedName(COLUMN_CITY_ID)
    public long cityId;

    @ColumnInfo(name = COLUMN_STATE_ID)
    @SerializedName(COLUMN_STATE_ID)
    public long stateId;

    @ColumnInfo(name = COLUMN_STATE_NAME)
    @SerializedName(COLUMN_STATE_NAME)
    public String stateName;

    @ColumnInfo(name = COLUMN_CITY_NAME)
    @SerializedName(COLUMN_CITY_NAME)
    public String cityName;

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3495, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Text is built from this class's city and state fields plus id and name from BaseAddress;
        // a null name prints as null inside the quotes.
        return "ThirdLevelAddress{" +
                "cityId=" + cityId +
                ", stateName=" + stateName +
                ", cityName=" + cityName +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Declares no queries itself; every operation comes from BaseDao typed to ThirdLevelAddress.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<ThirdLevelAddress> {}
}
