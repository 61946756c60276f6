/*
 * Records one contact a driver made for a shipment, by call, SMS, a messaging app or in-app, kept
 * as a local table row and later turned into request parameters. The class is mapped twice, by
 * LiteOrm annotations and by Room annotations, and DefaultDao gives Room access through BaseDao.
 * newEvent builds a pending event stamped with server time. newParams converts it to
 * ContractEventParams with the time in seconds. needConfirm is true only for call and SMS events,
 * and contractStatus tracks progress through the CONTRACT_STATUS_* values.
 */
package com.dalveren.spx.base.bean.contact;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.network.NetClient;

/**
 * @Desc：司机联系事件
 */
@Table("driver_contract_event")
@Entity(tableName = "driver_contact_event")
public class ContractEventBean implements GeneralCacheEntity, ISingleNumberPKEntity {
    /**
     * Static hook handed to PatchProxy.proxy by newEvent and newParams.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values for contractStatus; newEvent starts each event at PENDING, and afterwards only
     * setContractStatus or the public field change it.
     */
    public static final int CONTRACT_STATUS_PENDING = 0;
    public static final int CONTRACT_STATUS_UPLOADED = 1;
    public static final int CONTRACT_STATUS_CONFIRMED = 2;
    public static final int CONTRACT_STATUS_TRY_CONTACT_PENDING = 3;
    public static final int CONTRACT_STATUS_TRY_CONTACT_UPLOADED = 4;

    /**
     * Values for contactType; needConfirm checks only CALL and SMS, and CallRecordBean always
     * sends CALL in its confirm parameters.
     */
    public static final int CONTRACT_TYPE_CALL = 0;
    public static final int CONTRACT_TYPE_SMS = 1;
    public static final int CONTRACT_TYPE_WHATSAPP = 2;
    public static final int CONTRACT_TYPE_ZALO = 3;
    public static final int CONTRACT_TYPE_WHATSAPP_BY_PHONE = 4;
    public static final int CONTRACT_TYPE_ZALO_BY_PHONE = 5;
    public static final int CONTRACT_TYPE_IN_APP_CHAT = 4;
    public static final int CONTRACT_TYPE_IN_APP_CALL = 5;
    public static final int CONTRACT_TYPE_WHATSAPP_BY_MSG = 6;
    public static final int CONTRACT_TYPE_ZALO_BY_MSG = 7;

    /**
     * Column names matching the Column and ColumnInfo annotations below, for building queries
     * against this table.
     */
    public static final String COLUMN_NAME_DRIVER_ID = "driver_id";
    public static final String COLUMN_NAME_TYPE = "contact_type";
    public static final String COLUMN_NAME_TIME = "contact_time";
    public static final String COLUMN_NAME_STATUS = "contract_status";
    public static final String COLUMN_CONTACT_ENTITY_TYPE = "contact_entity_type";

    /**
     * Values for contactEntityType; newEvent leaves that field at 0, which is DELIVERY_ORDER.
     */
    public static final int CONTACT_ENTITY_TYPE_DELIVERY_ORDER = 0;
    public static final int CONTACT_ENTITY_TYPE_PICKUP_TASK = 1;

    /**
     * Auto-incremented by both ORMs, so a new event keeps id 0 until it is inserted; getId and
     * setId expose it through ISingleNumberPKEntity.
     */
    @Column("id")
    @androidx.room.PrimaryKey(autoGenerate = true)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @ColumnInfo(name = "id")
    public long id;

    // 联系人ID
    @Column("contact_id")
    @ColumnInfo(name = "contact_id")
    public String contactId;

    // 联系人电话
    @Column("contact_phone")
    @ColumnInfo(name = "contact_phone")
    public String contactPhone;

    // 联系人姓名
    @Column("contact_name")
    @ColumnInfo(name = "contact_name")
    public String contactName;

    // 司机ID
    @Column("driver_id")
    @ColumnInfo(name = "driver_id")
    public long driverId;

    // 司机名称
    @Column("driver_name")
    @ColumnInfo(name = "driver_name")
    public String driverName;

    // 司机当前位置纬度
    @Column("driver_geo_lat")
    @ColumnInfo(name = "driver_geo_lat")
    public double driverGeoLat;

    // 司机当前位置经度
    @Column("driver_geo_lng")
    @ColumnInfo(name = "driver_geo_lng")
    public double driverGeoLng;

    // 订单ID
    @Column("shipment_id")
    @ColumnInfo(name = "shipment_id")
    public String shipmentId;

    // 联系类型（0=电话、1=短信、2=Whatsapp、3=Zalo）
    @Column("contact_type")
    @ColumnInfo(name = "contact_type")
    public int contactType;

    // 联系时间，毫秒数
    @Column("contact_time")
    @ColumnInfo(name = "contact_time")
    public long contactTime;

    /**
     * Holds one of the CONTRACT_STATUS_* values.
     */
    @Column("contract_status")
    @ColumnInfo(name = "contract_status")
    public int contractStatus;

    /**
     * Holds one of the CONTACT_ENTITY_TYPE_* values.
     */
    @Column("contact_entity_type")
    @ColumnInfo(name = "contact_entity_type")
    public int contactEntityType;

    /**
     * Static, so PatchProxy gets a null instance and the static flag set to true; a supported
     * redirect returns its own event instead of a new one.
     */
    public static ContractEventBean newEvent(long driverId, String shipmentId, String phone, int contractType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Long(driverId), shipmentId, phone, new Integer(contractType)},
                null,
                changeQuickRedirect,
                true,
                10342,
                new Class[]{long.class, String.class, String.class, int.class},
                ContractEventBean.class);
        if (result.isSupported) {
            return (ContractEventBean) result.result;
        }
        // contactTime comes from NetClient.getServerTime rather than the device clock, and the
        // status starts as pending; contact id, names, coordinates and entity type stay at their
        // defaults (null, 0.0 or 0) until set.
        ContractEventBean event = new ContractEventBean();
        event.driverId = driverId;
        event.shipmentId = shipmentId;
        event.contactPhone = phone;
        event.contactType = contractType;
        event.contactTime = NetClient.getServerTime();
        event.contractStatus = CONTRACT_STATUS_PENDING;
        return event;
    }

    public int getContactEntityType() {
        return contactEntityType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getContactTime() {
        return contactTime;
    }

    public int getContactType() {
        return contactType;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public double getDriverGeoLat() {
        return driverGeoLat;
    }

    public double getDriverGeoLng() {
        return driverGeoLng;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    /**
     * True only for CONTRACT_TYPE_CALL (0) and CONTRACT_TYPE_SMS (1); every other type value,
     * including WhatsApp, Zalo and the in-app types, returns false.
     */
    public boolean needConfirm() {
        return contactType == CONTRACT_TYPE_CALL || contactType == CONTRACT_TYPE_SMS;
    }

    /**
     * Runs the same PatchProxy check as newEvent, but on this instance.
     */
    public ContractEventParams newParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10343,
                new Class[0], ContractEventParams.class);
        if (result.isSupported) {
            return (ContractEventParams) result.result;
        }
        // Sends driver, shipment, phone and type, with contactTime divided by 1000 so that 12,345
        // ms becomes 12 seconds; contact id, names, coordinates, status and entity type are not
        // carried over.
        return new ContractEventParams(driverId, shipmentId, contactPhone, contactType, contactTime / 1000);
    }

    public void setContactEntityType(int entityType) {
        this.contactEntityType = entityType;
    }

    public void setContactId(String id) {
        this.contactId = id;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String phone) {
        this.contactPhone = phone;
    }

    public void setContactTime(long time) {
        this.contactTime = time;
    }

    public void setContactType(int type) {
        this.contactType = type;
    }

    public void setContractStatus(int status) {
        this.contractStatus = status;
    }

    public void setDriverGeoLat(double lat) {
        this.driverGeoLat = lat;
    }

    public void setDriverGeoLng(double lng) {
        this.driverGeoLng = lng;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Lets code that works through ISingleNumberPKEntity assign the primary key.
     */
    @Override
    public void setId(long id) {
        this.id = id;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * Room DAO for this entity; it declares nothing itself, so all of its operations come from
     * BaseDao.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<ContractEventBean> {
    }
}
