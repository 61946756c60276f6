/*
 * Holds one recorded proof video and its upload state as a row of the "upload_video" table, mapped
 * by both LiteOrm (com.litesuits) and Room annotations, so the two ORMs share the same column
 * names. Fields track file paths at several stages, owner and tracking number, status and failure
 * count, compression flag, durations, location and record time. uploadProgress and uploadSpeed
 * live only in memory. Several methods first ask Robust's PatchProxy whether a patch replaces them
 * and return the patch's result if so. As a ProofFile it reports the uploading path, the
 * first-frame path and type 2.
 */
package com.dalveren.spx.proof.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.proof.ProofFile;

import java.io.Serializable;
import java.util.Objects;

@Table("upload_video")
@Entity(tableName = "upload_video")
public class UploadVideoLocalBean implements Serializable, ISingleNumberPKEntity, ProofFile {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class, so the
     * hot-patch framework can decide per method whether to redirect it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both ORMs' annotations reference these constants, so each column has one name in either
     * mapping; changing a value changes the column that existing rows are read from.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_VIDEO_RECORDED_PATH = "video_recorded_path";
    public static final String COLUMN_VIDEO_S3_URL = "video_s3_url";
    public static final String COLUMN_VIDEO_DOWNLOAD_PATH = "video_download_path";
    public static final String COLUMN_VIDEO_UPLOADING_PATH = "video_uploading_path";
    public static final String COLUMN_VIDEO_TOTAL_PATH = "video_total_path";
    public static final String COLUMN_VIDEO_FIRST_FRAME_PATH = "video_first_frame_path";
    /**
     * These column names are camelCase while most others are snake_case; they are stored exactly
     * as written.
     */
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_VIDEO_SEQUENCE = "sequenceNumber";
    public static final String COLUMN_TRACKING_NUMBER = "trackingNumber";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_FAIL_COUNT = "failCount";
    public static final String COLUMN_RECENT_MODIFY_TIME_MILLIS = "recentModifyTimeMillis";
    public static final String COLUMN_RECENT_UPLOAD_TIME_MILLIS = "recentUploadTimeMillis";
    /**
     * A numeric limit meant for failCount rather than a column name, despite the prefix; nothing
     * in this class compares against it.
     */
    public static final int COLUMN_FAIL_COUNT_VIDEO_DELETE_LIMIT = 1000;
    public static final String COLUMN_COMPRESS_STATUS = "compress_status";
    /**
     * isCompressed treats only the DONE value as compressed, so the default 0 or any other number
     * reads as not compressed.
     */
    public static final int COLUMN_COMPRESS_STATUS_NONE = 0;
    public static final int COLUMN_COMPRESS_STATUS_DONE = 1;
    public static final String COLUMN_VIDEO_RECORDED_DURATION = "video_recorded_duration";
    public static final String COLUMN_VIDEO_DOWNLOAD_DURATION = "video_download_duration";
    public static final String COLUMN_VIDEO_TOTAL_DURATION = "video_total_duration";

    /**
     * A freshly built bean has status 0 (STATUS_NONE) because int fields start at zero and no
     * constructor sets status; isUploaded is true only for 3.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOCAL = 1;
    public static final int STATUS_IN_QUEUE = 2;
    public static final int STATUS_UPLOADED = 3;

    /**
     * Auto-incremented by both ORMs; it stays 0 until the row is inserted, and equals and hashCode
     * include it, so a bean compares differently before and after it gets its id.
     */
    @Column(COLUMN_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @ColumnInfo(name = COLUMN_ID)
    @androidx.room.PrimaryKey(autoGenerate = true)
    public long id;

    @Column(COLUMN_VIDEO_RECORDED_PATH)
    @ColumnInfo(name = COLUMN_VIDEO_RECORDED_PATH)
    public String videoRecordedPath;

    @Column(COLUMN_VIDEO_UPLOADING_PATH)
    @ColumnInfo(name = COLUMN_VIDEO_UPLOADING_PATH)
    public String videoUploadingPath;

    @Column(COLUMN_VIDEO_S3_URL)
    @ColumnInfo(name = COLUMN_VIDEO_S3_URL)
    public String videoS3Url;

    @Column(COLUMN_VIDEO_TOTAL_PATH)
    @ColumnInfo(name = COLUMN_VIDEO_TOTAL_PATH)
    public String videoTotalPath;

    @Column(COLUMN_VIDEO_FIRST_FRAME_PATH)
    @ColumnInfo(name = COLUMN_VIDEO_FIRST_FRAME_PATH)
    public String videoFirstFramePath;

    @Column(COLUMN_USER_ID)
    @ColumnInfo(name = COLUMN_USER_ID)
    public String userId;

    @Column(COLUMN_VIDEO_SEQUENCE)
    @ColumnInfo(name = COLUMN_VIDEO_SEQUENCE)
    public int sequenceNumber;

    @Column(COLUMN_TRACKING_NUMBER)
    @ColumnInfo(name = COLUMN_TRACKING_NUMBER)
    public String trackingNumber;

    /**
     * Excluded from both ORM mappings, so progress is never persisted and reads back as 0 after
     * loading from the database.
     */
    @Ignore
    @androidx.room.Ignore
    public int uploadProgress;

    /**
     * Also not persisted; after loading it is null unless a setter or the one-argument constructor
     * sets it.
     */
    @Ignore
    @androidx.room.Ignore
    public String uploadSpeed;

    @Column(COLUMN_STATUS)
    @ColumnInfo(name = COLUMN_STATUS)
    public int status;

    @Column(COLUMN_FAIL_COUNT)
    @ColumnInfo(name = COLUMN_FAIL_COUNT)
    public int failCount;

    @Column(COLUMN_RECENT_UPLOAD_TIME_MILLIS)
    @ColumnInfo(name = COLUMN_RECENT_UPLOAD_TIME_MILLIS)
    public long recentUploadTimeMillis;

    @Column(COLUMN_RECENT_MODIFY_TIME_MILLIS)
    @ColumnInfo(name = COLUMN_RECENT_MODIFY_TIME_MILLIS)
    public long recentModifyTimeMillis;

    @Column(COLUMN_COMPRESS_STATUS)
    @ColumnInfo(name = COLUMN_COMPRESS_STATUS)
    public int compressStatus;

    @Column(COLUMN_VIDEO_RECORDED_DURATION)
    @ColumnInfo(name = COLUMN_VIDEO_RECORDED_DURATION)
    public long videoRecordedDuration;

    /**
     * Column name is written inline here instead of through a constant, unlike most columns.
     */
    @Column("has_reject_unbox")
    @ColumnInfo(name = "has_reject_unbox")
    public boolean hasRejectUnbox;

    @Column(COLUMN_VIDEO_DOWNLOAD_DURATION)
    @ColumnInfo(name = COLUMN_VIDEO_DOWNLOAD_DURATION)
    public long videoDownloadDuration;

    /**
     * A non-empty value is what makes isMultiRecipientVideoBean return true.
     */
    @Column("multiple_ids")
    @ColumnInfo(name = "multiple_ids")
    public String multipleIds;

    @Column(COLUMN_VIDEO_TOTAL_DURATION)
    @ColumnInfo(name = COLUMN_VIDEO_TOTAL_DURATION)
    public long videoTotalDuration;

    /**
     * Coordinates default to 0.0 when not supplied, because only the nine-argument constructor
     * sets them.
     */
    @Column("video_lat")
    @ColumnInfo(name = "video_lat")
    public double lat;

    @Column("video_lng")
    @ColumnInfo(name = "video_lng")
    public double lng;

    @Column("record_time")
    @ColumnInfo(name = "record_time")
    public long recordTime;

    /**
     * TextUtils.isEmpty is true for both null and "", so a bean without multipleIds, or with an
     * empty string, is single-recipient.
     */
    public boolean isMultiRecipientVideoBean() {
        // 9220 identifies this method to the patch framework; with isSupported set the boxed
        // Boolean from the patch is returned and the body below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9220, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        return !TextUtils.isEmpty(this.getMultipleIds());
    }

    @Override
    public String getFilePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9221, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return this.getVideoUploadingPath();
    }

    /**
     * The snapshot is the stored first-frame image path, returned without going through
     * PatchProxy.
     */
    @Override
    public String getFileSnapshotPath() {
        return this.videoFirstFramePath;
    }

    @Override
    public int getFileType() {
        return 2;
    }

    public UploadVideoLocalBean() {
    }

    /**
     * Besides the path, this constructor sets progress to 1 and speed to "" rather than leaving 0
     * and null; everything else, including status and id, keeps its default.
     */
    public UploadVideoLocalBean(String videoUploadingPath) {
        this();
        setVideoUploadingPath(videoUploadingPath);
        setUploadProgress(1);
        setUploadSpeed("");
    }

    /**
     * Leaves id, status, failCount and compressStatus at 0 and, unlike the one-argument
     * constructor, leaves uploadProgress at 0 and uploadSpeed null.
     */
    public UploadVideoLocalBean(@NonNull String videoTotalPath, @Nullable String videoUploadingPath, @NonNull String videoFirstFramePath, @NonNull String userId, @NonNull String trackingNumber, double lat, double lng, long recordTime, long videoRecordedDuration) {
        this.videoTotalPath = videoTotalPath;
        this.videoUploadingPath = videoUploadingPath;
        this.videoFirstFramePath = videoFirstFramePath;
        this.userId = userId;
        this.trackingNumber = trackingNumber;
        this.lat = lat;
        this.lng = lng;
        this.recordTime = recordTime;
        this.videoRecordedDuration = videoRecordedDuration;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getVideoRecordedPath() {
        return videoRecordedPath;
    }

    public String getVideoUploadingPath() {
        return videoUploadingPath;
    }

    public String getVideoS3Url() {
        return videoS3Url;
    }

    public String getVideoTotalPath() {
        return videoTotalPath;
    }

    public String getVideoFirstFramePath() {
        return videoFirstFramePath;
    }

    public String getUserId() {
        return userId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public String getTrackingNumber() {
        return trackingNumber;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getUploadProgress() {
        return uploadProgress;
    }

    @Override
    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public int getFailCount() {
        return failCount;
    }

    public long getRecentUploadTimeMillis() {
        return recentUploadTimeMillis;
    }

    public long getRecentModifyTimeMillis() {
        return recentModifyTimeMillis;
    }

    public int getCompressStatus() {
        return compressStatus;
    }

    public long getVideoRecordedDuration() {
        return videoRecordedDuration;
    }

    public long getVideoDownloadDuration() {
        return videoDownloadDuration;
    }

    /**
     * Getter for hasRejectUnbox, named without a "get" prefix.
     */
    public boolean hasRejectUnbox() {
        return hasRejectUnbox;
    }

    public String getVideoDownloadPath() {
        return videoDownloadPath;
    }

    /**
     * Declared among the getters, yet still a mapped column like the fields above.
     */
    @Column(COLUMN_VIDEO_DOWNLOAD_PATH)
    @ColumnInfo(name = COLUMN_VIDEO_DOWNLOAD_PATH)
    public String videoDownloadPath;

    public String getMultipleIds() {
        return multipleIds;
    }


    @Override
    public void setId(long id) {
        this.id = id;
    }

    public void setVideoRecordedPath(String videoRecordedPath) {
        this.videoRecordedPath = videoRecordedPath;
    }

    public void setVideoUploadingPath(String videoUploadingPath) {
        this.videoUploadingPath = videoUploadingPath;
    }

    public void setVideoS3Url(String videoS3Url) {
        this.videoS3Url = videoS3Url;
    }

    public void setVideoTotalPath(String videoTotalPath) {
        this.videoTotalPath = videoTotalPath;
    }

    public void setVideoFirstFramePath(String videoFirstFramePath) {
        this.videoFirstFramePath = videoFirstFramePath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    @Override
    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setRecentUploadTimeMillis(long recentUploadTimeMillis) {
        this.recentUploadTimeMillis = recentUploadTimeMillis;
    }

    public void setRecentModifyTimeMillis(long recentModifyTimeMillis) {
        this.recentModifyTimeMillis = recentModifyTimeMillis;
    }

    public void setCompressStatus(int compressStatus) {
        this.compressStatus = compressStatus;
    }

    public void setVideoRecordedDuration(long videoRecordedDuration) {
        this.videoRecordedDuration = videoRecordedDuration;
    }

    public void setVideoDownloadDuration(long videoDownloadDuration) {
        this.videoDownloadDuration = videoDownloadDuration;
    }

    public void setHasRejectUnbox(boolean hasRejectUnbox) {
        this.hasRejectUnbox = hasRejectUnbox;
    }

    public void setVideoDownloadPath(String videoDownloadPath) {
        this.videoDownloadPath = videoDownloadPath;
    }

    public void setMultipleIds(String multipleIds) {
        this.multipleIds = multipleIds;
    }


    /**
     * True only when compressStatus equals COLUMN_COMPRESS_STATUS_DONE (1).
     */
    public boolean isCompressed() {
        return compressStatus == COLUMN_COMPRESS_STATUS_DONE;
    }

    /**
     * True only for STATUS_UPLOADED (3); STATUS_LOCAL and STATUS_IN_QUEUE both read false.
     */
    public boolean isUploaded() {
        return status == STATUS_UPLOADED;
    }

    public long getVideoTotalDuration() {
        return videoTotalDuration;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setVideoTotalDuration(long videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9224, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        String builder = "UploadVideoLocalBean{id=" +
                id +
                ", userId='" +
                userId +
                '\'' +
                ", sequenceNumber=" +
                sequenceNumber +
                ", trackingNumber='" +
                trackingNumber +
                '\'' +
                ", status=" +
                status +
                ", progress=" +
                uploadProgress +
                ", speed='" +
                uploadSpeed +
                '\'' +
                ", failCount=" +
                failCount +
                ", recentUploadTimeMillis=" +
                recentUploadTimeMillis +
                ", videoRecordedPath='" +
                videoRecordedPath +
                '\'' +
                ", videoUploadingPath='" +
                videoUploadingPath +
                '\'' +
                ", videoS3Url='" +
                videoS3Url +
                '\'' +
                ", compressStatus='" +
                compressStatus +
                '\'' +
                ", videoRecordedDuration='" +
                videoRecordedDuration +
                '\'' +
                ", videoDownloadPath='" +
                videoDownloadPath +
                '\'' +
                ", videoTotalPath='" +
                videoTotalPath +
                '\'' +
                '}';
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 9222, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        if (this == o) {
            return true;
        }
        if (o == null || UploadVideoLocalBean.class != o.getClass()) {
            return false;
        }
        UploadVideoLocalBean that = (UploadVideoLocalBean) o;
        return id == that.id &&
                getSequenceNumber() == that.getSequenceNumber() &&
                Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getTrackingNumber(), that.getTrackingNumber()) &&
                Objects.equals(getVideoTotalPath(), that.getVideoTotalPath());
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }
        return Objects.hash(id, getVideoTotalPath(), getUserId(), getSequenceNumber(), getTrackingNumber());
    }

    /**
     * Room generates the implementation of this abstract DAO; it declares nothing of its own and
     * gets all its operations from BaseDao, typed to this entity.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<UploadVideoLocalBean> {
    }
}
