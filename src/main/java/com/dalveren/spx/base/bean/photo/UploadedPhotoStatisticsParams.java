/*
 * Describes one stored record of an uploaded photo's business type, user id, occupied space and
 * upload time, kept in table uploaded_photo_statistics. The class carries both Room and litesuits
 * ORM annotations that name the same columns, so both persistence layers use one table layout. The
 * nested DefaultDao is the Room DAO type, and its implementation reads fields through the getters
 * and writes id back through setId. The id starts at 0 until the database assigns one.
 */
package com.dalveren.spx.base.bean.photo;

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

import java.io.Serializable;

@Entity(tableName = "uploaded_photo_statistics")
@Table(value = "uploaded_photo_statistics")
public class UploadedPhotoStatisticsParams implements Serializable, GeneralCacheEntity, ISingleNumberPKEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both annotation sets mark id as auto-increment. The constructor never sets it, so a new
     * object has id 0 until setId fills it.
     */
    @ColumnInfo(name = "id")
    @androidx.room.PrimaryKey(autoGenerate = true)
    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;

    @ColumnInfo(name = "business_type")
    @Column("business_type")
    public int businessType;

    /**
     * The column is named userId, unlike the snake_case names of the other columns; queries must
     * use this spelling.
     */
    @ColumnInfo(name = "userId")
    @Column("userId")
    public String userId;

    @ColumnInfo(name = "photo_occupied_space")
    @Column("photo_occupied_space")
    public long photoOccupiedSpace;

    @ColumnInfo(name = "uploaded_time")
    @Column("uploaded_time")
    public long uploadedTime;

    /**
     * Takes no id, so inserting a freshly built object lets the database choose the key.
     */
    public UploadedPhotoStatisticsParams(int businessType, String userId, long photoOccupiedSpace, long uploadedTime) {
        this.businessType = businessType;
        this.userId = userId;
        this.photoOccupiedSpace = photoOccupiedSpace;
        this.uploadedTime = uploadedTime;
    }

    @Override
    public long getId() {
        return this.id;
    }

    /**
     * Implements ISingleNumberPKEntity; the DAO's cursor converter calls it after construction to
     * apply the stored key.
     */
    @Override
    public void setId(long id) {
        this.id = id;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getUserId() {
        return userId;
    }

    public long getPhotoOccupiedSpace() {
        return photoOccupiedSpace;
    }

    public long getUploadedTime() {
        return uploadedTime;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhotoOccupiedSpace(long photoOccupiedSpace) {
        this.photoOccupiedSpace = photoOccupiedSpace;
    }

    public void setUploadedTime(long uploadedTime) {
        this.uploadedTime = uploadedTime;
    }

    @Override
    public String toString() {
        // If PatchProxy supplies a patched result, that text replaces the formatted string below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10621, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "UploadedPhotoStatisticsParams{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", businessType=" + businessType +
                ", photoOccupiedSpace='" + photoOccupiedSpace + '\'' +
                ", uploadedTime=" + uploadedTime +
                '}';
    }

    /**
     * Has no members of its own. UploadedPhotoStatisticsParamsDefaultDao_Impl extends it and
     * overrides the insert, delete, update and query methods it inherits from BaseDao.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<UploadedPhotoStatisticsParams> {
    }
}
