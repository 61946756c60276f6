/*
 * Describes one photo_recovery row for a user's photo, keyed by photoPath, holding its remote URL,
 * first and last upload times, last upload version and the recovery and failure counters. The
 * fields carry both Room and LiteOrm annotations with the same table and column names, so either
 * mapper reads and writes the same schema. PhotoRecoveryDao_Impl binds and fills these fields
 * through the getters and setters. As an OfflineSyncManager.SyncItem it reports photoPath as its
 * unique id and leaves its freeze time to SyncItemDefaults.
 */
package com.dalveren.spx.proof.legacy.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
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

@Entity(tableName = "photo_recovery")
@Table("photo_recovery")
public class PhotoRecoveryLocalBean implements OfflineSyncManager.SyncItem {

    /**
     * Patch hook; in this class only toString consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primary key for both ORMs; the "" default keeps a new bean's key non-null for Room. With
     * LiteOrm, BY_MYSELF means the caller must assign the value, and the REPLACE strategy
     * overwrites a stored row with the same path.
     */
    @Conflict(Strategy.REPLACE)
    @PrimaryKey(AssignType.BY_MYSELF)
    @ColumnInfo(name = "photoPath")
    @Column("photoPath")
    @androidx.room.PrimaryKey
    @NonNull
    public String photoPath = "";
    /**
     * May be null; the DAO then binds SQL NULL.
     */
    @ColumnInfo(name = "photoUrl")
    @Column("photoUrl")
    public String photoUrl;

    @ColumnInfo(name = "userId")
    @Column("userId")
    public String userId;
    /**
     * First upload time stamp in milliseconds
     */
    @ColumnInfo(name = "firstUploadMillis")
    @Column("firstUploadMillis")
    public long firstUploadMillis;
    /**
     * Latest upload time stamp in milliseconds
     */
    @ColumnInfo(name = "lastUploadMillis")
    @Column("lastUploadMillis")
    public long lastUploadMillis;

    /**
     * Last upload version
     */
    @ColumnInfo(name = "lastUploadVersion")
    @Column("lastUploadVersion")
    public long lastUploadVersion;
    /**
     * Times of client tried to recover wrong photos
     */
    @ColumnInfo(name = "recoveryCount")
    @Column("recoveryCount")
    public int recoveryCount;
    /**
     * Wrong photo, times client failed to recover
     */
    @ColumnInfo(name = "failCount")
    @Column("failCount")
    public int failCount;

    @NonNull
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(@NonNull String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Latest upload time stamp in milliseconds
     *
     * @return millis
     */
    public long getLastUploadMillis() {
        return lastUploadMillis;
    }

    /**
     * Latest upload time stamp in milliseconds
     *
     * @param lastUploadMillis millis
     */
    public void setLastUploadMillis(long lastUploadMillis) {
        this.lastUploadMillis = lastUploadMillis;
    }

    public int getRecoveryCount() {
        return recoveryCount;
    }

    public void setRecoveryCount(int recoveryCount) {
        this.recoveryCount = recoveryCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getFirstUploadMillis() {
        return firstUploadMillis;
    }

    public void setFirstUploadMillis(long firstUploadMillis) {
        this.firstUploadMillis = firstUploadMillis;
    }

    public long getLastUploadVersion() {
        return lastUploadVersion;
    }

    public void setLastUploadVersion(long lastUploadVersion) {
        this.lastUploadVersion = lastUploadVersion;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    /**
     * Lists every stored field and quotes the three Strings; a null String prints as 'null' inside
     * the quotes.
     */
    @Override
    @NonNull
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9387, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PhotoRecoveryLocalBean{" +
               "photoPath='" + photoPath + '\'' +
               ", photoUrl='" + photoUrl + '\'' +
               ", userId='" + userId + '\'' +
               ", firstUploadMillis=" + firstUploadMillis +
               ", lastUploadMillis=" + lastUploadMillis +
               ", lastUploadVersion=" + lastUploadVersion +
               ", recoveryCount=" + recoveryCount +
               ", failCount=" + failCount +
               '}';
    }

    /**
     * Passes this bean to SyncItemDefaults, which decides the freeze time; nothing photo-specific
     * is added here.
     */
    @Override
    public long getFreezeTimeInMills() {
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    /**
     * Same value as the table key, so a sync item and its stored row share one identity; changing
     * photoPath changes this id as well.
     */
    @Override
    public String getUniqueId() {
        return photoPath;
    }

    /**
     * Room DAO for photo_recovery. PhotoRecoveryDao_Impl implements its storage operations.
     */
    @Dao
    public static abstract class PhotoRecoveryDao extends BaseDao<PhotoRecoveryLocalBean> {

    }
}
