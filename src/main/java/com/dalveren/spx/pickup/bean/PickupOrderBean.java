/*
 * Holds one pickup order as it arrives from the server as JSON, is stored in a pickup_order table
 * mapped for both LiteOrm and Room, and is passed between Android components as a Parcel. Fields
 * marked Ignore for both ORMs come only from JSON and are never stored, though all but
 * onHoldReason still travel through the Parcel. The derived checks combine stored fields: offline
 * pickup needs an isFromShopee, non drop-off order in status 2 or 11 to 14, weighing depends on
 * origin, app variant and payment fields, and the ASF tag depends on weighing. Most non-trivial
 * methods first ask the Robust PatchProxy hook and return its result when it reports isSupported,
 * skipping the body below. Identity for equals and hashCode rests on shipment id and local task
 * id, not on the database id.
 */
package com.dalveren.spx.pickup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;

import java.io.Serializable;
import java.util.Objects;

/**
 * Description：Pickup order information entity
 */
@Table("pickup_order")
@Entity(tableName = "pickup_order")
public class PickupOrderBean implements Parcelable, Serializable, PickupPersistentEntity,
        PickupOrderOrFeeDisplayEntity, ISingleNumberPKEntity {
    public static final String SHOP_ID = "shop_id";
    public static final String PICKUP_ORDER_ID = "pickup_order_id";
    public static final String PICKUP_ORDER_STATUS = "pickup_order_status";
    public static final String DRIVER_PICKED_UP_TIME = "driver_pickedup_time";
    public static final String PICKUP_ORDER_SLS_TRACKING_NUMBER = "sls_tracking_number";
    public static final String PICKUP_ORDER_THIRD_PARTY_NUMBER = "third_party_tracking_num";
    public static final String PICKUP_TASK_ID = "pickup_task_id";
    public static final String PICKUP_ORDER_CACHE_TIME = "pickup_task_cache_time";
    public static final String PICKUP_ORDER_LOCAL_STATUS = "pickup_order_local_status";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilds beans through the Parcel constructor, so any field added to writeToParcel must also
     * be read there in the same position.
     */
    public static final Creator<PickupOrderBean> CREATOR = new Creator<PickupOrderBean>() {
        @Override
        public PickupOrderBean createFromParcel(Parcel in) {
            return new PickupOrderBean(in);
        }

        @Override
        public PickupOrderBean[] newArray(int size) {
            return new PickupOrderBean[size];
        }
    };
    /**
     * Taken from JSON only; neither ORM stores it, so a bean loaded from the table has it null.
     */
    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("on_hold_reason")
    public String onHoldReason;
    /**
     * Stored in the pickup_order_id column and read from the JSON key of the same name, although
     * the Java name is shipmentId; it is one half of the equality key.
     */
    @Column(value = PICKUP_ORDER_ID)
    @SerializedName(PICKUP_ORDER_ID)
    @ColumnInfo(name = PICKUP_ORDER_ID)
    public String shipmentId;
    /**
     * from shopee or not
     */
    @Column(value = "isFromShopee")
    @SerializedName("is_from_shopee")
    @ColumnInfo(name = "isFromShopee")
    public boolean isFromShopee = true;
    /**
     * Drives the offline-pickup checks below; values 2 and 11 to 14 are the ones they accept.
     */
    @Column(value = PICKUP_ORDER_STATUS)
    @SerializedName("status")
    @ColumnInfo(name = PICKUP_ORDER_STATUS)
    public int status;
    @Column(value = "pickupStatus")
    @SerializedName("pickup_status")
    @ColumnInfo(name = "pickupStatus")
    public int pickupStatus;
    /**
     * This and the payment, fee and chargeable dimension fields below are JSON-only: the Parcel
     * keeps them but neither ORM stores them, so beans read back from the database hold 0 in them.
     */
    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("driver_id")
    public long driverId;
    /**
     * 是否是入场场景 1：入场 其他：否
     */
    @Column(value = "isDropOff")
    @SerializedName("is_dropoff")
    @ColumnInfo(name = "isDropOff")
    public int isDropOff;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("payment_role")
    public int paymentRole;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("payment_method_forward")
    public int paymentMethodForward;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("shipping_fee")
    public double shippingFee;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("chargeable_weight")
    public double chargeableWeight;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("chargeable_length")
    public double chargeableLength;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("chargeable_width")
    public double chargeableWidth;

    @com.litesuits.orm.db.annotation.Ignore
    @androidx.room.Ignore
    @SerializedName("chargeable_height")
    public double chargeableHeight;

    /**
     * pointLineFlag==1 的时候有返回
     */
    @Column(value = "third_party_tracking_num")
    @SerializedName("third_party_tracking_num")
    @ColumnInfo(name = "third_party_tracking_num")
    public String thirdPartyTrackingNum;

    /**
     * 点线揽件的标识，pointLineFlag==1时，表示是点线揽件
     */
    @Column(value = "pointLineFlag")
    @SerializedName("point_line_flag")
    @ColumnInfo(name = "pointLineFlag")
    public int pointLineFlag;

    /**
     * SPX Logistics Service包裹单号
     */
    @Column(value = PICKUP_ORDER_SLS_TRACKING_NUMBER)
    @SerializedName(PICKUP_ORDER_SLS_TRACKING_NUMBER)
    @ColumnInfo(name = PICKUP_ORDER_SLS_TRACKING_NUMBER)
    public String slsTrackingNumber;

    /**
     * 包裹的司机揽件时间（秒）
     */
    @Column(value = DRIVER_PICKED_UP_TIME)
    @SerializedName(DRIVER_PICKED_UP_TIME)
    @ColumnInfo(name = DRIVER_PICKED_UP_TIME)
    public long pickedUpTime;

    /**
     * Merchant ID
     */
    @Column(value = SHOP_ID)
    @SerializedName(SHOP_ID)
    @ColumnInfo(name = SHOP_ID)
    public String shopId;

    /**
     * 离线揽件状态
     */
    @Column(value = PICKUP_ORDER_LOCAL_STATUS)
    @ColumnInfo(name = PICKUP_ORDER_LOCAL_STATUS)
    public int localPickupStatus;

    /**
     * 离线揽件时候的task id
     */
    @Column(value = PICKUP_TASK_ID)
    @ColumnInfo(name = PICKUP_TASK_ID)
    public String localPickupTaskId;

    /**
     * 本地缓存创建时间
     */
    @Column(value = PICKUP_ORDER_CACHE_TIME)
    @ColumnInfo(name = PICKUP_ORDER_CACHE_TIME)
    public long pickupTaskCacheTime;

    public PickupOrderBean() {
    }

    /**
     * Sets only the shipment id, leaving isFromShopee true and every other field at its default;
     * equals will match it to any bean with the same shipment id and a null local task id.
     */
    @androidx.room.Ignore
    public PickupOrderBean(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * Reads must mirror writeToParcel exactly, in the same order and with the same types.
     * onHoldReason is not carried, so a copy made from a Parcel has it null.
     */
    @androidx.room.Ignore
    public PickupOrderBean(Parcel in) {
        shipmentId = in.readString();
        status = in.readInt();
        pickupStatus = in.readInt();
        driverId = in.readLong();
        isDropOff = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        isFromShopee = in.readByte() != 0;
        paymentRole = in.readInt();
        paymentMethodForward = in.readInt();
        shippingFee = in.readDouble();
        chargeableWeight = in.readDouble();
        chargeableLength = in.readDouble();
        chargeableWidth = in.readDouble();
        chargeableHeight = in.readDouble();
        thirdPartyTrackingNum = in.readString();
        pointLineFlag = in.readInt();
        slsTrackingNumber = in.readString();
        localPickupStatus = in.readInt();
        localPickupTaskId = in.readString();
        pickupTaskCacheTime = in.readLong();
        shopId = in.readString();
        pickedUpTime = in.readLong();
    }

    /**
     * Whether this order is a drop-off ('isDropOff' equals 1)
     */
    public boolean isDropOff() {
        return isDropOff == 1;
    }

    /**
     * Determine whether it can be picked up offline
     *
     * @return true for a Shopee, non drop-off order with status 2 or 11 to 14
     */
    public boolean canOfflinePickup() {
        // The patch hook runs before any logic; when it reports isSupported its cast result is
        // returned as is and none of the checks below run.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21632, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Origin and drop-off are tested before status, so status 12 with isDropOff 1 returns
        // false even though 12 is an accepted status.
        if (isFromShopee() && !isDropOff()) {
            final int status = getStatus();
            switch (status) {
                case 2:
                case 11:
                case 12:
                case 13:
                case 14:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Determine whether the status allows offline pickup
     *
     * @return true for status 2 or 11 to 14
     */
    public boolean isSupportOfflinePickup() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21633, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Same status test as canOfflinePickup without the isFromShopee and drop-off conditions,
        // so status 13 on a drop-off order returns true here but false there.
        final int status = getStatus();
        switch (status) {
            case 2:
            case 11:
            case 12:
            case 13:
            case 14:
                return true;
            default:
                return false;
        }

    }

    @NonNull
    public String getThirdPartyTNCompat() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21634, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Never null: a point-line order goes through the getter, which turns a null number into
        // "", and any other order yields "" even when thirdPartyTrackingNum is set.
        return isPointLineOrder() ? getThirdPartyTrackingNum() : "";
    }

    /**
     * Picks shipmentId or slsNumber through {@link ITrackingNumberDiff}
     *
     * @return shipmentId or slsNumber
     */
    public String getShipmentIdOrTrackingNumber() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21635, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The tracking-number service is looked up on every call and decides which id to return;
        // the raw fields are passed, so either may be null, unlike getSlsTrackingNumber, which
        // substitutes "".
        ITrackingNumberDiff trackingNumberDiff = CDiffManager.getInstance().getService(ITrackingNumberDiff.class);
        return trackingNumberDiff.getShipmentIdOrTrackingNumber(this.slsTrackingNumber, this.shipmentId);
    }

    // Two orders are equal when shipment id and local task id match

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 21636, new Class[]{Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The instanceof test also makes null unequal; Objects.equals treats two nulls as a match,
        // so two beans with null shipment id and null local task id are equal whatever their
        // status or database id.
        if (!(o instanceof PickupOrderBean)) {
            return false;
        }
        PickupOrderBean that = (PickupOrderBean) o;
        return Objects.equals(that.getShipmentId(), getShipmentId()) && Objects.equals(that.getLocalPickupTaskId(), getLocalPickupTaskId());
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21637, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Hashes the same two fields that equals compares, so equal beans share a hash; changing
        // shipmentId or localPickupTaskId on a bean held in a hash set leaves it under its old
        // hash.
        return Objects.hash(getLocalPickupTaskId(), getShipmentId());
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21638, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prints only some fields; slsTrackingNumber, shopId, localPickupStatus,
        // pickupTaskCacheTime, pickedUpTime and onHoldReason do not appear.
        return "PickupOrderBean{" +
                "shipmentId='" + shipmentId + '\'' +
                ", status=" + status +
                ", pickupStatus=" + pickupStatus +
                ", driverId=" + driverId +
                ", isDropOff=" + isDropOff +
                ", isFromShopee=" + isFromShopee +
                ", paymentRole=" + paymentRole +
                ", paymentMethodForward=" + paymentMethodForward +
                ", shippingFee=" + shippingFee +
                ", chargeableWeight=" + chargeableWeight +
                ", chargeableLength=" + chargeableLength +
                ", chargeableWidth=" + chargeableWidth +
                ", chargeableHeight=" + chargeableHeight +
                ", thirdPartyTrackingNum='" + thirdPartyTrackingNum + '\'' +
                ", pointLineFlag=" + pointLineFlag +
                ", localPickupTaskId=" + localPickupTaskId +
                '}';
    }

    public boolean supportWeigh() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21639, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Orders from Shopee are never weighed
        if (isFromShopee()) {
            return false;
        }

        // The L variant always weighs
        if (AppEnvironment.isVariantL()) {
            return true;
        }

        // The I variant weighs when payment role and forward payment method are both 1
        return AppEnvironment.isVariantI()
                && getPaymentRole() == 1
                && getPaymentMethodForward() == 1;
    }

    public boolean supportShowAsfTag() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21640, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return AppEnvironment.isVariantI() && supportWeigh();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this,
                changeQuickRedirect, false, 21631, new Class[]{Parcel.class, int.class}, void.class);
        // A patched call returns before any field is written here.
        if (proxyResult.isSupported) {
            return;
        }
        // Write order and types must match the Parcel constructor read for read; a single mismatch
        // shifts every field after it.
        dest.writeString(shipmentId);
        dest.writeInt(status);
        dest.writeInt(pickupStatus);
        dest.writeLong(driverId);
        dest.writeInt(isDropOff);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isFromShopee ? 1 : 0));
        dest.writeInt(paymentRole);
        dest.writeInt(paymentMethodForward);
        dest.writeDouble(shippingFee);
        dest.writeDouble(chargeableWeight);
        dest.writeDouble(chargeableLength);
        dest.writeDouble(chargeableWidth);
        dest.writeDouble(chargeableHeight);
        dest.writeString(thirdPartyTrackingNum);
        dest.writeInt(pointLineFlag);
        dest.writeString(slsTrackingNumber);
        dest.writeInt(localPickupStatus);
        dest.writeString(localPickupTaskId);
        dest.writeLong(pickupTaskCacheTime);
        dest.writeString(shopId);
        dest.writeLong(pickedUpTime);
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public boolean isFromShopee() {
        return isFromShopee;
    }

    public void setFromShopee(boolean fromShopee) {
        isFromShopee = fromShopee;
    }

    /**
     * Plain negation of isFromShopee; supportWeigh only gets past its first check when this is
     * true.
     */
    public boolean isNonShopee() {
        return !isFromShopee;
    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(int pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public long getDriverId() {
        return driverId;
    }

    public int getIsDropOff() {
        return isDropOff;
    }

    public void setIsDropOff(int isDropOff) {
        this.isDropOff = isDropOff;
    }

    public int getPaymentRole() {
        return paymentRole;
    }

    public int getPaymentMethodForward() {
        return paymentMethodForward;
    }

    public void setPaymentMethodForward(int paymentMethodForward) {
        this.paymentMethodForward = paymentMethodForward;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public double getChargeableWeight() {
        return chargeableWeight;
    }

    public double getChargeableLength() {
        return chargeableLength;
    }

    public double getChargeableWidth() {
        return chargeableWidth;
    }

    public double getChargeableHeight() {
        return chargeableHeight;
    }

    @NonNull
    public String getThirdPartyTrackingNum() {
        // Substitutes "" for null so the @NonNull promise holds, which getThirdPartyTNCompat
        // relies on.
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }

    public void setThirdPartyTrackingNum(String thirdPartyTrackingNum) {
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public void setPointLineFlag(int pointLineFlag) {
        this.pointLineFlag = pointLineFlag;
    }

    /**
     * Only exactly 1 counts; 0, 2 or any other value means not point-line, and
     * getThirdPartyTNCompat then returns "".
     */
    public boolean isPointLineOrder() {
        return this.pointLineFlag == 1;
    }

    @NonNull
    public String getSlsTrackingNumber() {
        // Same "" substitution; getShipmentIdOrTrackingNumber reads the field directly and so
        // still sees null.
        return slsTrackingNumber == null ? "" : slsTrackingNumber;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    public long getPickedUpTime() {
        return pickedUpTime;
    }

    public long getPickedUpMillis() {
        // pickedUpTime is kept in seconds, so 90 becomes 90000.
        return pickedUpTime * 1000;
    }

    public void setPickedUpTime(long pickedUpTime) {
        this.pickedUpTime = pickedUpTime;
    }

    public void setPickedUpMillis(long pickedUpMills) {
        // Integer division drops the remainder, so 1999 ms is stored as 1 second and reads back as
        // 1000 through getPickedUpMillis.
        this.pickedUpTime = pickedUpMills / 1000;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Part of the equality key together with shipmentId, and also stored in its own column for
     * offline pickups.
     */
    public String getLocalPickupTaskId() {
        return localPickupTaskId;
    }

    public void setLocalPickupTaskId(String localPickupTaskId) {
        this.localPickupTaskId = localPickupTaskId;
    }

    public int getLocalPickupStatus() {
        return localPickupStatus;
    }

    public void setLocalPickupStatus(int localPickupStatus) {
        this.localPickupStatus = localPickupStatus;
    }

    public String getOnHoldReason() {
        return onHoldReason;
    }

    public long getPickupTaskCacheTime() {
        return pickupTaskCacheTime;
    }

    public void setPickupTaskCacheTime(long pickupTaskCacheTime) {
        this.pickupTaskCacheTime = pickupTaskCacheTime;
    }

    @Override
    public int getItemType() {
        // Every bean reports item type 0 whatever its fields.
        return 0;
    }

    @Override
    public long getId() {
        // Exposes the auto-increment primary key for ISingleNumberPKEntity; equals and hashCode
        // ignore it.
        return this.id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Declared after the methods but mapped like the other columns; AUTO_INCREMENT and
     * autoGenerate let the database assign it on insert in either ORM.
     */
    @Column(value = "id")
    @PrimaryKey(value = AssignType.AUTO_INCREMENT)
    @ColumnInfo(name = "id")
    @androidx.room.PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Room DAO for this entity; its operations come from BaseDao typed to PickupOrderBean.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<PickupOrderBean> {
    }
}
