/*
 * Holds address fields (state, city, district, zip code, town, street, building) and a location
 * type for one shipment, stored in the correct_address table. Two ORMs map that table at once:
 * LiteOrm through @Table and @Column, and Room through @Entity and @ColumnInfo, both keyed on
 * shipment_id. As an offline sync item, each instance is identified by its shipment id.
 * toRealParams turns a stored row into a CorrectAddressRealParams through its Builder. It sends
 * either a single shipment id or a list of ids, depending on whether multipleIds has text.
 */
package com.dalveren.spx.base.bean.sync;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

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
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.base.utils.StringListUtils;

import java.io.Serializable;

@Entity(tableName = "correct_address")
@Table(value = "correct_address")
public class CorrectAddressParams implements Serializable, OfflineSyncManager.SyncItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller supplies the key (AssignType.BY_MYSELF), and LiteOrm's REPLACE conflict strategy
     * lets a later save for the same shipment overwrite the earlier row. Room also marks this
     * column as its primary key.
     */
    @Column("shipment_id")
    @NotNull
    @Conflict(Strategy.REPLACE)
    @PrimaryKey(AssignType.BY_MYSELF)
    @ColumnInfo(name = "shipment_id")
    @androidx.room.PrimaryKey
    @NonNull
    public String shipmentId;

    @Column("state")
    @ColumnInfo(name="state")
    public String state;

    @Column("city")
    @ColumnInfo(name="city")
    public String city;

    @Column("district")
    @ColumnInfo(name="district")
    public String district;

    @Column("zipcode")
    @ColumnInfo(name="zipcode")
    public String zipCode;

    @Column("town")
    @ColumnInfo(name="town")
    public String town;

    @Column("street")
    @ColumnInfo(name="street")
    public String street;

    @Column("building")
    @ColumnInfo(name="building")
    public String building;

    /**
     * A primitive int, so an unset value is stored and passed on as 0, never null.
     */
    @Column("location_type")
    @ColumnInfo(name="location_type")
    public int locationType;

    @Column("current_shipment_id")
    @ColumnInfo(name="current_shipment_id")
    public String currentShipmentId;

    /**
     * A string of shipment ids that toRealParams splits with StringListUtils.splitToList. Whether
     * it has text alone decides the mode in isMultiCorrectAddressBean.
     */
    @Column("multiple_ids")
    @ColumnInfo(name="multiple_ids")
    public String multipleIds;

    /**
     * The only constructor, so every instance starts with its key. Room can use it because the
     * parameter name matches the shipmentId field.
     */
    public CorrectAddressParams(@NonNull String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getCurrentShipmentId() {
        return currentShipmentId;
    }

    public String getDistrict() {
        return district;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getMultipleIds() {
        return multipleIds;
    }

    @NonNull
    public String getShipmentId() {
        return shipmentId;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }

    @Override
    public String getUniqueId() {
        // The sync identity is the same value as the primary key in both ORMs.
        return this.shipmentId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isMultiCorrectAddressBean() {
        // If the redirect handles the call, its Boolean result is unboxed and returned, and the
        // emptiness check is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10709, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so multipleIds of null or "" gives
        // false and any other text gives true.
        return !TextUtils.isEmpty(getMultipleIds());
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrentShipmentId(String currentShipmentId) {
        this.currentShipmentId = currentShipmentId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setMultipleIds(String multipleIds) {
        this.multipleIds = multipleIds;
    }

    public void setShipmentId(@NonNull String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Dao
    public static abstract class DefaultDao extends BaseDao<CorrectAddressParams> {
    }

    @NonNull
    public CorrectAddressRealParams toRealParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10710, new Class[0], CorrectAddressRealParams.class);
        if (proxy.isSupported) {
            return (CorrectAddressRealParams) proxy.result;
        }
        // The address fields and location type are copied in both modes; only the shipment ids
        // differ below.
        CorrectAddressRealParams.Builder builder = new CorrectAddressRealParams.Builder()
                .setState(getState())
                .setCity(getCity())
                .setDistrict(getDistrict())
                .setZipCode(getZipCode())
                .setTown(getTown())
                .setStreet(getStreet())
                .setBuilding(getBuilding())
                .setLocationType(getLocationType());

        // Multi mode sets currentShipmentId and the split id list and leaves the builder's single
        // shipment id unset. Single mode sets only shipmentId. For example, with multipleIds null
        // the result's only id is shipmentId.
        if (isMultiCorrectAddressBean()) {
            builder.setCurrentShipmentId(getCurrentShipmentId())
                    .setShipmentIdList(StringListUtils.splitToList(getMultipleIds()));
        } else {
            builder.setShipmentId(getShipmentId());
        }

        return builder.build();
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10711, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null field appears as the text null inside the quotes, and locationType is printed
        // without quotes.
        return "CorrectAddressParams{" +
                "shipmentId='" + shipmentId + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", town='" + town + '\'' +
                ", street='" + street + '\'' +
                ", building='" + building + '\'' +
                ", locationType=" + locationType +
                ", currentShipmentId='" + currentShipmentId + '\'' +
                ", multipleIds='" + multipleIds + '\'' +
                '}';
    }

    @Override
    public long getFreezeTimeInMills() {
        // Uses the shared default freeze time, as CollectAddressTypeSyncBean does; no stored field
        // affects it.
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }
}
