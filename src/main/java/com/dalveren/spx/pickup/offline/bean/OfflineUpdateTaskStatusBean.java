/*
 * Holds one queued task-status change for offline sync as a Room row keyed by the pickup task id,
 * so the table keeps at most one row per task. The three status-carrying constructors each record
 * one target status with its update time, take driverId from AccountManager.getUid2 and finish by
 * stamping the last known location through fillCurrentLocation. The static factories only wrap
 * those constructors behind the PatchProxy check that several methods here begin with. As an
 * OfflineSyncManager.SyncItem it reports the task id as its unique id and a default freeze time,
 * and the nested abstract DAO takes all its row operations from BaseDao.
 */
package com.dalveren.spx.pickup.offline.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * GeneralTypeConverters supplies the conversions Room needs to store the HashMap and the three
 * List fields as column values.
 */
@Entity(tableName = "offline_pickup_update_task_status_bean")
@TypeConverters(GeneralTypeConverters.class)
public class OfflineUpdateTaskStatusBean
    implements PickupPersistentEntity, OfflineSyncManager.SyncItem {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @PrimaryKey
    @ColumnInfo(name = "pickup_task_id")
    @NonNull
    public String pickupTaskId;

    /**
     * Maps a target status code to the time it was set. Each status constructor seeds exactly one
     * entry, e.g. status 3 at time 1000 gives {3=1000}. It stays null when the single-argument
     * constructor is used and setTargetTaskStatus is never called.
     */
    @ColumnInfo(name = "target_task_status")
    public HashMap<Integer, Long> targetTaskStatus;

    @ColumnInfo(name = "driver_id")
    public long driverId;

    /**
     * No constructor sets this, so every new bean starts at 0 until setUploadStatus runs.
     */
    @ColumnInfo(name = "upload_status")
    public int uploadStatus;

    /**
     * Boxed so a row can hold no reason at all: only the reason-code constructor fills it, and the
     * other constructors leave it null.
     */
    @ColumnInfo(name = "on_hold_reason_code")
    public Integer onHoldReasonCode;
    @ColumnInfo(name = "sender_name")
    public String senderName;
    @ColumnInfo(name = "remark")
    public String remark;
    /**
     * Together with lng, filled by fillCurrentLocation in the status constructors; both stay 0.0
     * when the single-argument constructor is used.
     */
    @ColumnInfo(name = "lat")
    public double lat;
    @ColumnInfo(name = "lng")
    public double lng;
    @ColumnInfo(name = "seller_signature_url")
    public String sellerSignatureUrl;
    @ColumnInfo(name = "driver_signature_url")
    public String driverSignatureUrl;
    /**
     * Set only by the remark-and-sequence constructor or by its setter; 0 otherwise.
     */
    @ColumnInfo(name = "sign_photo_sequence")
    public int signPhotoSequence;

    @ColumnInfo(name = "remote_photo_url_list")
    public List<String> remotePhotoUrlList;

    @ColumnInfo(name = "remote_sign_task_done")
    public boolean remoteSignTaskDone;

    @ColumnInfo(name = "out_of_area_reason")
    public String outOfAreaReason;

    @ColumnInfo(name = "is_pickup_async")
    public boolean isPickupAsync;

    @ColumnInfo(name = "onhold_proof_info_list")
    public List<PickupOnHoldInfo> onholdProofInfoList;

    @ColumnInfo(name = "total_order_count")
    public int totalOrderCount;

    @ColumnInfo(name = "multiple_task_id_list")
    public List<String> multipleTaskIdList;

    /**
     * Every parameter of this constructor names a column, which makes it the constructor Room can
     * use when reading rows. The driverId it takes from AccountManager is then replaced by the
     * stored column, and it leaves targetTaskStatus null and lat and lng at 0.0.
     */
    public OfflineUpdateTaskStatusBean(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
        driverId = AccountManager.getInstance().getUid2();
    }

    /**
     * Backs createWithRemarkAndSequence and is the only constructor that sets signPhotoSequence;
     * onHoldReasonCode stays null.
     */
    public OfflineUpdateTaskStatusBean(
            String pickupTaskId,
            int targetStatus,
            long updateTime,
            String remark,
            String senderName,
            int signSequence) {
        this.pickupTaskId = pickupTaskId;
        this.targetTaskStatus = new HashMap<>();
        targetTaskStatus.put(targetStatus, updateTime);
        this.remark = remark;
        this.senderName = senderName;
        driverId = AccountManager.getInstance().getUid2();
        this.signPhotoSequence = signSequence;

        // The location is read at construction time, so the row keeps the coordinates last known
        // when the bean was built; later moves change nothing unless setLat and setLng are called.
        fillCurrentLocation();
    }

    /**
     * Backs createWithReasonAndRemark. Because reasonCode is boxed into onHoldReasonCode, a reason
     * of 0 is stored as 0, not as null.
     */
    public OfflineUpdateTaskStatusBean(
            String pickupTaskId,
            int targetStatus,
            long updateTime,
            int reasonCode,
            String remark,
            String senderName) {
        this.pickupTaskId = pickupTaskId;
        this.targetTaskStatus = new HashMap<>();
        targetTaskStatus.put(targetStatus, updateTime);
        this.onHoldReasonCode = reasonCode;
        this.remark = remark;
        this.senderName = senderName;
        driverId = AccountManager.getInstance().getUid2();

        fillCurrentLocation();
    }

    /**
     * Minimal status change with no remark, sender, reason or sequence; used by create.
     */
    public OfflineUpdateTaskStatusBean(String pickupTaskId, int targetStatus, long updateTime) {
        this.pickupTaskId = pickupTaskId;
        this.targetTaskStatus = new HashMap<>();
        targetTaskStatus.put(targetStatus, updateTime);
        driverId = AccountManager.getInstance().getUid2();

        fillCurrentLocation();
    }

    public static OfflineUpdateTaskStatusBean create(
            String pickUpTaskId, int targetStatus, long updateTime) {
        // The patch hook receives the arguments boxed, together with their declared types. If a
        // patch answers, its object is returned and no constructor runs.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {pickUpTaskId, Integer.valueOf(targetStatus), Long.valueOf(updateTime)},
                        null,
                        changeQuickRedirect,
                        true,
                        23051,
                        new Class[] {String.class, int.class, long.class},
                        OfflineUpdateTaskStatusBean.class);
        if (proxyResult.isSupported) {
            return (OfflineUpdateTaskStatusBean) proxyResult.result;
        }

        return new OfflineUpdateTaskStatusBean(pickUpTaskId, targetStatus, updateTime);
    }

    public static OfflineUpdateTaskStatusBean createWithReasonAndRemark(
            String pickupTaskId,
            int targetStatus,
            long updateTime,
            int reasonCode,
            String remark,
            String senderName) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                                pickupTaskId,
                                Integer.valueOf(targetStatus),
                                Long.valueOf(updateTime),
                                Integer.valueOf(reasonCode),
                                remark,
                                senderName
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        23052,
                        new Class[] {
                                String.class, int.class, long.class, int.class, String.class, String.class
                        },
                        OfflineUpdateTaskStatusBean.class);
        if (proxyResult.isSupported) {
            return (OfflineUpdateTaskStatusBean) proxyResult.result;
        }

        return new OfflineUpdateTaskStatusBean(
                pickupTaskId, targetStatus, updateTime, reasonCode, remark, senderName);
    }

    public static OfflineUpdateTaskStatusBean createWithRemarkAndSequence(
            String pickupTaskId,
            int targetStatus,
            long updateTime,
            String remark,
            String senderName,
            int signSequence) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                                pickupTaskId,
                                Integer.valueOf(targetStatus),
                                Long.valueOf(updateTime),
                                remark,
                                senderName,
                                Integer.valueOf(signSequence)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        23053,
                        new Class[] {String.class, int.class, long.class, String.class, String.class, int.class},
                        OfflineUpdateTaskStatusBean.class);
        if (proxyResult.isSupported) {
            return (OfflineUpdateTaskStatusBean) proxyResult.result;
        }

        return new OfflineUpdateTaskStatusBean(
                pickupTaskId, targetStatus, updateTime, remark, senderName, signSequence);
    }

    /**
     * Declared final because constructors call it, and an override in a subclass would otherwise
     * run before that subclass's fields are initialized.
     */
    public final void fillCurrentLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23054, new Class[0], void.class)
                .isSupported) {
            return;
        }

        // Copies latitude and longitude out of LocationUtils.checkLastGeoInfo; the GeoInfo object
        // itself is not kept.
        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        lat = geoInfo.getLatitude();
        lng = geoInfo.getLongitude();
    }

    public HashMap<Integer, Long> getTargetTaskStatus() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 23055, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        }
        // A null map yields a fresh empty HashMap that is not stored, so entries put into it are
        // lost unless it is passed to setTargetTaskStatus.
        return (HashMap<Integer, Long>)
                (targetTaskStatus == null ? new HashMap<>() : targetTaskStatus);
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverSignatureUrl() {
        return driverSignatureUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<String> getMultipleTaskIdList() {
        return multipleTaskIdList;
    }

    /**
     * The sync identity is the primary key itself, so unlike the id-based entities in this package
     * it is known before the row is inserted.
     */
    @Override
    public String getUniqueId() {
        return pickupTaskId;
    }

    public List<PickupOnHoldInfo> getOnholdProofInfoList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 23057, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // When the field is null this returns Collections.emptyList(), which is immutable, so
        // adding to the result throws UnsupportedOperationException; use the setter to store a new
        // list.
        return (List<PickupOnHoldInfo>)
                (onholdProofInfoList == null ? Collections.emptyList() : onholdProofInfoList);
    }

    public Integer getOnHoldReasonCode() {
        return onHoldReasonCode;
    }

    public String getOutOfAreaReason() {
        return outOfAreaReason;
    }

    @NonNull
    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRemotePhotoUrlList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 23056, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Same null handling as getOnholdProofInfoList: an immutable empty list is returned and
        // nothing is stored.
        return (List<String>)
                (remotePhotoUrlList == null ? Collections.emptyList() : remotePhotoUrlList);
    }

    public String getSellerSignatureUrl() {
        return sellerSignatureUrl;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getSignPhotoSequence() {
        return signPhotoSequence;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public boolean isPickupAsync() {
        return isPickupAsync;
    }

    public boolean isRemoteSignTaskDone() {
        return remoteSignTaskDone;
    }

    public void setDriverSignatureUrl(String driverSignatureUrl) {
        this.driverSignatureUrl = driverSignatureUrl;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMultipleTaskIdList(List<String> multipleTaskIdList) {
        this.multipleTaskIdList = multipleTaskIdList;
    }

    public void setOnholdProofInfoList(List<PickupOnHoldInfo> onholdProofInfoList) {
        this.onholdProofInfoList = onholdProofInfoList;
    }

    public void setOnHoldReasonCode(Integer onHoldReasonCode) {
        this.onHoldReasonCode = onHoldReasonCode;
    }

    public void setOutOfAreaReason(String outOfAreaReason) {
        this.outOfAreaReason = outOfAreaReason;
    }

    public void setPickupAsync(boolean pickupAsync) {
        isPickupAsync = pickupAsync;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemotePhotoUrlList(List<String> remotePhotoUrlList) {
        this.remotePhotoUrlList = remotePhotoUrlList;
    }

    public void setRemoteSignTaskDone(boolean remoteSignTaskDone) {
        this.remoteSignTaskDone = remoteSignTaskDone;
    }

    public void setSellerSignatureUrl(String sellerSignatureUrl) {
        this.sellerSignatureUrl = sellerSignatureUrl;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSignPhotoSequence(int signPhotoSequence) {
        this.signPhotoSequence = signPhotoSequence;
    }

    public void setTargetTaskStatus(HashMap<Integer, Long> targetTaskStatus) {
        this.targetTaskStatus = targetTaskStatus;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 23058, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // In this text targetTaskStatus appears as changeTaskStatusMap and the signature URLs
        // appear as sellerSignaturePath and driverSignaturePath. onholdProofInfoList,
        // totalOrderCount and multipleTaskIdList are not printed.
        return "OfflineUpdateTaskStatusBean{"
                + "pickupTaskId='"
                + this.pickupTaskId
                + '\''
                + ", changeTaskStatusMap="
                + this.targetTaskStatus
                + ", driverId="
                + this.driverId
                + ", uploadStatus="
                + this.uploadStatus
                + ", onHoldReason="
                + this.onHoldReasonCode
                + ", senderName='"
                + this.senderName
                + '\''
                + ", remark='"
                + this.remark
                + '\''
                + ", lat="
                + this.lat
                + ", lng="
                + this.lng
                + ", sellerSignaturePath='"
                + this.sellerSignatureUrl
                + '\''
                + ", driverSignaturePath='"
                + this.driverSignatureUrl
                + '\''
                + ", signPhotoSequence="
                + this.signPhotoSequence
                + ", remotePhotoUrlList="
                + this.remotePhotoUrlList
                + ", remoteSignTaskDone="
                + this.remoteSignTaskDone
                + ", outOfAreaReason='"
                + this.outOfAreaReason
                + '\''
                + ", isPickupAsync="
                + this.isPickupAsync
                + '}';
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    @Override
    public long getFreezeTimeInMills() {
        // Uses the same SyncItemDefaults rule as the other offline entities in this package,
        // passing this item in.
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    /**
     * Room generates the implementation of this abstract DAO; it declares no queries of its own
     * and inherits everything from BaseDao typed to this bean.
     */
    @Dao
    public static abstract class OfflineUpdateTaskStatusDao
        extends BaseDao<OfflineUpdateTaskStatusBean> {}
}
