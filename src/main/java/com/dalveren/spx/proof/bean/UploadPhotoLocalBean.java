/*
 * Describes one locally captured proof image (a photo, a signature, or the first frame of a video)
 * that is queued for upload. Every stored field carries both LiteOrm and Room annotations, so
 * either library can persist it to the upload_photo table. The full constructor fills the
 * identifying fields and stamps the enqueue time from NetClient.getServerTime(). It then derives
 * requiredNetwork from orderType and uploadFilename, so those two must be set before that check
 * runs. A non-empty photoUrl together with STATUS_UPLOADED marks a finished upload, while
 * uploadProgress and uploadSpeed live only in memory. The nested DefaultDao gives Room a DAO over
 * this entity built on BaseDao.
 */
package com.dalveren.spx.proof.bean;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.TypeConverters;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.converter.UploadPhotoLocalBeanTypeConverter;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.ProofFile;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Table("upload_photo")
@Entity(tableName = "upload_photo",
        indices = {
                @Index(value = UploadPhotoLocalBean.COLUMN_PHOTO_PATH, unique = true)
        }
)
@TypeConverters({UploadPhotoLocalBeanTypeConverter.class})
public class UploadPhotoLocalBean implements Serializable, ISingleNumberPKEntity, ProofFile {

    // These column name constants are shared by the LiteOrm @Column and Room @ColumnInfo
    // annotations below. Changing a value renames the column for both libraries at once, and
    // existing databases would no longer match.
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PHOTO_PATH = "photoPath";
    public static final String COLUMN_PROOF_BIZ_TYPE = "photoType";
    public static final String COLUMN_PHOTO_QUALITY = "photoQuality";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_ORDER_TYPE = "orderType";
    public static final String COLUMN_TRACKING_NUMBER = "trackingNumber";
    public static final String COLUMN_PHOTO_SEQUENCE = "sequenceNumber";
    public static final String COLUMN_PHOTO_UPLOAD_FILENAME = "uploadFilename";
    public static final String COLUMN_SIGNATURE = "signature";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_RECENT_UPLOAD_TIME_MILLIS = "recentUploadTimeMillis";
    public static final String COLUMN_PHOTO_URL = "photo_url";
    public static final String COLUMN_PRE_PHOTO_URL = "pre_photo_url";
    public static final String COLUMN_FIRST_MILE_PROOF_ASYNC = "first_mile_async";
    public static final String COLUMN_FIRST_MILE_PROOF_ASYNC_TYPE = "first_mile_async_type";
    public static final String COLUMN_FIRST_MILE_ORDER_ON_HOLD_REASON = "first_mile_order_on_hold_reason";
    public static final String COLUMN_PHOTO_TRACK_REPORTED = "track_reported";
    public static final String COLUMN_PHOTO_FROM = "photo_from";
    public static final String SIGNATURE_UPLOAD_FILENAME_OPERATOR = "operator_sign.jpg";
    public static final String SIGNATURE_UPLOAD_FILENAME_SELLER = "seller_sign.jpg";
    public static final String SIGNATURE_UPLOAD_FILENAME_DRIVER = "driver_sign.jpg";
    public static final String COLUMN_PHOTO_FACE_BLUR = "photo_face_blur";
    public static final String COLUMN_VIDEO_FIRST_FRAME = "video_first_frame";
    public static final String COLUMN_PHOTO_WATERMARK_TYPE = "photo_watermark_type";
    public static final String COLUMN_PHOTO_BLACK_FLAG = "photo_black_flag";
    public static final String COLUMN_QUICK_PICKUP_TASK_ID = "qpt_task_id";

    public static final int PHOTO_NO_WATERMARK = 0;
    public static final int PHOTO_WATERMARKED = 1;

    public static final String COLUMN_LAST_REPORT_DAY = "last_report_day";

    /**
     * 记录上传任务在数据库中的进入时间
     */
    public static final String COLUMN_ENQUEUE_MILLIS = "enqueue_millis";

    // The requiredNetwork and enqueueMillis fields below spell their column names as string
    // literals equal to these constants. Changing either constant alone would not move the column.
    public static final String COLUMN_REQUIRED_NETWORK = "required_network";
    // WiFi-only is 0, the int default. A bean built through the no-argument or two-argument
    // constructor therefore requires WiFi until setRequiredNetwork is called.
    public static final int REQUIRED_NETWORK_WIFI = 0;
    public static final int REQUIRED_NETWORK_ANY = 1;

    // isPhoto1 looks for this tag as a substring of uploadFilename.
    public static final String PHOTO_1_TAG = "photo1";

    /**
     * 标识该pod是照片
     */
    public static final int FLAG_POD_PHOTO = 0;
    /**
     * 标识该pod是视频的第一帧照片
     */
    public static final int FLAG_VIDEO_FIRST_FRAME_PHOTO = 1;

    // 图片压缩质量指示位
    // -1 表示 不需要处理，直接上传
    public static final int PHOTO_QUALITY_UNCOMPRESSED = -1;

    //照片来源
    public static final int PHOTO_FROM_CAMERA = 1;    //照相机
    public static final int PHOTO_FROM_ALBUM = 2;    //相册

    // 上传状态
    public static final int STATUS_AVAILABLE = 0;
    public static final int STATUS_UNAVAILABLE = 1;
    // isUploaded and isPhotoUploadSuccess both test for STATUS_UPLOADED. A new bean starts at 0,
    // which is STATUS_AVAILABLE.
    public static final int STATUS_UPLOADED = 2;

    // Both libraries auto-increment this key, and it stays 0 until the row is first inserted.
    @Column(COLUMN_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @ColumnInfo(name = COLUMN_ID)
    @androidx.room.PrimaryKey(autoGenerate = true)
    public long id;

    // The file path is the natural key. With LiteOrm's REPLACE conflict strategy, saving another
    // bean with the same path overwrites the existing row, leaving one upload task per local file.
    @Column(COLUMN_PHOTO_PATH)
    @Conflict(Strategy.REPLACE)
    @Unique
    @ColumnInfo(name = COLUMN_PHOTO_PATH)
    public String photoPath;

    // proofBizType is stored under the column photoType (COLUMN_PROOF_BIZ_TYPE), so SQL queries
    // must use that name, not the field name.
    @Column(COLUMN_PROOF_BIZ_TYPE)
    @ColumnInfo(name = COLUMN_PROOF_BIZ_TYPE)
    public int proofBizType;

    // The full constructor's annotation limits this to -1..100. The no-argument constructor leaves
    // it at 0, which is not PHOTO_QUALITY_UNCOMPRESSED.
    @Column(COLUMN_PHOTO_QUALITY)
    @ColumnInfo(name = COLUMN_PHOTO_QUALITY)
    public int photoQuality;

    @Column(COLUMN_USER_ID)
    @ColumnInfo(name = COLUMN_USER_ID)
    public String userId;

    @Column(COLUMN_PHOTO_SEQUENCE)
    @ColumnInfo(name = COLUMN_PHOTO_SEQUENCE)
    public int sequenceNumber;

    @Column(COLUMN_TRACKING_NUMBER)
    @ColumnInfo(name = COLUMN_TRACKING_NUMBER)
    public String trackingNumber;

    // isDeliveryFleetOrder and isReturnFleetOrder read this value and compare it with fixed codes.
    @Column(COLUMN_ORDER_TYPE)
    @ColumnInfo(name = COLUMN_ORDER_TYPE)
    public int orderType;

    @Column(COLUMN_PHOTO_UPLOAD_FILENAME)
    @ColumnInfo(name = COLUMN_PHOTO_UPLOAD_FILENAME)
    public String uploadFilename;

    // isSignature compares this with 1; any other value makes isSignature false.
    @Column(value = COLUMN_SIGNATURE)
    @ColumnInfo(name = COLUMN_SIGNATURE)
    public int signature;

    @Column(value = COLUMN_STATUS)
    @ColumnInfo(name = COLUMN_STATUS)
    public int status;

    // lat, lng and shootingTime are stored exactly as passed in, with no range check.
    @Column(value = "lat")
    @ColumnInfo(name = "lat")
    public double lat;

    @Column(value = "lng")
    @ColumnInfo(name = "lng")
    public double lng;

    @Column(value = "shooting_time")
    @ColumnInfo(name = "shooting_time")
    public long shootingTime;

    @Column(COLUMN_PHOTO_FROM)
    @ColumnInfo(name = COLUMN_PHOTO_FROM)
    public int photoFrom;

    // Both ORMs ignore uploadProgress and uploadSpeed, so they are never written to the table and
    // read back as 0 and null after a reload. Java serialization still carries them because they
    // are not marked transient.
    @Ignore
    @androidx.room.Ignore
    public int uploadProgress;
    @Ignore
    @androidx.room.Ignore
    public String uploadSpeed;            // 上传速度, uploadSpeed

    /**
     * 上传失败的次数
     */
    @Column(value = "failCount")
    @ColumnInfo(name = "failCount")
    public int failCount;

    @Column(value = COLUMN_RECENT_UPLOAD_TIME_MILLIS)
    @ColumnInfo(name = COLUMN_RECENT_UPLOAD_TIME_MILLIS)
    public long recentUploadTimeMillis;

    //支持一张POD贴多个运单号
    @Column(value = "multiple_ids")
    @ColumnInfo(name = "multiple_ids")
    public String multipleIds;

    /**
     * Pod照片
     */
    @Column(COLUMN_PHOTO_URL)
    @ColumnInfo(name = COLUMN_PHOTO_URL)
    public String photoUrl;

    @Column(COLUMN_PRE_PHOTO_URL)
    @ColumnInfo(name = COLUMN_PRE_PHOTO_URL)
    public String prePhotoUrl;

    @Column(value = "is_offline")
    @ColumnInfo(name = "is_offline")
    public boolean isOffline;

    @Column(value = "handshake_order_list")
    @ColumnInfo(name = "handshake_order_list")
    public String handshakeOrderList;

    @Column(value = COLUMN_FIRST_MILE_PROOF_ASYNC)
    @ColumnInfo(name = COLUMN_FIRST_MILE_PROOF_ASYNC)
    public boolean pickupAsync;

    @Column(value = COLUMN_FIRST_MILE_PROOF_ASYNC_TYPE)
    @ColumnInfo(name = COLUMN_FIRST_MILE_PROOF_ASYNC_TYPE)
    public int pickupAsyncType;

    @Column(value = COLUMN_FIRST_MILE_ORDER_ON_HOLD_REASON)
    @ColumnInfo(name = COLUMN_FIRST_MILE_ORDER_ON_HOLD_REASON)
    public int pickupOrderOnHoldReason;

    // The field and its getter are deprecated but still mapped to a column. Existing rows keep
    // their value, and the setter still writes it.
    @Deprecated
    @Column(COLUMN_PHOTO_TRACK_REPORTED)
    @ColumnInfo(name = COLUMN_PHOTO_TRACK_REPORTED)
    public int trackReported;

    @Column(COLUMN_PHOTO_FACE_BLUR)
    @ColumnInfo(name = COLUMN_PHOTO_FACE_BLUR)
    public boolean isFaceBlur;

    @Column(COLUMN_VIDEO_FIRST_FRAME)
    @ColumnInfo(name = COLUMN_VIDEO_FIRST_FRAME)
    public int videoFirstFrameFlag;

    @Column(value = COLUMN_PHOTO_WATERMARK_TYPE)
    @ColumnInfo(name = COLUMN_PHOTO_WATERMARK_TYPE)
    public int photoWaterMarkType;

    // Room stores this through UploadPhotoLocalBeanTypeConverter. The field may be null, which
    // getAwbCodeList hides behind an empty list.
    @Column(value = "awb_code_list")
    @ColumnInfo(name = "awb_code_list")
    public List<String> awbCodeList;

    @Column(value = COLUMN_PHOTO_BLACK_FLAG)
    @ColumnInfo(name = COLUMN_PHOTO_BLACK_FLAG)
    public String photoBlackFlag;

    @Column(value = COLUMN_QUICK_PICKUP_TASK_ID)
    @ColumnInfo(name = COLUMN_QUICK_PICKUP_TASK_ID)
    public String quickPickupTaskId;

    // The literal equals COLUMN_ENQUEUE_MILLIS. Among the constructors, only the full one sets
    // this field; the others leave it at 0.
    @Column(value = "enqueue_millis")
    @ColumnInfo(name = "enqueue_millis")
    public long enqueueMillis;

    @Column(value = COLUMN_LAST_REPORT_DAY)
    @ColumnInfo(name = COLUMN_LAST_REPORT_DAY)
    public int lastReportDay;

    // Holds REQUIRED_NETWORK_WIFI or REQUIRED_NETWORK_ANY as derived in the full constructor.
    // setRequiredNetwork overwrites it without any check.
    @Column(value = "required_network")
    @ColumnInfo(name = "required_network")
    public int requiredNetwork;

    // The explicit false and 0 initialisers match the Java defaults. They run under every
    // constructor, including the empty one Room builds rows with.
    @Column(value = "isUpdatedRecipient")
    @ColumnInfo(name = "isUpdatedRecipient")
    public boolean isUpdatedRecipient = false;

    @Column(value = "hasReportRecipientBizError")
    @ColumnInfo(name = "hasReportRecipientBizError")
    public boolean hasReportRecipientBizError = false;

    @Column(value = "attachProofStartMillis")
    @ColumnInfo(name = "attachProofStartMillis")
    public long attachProofStartMillis = 0;

    @Column(value = "track_photo_count")
    @ColumnInfo(name = "track_photo_count")
    public int trackPhotoCount;

    @Column(value = "track_video_count")
    @ColumnInfo(name = "track_video_count")
    public int trackVideoCount;

    @Column(value = "total_order_count")
    @ColumnInfo(name = "total_order_count")
    public int totalOrderCount;

    @Column(value = "data_fix")
    @ColumnInfo(name = "data_fix")
    public boolean dataFix;

    // Room ignores this constructor, as it does the full one, so it creates rows through the
    // no-argument constructor and the public fields. This constructor delegates to the empty one,
    // sets the path and signature flag, and starts uploadProgress at 1 with an empty speed string.
    // Every other field keeps its default, including requiredNetwork 0 (WiFi only) and
    // enqueueMillis 0.
    @androidx.room.Ignore
    public UploadPhotoLocalBean(String photoPath, int sign) {
        this();
        this.setPhotoPath(photoPath);
        this.setSignature(sign);
        this.setUploadProgress(1);
        this.setUploadSpeed("");
    }

    /**
     * 这些参数是必要的，
     */
    @androidx.room.Ignore
    public UploadPhotoLocalBean(@NonNull String photoPath, // photoPath
                                int bizType, // photoType
                                @IntRange(from = -1, to = 100) int photoQuality, // photoQuality
                                @NonNull String userId, // userId
                                int sequenceNumber, // sequenceNumber,
                                @NonNull String trackingNumber, // trackingNumber
                                int orderType,  // orderType
                                @NonNull String uploadFilename, // uploadFilename
                                double lat,
                                double lng,
                                long shootingTime
    ) {
        // The assignments come first so that orderType and uploadFilename are already set when the
        // network check below reads them.
        this.photoPath = photoPath;
        this.proofBizType = bizType;
        this.photoQuality = photoQuality;
        this.userId = userId;
        this.sequenceNumber = sequenceNumber;
        this.trackingNumber = trackingNumber;
        this.orderType = orderType;
        this.uploadFilename = uploadFilename;
        this.lat = lat;
        this.lng = lng;
        this.shootingTime = shootingTime;
        // Apart from setEnqueueMillis, this is the only place in the class that sets the enqueue
        // time.
        this.enqueueMillis = NetClient.getServerTime();
        // 派送车队订单的 photo1 可用任意网络上传，其余仅限 WiFi
        if (isDeliveryFleetOrder() && isPhoto1()) {
            // Example: orderType 14 with uploadFilename "photo1.jpg" gives REQUIRED_NETWORK_ANY.
            // orderType 14 with "photo2.jpg", or orderType 12 with "photo1.jpg", takes the else
            // branch and is WiFi only.
            requiredNetwork = REQUIRED_NETWORK_ANY;
        } else {
            requiredNetwork = REQUIRED_NETWORK_WIFI;
        }
    }

    // This is the only constructor Room can use, since the other two carry @androidx.room.Ignore.
    // It leaves every field at its declared default.
    public UploadPhotoLocalBean() {

    }

    // True only for order type codes 2 and 14. The full constructor relies on this result to
    // choose the upload network.
    public boolean isDeliveryFleetOrder() {
        return orderType == 2 || orderType == 14;
    }

    // True only for order type codes 12 and 15.
    public boolean isReturnFleetOrder() {
        return orderType == 12 || orderType == 15;
    }

    // A non-empty multipleIds marks one photo that covers several tracking numbers. In that case
    // getIdList returns the split list instead of trackingNumber.
    public boolean isMultiRecipientPhotoBean() {

        return !TextUtils.isEmpty(getMultipleIds());
    }

    // This is a substring test, so the tag may appear anywhere in the upload file name, not only
    // at its start. A null or empty name gives false.
    public boolean isPhoto1() {
        if (!TextUtils.isEmpty(uploadFilename) && uploadFilename.contains(PHOTO_1_TAG)) {
            return true;
        }
        return false;
    }

    // Never returns null. A null field yields the immutable Collections.emptyList(), so callers
    // must not add to the result. Otherwise the stored list itself is returned, and changing it
    // changes the bean.
    @NonNull
    public List<String> getAwbCodeList() {
        if (awbCodeList == null) {
            return Collections.emptyList();
        }
        return awbCodeList;
    }

    // Requires both a non-empty photoUrl and STATUS_UPLOADED. It is stricter than isUploaded,
    // which checks status alone.
    public boolean isPhotoUploadSuccess() {
        if (!TextUtils.isEmpty(photoUrl) && status == STATUS_UPLOADED) {
            return true;
        }
        return false;
    }

    // With multipleIds present, returns the list split by StringListUtils.splitToList, or an empty
    // list if that call gives null. Otherwise returns an immutable one-element list holding
    // trackingNumber, which may itself be null. Example: empty multipleIds and trackingNumber "A1"
    // give the list ["A1"].
    @NonNull
    public List<String> getIdList() {
        if (!TextUtils.isEmpty(multipleIds)) {
            List<String> strings = StringListUtils.splitToList(multipleIds);
            return strings == null ? Collections.emptyList() : strings;
        } else {
            return Collections.singletonList(trackingNumber);
        }
    }

    // The ISingleNumberPKEntity accessors expose the auto-increment key, so code working through
    // that interface can read and assign it.
    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    // In the ProofFile view of this bean, both the file path and the snapshot path are the local
    // photo path.
    @Override
    public String getFilePath() {
        return photoPath;
    }

    // Returns the constant 1 for every instance of this class.
    @Override
    public int getFileType() {
        return 1;
    }

    @Override
    public String getFileSnapshotPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setProofBizType(int proofBizType) {
        this.proofBizType = proofBizType;
    }

    public int getProofBizType() {
        return proofBizType;
    }

    public void setPhotoQuality(int photoQuality) {
        this.photoQuality = photoQuality;
    }

    public int getPhotoQuality() {
        return photoQuality;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    @Override
    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setUploadFilename(String uploadFilename) {
        this.uploadFilename = uploadFilename;
    }

    public String getUploadFilename() {
        return uploadFilename;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public int getSignature() {
        return signature;
    }

    public boolean isSignature() {
        return signature == 1;
    }

    // Stores the raw value with no check against the STATUS_ constants.
    public void setStatus(int status_) {
        status = status_;
    }

    public int getStatus() {
        return status;
    }

    public boolean isUploaded() {
        return status == STATUS_UPLOADED;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLng() {
        return lng;
    }

    public void setShootingTime(long shootingTime) {
        this.shootingTime = shootingTime;
    }

    public long getShootingTime() {
        return shootingTime;
    }

    public void setPhotoFrom(int from) {
        photoFrom = from;
    }

    public int getPhotoFrom() {
        return photoFrom;
    }

    @Override
    public int getUploadProgress() {
        return uploadProgress;
    }

    @Override
    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    @Override
    public String getUploadSpeed() {
        return uploadSpeed;
    }

    @Override
    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setFailCount(int count) {
        failCount = count;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setRecentUploadTimeMillis(long time) {
        this.recentUploadTimeMillis = time;
    }

    public long getRecentUploadTimeMillis() {
        return recentUploadTimeMillis;
    }

    public void setMultipleIds(String multipleIds) {
        this.multipleIds = multipleIds;
    }

    public String getMultipleIds() {
        return multipleIds;
    }


    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPrePhotoUrl() {
        return prePhotoUrl;
    }

    public void setPrePhotoUrl(String prePhotoUrl) {
        this.prePhotoUrl = prePhotoUrl;
    }

    public void setFaceBlur(boolean faceBlur) {
        isFaceBlur = faceBlur;
    }

    public boolean isFaceBlur() {
        return isFaceBlur;
    }

    public void setVideoFirstFrameFlag(int videoFirstFrameFlag) {
        this.videoFirstFrameFlag = videoFirstFrameFlag;
    }

    public int getVideoFirstFrameFlag() {
        return videoFirstFrameFlag;
    }

    // Any value other than FLAG_POD_PHOTO counts, so this is true for FLAG_VIDEO_FIRST_FRAME_PHOTO
    // and for any other nonzero flag.
    public boolean isVideoFirstFrame() {
        return videoFirstFrameFlag != FLAG_POD_PHOTO;
    }

    public void setOffline(boolean from) {
        isOffline = from;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public String getHandshakeOrderList() {
        return handshakeOrderList;
    }

    public void setHandshakeOrderList(String handshakeOrderList) {
        this.handshakeOrderList = handshakeOrderList;
    }

    public void setTrackReported(int trackReported) {
        this.trackReported = trackReported;
    }

    @Deprecated
    public int getTrackReported() {
        return trackReported;
    }

    public void setPhotoWaterMarkType(int photoWaterMarkType) {
        this.photoWaterMarkType = photoWaterMarkType;
    }

    public int getPhotoWaterMarkType() {
        return photoWaterMarkType;
    }

    // Only PHOTO_WATERMARKED counts, so 0 or any other value reads as not watermarked.
    public boolean isWatermarked() {
        return photoWaterMarkType == PHOTO_WATERMARKED;
    }

    // Accepts null, after which getAwbCodeList returns an empty list. The list reference is kept
    // as passed, not copied.
    public void setAwbCodeList(@Nullable List<String> awbCodeList) {
        this.awbCodeList = awbCodeList;
    }

    public void setPhotoBlackFlag(String bizFileNames) {
        this.photoBlackFlag = bizFileNames;
    }

    public String getPhotoBlackFlag() {
        return photoBlackFlag;
    }

    public void setQuickPickupTaskId(String quickPickupTaskId) {
        this.quickPickupTaskId = quickPickupTaskId;
    }

    public String getQuickPickupTaskId() {
        return quickPickupTaskId;
    }

    public void setPickupAsync(boolean pickupAsync) {
        this.pickupAsync = pickupAsync;
    }

    public boolean isPickAsync() {
        return pickupAsync;
    }

    public void setPickupAsyncType(int pickupAsyncType) {
        this.pickupAsyncType = pickupAsyncType;
    }

    public int getPickupAsyncType() {
        return pickupAsyncType;
    }

    public void setPickupOrderOnHoldReason(int pickupOrderOnHoldReason) {
        this.pickupOrderOnHoldReason = pickupOrderOnHoldReason;
    }

    public int getPickupOrderOnHoldReason() {
        return pickupOrderOnHoldReason;
    }

    public void setEnqueueMillis(long enqueueMillis) {
        this.enqueueMillis = enqueueMillis;
    }

    public long getEnqueueMillis() {
        return enqueueMillis;
    }

    public int getLastReportDay() {
        return lastReportDay;
    }

    public void setLastReportDay(int lastReportDay) {
        this.lastReportDay = lastReportDay;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public void setRequiredNetwork(int requiredNetwork) {
        this.requiredNetwork = requiredNetwork;
    }

    public boolean isUpdatedRecipient() {
        return isUpdatedRecipient;
    }

    public void setUpdatedRecipient(boolean updatedRecipient) {
        isUpdatedRecipient = updatedRecipient;
    }

    public boolean isHasReportRecipientBizError() {
        return hasReportRecipientBizError;
    }

    public void setHasReportRecipientBizError(boolean hasReportRecipientBizError) {
        this.hasReportRecipientBizError = hasReportRecipientBizError;
    }

    public long getAttachProofStartMillis() {
        return attachProofStartMillis;
    }

    public void setAttachProofStartMillis(long attachProofStartMillis) {
        this.attachProofStartMillis = attachProofStartMillis;
    }

    public int getTrackPhotoCount() {
        return trackPhotoCount;
    }

    public void setTrackPhotoCount(int trackPhotoCount) {
        this.trackPhotoCount = trackPhotoCount;
    }

    public int getTrackVideoCount() {
        return trackVideoCount;
    }

    public void setTrackVideoCount(int trackVideoCount) {
        this.trackVideoCount = trackVideoCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public boolean isDataFix() {
        return dataFix;
    }

    public void setDataFix(boolean dataFix) {
        this.dataFix = dataFix;
    }

    // Two beans are equal when id, signature and the eight identity fields set by the full
    // constructor, apart from location and shooting time, all match. Status, URLs, counters and
    // progress are ignored, so a bean compares equal to an unchanged copy of itself taken before
    // its upload status changed. The getClass test, rather than instanceof, means a subclass
    // instance never equals a plain one.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UploadPhotoLocalBean.class != o.getClass()) return false;
        UploadPhotoLocalBean that = (UploadPhotoLocalBean) o;

        return id == that.id &&
                getSequenceNumber() == that.getSequenceNumber() &&
                getOrderType() == that.getOrderType() &&
                getSignature() == that.getSignature() &&
                Objects.equals(getPhotoPath(), that.getPhotoPath()) &&
                getProofBizType() == that.getProofBizType() &&
                getPhotoQuality() == that.getPhotoQuality() &&
                Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getTrackingNumber(), that.getTrackingNumber()) &&
                Objects.equals(getUploadFilename(), that.getUploadFilename());
    }

    // Hashes exactly the ten fields that equals compares, keeping the two consistent. Because id
    // is among them, a bean used as a set element or map key before insert hashes differently once
    // its id is assigned.
    @Override
    public int hashCode() {
        return Objects.hash(id, getPhotoPath(), getProofBizType(), getPhotoQuality(), getUserId(),
                getSequenceNumber(), getTrackingNumber(), getOrderType(), getUploadFilename(),
                getSignature());
    }

    // Prints almost every field, including the in-memory progress and speed, with awbCodeList
    // shown under the label awbCode.
    @NonNull
    @Override
    public String toString() {
        return "UploadPhotoLocalBean{" +
                "id=" + id +
                ", photoPath='" + photoPath + '\'' +
                ", proofBizType=" + proofBizType +
                ", photoQuality=" + photoQuality +
                ", userId='" + userId + '\'' +
                ", sequenceNumber=" + sequenceNumber +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", orderType=" + orderType +
                ", uploadFilename='" + uploadFilename + '\'' +
                ", signature=" + signature +
                ", status=" + status +
                ", lat=" + lat +
                ", lng=" + lng +
                ", shootingTime=" + shootingTime +
                ", photoFrom=" + photoFrom +
                ", uploadProgress=" + uploadProgress +
                ", uploadSpeed='" + uploadSpeed + '\'' +
                ", failCount=" + failCount +
                ", recentUploadTimeMillis=" + recentUploadTimeMillis +
                ", multipleIds='" + multipleIds + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", prePhotoUrl='" + prePhotoUrl + '\'' +
                ", isFaceBlur=" + isFaceBlur +
                ", videoFirstFrameFlag=" + videoFirstFrameFlag +
                ", isOffline=" + isOffline +
                ", trackReported=" + trackReported +
                ", photoWaterMarkType=" + photoWaterMarkType +
                ", awbCode=" + awbCodeList +
                ", photoBlackFlag='" + photoBlackFlag + '\'' +
                ", quickPickupTaskId='" + quickPickupTaskId + '\'' +
                ", enqueueMillis=" + enqueueMillis +
                ", lastReportDay=" + lastReportDay +
                ", requiredNetwork=" + requiredNetwork +
                ", isUpdatedRecipient=" + isUpdatedRecipient +
                ", hasReportRecipientBizError=" + hasReportRecipientBizError +
                ", attachProofStartMillis=" + attachProofStartMillis +
                ", trackPhotoCount=" + trackPhotoCount +
                ", trackVideoCount=" + trackVideoCount +
                ", totalOrderCount=" + totalOrderCount +
                ", pickupAsync=" + pickupAsync +
                ", pickupAsyncType=" + pickupAsyncType +
                ", dataFix=" + dataFix +
                '}';
    }


    // Room generates the implementation of this abstract DAO. It declares nothing itself, so its
    // operations are those BaseDao provides, typed to this entity.
    @Dao
    public static abstract class DefaultDao extends BaseDao<UploadPhotoLocalBean> {
    }
}
