/*
 * Keeps one row per photo path in the LiteOrm table photo_recovery, holding the uploaded URL, the
 * owning user id, upload times, a version and two counters. It also serves as an
 * OfflineSyncManager.SyncItem whose id is that same path. newRecoveryBean builds a new row whose
 * two upload times are equal; the version and counters start at 0 and change only through setters.
 * The COLUMN_ constants are the names used in the column annotations, so queries can reuse them
 * instead of repeating the strings.
 */
package com.dalveren.spx.base.bean.photo;

import androidx.annotation.NonNull;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.dalveren.spx.base.manager.OfflineSyncManager;

@Table("photo_recovery")
public class PhotoRecoveryLocalBean implements OfflineSyncManager.SyncItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * recoveryCount and failCount have no constant. The photoUrl column is named by the literal
     * "photoUrl", which equals COLUMN_PHOTO_URL, so changing only one of the two strings makes
     * them refer to different columns.
     */
    public static final String COLUMN_FIRST_UPLOAD_MILLIS = "firstUploadMillis";
    public static final String COLUMN_LAST_UPLOAD_MILLIS = "lastUploadMillis";
    public static final String COLUMN_LAST_UPLOAD_VERSION = "lastUploadVersion";
    public static final String COLUMN_PHOTO_PATH = "photoPath";
    public static final String COLUMN_PHOTO_URL = "photoUrl";
    public static final String COLUMN_USER_ID = "userId";

    /**
     * photoPath is the primary key, supplied by the app. With REPLACE conflict handling, saving a
     * bean whose path already exists overwrites that row instead of failing, and the old row's
     * counters are lost unless the caller copied them into the new bean.
     */
    @Conflict(Strategy.REPLACE)
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COLUMN_PHOTO_PATH)
    public String photoPath;

    @Column("photoUrl")
    public String photoUrl;

    @Column(COLUMN_USER_ID)
    public String userId;

    @Column(COLUMN_FIRST_UPLOAD_MILLIS)
    public long firstUploadMillis;

    @Column(COLUMN_LAST_UPLOAD_MILLIS)
    public long lastUploadMillis;

    @Column(COLUMN_LAST_UPLOAD_VERSION)
    public long lastUploadVersion;

    @Column("recoveryCount")
    public int recoveryCount;

    @Column("failCount")
    public int failCount;

    /**
     * The NonNull marks state the contract but do not check anything at run time; a null passed in
     * anyway is stored by the setter as is.
     */
    public static PhotoRecoveryLocalBean newRecoveryBean(@NonNull String photoPath,
                                                         @NonNull String photoUrl,
                                                         @NonNull String userId,
                                                         long uploadMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{photoPath, photoUrl, userId, new Long(uploadMillis)}, null, changeQuickRedirect, true, 7387, new Class[]{String.class, String.class, String.class, Long.TYPE}, PhotoRecoveryLocalBean.class);
        if (result.isSupported) {
            return (PhotoRecoveryLocalBean) result.result;
        }
        PhotoRecoveryLocalBean bean = new PhotoRecoveryLocalBean();
        bean.setPhotoPath(photoPath);
        bean.setPhotoUrl(photoUrl);
        bean.setUserId(userId);
        // Both upload times start at the same value, so lastUploadMillis - firstUploadMillis is 0
        // for a new bean and grows only when setLastUploadMillis later records a newer time.
        bean.setFirstUploadMillis(uploadMillis);
        bean.setLastUploadMillis(uploadMillis);
        return bean;
    }

    public int getFailCount() {
        return failCount;
    }

    public long getFirstUploadMillis() {
        return firstUploadMillis;
    }

    public long getLastUploadMillis() {
        return lastUploadMillis;
    }

    public long getLastUploadVersion() {
        return lastUploadVersion;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getRecoveryCount() {
        return recoveryCount;
    }

    /**
     * The SyncItem id is the photo path, the same value as the primary key, so a sync item and its
     * stored row are matched by path.
     */
    @Override
    public String getUniqueId() {
        return photoPath;
    }

    public String getUserId() {
        return userId;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setFirstUploadMillis(long firstUploadMillis) {
        this.firstUploadMillis = firstUploadMillis;
    }

    public void setLastUploadMillis(long lastUploadMillis) {
        this.lastUploadMillis = lastUploadMillis;
    }

    public void setLastUploadVersion(long lastUploadVersion) {
        this.lastUploadVersion = lastUploadVersion;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRecoveryCount(int recoveryCount) {
        this.recoveryCount = recoveryCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // As in newRecoveryBean, a supported PatchProxy result is returned in place of the string
        // built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7388, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists all eight columns. Null strings still print inside quotes, for example
        // photoUrl='null'.
        StringBuilder sb = new StringBuilder();
        sb.append("PhotoRecoveryLocalBean{");
        sb.append("photoPath='").append(photoPath).append('\'');
        sb.append(", photoUrl='").append(photoUrl).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", firstUploadMillis=").append(firstUploadMillis);
        sb.append(", lastUploadMillis=").append(lastUploadMillis);
        sb.append(", lastUploadVersion=").append(lastUploadVersion);
        sb.append(", recoveryCount=").append(recoveryCount);
        sb.append(", failCount=").append(failCount);
        sb.append('}');
        return sb.toString();
    }
}
