/*
 * Stores a pickup task photo of the seller, driver or remark type as a Room table row for offline
 * syncing, and turns that row into an upload request. The constructor stamps the current account's
 * id as driverId, and Room assigns id on insert. convertPickupPhotoBean builds an
 * UploadPhotoLocalBean from the row. For the seller and driver types it also renames the local
 * file on disk to a name based on the task before pointing the upload at it. As a sync item the
 * row is keyed by its task id and uses the default freeze time from SyncItemDefaults.
 */
package com.dalveren.spx.pickup.bean.offline;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import java.io.File;

@Entity(tableName = OfflineUpdateTaskPhotoBean.TABLE_NAME)
public class OfflineUpdateTaskPhotoBean implements PickupPersistentEntity, OfflineSyncManager.SyncItem  {

    public static final String TABLE_NAME = "offline_pickup_update_task_photo_bean";
    /**
     * Stored in localPhotoType and matched by convertPickupPhotoBean; any other value still
     * converts, but it gets no upload filename, no signature flag and no rename.
     */
    public static final int TYPE_SAVE_PHOTO_SELLER = 1;
    public static final int TYPE_SAVE_PHOTO_DRIVER = 2;
    public static final int TYPE_SAVE_PHOTO_REMARK = 3;

    public static final String COLUMN_TASK_ID = "pickup_task_id";
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_LOCAL_PHOTO_TYPE = "local_photo_type";

    /**
     * Room fills this on insert because autoGenerate is set; a value of 0 before insert lets Room
     * pick the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NonNull
    public long id;

    @ColumnInfo(name = COLUMN_TASK_ID)
    public String pickupTaskId;

    @ColumnInfo(name = COLUMN_DRIVER_ID)
    public long driverId;

    /**
     * 司机/卖家照片的类型
     * {@link OfflineUpdateTaskPhotoBean#TYPE_SAVE_PHOTO_SELLER}
     * {@link OfflineUpdateTaskPhotoBean#TYPE_SAVE_PHOTO_DRIVER}
     * {@link OfflineUpdateTaskPhotoBean#TYPE_SAVE_PHOTO_REMARK}
     */
    @ColumnInfo(name = COLUMN_LOCAL_PHOTO_TYPE)
    public int localPhotoType;

    @ColumnInfo(name = "local_photo_path")
    public String localPhotoFilePath;

    @ColumnInfo(name = "remote_photo_url")
    public String remotePhotoUrl;

    /**
     * driverId is read from AccountManager here, so the row keeps the account that was active when
     * it was created, not the one active at upload.
     */
    public OfflineUpdateTaskPhotoBean(String pickupTaskId, String photoFilePath, int photoType) {
        this.pickupTaskId = pickupTaskId;
        this.localPhotoFilePath = photoFilePath;
        this.localPhotoType = photoType;
        this.driverId = AccountManager.getInstance().getUid2();
    }

    /**
     * First sets the fields shared by every type: path and URL from the row, the task id as both
     * tracking number and multiple ids, the driver id as a string user id, and fixed codes for
     * proof business type, order type and status.
     */
    public static UploadPhotoLocalBean convertPickupPhotoBean(@NonNull OfflineUpdateTaskPhotoBean photoBean) {
        UploadPhotoLocalBean uploadPhotoLocal = new UploadPhotoLocalBean();
        uploadPhotoLocal.setPhotoPath(photoBean.getLocalPhotoFilePath());
        uploadPhotoLocal.setPhotoUrl(photoBean.getRemotePhotoUrl());
        uploadPhotoLocal.setProofBizType(2);
        uploadPhotoLocal.setTrackingNumber(photoBean.getPickupTaskId());
        uploadPhotoLocal.setOrderType(100);
        uploadPhotoLocal.setMultipleIds(photoBean.getPickupTaskId());
        uploadPhotoLocal.setUserId(String.valueOf(photoBean.getDriverId()));
        uploadPhotoLocal.setStatus(1);
        // 重命名文件名，上传服务器
        if (photoBean.getLocalPhotoType() == OfflineUpdateTaskPhotoBean.TYPE_SAVE_PHOTO_REMARK) {
            uploadPhotoLocal.setUploadFilename("photo1");
            uploadPhotoLocal.setSignature(0);
        } else if (photoBean.getLocalPhotoType() ==  OfflineUpdateTaskPhotoBean.TYPE_SAVE_PHOTO_SELLER) {
            uploadPhotoLocal.setUploadFilename("seller_sign.jpg");
            uploadPhotoLocal.setSignature(1);
            // 需要上传的本地照片文件重命名
            String newFilePath = AppContextHolder.getContext().getFilesDir() + File.separator + photoBean.getPickupTaskId() + "_pickup_seller_sign.jpg";
            // The row's own localPhotoFilePath is not updated here, so it keeps the path from
            // before the rename while the upload bean points at the new one.
            ImageFileUtil.renameFile(photoBean.getLocalPhotoFilePath(), newFilePath);
            uploadPhotoLocal.setPhotoPath(newFilePath);
        } else if (photoBean.getLocalPhotoType() ==  OfflineUpdateTaskPhotoBean.TYPE_SAVE_PHOTO_DRIVER) {
            uploadPhotoLocal.setUploadFilename("driver_sign.jpg");
            uploadPhotoLocal.setSignature(1);
            // 需要上传的本地照片文件重命名
            String newFilePath = AppContextHolder.getContext().getFilesDir() + File.separator + photoBean.getPickupTaskId() + "_pickup_driver_sign.jpg";
            ImageFileUtil.renameFile(photoBean.getLocalPhotoFilePath(), newFilePath);
            uploadPhotoLocal.setPhotoPath(newFilePath);
        }
        return uploadPhotoLocal;
    }

    public long getDriverId() {
        return driverId;
    }

    public long getId() {
        return id;
    }

    public String getLocalPhotoFilePath() {
        return localPhotoFilePath;
    }

    public int getLocalPhotoType() {
        return localPhotoType;
    }

    @NonNull
    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public String getRemotePhotoUrl() {
        return remotePhotoUrl;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalPhotoFilePath(String localPhotoFilePath) {
        this.localPhotoFilePath = localPhotoFilePath;
    }

    public void setLocalPhotoType(int localPhotoType) {
        this.localPhotoType = localPhotoType;
    }

    public void setPickupTaskId(@NonNull String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public void setRemotePhotoUrl(String remotePhotoUrl) {
        this.remotePhotoUrl = remotePhotoUrl;
    }

    /**
     * Returns the task id, so every photo row of the same task reports the same unique id,
     * whatever its photo type.
     */
    @Override
    public String getUniqueId() {
        return pickupTaskId;
    }

    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    /**
     * Room DAO for this table; it declares no methods of its own, so every operation comes from
     * BaseDao.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<OfflineUpdateTaskPhotoBean> {

    }
}
