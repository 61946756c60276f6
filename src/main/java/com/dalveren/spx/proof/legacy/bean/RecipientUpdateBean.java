/*
 * Holds one offline recipient proof upload task as a row in the have_recipient_update table,
 * mapped for both the litesuits ORM and Room with the same column names so either layer can read
 * or write it. Three constructors copy order data from UploadPhotoLocalBean inputs and stamp
 * createTimeMills with NetClient.getServerTime(): one stores its only photo as the signature, one
 * copies order data only, and one fills up to three photo slots plus a signature. The sync side
 * reads the task through the OfflineSyncManager.SyncItem and ISingleNumberPKEntity methods, which
 * are the auto-increment id, its text form and the updateTime column. getIdList decides which
 * order ids the task covers. Room reaches the table through the nested abstract DAO.
 */
package com.dalveren.spx.proof.legacy.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.bean.SinglePhotoBean;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.utils.ProofTypeConverters;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Offline record of a recipient proof upload task. The Table annotation maps it for litesuits, the
 * Entity annotation maps it for Room.
 */
@Table("have_recipient_update")
@Entity(tableName = "have_recipient_update")
@TypeConverters(ProofTypeConverters.class)
@Deprecated
public class RecipientUpdateBean
    implements Serializable, OfflineSyncManager.SyncItem, ISingleNumberPKEntity {

  /**
   * Column name constants for building queries; each matches the name in the field annotations,
   * e.g. COLUMN_PHOTO_SEQUENCE is "sequenceNumber", the column of the sequenceNumber field.
   */
  public static final String COLUMN_TRACKING_NUMBER = "trackingNumber";
  public static final String COLUMN_USER_ID = "userId";
  public static final String COLUMN_ORDER_TYPE = "orderType";
  public static final String COLUMN_PHOTO_SEQUENCE = "sequenceNumber";
  public static final String COLUMN_ID = "id";

  /**
   * Same text as the abnormalFlag field's column, so queries filtering on it hit the boolean
   * stored by the constructors and setAbnormalFlag.
   */
  public static final String COLUMN_ABNORMAL_FLAG = "abnormalFlag";

  public static final String COLUMN_OVER_TIME_LAST_UPDATED_FLAG = "timeoutRetriedFlag";
  public static final String COLUMN_UPLOADING_FLAG = "is_uploading";
  /**
   * COLUMN_CREATE_TIME_MILLIS names the column of createTimeMills, and COLUMN_UPDATE_TIME_MILLIS
   * names the column of freezeTimeMillis, not a field called updateTime; use these when sorting or
   * filtering by those times.
   */
  public static final String COLUMN_CREATE_TIME_MILLIS = "createTime";
  public static final String COLUMN_UPDATE_TIME_MILLIS = "updateTime";

  // Tracking number
  @Column("trackingNumber")
  @ColumnInfo(name = "trackingNumber")
  public String trackingNumber;
  // User ID
  @Column(value = "userId")
  @ColumnInfo(name = "userId")
  public String userId;
  // Order type
  @Column(value = "orderType")
  @ColumnInfo(name = "orderType")
  public int orderType;
  // Order--photo sequence
  @Column(value = "sequenceNumber")
  @ColumnInfo(name = "sequenceNumber")
  public int sequenceNumber;
  // Multi recipient --- ids of a multi receiver order
  @Column("multiple_ids")
  @ColumnInfo(name = "multiple_ids")
  public String multipleIds;

  // The first photo --- photo URL
  @Column("photo1_url")
  @ColumnInfo(name = "photo1_url")
  public String photoUrl1;
  // The first photo --- photo path
  @Column("photo1_path")
  @ColumnInfo(name = "photo1_path")
  public String photoPath1;
  // The first photo --- latitude
  @Column("photo1_lat")
  @ColumnInfo(name = "photo1_lat")
  public double photoLat1;
  // The first photo --- longitude
  @Column("photo1_lng")
  @ColumnInfo(name = "photo1_lng")
  public double photoLng1;
  // The first photo --- shooting time
  @Column("photo1_shooting_time")
  @ColumnInfo(name = "photo1_shooting_time")
  public long photoShootingTime1;
  // The first photo --- photo source
  @Column("photo1_photo_from")
  @ColumnInfo(name = "photo1_photo_from")
  public int photoFrom1;
  /**
   * Only the first photo slot has a black flag; it is filled only by the three-photo constructor
   * from photoBean1, and slots 2 and 3 have no matching field.
   */
  @Column("photo1_black_flag")
  @ColumnInfo(name = "photo1_black_flag")
  public String photoBlackFlag1;

  // The second photo --- photo URL
  @Column("photo2_url")
  @ColumnInfo(name = "photo2_url")
  public String photoUrl2;
  // The second photo --- photo path
  @Column("photo2_path")
  @ColumnInfo(name = "photo2_path")
  public String photoPath2;
  // The second photo --- latitude
  @Column("photo2_lat")
  @ColumnInfo(name = "photo2_lat")
  public double photoLat2;
  // The second photo --- longitude
  @Column("photo2_lng")
  @ColumnInfo(name = "photo2_lng")
  public double photoLng2;
  // The second photo --- shooting time
  @Column("photo2_shooting_time")
  @ColumnInfo(name = "photo2_shooting_time")
  public long photoShootingTime2;
  // The second photo --- photo source
  @Column("photo2_photo_from")
  @ColumnInfo(name = "photo2_photo_from")
  public int photoFrom2;

  // The third photo --- photo URL
  @Column("photo3_url")
  @ColumnInfo(name = "photo3_url")
  public String photoUrl3;
  // The third photo --- photo path
  @Column("photo3_path")
  @ColumnInfo(name = "photo3_path")
  public String photoPath3;
  // The third photo --- latitude
  @Column("photo3_lat")
  @ColumnInfo(name = "photo3_lat")
  public double photoLat3;
  // The third photo --- longitude
  @Column("photo3_lng")
  @ColumnInfo(name = "photo3_lng")
  public double photoLng3;
  // The third photo --- shooting time
  @Column("photo3_shooting_time")
  @ColumnInfo(name = "photo3_shooting_time")
  public long photoShootingTime3;
  // The third photo --- photo source
  @Column("photo3_photo_from")
  @ColumnInfo(name = "photo3_photo_from")
  public int photoFrom3;

  /**
   * Stored in a single column; Room can persist the list only through the class-level
   * ProofTypeConverters. No constructor sets it, so it stays null until setExtraPhotoList is
   * called.
   */
  @Column("extra_photo_list")
  @ColumnInfo(name = "extra_photo_list")
  public List<SinglePhotoBean> extraPhotoList;

  // Receive videos
  @Ignore
  @androidx.room.Ignore
  public List<VideoRecipientBean> videoLst;

  // Signature --- photo URL
  @Column("signature_url")
  @ColumnInfo(name = "signature_url")
  public String signatureUrl;
  // Signature --- photo path
  @Column("signature_path")
  @ColumnInfo(name = "signature_path")
  public String signaturePath;

  /**
   * Starts at 0 from every constructor and changes here only through setFailCount, so any retry
   * counting is done by the caller.
   */
  @Column("failCount")
  @ColumnInfo(name = "failCount")
  public int failCount;

  // Flag for abnormal types
  @Column("abnormalFlag")
  @ColumnInfo(name = "abnormalFlag")
  public boolean abnormalFlag;

  /**
   * Set by every non-empty constructor from the server clock, not the device clock; the no-arg
   * constructor leaves it 0 until the ORM or setCreateTimeMills fills it.
   */
  @Column("createTime")
  @ColumnInfo(name = "createTime")
  public long createTimeMills;

  /**
   * Kept in the updateTime column and returned by both getFreezeTimeInMills and
   * getFreezeTimeMillis; no constructor sets it, so a new task reads 0 until setFreezeTimeMillis
   * is called.
   */
  @Column("updateTime")
  @ColumnInfo(name = "updateTime")
  public long freezeTimeMillis;

  // Auto-increment key for both litesuits and Room
  @PrimaryKey(AssignType.AUTO_INCREMENT)
  @androidx.room.PrimaryKey(autoGenerate = true)
  @Column("id")
  @ColumnInfo(name = "id")
  public long id;

  /**
   * Leaves every field at its Java default, e.g. id 0 and null strings; the ORM layers can create
   * instances through it and then fill fields from columns.
   */
  public RecipientUpdateBean() {}

  /**
   * Builds an upload task whose only photo is stored as the signature.
   *
   * @param photoBean
   * @param abnormalFlag
   */
  public RecipientUpdateBean(@NonNull UploadPhotoLocalBean photoBean, boolean abnormalFlag) {
    // Only order data and the photo URL and path are copied, and the URL and path go into the
    // signature fields; all three photo slots stay null or 0.
    this.trackingNumber = photoBean.getTrackingNumber();
    this.userId = photoBean.getUserId();
    this.orderType = photoBean.getOrderType();
    this.sequenceNumber = photoBean.getSequenceNumber();
    this.multipleIds = photoBean.getMultipleIds();
    this.signatureUrl = photoBean.getPhotoUrl();
    this.signaturePath = photoBean.getPhotoPath();
    this.abnormalFlag = abnormalFlag;
    // Server time keeps creation times comparable across devices whose clocks differ.
    this.createTimeMills = NetClient.getServerTime();
  }

  /**
   * Builds an upload task without photos, copying only the order data.
   *
   * @param photoBean
   * @param abnormalFlag
   * @param isVideo
   */
  public RecipientUpdateBean(
      @NonNull UploadPhotoLocalBean photoBean, boolean abnormalFlag, boolean isVideo) {
    // Produces the same order fields as the two-argument constructor but copies no URL or path, so
    // all photo and signature fields stay empty.
    this.trackingNumber = photoBean.getTrackingNumber();
    this.userId = photoBean.getUserId();
    this.orderType = photoBean.getOrderType();
    this.sequenceNumber = photoBean.getSequenceNumber();
    this.multipleIds = photoBean.getMultipleIds();

    this.abnormalFlag = abnormalFlag;
    this.createTimeMills = NetClient.getServerTime();
  }

  /**
   * Builds an upload task with up to three photos and a signature.
   *
   * @param photoBean1
   * @param photoBean2
   * @param photoBean3
   * @param signatureBean
   * @param abnormalFlag
   */
  public RecipientUpdateBean(
      @NonNull UploadPhotoLocalBean photoBean1,
      @Nullable UploadPhotoLocalBean photoBean2,
      @Nullable UploadPhotoLocalBean photoBean3,
      @Nullable UploadPhotoLocalBean signatureBean,
      boolean abnormalFlag) {
    // Order data comes from photoBean1 alone; the order fields of the other three beans are never
    // read.
    this.trackingNumber = photoBean1.getTrackingNumber();
    this.userId = photoBean1.getUserId();
    this.orderType = photoBean1.getOrderType();
    this.sequenceNumber = photoBean1.getSequenceNumber();
    this.multipleIds = photoBean1.getMultipleIds();
    this.photoUrl1 = photoBean1.getPhotoUrl();
    this.photoPath1 = photoBean1.getPhotoPath();
    this.photoLat1 = photoBean1.getLat();
    this.photoLng1 = photoBean1.getLng();
    this.photoShootingTime1 = photoBean1.getShootingTime();
    this.photoFrom1 = photoBean1.getPhotoFrom();
    // Copied only for the first photo; the second and third beans' black flags are dropped.
    this.photoBlackFlag1 = photoBean1.getPhotoBlackFlag();

    // A null bean leaves its slot at defaults: null URL and path, 0.0 latitude and longitude, 0
    // shooting time and source. Readers can see an unfilled slot by its null path.
    if (photoBean2 != null) {
      this.photoUrl2 = photoBean2.getPhotoUrl();
      this.photoPath2 = photoBean2.getPhotoPath();
      this.photoLat2 = photoBean2.getLat();
      this.photoLng2 = photoBean2.getLng();
      this.photoShootingTime2 = photoBean2.getShootingTime();
      this.photoFrom2 = photoBean2.getPhotoFrom();
    }
    if (photoBean3 != null) {
      this.photoUrl3 = photoBean3.getPhotoUrl();
      this.photoPath3 = photoBean3.getPhotoPath();
      this.photoLat3 = photoBean3.getLat();
      this.photoLng3 = photoBean3.getLng();
      this.photoShootingTime3 = photoBean3.getShootingTime();
      this.photoFrom3 = photoBean3.getPhotoFrom();
    }
    // Only URL and path are kept for the signature; its coordinates, time and source are not
    // stored.
    if (signatureBean != null) {
      this.signatureUrl = signatureBean.getPhotoUrl();
      this.signaturePath = signatureBean.getPhotoPath();
    }
    this.abnormalFlag = abnormalFlag;
    this.createTimeMills = NetClient.getServerTime();
  }

  public long getCreateTimeMills() {
    return createTimeMills;
  }

  public List<SinglePhotoBean> getExtraPhotoList() {
    return extraPhotoList;
  }

  public int getFailCount() {
    return failCount;
  }

  /**
   * SyncItem's view of the freeze time; returns the same field as getFreezeTimeMillis.
   */
  @Override
  public long getFreezeTimeInMills() {
    return freezeTimeMillis;
  }

  public long getFreezeTimeMillis() {
    return freezeTimeMillis;
  }

  /**
   * Primary key from ISingleNumberPKEntity; 0 until an insert assigns the auto-increment value.
   */
  @Override
  public long getId() {
    return id;
  }

  /**
   * Never returns null. A non-empty multipleIds is split by StringListUtils.splitToList, and a
   * null result from it becomes an empty list. A null or "" multipleIds yields a one-element list
   * holding trackingNumber, which can itself be null. The Collections lists returned in two of
   * these cases reject add and remove.
   */
  @NonNull
  public List<String> getIdList() {
    if (!TextUtils.isEmpty(multipleIds)) {
      List<String> list = StringListUtils.splitToList(multipleIds);
      return list == null ? Collections.emptyList() : list;
    } else {
      return Collections.singletonList(trackingNumber);
    }
  }

  public String getMultipleIds() {
    return multipleIds;
  }

  public int getOrderType() {
    return orderType;
  }

  public String getPhotoBlackFlag1() {
    return photoBlackFlag1;
  }

  public int getPhotoFrom1() {
    return photoFrom1;
  }

  public int getPhotoFrom2() {
    return photoFrom2;
  }

  public int getPhotoFrom3() {
    return photoFrom3;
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

  /**
   * Decimal text of the primary key, e.g. id 42 gives "42"; a task not yet inserted gives "0".
   */
  @Override
  public String getUniqueId() {
    return String.valueOf(id);
  }

  public String getUserId() {
    return userId;
  }

  /**
   * The list is excluded from both ORM mappings, so a task loaded from the database returns null
   * here unless setVideoLst was called on that instance.
   */
  public List<VideoRecipientBean> getVideoList() {
    return videoLst;
  }

  /**
   * Same field as isAbnormalFlag; both names read abnormalFlag.
   */
  public boolean isAbnormal() {
    return abnormalFlag;
  }

  public boolean isAbnormalFlag() {
    return abnormalFlag;
  }

  /**
   * True exactly when getIdList takes its split branch, i.e. multipleIds is neither null nor
   * empty.
   */
  public boolean isMultiRecipientSyncBean() {
    return !TextUtils.isEmpty(getMultipleIds());
  }

  public void setAbnormalFlag(boolean abnormalFlag) {
    this.abnormalFlag = abnormalFlag;
  }

  public void setCreateTimeMills(long createTimeMills) {
    this.createTimeMills = createTimeMills;
  }

  /**
   * Stores the caller's list reference, so later changes to that list show up in this task.
   */
  public void setExtraPhotoList(List<SinglePhotoBean> extraPhotoList) {
    this.extraPhotoList = extraPhotoList;
  }

  public void setFailCount(int failCount) {
    this.failCount = failCount;
  }

  /**
   * Writes the value that the sync side reads back through getFreezeTimeInMills.
   */
  public void setFreezeTimeMillis(long freezeTimeMillis) {
    this.freezeTimeMillis = freezeTimeMillis;
  }

  /**
   * Sets the same key the ORMs auto-generate on insert.
   */
  @Override
  public void setId(long id) {
    this.id = id;
  }

  public void setMultipleIds(String multipleIds) {
    this.multipleIds = multipleIds;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }

  public void setPhotoBlackFlag1(String photoBlackFlag1) {
    this.photoBlackFlag1 = photoBlackFlag1;
  }

  public void setPhotoFrom1(int photoFrom1) {
    this.photoFrom1 = photoFrom1;
  }

  public void setPhotoFrom2(int photoFrom2) {
    this.photoFrom2 = photoFrom2;
  }

  public void setPhotoFrom3(int photoFrom3) {
    this.photoFrom3 = photoFrom3;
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

  /**
   * Kept in memory only, since both ORMs ignore this field.
   */
  public void setVideoLst(List<VideoRecipientBean> videoLst) {
    this.videoLst = videoLst;
  }

  @Override
  public String toString() {
    // Covers order data, the three photos' URL, path, coordinates and shooting time, the
    // signature, abnormalFlag and createTimeMills; photo sources, the black flag, extra photos,
    // videos, failCount, freeze time and id are not printed.
    return "RecipientUpdateBean{"
        + "trackingNumber='"
        + trackingNumber
        + '\''
        + ", userId='"
        + userId
        + '\''
        + ", orderType="
        + orderType
        + ", sequenceNumber="
        + sequenceNumber
        + ", multipleIds='"
        + multipleIds
        + '\''
        + ", photoUrl1='"
        + photoUrl1
        + '\''
        + ", photoPath1='"
        + photoPath1
        + '\''
        + ", photoLat1="
        + photoLat1
        + ", photoLng1="
        + photoLng1
        + ", photoShootingTime1="
        + photoShootingTime1
        + ", photoUrl2='"
        + photoUrl2
        + '\''
        + ", photoPath2='"
        + photoPath2
        + '\''
        + ", photoLat2="
        + photoLat2
        + ", photoLng2="
        + photoLng2
        + ", photoShootingTime2="
        + photoShootingTime2
        + ", photoUrl3='"
        + photoUrl3
        + '\''
        + ", photoPath3='"
        + photoPath3
        + '\''
        + ", photoLat3="
        + photoLat3
        + ", photoLng3="
        + photoLng3
        + ", photoShootingTime3="
        + photoShootingTime3
        + ", signatureUrl='"
        + signatureUrl
        + '\''
        + ", signaturePath='"
        + signaturePath
        + '\''
        + ", abnormalFlag='"
        + abnormalFlag
        + '\''
        + ", createTimeMills='"
        + createTimeMills
        + '\''
        + '}';
  }

  /**
   * Room generates the implementation of this abstract class; all operations come from BaseDao
   * typed to RecipientUpdateBean, and none are declared here.
   */
  @Dao
  public abstract static class RecipientUpdateDao extends BaseDao<RecipientUpdateBean> {}
}
