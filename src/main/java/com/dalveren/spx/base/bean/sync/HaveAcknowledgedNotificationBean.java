/*
 * Records that the notification with a given id has been acknowledged, persisted under one table
 * for both LiteOrm and Room and handed to OfflineSyncManager as a sync item whose upload progress
 * is kept in uploadStatus. The notification id is the primary key and, as a decimal string, the
 * sync unique id.
 */
package com.dalveren.spx.base.bean.sync;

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

import java.io.Serializable;

@Table("have_acknowledged_notification")
@Entity(tableName = "have_acknowledged_notification")
public class HaveAcknowledgedNotificationBean implements Serializable, OfflineSyncManager.SyncItem {

    public static final String COLUMN_NAME_ID = "notification_id";
    /**
     * Despite its name this constant holds the column upload_status, the same column name the
     * fleet order sync record uses.
     */
    public static final String COLUMN_UPLOAD_SUCCESS = "upload_status";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller always supplies the id: autoGenerate is false for Room and BY_MYSELF for LiteOrm,
     * and a repeated id replaces the existing LiteOrm row.
     */
    @Column(COLUMN_NAME_ID)
    @Conflict(Strategy.REPLACE)
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    @ColumnInfo(name = COLUMN_NAME_ID)
    @androidx.room.PrimaryKey(autoGenerate = false)
    public long notificationId;

    @Column(COLUMN_UPLOAD_SUCCESS)
    @ColumnInfo(name = COLUMN_UPLOAD_SUCCESS)
    public int uploadStatus;//[Required] upload status

    /**
     * The only constructor; its parameter matches the field name, which lets Room build rows
     * through it.
     */
    public HaveAcknowledgedNotificationBean(long notificationId){
        this.notificationId = notificationId;
    }

    public long getNotificationId(){
        return this.notificationId;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setNotificationId(long notificationId){
        this.notificationId = notificationId;
    }

    public void setUploadStatus(int uploadStatus){
        this.uploadStatus = uploadStatus;
    }

    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    @Override
    public String getUniqueId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10726, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Converts the numeric key to its decimal form, for example 42 becomes "42".
        return String.valueOf(notificationId);
    }

    @Dao
    public static abstract class DefaultDao extends BaseDao<HaveAcknowledgedNotificationBean> {
    }
}
