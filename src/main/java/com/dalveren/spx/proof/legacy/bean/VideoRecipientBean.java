package com.dalveren.spx.proof.legacy.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;

import java.io.Serializable;
import java.math.BigDecimal;

@Entity(tableName = "video_recipient")
@Table("video_recipient")
public class VideoRecipientBean implements Serializable, ISingleNumberPKEntity {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_TRACKING_NUMBER = "trackingNumber";
    public static final String COLUMN_VIDEO_SEQUENCE = "sequenceNumber";

    // 收件人视频时间戳
    public static final String COLUMN_VIDEO_SHOOTING_TIME = "video_recipient_ctime";
    // 收件人视频地址
    public static final String COLUMN_VIDEO_URL = "video_recipient_url";
    // 收件人视频第一帧图
    public static final String COLUMN_VIDEO_FIRST_FRAME_URL = "video_first_frame_photo_url";
    // 收件人视频时长
    public static final String COLUMN_VIDEO_DURATION = "video_recipient_duration";
    // 收件人视频纬度
    public static final String COLUMN_VIDEO_LAT = "video_recipient_lat";
    // 收件人视频经度
    public static final String COLUMN_VIDEO_LNG = "video_recipient_lng";

    /**
     * Patch hook consulted by setLat, setLng, from and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Generated by both ORMs; a new bean should keep 0 so that Room assigns the value on insert,
     * which getId and setId then expose through ISingleNumberPKEntity.
     */
    @Column(COLUMN_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @androidx.room.PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @Column(COLUMN_USER_ID)
    @ColumnInfo(name = COLUMN_USER_ID)
    public String userId;

    /**
     * Stored under the trackingNumber column but read and written by Gson as delivery_order_id.
     */
    @Column(COLUMN_TRACKING_NUMBER)
    @ColumnInfo(name = COLUMN_TRACKING_NUMBER)
    @SerializedName("delivery_order_id")
    public String trackingNumber;

    @Column(COLUMN_VIDEO_SEQUENCE)
    @ColumnInfo(name = COLUMN_VIDEO_SEQUENCE)
    public int sequenceNumber;

    /**
     * Rounded to 7 decimal places when set through setLat or the constructor; writing the public
     * field directly skips that rounding.
     */
    @SerializedName(COLUMN_VIDEO_LAT)
    @Column(COLUMN_VIDEO_LAT)
    @ColumnInfo(name = COLUMN_VIDEO_LAT)
    public double lat;

    @SerializedName(COLUMN_VIDEO_LNG)
    @Column(COLUMN_VIDEO_LNG)
    @ColumnInfo(name = COLUMN_VIDEO_LNG)
    public double lng;

    /**
     * Written by both setRecordTime and setShootingTime.
     */
    @SerializedName(COLUMN_VIDEO_SHOOTING_TIME)
    @Column(COLUMN_VIDEO_SHOOTING_TIME)
    @ColumnInfo(name = COLUMN_VIDEO_SHOOTING_TIME)
    public long recordTime;

    /**
     * Also read and written through getVideoPath and setVideoPath.
     */
    @SerializedName(COLUMN_VIDEO_URL)
    @Column(COLUMN_VIDEO_URL)
    @ColumnInfo(name = COLUMN_VIDEO_URL)
    public String videoUrl;

    /**
     * Set from the coverPath argument when built by from().
     */
    @SerializedName(COLUMN_VIDEO_FIRST_FRAME_URL)
    @Column(COLUMN_VIDEO_FIRST_FRAME_URL)
    @ColumnInfo(name = COLUMN_VIDEO_FIRST_FRAME_URL)
    public String videoFirstFramePath;

    @SerializedName(COLUMN_VIDEO_DURATION)
    @Column(COLUMN_VIDEO_DURATION)
    @ColumnInfo(name = COLUMN_VIDEO_DURATION)
    public long videoDuration;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public double getLat() {
        return lat;
    }

    /**
     * String.valueOf gives the double's shortest decimal text, so the rounding works on those
     * printed digits rather than the exact binary expansion; BigDecimal then rounds half-up to 7
     * places, turning 1.23456789 into 1.2345679.
     */
    public void setLat(double latitude) {
        if (PatchProxy.proxy(new Object[]{new Double(latitude)}, this, changeQuickRedirect, false, 9417,
                new Class[]{double.class}, void.class).isSupported) {
            return;
        }
        try {
            this.lat = new BigDecimal(String.valueOf(latitude)).setScale(7, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        } catch (Exception e) {
            // NaN or infinity prints as text BigDecimal cannot parse, so it throws and lat falls
            // back to 0.
            this.lat = 0;
        }
    }

    public double getLng() {
        return lng;
    }

    /**
     * Same rounding and fallback as setLat. Exponent text such as -5.0E-8 still parses, and
     * because half-up rounds ties away from zero, the result is -1.0E-7.
     */
    public void setLng(double longitude) {
        if (PatchProxy.proxy(new Object[]{new Double(longitude)}, this, changeQuickRedirect, false, 9418,
                new Class[]{double.class}, void.class).isSupported) {
            return;
        }
        try {
            this.lng = new BigDecimal(String.valueOf(longitude)).setScale(7, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        } catch (Exception e) {
            this.lng = 0;
        }
    }

    /**
     * Same effect as setRecordTime; both write recordTime.
     */
    public void setShootingTime(long shootingTime) {
        this.recordTime = shootingTime;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoFirstFramePath() {
        return videoFirstFramePath;
    }

    public void setVideoFirstFramePath(String videoFirstFramePath) {
        this.videoFirstFramePath = videoFirstFramePath;
    }

    /**
     * Alias for videoUrl; no separate path field exists.
     */
    public String getVideoPath() {
        return videoUrl;
    }

    public void setVideoPath(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Copies user, tracking number, uploaded video URL, location, record time, total duration and
     * sequence number from the upload bean, and uses coverPath as the first-frame path. The
     * location goes through the constructor's rounding, and id stays 0, so inserting the result
     * gets a newly generated id.
     */
    @NonNull
    public static VideoRecipientBean from(@NonNull UploadVideoLocalBean bean, String coverPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean, coverPath}, null, changeQuickRedirect, true, 9416,
                new Class[]{UploadVideoLocalBean.class, String.class}, VideoRecipientBean.class);
        if (result.isSupported) {
            return (VideoRecipientBean) result.result;
        }
        // Argument order must match the constructor: videoUrl before videoFirstFramePath, lat
        // before lng, then recordTime, videoDuration and sequenceNumber.
        return new VideoRecipientBean(bean.getUserId(), bean.getTrackingNumber(),
                bean.getVideoS3Url(), coverPath, bean.getLat(), bean.getLng(),
                bean.getRecordTime(), bean.getVideoTotalDuration(), bean.getSequenceNumber());
    }

    /**
     * Prints only location, record time and the video URL, under the labels shown; id, user,
     * tracking number, first-frame path, duration and sequence are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9419, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ExtraPhotoInfo{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", shooting_time=" + recordTime +
                ", image_path='" + videoUrl + '\'' +
                '}';
    }

    /**
     * Copies the plain fields as given; latitude and longitude are rounded as in the setters, but
     * both share one try block.
     */
    public VideoRecipientBean(String userId,
                              String trackingNumber,
                              String videoUrl,
                              String videoFirstFramePath,
                              double lat,
                              double lng,
                              long recordTime,
                              long videoDuration,
                              int sequenceNumber) {
        this.userId = userId;
        this.trackingNumber = trackingNumber;
        this.videoUrl = videoUrl;
        this.recordTime = recordTime;
        this.videoFirstFramePath = videoFirstFramePath;
        this.videoDuration = videoDuration;
        this.sequenceNumber = sequenceNumber;
        try {
            this.lat = new BigDecimal(String.valueOf(lat)).setScale(7, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            this.lng = new BigDecimal(String.valueOf(lng)).setScale(7, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        } catch (Exception e) {
            // A failure on either coordinate resets both: lat 10.5 with lng NaN leaves lat and lng
            // at 0, although lat had already been rounded.
            this.lat = 0;
            this.lng = 0;
        }
    }

    /**
     * Declares nothing of its own; its operations are those it inherits from BaseDao.
     */
    @Dao
    public static abstract class VideoRecipientDao extends BaseDao<VideoRecipientBean> {
    }
}
