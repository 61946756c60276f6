/*
 * Maps one locally taken photo to a row of the LiteOrm table "upload_photo" and carries its upload
 * state. Constructors set the capture details: path, type, quality, user, sequence, tracking
 * number, coordinates and shooting time. Getters and setters expose the remaining stored columns,
 * while the @Ignore fields progress and speed live only in memory. equals and hashCode compare the
 * same ten fields, and getCheckSingleImageParams builds a duplicate-check request from four of
 * them. Each method with logic first asks PatchProxy and returns its result when the call is
 * reported as supported.
 */
package com.dalveren.spx.base.bean.photo;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;

@Table("upload_photo")
public class UploadPhotoLocalBean implements Serializable {
    public static final String COLUMN_PHOTO_TYPE = "photoType",
            COLUMN_TRACKING_NUMBER = "trackingNumber", COLUMN_ORDER_TYPE = "orderType",
            COLUMN_ID = "id", COLUMN_PHOTO_PATH = "photoPath",
            COLUMN_PHOTO_QUALITY = "photoQuality", COLUMN_RECENT_UPLOAD_TIME_MILLIS = "recentUploadTimeMillis",
            COLUMN_USER_ID = "userId", COLUMN_PHOTO_SEQUENCE = "sequenceNumber", COLUMN_PHOTO_URL = "photo_url", COLUMN_PRE_PHOTO_URL = "pre_photo_url", COLUMN_PHOTO_FACE_BLUR = "photo_face_blur"
            ;

    /**
     * Values for status. A new bean starts at 0, which is STATUS_AVAILABLE, because int fields
     * default to 0.
     */
    public static final int STATUS_AVAILABLE = 0, STATUS_UNAVAILABLE = 1, STATUS_UPLOADED = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the database on insert; it stays 0 on a bean that has not been saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    public long id;

    /**
     * Unique across rows. Saving a second bean with the same path replaces the earlier row under
     * SQLite's REPLACE conflict rule instead of failing.
     */
    @Unique
    @Conflict(Strategy.REPLACE)
    @Column("photoPath")
    public String photoPath;

    @Column("photoType")
    public int photoType;

    @Column("photoQuality")
    public int photoQuality;

    @Column("userId")
    public String userId;

    /**
     * Part of both the equality check and the duplicate-check request, together with
     * trackingNumber, orderType and uploadFilename.
     */
    @Column("sequenceNumber")
    public int sequenceNumber;

    @Column("trackingNumber")
    public String trackingNumber;

    @Column("orderType")
    public int orderType;

    @Column("uploadFilename")
    public String uploadFilename;

    @Column("signature")
    public int signature;

    @Column("status")
    public int status;

    /**
     * No method here changes this count, so it moves only through setFailCount or direct field
     * writes.
     */
    @Column("failCount")
    public int failCount;

    @Column("photo_url")
    public String photoUrl;

    @Column("pre_photo_url")
    public String prePhotoUrl;

    @Column("photo_face_blur")
    public boolean isFaceBlur;

    // 多个运单 id
    @Column("multiple_ids")
    public String multipleIds;

    // 最近上传时间（毫秒）
    @Column("recentUploadTimeMillis")
    public long recentUploadTimeMillis;

    // 拍摄时经纬度
    @Column("lat")
    public double lat;
    @Column("lng")
    public double lng;

    /**
     * Not stored in the table, but Java serialization still writes it because it is not transient.
     */
    @Ignore
    public int progress;

    @Ignore
    public String speed;

    @Column("shooting_time")
    public long shooting_time;

    public UploadPhotoLocalBean(){
    }

    /**
     * Among the stored fields, this sets only path and signature. Every other column keeps its
     * default (0, null or false), progress starts at 1, and speed starts as an empty string.
     */
    public UploadPhotoLocalBean(String path, int uploadSignature) {
        this();
        this.setPhotoPath(path);
        this.setSignature(uploadSignature);
        this.setProgress(1);
        this.setSpeed("");
    }

    /**
     * Delegates to the full constructor with signature 0.
     */
    public UploadPhotoLocalBean(String path, int photoType, int photoQuality, String userID, int sequenceNumber, String trackingNumber, int orderType, String uploadFilename, double lat, double lng, long shooting_time) {
        this(path, photoType, photoQuality, userID, sequenceNumber, trackingNumber, orderType, uploadFilename, 0, lat, lng, shooting_time);
    }


    /**
     * Leaves id, status, failCount, both URLs, multipleIds and recentUploadTimeMillis at their
     * defaults, so the bean counts as unsaved and has status 0.
     */
    public UploadPhotoLocalBean(String path, int photoType, int photoQuality, String userID, int sequenceNumber, String trackingNumber, int orderType, String uploadFilename, int signature, double lat, double lng, long shooting_time) {
        this.photoPath = path;
        this.photoType = photoType;
        this.photoQuality = photoQuality;
        this.userId = userID;
        this.sequenceNumber = sequenceNumber;
        this.trackingNumber = trackingNumber;
        this.orderType = orderType;
        this.uploadFilename = uploadFilename;
        this.signature = signature;
        this.lat = lat;
        this.lng = lng;
        this.shooting_time = shooting_time;
    }

    /**
     * Copies id, the capture fields, signature, status, progress and speed. failCount,
     * recentUploadTimeMillis, photoUrl, prePhotoUrl, isFaceBlur and multipleIds keep their
     * defaults in the new bean.
     */
    public UploadPhotoLocalBean(UploadPhotoLocalBean another) {
        this.id = another.id;
        this.photoPath = another.photoPath;
        this.photoType = another.photoType;
        this.photoQuality = another.photoQuality;
        this.userId = another.userId;
        this.sequenceNumber = another.sequenceNumber;
        this.trackingNumber = another.trackingNumber;
        this.orderType = another.orderType;
        this.uploadFilename = another.uploadFilename;
        this.signature = another.signature;
        this.status = another.status;
        this.progress = another.progress;
        this.speed = another.speed;
        this.lat = another.lat;
        this.lng = another.lng;
        this.shooting_time = another.shooting_time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getShootingTime() {
        return shooting_time;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getMultipleIds() {
        return multipleIds;
    }

    public void setMultipleIds(String multipleIds) {
        this.multipleIds = multipleIds;
    }

    /**
     * True only when multipleIds holds text; both null and "" give false.
     */
    public boolean isMultiRecipientPhotoBean() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,7396,new Class[0],Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(getMultipleIds());
    }

    /**
     * Passes tracking number, order type, sequence number and upload filename in that order, read
     * from the bean at call time.
     */
    public CheckImageDuplicateParams getCheckSingleImageParams(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,7395,new Class[0], CheckImageDuplicateParams.class);
        if (result.isSupported){
            return (CheckImageDuplicateParams)result.result;
        }
        return new CheckImageDuplicateParams(trackingNumber, orderType, sequenceNumber, uploadFilename);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getPhotoQuality() {
        return photoQuality;
    }

    public void setPhotoQuality(int photoQuality) {
        this.photoQuality = photoQuality;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getUploadFilename() {
        return uploadFilename;
    }

    /**
     * Returns the same field as getUploadFilename.
     */
    public String getPhotoFileName() {
        return uploadFilename;
    }

    public void setUploadFilename(String uploadFilename) {
        this.uploadFilename = uploadFilename;
    }

    public int getSignature() {
        return signature;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPrePhotoUrl() {
        return prePhotoUrl;
    }

    public boolean isFaceBlur() {
        return isFaceBlur;
    }

    public void setPrePhotoUrl(String prePhotoUrl) {
        this.prePhotoUrl = prePhotoUrl;
    }

    public void setFaceBlur(boolean faceBlur) {
        isFaceBlur = faceBlur;
    }

    public long getRecentUploadTimeMillis() {
        return recentUploadTimeMillis;
    }

    public void setRecentUploadTimeMillis(long recentUploadTimeMillis) {
        this.recentUploadTimeMillis = recentUploadTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o},this, changeQuickRedirect,false,7397,new Class[]{Object.class},Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain bean.
        if (o == null || UploadPhotoLocalBean.class != o.getClass()) {
            return false;
        }
        UploadPhotoLocalBean that = (UploadPhotoLocalBean) o;
        // Status, progress, speed, failCount, both URLs, face blur, multipleIds, coordinates,
        // shooting time and upload time play no part. A bean whose status changes therefore still
        // equals its earlier copy. Two unsaved beans both carry id 0, so they are equal whenever
        // the other nine fields match.
        return id == that.id && getSequenceNumber() == that.getSequenceNumber()
            && getOrderType() == that.getOrderType()
            && getSignature() == that.getSignature() && Objects.equals(
            getPhotoPath(), that.getPhotoPath()) && getPhotoType() == that.getPhotoType() && getPhotoQuality() == that.getPhotoQuality()
            && Objects.equals(
            getUserId(), that.getUserId()) && Objects.equals(getTrackingNumber(),
            that.getTrackingNumber()) && Objects.equals(getUploadFilename(),
            that.getUploadFilename());
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,7398,new Class[0],Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Hashes exactly the fields that equals compares, so equal beans get equal hashes. A bean
        // kept in a HashSet keeps the same hash while status, progress or failCount change.
        return Objects.hash(this.id, getPhotoPath(), getPhotoType(), getPhotoQuality(), getUserId(),
            getSequenceNumber(), getTrackingNumber(), getOrderType(),
            getUploadFilename(), getSignature());
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,7399,new Class[0],String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Used for logging. It lists most stored and in-memory fields but leaves out lat, lng,
        // shooting_time and multipleIds.
        return "UploadPhotoLocalBean{"
            + "id=" + id
            + ", userId='" + userId + '\''
            + ", sequenceNumber=" + sequenceNumber
            + ", trackingNumber='" + trackingNumber + '\''
            + ", orderType=" + orderType
            + ", uploadFilename='" + uploadFilename + '\''
            + ", signature=" + signature
            + ", status=" + status
            + ", progress=" + progress
            + ", speed='" + speed + '\''
            + ", failCount=" + failCount
            + ", recentUploadTimeMillis=" + recentUploadTimeMillis
            + ", photoPath='" + photoPath + '\''
            + ", photoType='" + photoType + '\''
            + ", photoQuality='" + photoQuality + '\''
            + ", photoUrl='" + photoUrl + '\''
            + ", prePhotoUrl='" + prePhotoUrl + '\''
            + ", isFaceBlur='" + isFaceBlur + '\''
            + '}';
    }
}
