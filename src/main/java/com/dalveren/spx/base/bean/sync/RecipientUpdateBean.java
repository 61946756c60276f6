/*
 * Holds one pending recipient update as a row in table have_recipient_update: up to three photos,
 * each with URL, local path, latitude, longitude and shooting time, plus a signature URL and path
 * and an abnormal flag. It is handed to OfflineSyncManager as a SyncItem. Two constructors copy
 * the shared identity fields (tracking number, user id, order type, sequence number, multiple ids)
 * from an UploadPhotoLocalBean. One takes a first photo with an optional second, third and
 * signature, and the other takes a signature alone. The database-assigned id becomes the sync
 * unique id. A non-empty multipleIds marks the record as covering several recipients. getUniqueId,
 * isMultiRecipientSyncBean and toString first ask Robust's PatchProxy for a replacement result.
 */
package com.dalveren.spx.base.bean.sync;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.photo.UploadPhotoLocalBean;

import java.io.Serializable;

import com.dalveren.spx.base.manager.OfflineSyncManager;

/**
 * 表示一条将要上报的维护数据，包含照片与签名。
 */
@Table("have_recipient_update")
public class RecipientUpdateBean implements Serializable, OfflineSyncManager.SyncItem {
    /**
     * The fixed columns take their names from these constants, while the photo and signature
     * columns use string literals in their annotations. Renaming a constant changes the stored
     * schema.
     */
    public static final String COLUMN_ABNORMAL_FLAG = "abnormalFlag";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ORDER_TYPE = "orderType";
    public static final String COLUMN_PHOTO_SEQUENCE = "sequenceNumber";
    public static final String COLUMN_TRACKING_NUMBER = "trackingNumber";
    public static final String COLUMN_UPDATE_TIME_MILLIS = "updateTime";
    public static final String COLUMN_USER_ID = "userId";
    /**
     * This static field is shared by all instances and is passed into every PatchProxy.proxy call
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The database fills this id on insert. Until then it holds the long default 0, which
     * getUniqueId would report as "0".
     */
    @Column(value = COLUMN_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)//value设置主键自增类型
    public long id;
    @Column(value = COLUMN_TRACKING_NUMBER)
    public String trackingNumber;
    @Column(value = COLUMN_USER_ID)
    public String userId;
    @Column(value = COLUMN_ORDER_TYPE)
    public int orderType;
    @Column(value = COLUMN_PHOTO_SEQUENCE)
    public int sequenceNumber;
    /**
     * Any non-empty value here makes isMultiRecipientSyncBean return true.
     */
    @Column(value = "multiple_ids")
    public String multipleIds;

    /**
     * Slot 1 is always filled by the full constructor. Slots 2 and 3 keep their defaults (null URL
     * and path, 0.0 coordinates, 0 time) when their item is null. All three slots stay at defaults
     * in the signature-only constructor.
     */
    @Column(value = "photo1_url")
    public String photoUrl1;
    @Column(value = "photo1_path")
    public String photoPath1;
    @Column(value = "photo1_lat")
    public double photoLat1;
    @Column(value = "photo1_lng")
    public double photoLng1;
    @Column(value = "photo1_shooting_time")
    public long photoShootingTime1;

    @Column(value = "photo2_url")
    public String photoUrl2;
    @Column(value = "photo2_path")
    public String photoPath2;
    @Column(value = "photo2_lat")
    public double photoLat2;
    @Column(value = "photo2_lng")
    public double photoLng2;
    @Column(value = "photo2_shooting_time")
    public long photoShootingTime2;

    @Column(value = "photo3_url")
    public String photoUrl3;
    @Column(value = "photo3_path")
    public String photoPath3;
    @Column(value = "photo3_lat")
    public double photoLat3;
    @Column(value = "photo3_lng")
    public double photoLng3;
    @Column(value = "photo3_shooting_time")
    public long photoShootingTime3;

    /**
     * Only the signature image's URL and path are kept. Its coordinates and shooting time are not
     * stored.
     */
    @Column(value = "signature_url")
    public String signatureUrl;
    @Column(value = "signature_path")
    public String signaturePath;

    @Column(value = COLUMN_ABNORMAL_FLAG)
    public boolean abnormalFlag;//包裹异常标识，非异常为false

    //最后更新时间戳
    @Column(value = COLUMN_UPDATE_TIME_MILLIS)
    public long lastUpdateTimeMills;

    //失败次数
    @Column(value = "failCount")
    public int failCount;

    /**
     * Every field keeps its Java default here (0, 0.0, null or false) until setters fill it.
     */
    public RecipientUpdateBean() {
    }

    /**
     * 包裹维护
     *
     * @param item1         第一张照片，trackingNumber等取自它
     * @param item2         第二张照片
     * @param item3         第三张照片
     * @param signImageBean 签名图片
     * @param isRefuse      是否异常
     */
    public RecipientUpdateBean(@NonNull UploadPhotoLocalBean item1,
                               @Nullable UploadPhotoLocalBean item2,
                               @Nullable UploadPhotoLocalBean item3,
                               @Nullable UploadPhotoLocalBean signImageBean,
                               boolean isRefuse) {
        // The identity fields come from item1 alone. Any different tracking number or user id
        // carried by item2, item3 or the signature bean is ignored.
        trackingNumber = item1.getTrackingNumber();
        userId = item1.getUserId();
        orderType = item1.getOrderType();
        sequenceNumber = item1.getSequenceNumber();
        multipleIds = item1.getMultipleIds();

        photoUrl1 = item1.getPhotoUrl();
        photoPath1 = item1.getPhotoPath();
        photoLat1 = item1.getLat();
        photoLng1 = item1.getLng();
        photoShootingTime1 = item1.getShootingTime();
        // A null item2 leaves slot 2 empty. A reader can tell a missing photo by its null URL and
        // path, since the coordinates are 0.0 either way.
        if (item2 != null) {
            photoUrl2 = item2.getPhotoUrl();
            photoPath2 = item2.getPhotoPath();
            photoLat2 = item2.getLat();
            photoLng2 = item2.getLng();
            photoShootingTime2 = item2.getShootingTime();
        }
        if (item3 != null) {
            photoUrl3 = item3.getPhotoUrl();
            photoPath3 = item3.getPhotoPath();
            photoLat3 = item3.getLat();
            photoLng3 = item3.getLng();
            photoShootingTime3 = item3.getShootingTime();
        }
        // With no signature bean, signatureUrl and signaturePath stay null.
        if (signImageBean != null) {
            signatureUrl = signImageBean.getPhotoUrl();
            signaturePath = signImageBean.getPhotoPath();
        }
        // The isRefuse argument is stored unchanged as the abnormal flag. False means the parcel
        // is not abnormal, per the field's own comment.
        abnormalFlag = isRefuse;
    }

    //签名维护
    public RecipientUpdateBean(@NonNull UploadPhotoLocalBean signImageBean,
                               boolean isRefuse) {
        // With a signature only, the identity fields come from the signature bean. All three photo
        // slots keep their defaults.
        trackingNumber = signImageBean.getTrackingNumber();
        userId = signImageBean.getUserId();
        orderType = signImageBean.getOrderType();
        sequenceNumber = signImageBean.getSequenceNumber();
        multipleIds = signImageBean.getMultipleIds();
        // The signature bean's photo URL and path fill the signature columns, the same way the
        // full constructor fills them.
        signatureUrl = signImageBean.getPhotoUrl();
        signaturePath = signImageBean.getPhotoPath();
        abnormalFlag = isRefuse;
    }

    public int getFailCount() {
        return failCount;
    }

    public long getLastUpdateTimeMillis() {
        return lastUpdateTimeMills;
    }

    public String getMultipleIds() {
        return multipleIds;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getPhotoLat1() {
        return photoLat1;
    }

    public double getPhotoLat2() {
        return photoLat2;
    }

    public double getPhotoLat3() {
        return photoLat3;
    }

    public double getPhotoLng1() {
        return photoLng1;
    }

    public double getPhotoLng2() {
        return photoLng2;
    }

    public double getPhotoLng3() {
        return photoLng3;
    }

    public String getPhotoPath1() {
        return photoPath1;
    }

    public String getPhotoPath2() {
        return photoPath2;
    }

    public String getPhotoPath3() {
        return photoPath3;
    }

    public long getPhotoShootingTime1() {
        return photoShootingTime1;
    }

    public long getPhotoShootingTime2() {
        return photoShootingTime2;
    }

    public long getPhotoShootingTime3() {
        return photoShootingTime3;
    }

    public String getPhotoUrl1() {
        return photoUrl1;
    }

    public String getPhotoUrl2() {
        return photoUrl2;
    }

    public String getPhotoUrl3() {
        return photoUrl3;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    @Override
    public String getUniqueId() {
        // If the proxy result reports isSupported, its value is returned and the local body below
        // is skipped. The same pattern appears in isMultiRecipientSyncBean and toString.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7433,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The id is turned into text for the sync key. For example, a row saved with id 42 yields
        // "42".
        return String.valueOf(id);
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAbnormal() {
        return abnormalFlag;
    }

    public boolean isMultiRecipientSyncBean() {
        // A supported proxy result is unboxed from Boolean and returned in place of the emptiness
        // check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7432,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty is true for both null and "", so either value gives false. Any other
        // string, even a single character, gives true. The value is read through getMultipleIds,
        // so that getter decides what is tested.
        return !TextUtils.isEmpty(getMultipleIds());
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setLastUpdateTimeMillis(long lastUpdateTimeMills) {
        this.lastUpdateTimeMills = lastUpdateTimeMills;
    }

    public void setMultipleIds(String multipleIds) {
        this.multipleIds = multipleIds;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPhotoLat1(double photoLat1) {
        this.photoLat1 = photoLat1;
    }

    public void setPhotoLat2(double photoLat2) {
        this.photoLat2 = photoLat2;
    }

    public void setPhotoLat3(double photoLat3) {
        this.photoLat3 = photoLat3;
    }

    public void setPhotoLng1(double photoLng1) {
        this.photoLng1 = photoLng1;
    }

    public void setPhotoLng2(double photoLng2) {
        this.photoLng2 = photoLng2;
    }

    public void setPhotoLng3(double photoLng3) {
        this.photoLng3 = photoLng3;
    }

    public void setPhotoPath1(String photoPath1) {
        this.photoPath1 = photoPath1;
    }

    public void setPhotoPath2(String photoPath2) {
        this.photoPath2 = photoPath2;
    }

    public void setPhotoPath3(String photoPath3) {
        this.photoPath3 = photoPath3;
    }

    public void setPhotoShootingTime1(long photoShootingTime1) {
        this.photoShootingTime1 = photoShootingTime1;
    }

    public void setPhotoShootingTime2(long photoShootingTime2) {
        this.photoShootingTime2 = photoShootingTime2;
    }

    public void setPhotoShootingTime3(long photoShootingTime3) {
        this.photoShootingTime3 = photoShootingTime3;
    }

    public void setPhotoUrl1(String photoUrl1) {
        this.photoUrl1 = photoUrl1;
    }

    public void setPhotoUrl2(String photoUrl2) {
        this.photoUrl2 = photoUrl2;
    }

    public void setPhotoUrl3(String photoUrl3) {
        this.photoUrl3 = photoUrl3;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // A supported proxy result replaces the whole string built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7434,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The string lists the tracking, identity, photo, signature and flag fields, but not id,
        // failCount or the last update time. The boolean is printed inside quotes, for example
        // abnormalFlag='true'.
        return "RecipientUpdateBean{" +
                "trackingNumber='" + trackingNumber + '\'' +
                ", userId='" + userId + '\'' +
                ", orderType=" + orderType +
                ", sequenceNumber=" + sequenceNumber +
                ", multipleIds='" + multipleIds + '\'' +
                ", photoUrl1='" + photoUrl1 + '\'' +
                ", photoPath1='" + photoPath1 + '\'' +
                ", photoLat1=" + photoLat1 +
                ", photoLng1=" + photoLng1 +
                ", photoShootingTime1=" + photoShootingTime1 +
                ", photoUrl2='" + photoUrl2 + '\'' +
                ", photoPath2='" + photoPath2 + '\'' +
                ", photoLat2=" + photoLat2 +
                ", photoLng2=" + photoLng2 +
                ", photoShootingTime2=" + photoShootingTime2 +
                ", photoUrl3='" + photoUrl3 + '\'' +
                ", photoPath3='" + photoPath3 + '\'' +
                ", photoLat3=" + photoLat3 +
                ", photoLng3=" + photoLng3 +
                ", photoShootingTime3=" + photoShootingTime3 +
                ", signatureUrl='" + signatureUrl + '\'' +
                ", signaturePath='" + signaturePath + '\'' +
                ", abnormalFlag='" + abnormalFlag + '\'' +
                '}';
    }
}
