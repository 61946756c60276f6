/*
 * Defines a read-notification record mapped to the have_read_notification table through both Room
 * and LiteOrm annotations that use the same column names. It also serves offline sync as a
 * SyncItem, identified by its notification id, with its freeze time taken from the shared
 * defaults. The nested DefaultDao gives Room a typed DAO base for it.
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

@Entity(
    tableName = "have_read_notification"
)
@Table("have_read_notification")
public class HaveReadNotificationBean implements Serializable, OfflineSyncManager.SyncItem {
    public static final String COLUMN_NAME_ID = "notification_id";
    /**
     * The value matches the upload_status column named in the annotations below.
     */
    public static final String COLUMN_UPLOAD_SUCCESS = "upload_status";
    /**
     * The caller sets the key, since autoGenerate is false and the assign type is BY_MYSELF. Under
     * LiteOrm, saving an existing id replaces that row.
     */
    @androidx.room.PrimaryKey(
        autoGenerate = false
    )
    @NotNull
    @Conflict(Strategy.REPLACE)
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("notification_id")
    @ColumnInfo(
        name = "notification_id"
    )
    public long notificationId;
    @Column("upload_status")
    @ColumnInfo(
        name = "upload_status"
    )
    public int uploadStatus;
    public static ChangeQuickRedirect changeQuickRedirect;

    public HaveReadNotificationBean(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getNotificationId() {
        return this.notificationId;
    }

    @Override
    public String getUniqueId() {
        Object[] args = new Object[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10739, new Class[0], String.class);
        // Unless the hook supplies a result, the id is rendered in decimal, so id 1024 becomes
        // "1024".
        return proxyResult.isSupported ? (String)proxyResult.result : String.valueOf(this.notificationId);
    }

    public int getUploadStatus() {
        return this.uploadStatus;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    @Dao
    public abstract static class DefaultDao extends BaseDao<HaveReadNotificationBean> {
        public DefaultDao() {
        }
    }
}
