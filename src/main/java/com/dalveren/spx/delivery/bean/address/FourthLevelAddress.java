/*
 * Describes a row of the fourth_level_address table that also travels as JSON and through Java
 * serialization. The id and name fields come from BaseAddress. This class adds the state, city and
 * district each as an id plus a name. Every added field's JSON key and column name use one shared
 * constant, so Gson and Room always agree on the string. The nested DefaultDao declares no methods
 * of its own, so its data operations come from BaseDao<FourthLevelAddress>.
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

@Entity(tableName = "fourth_level_address")
public class FourthLevelAddress extends BaseAddress implements Serializable {
    /**
     * Each constant names both the Room column and the Gson key. Renaming one therefore changes
     * the table schema and the JSON format together.
     */
    public static final String COLUMN_STATE_ID = "state_id";
    public static final String COLUMN_STATE_NAME = "state_name";
    public static final String COLUMN_CITY_ID = "city_id";
    public static final String COLUMN_CITY_NAME = "city_name";
    public static final String COLUMN_DISTRICT_ID = "district_id";
    public static final String COLUMN_DISTRICT_NAME = "district_name";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName(COLUMN_STATE_ID)
    @ColumnInfo(name = COLUMN_STATE_ID)
    public long stateId;

    @SerializedName(COLUMN_STATE_NAME)
    @ColumnInfo(name = COLUMN_STATE_NAME)
    public String stateName;

    @SerializedName(COLUMN_CITY_ID)
    @ColumnInfo(name = COLUMN_CITY_ID)
    public long cityId;

    @SerializedName(COLUMN_CITY_NAME)
    @ColumnInfo(name = COLUMN_CITY_NAME)
    public String cityName;

    @SerializedName(COLUMN_DISTRICT_ID)
    @ColumnInfo(name = COLUMN_DISTRICT_ID)
    public long districtId;

    @SerializedName(COLUMN_DISTRICT_NAME)
    @ColumnInfo(name = COLUMN_DISTRICT_NAME)
    public String districtName;

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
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

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Includes districtId but not stateId or cityId; id and name are the fields inherited from
     * BaseAddress. The PatchProxy check can replace the whole string.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3466, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "FourthLevelAddress{" +
                "districtId=" + districtId +
                ", stateName='" + stateName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Empty body typed to this entity; every query or write method it offers is inherited from
     * BaseDao.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<FourthLevelAddress> {
    }
}
