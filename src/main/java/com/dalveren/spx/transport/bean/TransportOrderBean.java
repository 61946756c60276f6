/*
 * Holds one transport order that Gson parses from the server and LiteOrm stores as a row of
 * transport_order, keyed by to_number. Each field declares its JSON key and its column name, so a
 * parsed instance can be saved without copying. Plain getters and setters expose the fields.
 * getItemType reports a fixed type for the display interface. toString builds a debug string
 * unless a patch redirect answers first.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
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

import java.io.Serializable;

@Table("transport_order")
public class TransportOrderBean implements TransportDisplayEntity, Serializable {

    /**
     * Column names kept as constants, so renaming a constant also renames the column in the
     * annotation that uses it.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_OFFLINE = "offline";
    public static final String COLUMN_TO_NUMBER = "to_number";
    /**
     * Static hook that PatchProxy reads in toString; it stays null unless the Robust runtime
     * installs a patch for this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller supplies the primary key (BY_MYSELF), so it must be set before saving. With
     * Conflict REPLACE, saving a second order with the same to_number overwrites the stored row
     * instead of failing.
     */
    @SerializedName("to_number")
    @Column(COLUMN_TO_NUMBER)
    @Conflict(Strategy.REPLACE)
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    public String toNumber;
    @SerializedName("type")
    @Column(COLUMN_TYPE)
    public int type;
    @SerializedName("status")
    @Column(COLUMN_STATUS)
    public int status;
    @SerializedName("driver_id")
    @Column("driver_id")
    public int driverId;
    @SerializedName("pickup_station_name")
    @Column("pickup_station_name")
    public String pickupStationName;
    @SerializedName("dest_station_name")
    @Column("dest_station_name")
    public String destStationName;
    @SerializedName("dest_station_addr")
    @Column("dest_station_addr")
    public String destStationAddress;
    @SerializedName("dest_contact_person")
    @Column("dest_contact_person")
    public String destContactPerson;
    @SerializedName("dest_station_phone")
    @Column("dest_station_phone")
    public String destStationPhone;
    @SerializedName("hope_time")
    @Column("hope_time")
    public long hopeTime;
    /**
     * Named orderQuantity in Java, but read from and stored under fleet_order_count.
     */
    @SerializedName("fleet_order_count")
    @Column("fleet_order_count")
    public int orderQuantity;
    @SerializedName("delivered_time")
    @Column("delivered_time")
    public long deliveredTime;
    @SerializedName("transportation_method")
    @Column("transportation_method")
    public int transportationMethod;
    @SerializedName("on_hold_reason")
    @Column("on_hold_reason")
    public int onHoldReason;
    @SerializedName("dg_type")
    @Column("dg_type")
    public int dgType;
    @Column(COLUMN_OFFLINE)
    public int offline;

    public long getDeliveredTime() {
        return deliveredTime;
    }

    public String getDestContactPerson() {
        return destContactPerson;
    }

    public String getDestStationAddress() {
        return destStationAddress;
    }

    public String getDestStationName() {
        return destStationName;
    }

    public String getDestStationPhone() {
        return destStationPhone;
    }

    public int getDgType() {
        return dgType;
    }

    public int getDriverId() {
        return driverId;
    }

    public long getHopeTime() {
        return hopeTime;
    }

    public int getOffline() {
        return offline;
    }

    public int getOnHoldReason() {
        return onHoldReason;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public String getPickupStationName() {
        return pickupStationName;
    }

    public int getStatus() {
        return status;
    }

    public String getToNumber() {
        return toNumber;
    }

    public int getTransportationMethod() {
        return transportationMethod;
    }

    public int getType() {
        return type;
    }

    public void setDeliveredTime(long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDestContactPerson(String destContactPerson) {
        this.destContactPerson = destContactPerson;
    }

    public void setDestStationAddress(String destStationAddress) {
        this.destStationAddress = destStationAddress;
    }

    public void setDestStationName(String destStationName) {
        this.destStationName = destStationName;
    }

    public void setDestStationPhone(String destStationPhone) {
        this.destStationPhone = destStationPhone;
    }

    public void setDgType(int dgType) {
        this.dgType = dgType;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setHopeTime(long hopeTime) {
        this.hopeTime = hopeTime;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setOnHoldReason(int onHoldReason) {
        this.onHoldReason = onHoldReason;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setPickupStationName(String pickupStationName) {
        this.pickupStationName = pickupStationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public void setTransportationMethod(int transportationMethod) {
        this.transportationMethod = transportationMethod;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 for every order, so TransportDisplayEntity callers see one item type for all
     * instances.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Dispatch to a hot patch if one is installed
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2873, new Class[0], String.class);
        // A patch that handles this call supplies the whole string; otherwise the field dump below
        // is built.
        if (result.isSupported) {
            return (String) result.result;
        }
        // Wraps string fields in quotes and prints unset ones as null, e.g. toNumber='null'.
        // orderQuantity, transportationMethod, dgType and offline don't appear in the output.
        return "TransportOrderBean{" +
                "toNumber='" + toNumber + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", driverId=" + driverId +
                ", pickupStationName='" + pickupStationName + '\'' +
                ", destStationName='" + destStationName + '\'' +
                ", destStationAddress='" + destStationAddress + '\'' +
                ", destContactPerson='" + destContactPerson + '\'' +
                ", destStationPhone='" + destStationPhone + '\'' +
                ", hopeTime=" + hopeTime +
                ", deliveredTime=" + deliveredTime +
                ", onHoldReason=" + onHoldReason +
                '}';
    }
}
