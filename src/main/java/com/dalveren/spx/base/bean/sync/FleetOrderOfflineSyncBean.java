/*
 * Holds one fleet order whose outcome was recorded while offline, persisted under the same table
 * and column names by both LiteOrm (@Table/@Column) and Room (@Entity/@ColumnInfo), and handed to
 * OfflineSyncManager as a sync item. Each record is keyed by its tracking number, which is also
 * the sync item's unique id, so saving a second record with the same number replaces the first
 * under LiteOrm's REPLACE conflict rule. fillOrderInfo copies buyer and order data from a
 * DeliveryOrderBean; the key, driver, status, upload state and proof data are set through the
 * individual setters. Methods guarded by PatchProxy first let an installed Robust patch supply
 * their result.
 */
package com.dalveren.spx.base.bean.sync;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.TypeConverters;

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
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.proof.utils.ProofTypeConverters;

import java.io.Serializable;

/**
 * Offline sync record of a fleet order.
 */

@Table("fleet_order_offline_sync")
@Entity(tableName = "fleet_order_offline_sync")
@TypeConverters(ProofTypeConverters.class)
public class FleetOrderOfflineSyncBean implements Serializable, OfflineSyncManager.SyncItem {
    /**
     * Column names exposed for code that builds queries; COLUMN_ADDRESS_TAG,
     * COLUMN_TRACKING_NUMBER, COLUMN_TARGET_STATUS, COLUMN_UPLOAD_STATUS and COLUMN_CONFIRM_TIME
     * are also used by the field annotations below, while the driver_id and status fields spell
     * their names as literals, so renaming those two constants would not move their columns.
     */
    public static final String COLUMN_ADDRESS_TAG = "buyer_addr_tag";
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_UPLOAD_STATUS = "upload_status";
    public static final String COLUMN_ORDER_STATUS = "status";
    public static final String COLUMN_TRACKING_NUMBER = "sls_tracking_number";
    public static final String COLUMN_TARGET_STATUS = "target_status";
    public static final String COLUMN_CONFIRM_TIME = "confirm_time";
    /**
     * addressTag value that marks a return order; isLastMileOrder treats every other value,
     * including the default 0, as last-mile.
     */
    public static final int RETURN_OFFLINE_ADDRESS_TAG = 100;
    /**
     * Read by every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every field at its Java default (0, false or null) except trackingNumber, which
     * starts as an empty string so the non-null Room primary key is never null.
     */
    public FleetOrderOfflineSyncBean(){

    }

    /**
     * Primary key for both ORMs: BY_MYSELF means the caller supplies the value rather than the
     * database, and REPLACE makes a LiteOrm insert with an existing tracking number overwrite that
     * row.
     */
    @Column(COLUMN_TRACKING_NUMBER)
    @Conflict(Strategy.REPLACE)
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    @ColumnInfo(name = COLUMN_TRACKING_NUMBER)
    @androidx.room.PrimaryKey
    @NonNull
    public String trackingNumber = "";//[Required] Tracking Number

    @Column("driver_id")
    @ColumnInfo(name = "driver_id")
    public String driverId;//[Required] Driver Id

    @Column("order_type")
    @ColumnInfo(name = "order_type")
    public int orderType;//[Required] Order Type

    @Column("order_account")
    @ColumnInfo(name = "order_account")
    public int orderAccount;//[Required] Order Account type

    /**
     * Order status as an int code; isFailedStatus tests this field, not targetStatus.
     */
    @Column("status")
    @ColumnInfo(name = "status")
    public int status;//[Required] Order Status

    //Buyer Information
    @Column("payment_method")
    @ColumnInfo(name = "payment_method")
    public String paymentMethod;//[Required] Payment Method

    @Column("cod_amount")
    @ColumnInfo(name = "cod_amount")
    public double codAmount;//[Required] COD amount cod_amount

    @Column("buyer_name")
    @ColumnInfo(name = "buyer_name")
    public String buyerName;//[Required] Buyer Name, it's receiver name

    /**
     * Filled from the delivery order's receiver phone by fillOrderInfo, like buyerName and
     * buyerAddress from the receiver name and address.
     */
    @Column("buyer_phone")
    @ColumnInfo(name = "buyer_phone")
    public String buyerPhone;//[Required] 收件人手机号

    /**
     * Fallback returned by getReceiverFormatAddressCompat when buyerFormatAddress is null or
     * empty.
     */
    @Column("buyer_address")
    @ColumnInfo(name = "buyer_address")
    public String buyerAddress;//[Required] 原收件人地址

    @Column("buyer_format_address")
    @ColumnInfo(name = "buyer_format_address")
    public String buyerFormatAddress;//[not Required] formatted address, use it first

    /**
     * Left at 0 unless setAddressTag is called, and 0 counts as last-mile in isLastMileOrder.
     */
    @Column(COLUMN_ADDRESS_TAG)
    @ColumnInfo(name = COLUMN_ADDRESS_TAG)
    public int addressTag;//[Required] address tag, RETURN_OFFLINE_ADDRESS_TAG for return orders


    //order info update
    @Column("offline_time")
    @ColumnInfo(name = "offline_time")
    public long offlineTime;//[Required] offline time

    @Column(COLUMN_TARGET_STATUS)
    @ColumnInfo(name = COLUMN_TARGET_STATUS)
    public int targetStatus;//[Required] offline order target status

    /**
     * Column name is published as COLUMN_UPLOAD_STATUS for queries on pending or finished uploads;
     * the field itself is read through getUploadStatus.
     */
    @Column(COLUMN_UPLOAD_STATUS)
    @ColumnInfo(name = COLUMN_UPLOAD_STATUS)
    public int uploadStatus;//[Required] offline order upload status

    @Column("recipient_remark")
    @ColumnInfo(name = "recipient_remark")
    public String recipientRemark;//[Not Required] offline order recipient remark

    @Column("recipient_sequence")
    @ColumnInfo(name = "recipient_sequence")
    public int recipientSequence;//[Not Required] offline order recipient sequence

    @Column("signature_lat")
    @ColumnInfo(name = "signature_lat")
    public double signatureLat;//[Not Required] offline order signature latitude

    @Column("signature_lng")
    @ColumnInfo(name = "signature_lng")
    public double signatureLng;//[Not Required] offline order signature longitude

    /**
     * A non-empty value makes isMultiRecipientSyncBean return true; null and "" both count as not
     * set.
     */
    @Column("multiple_ids")
    @ColumnInfo(name = "multiple_ids")
    public String multipleIds;//[Not Required] multiple ids, set for multi-recipient orders

    /**
     * Task Photo Info
     **/
    @Column("first_pre_url")
    @ColumnInfo(name = "first_pre_url")
    public String firstPreUrl;//[Not Required] first photo url, generally use for preview

    /**
     * Java names differ from the stored columns here (photoCount is track_photo_count, videoCount
     * is track_video_count), so queries must use the column names.
     */
    @Column("track_photo_count")
    @ColumnInfo(name = "track_photo_count")
    public int photoCount;//[Required] offline order photo count

    @Column("track_video_count")
    @ColumnInfo(name = "track_video_count")
    public int videoCount;//[Required] offline order video count

    @Column("extra_photo_count")
    @ColumnInfo(name = "extra_photo_count")
    public int extraPhotoCount;//[Required] offline order extra photo count

    @Column("signature_file_path")
    @ColumnInfo(name = "signature_file_path")
    public String signatureFilePath;//[Required] offline order signature file path


    /**
     * all task common info
     **/
    @Column("recipient_type")
    @ColumnInfo(name = "recipient_type")
    public int recipientType;//[Not Required] recipient proof type

    /**
     * Copied from the delivery order by fillOrderInfo and read back through isSpOrder.
     */
    @Column("sp_order")
    @ColumnInfo(name = "sp_order")
    public boolean isSpOrder;//[Required] sp order flag, default is false

    @Column("is_main_order")
    @ColumnInfo(name = "is_main_order")
    public boolean isMainOrder;//[Required] main order flag, default is false
    /**
     * normal order related info
     **/
    @Column("recipient_relationship")
    @ColumnInfo(name = "recipient_relationship")
    public Integer recipientRelationship;//[Not Required] recipient relationship

    @Column("recipient_name")
    @ColumnInfo(name = "recipient_name")
    public String recipientName;//[Not Required] sign for others name

    @Column("contactless_flag")
    @ColumnInfo(name = "contactless_flag")
    public int contactlessFlag;//[Not Required] contactless flag

    @Column("proof_rule_id")
    @ColumnInfo(name = "proof_rule_id")
    public int proofRuleId;//[Required] proof rule id

    @Column("rule_update_time")
    @ColumnInfo(name = "rule_update_time")
    public long ruleUpdateTime;//[Required] proof rule update time

    @Column("net_status")
    @ColumnInfo(name = "net_status")
    public int netStatus;//[Required] network status

    @Column(COLUMN_CONFIRM_TIME)
    @ColumnInfo(name = COLUMN_CONFIRM_TIME)
    public long confirmTime;//[Required] order confirm time

    /**
     * Field name carries a "do" prefix that the column name blur_exception_flag does not; the
     * getter and setter follow the field name.
     */
    @Column("blur_exception_flag")
    @ColumnInfo(name = "blur_exception_flag")
    public int doBlurExceptionFlag;//[Required] blur exception flag

    /**
     * Return task related info
     **/
    @Column("on_hold_reason")
    @ColumnInfo(name = "on_hold_reason")
    public int onHoldReason;//[Not Required] on hold reason

    @Column("reschedule_time")
    @ColumnInfo(name = "reschedule_time")
    public String rescheduleTime;//[Not Required] reschedule time

    /**
     * cross Region
     **/
    @Column("cross_region_reason")
    @ColumnInfo(name = "cross_region_reason")
    public int crossRegionReason;// cross region reason

    @Column("cross_region_check_attachment")
    @ColumnInfo(name = "cross_region_check_attachment")
    public String crossRegionCheckAttachment;// attachment url

    /**
     * LiteOrm stores this field in column recipient_cpf while Room maps it to recipientCpf, so the
     * two ORMs read and write different column names for it.
     */
    @Column("recipient_cpf")
    @ColumnInfo(name = "recipientCpf")
    public String recipientCpf;//[not Required] recipient cpf info

    @Column("report_group_name")
    @ColumnInfo(name = "report_group_name")
    public String reportGroupName;

    /**
     * An object-valued column; Room can only persist it through a type converter, which is why the
     * class registers ProofTypeConverters.
     */
    @Column("recipient_otp")
    @ColumnInfo(name = "recipient_otp")
    public RecipientOtpInfoBean recipientOtpInfoBean;

    @Column("recipient_document")
    @ColumnInfo(name = "recipient_document")
    public String recipientDocument;//[not Required] recipient document

    @Column("recipient_document_type")
    @ColumnInfo(name = "recipient_document_type")
    public int recipientDocumentType;//[Required] recipient document type

    public int getUploadStatus() {
        return uploadStatus;
    }

    @NonNull
    public String getTrackingNumber() {
        return trackingNumber;
    }


    public void setSignatureFilePath(String filePath) {
        this.signatureFilePath = filePath;
    }

    public String getSignatureFilePath() {
        return signatureFilePath;
    }


    /**
     * Set @Task Photo Info@
     */
    public void setFirstPreUrl(String url) {
        this.firstPreUrl = url;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setExtraPhotoCount(int extraPhotoCount) {
        this.extraPhotoCount = extraPhotoCount;
    }

    public String getFirstPreUrl() {
        return firstPreUrl;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getExtraPhotoCount() {
        return extraPhotoCount;
    }


    public void setSignatureLat(double signatureLat) {
        this.signatureLat = signatureLat;
    }

    public void setSignatureLng(double signatureLng) {
        this.signatureLng = signatureLng;
    }

    public void setMultipleIds(String multipleIds) {
        this.multipleIds = multipleIds;
    }

    public double getSignatureLat() {
        return signatureLat;
    }

    public double getSignatureLng() {
        return signatureLng;
    }

    public String getMultipleIds() {
        return multipleIds;
    }

    /**
     * Fills the order info from the given delivery order.
     */

    public void fillOrderInfo(@NonNull DeliveryOrderBean orderAccountBean) {
        // Robust patch hook: if the patch reports this method as supported, the copy below is
        // skipped entirely.
        if (PatchProxy.proxy(new Object[]{orderAccountBean}, this, changeQuickRedirect, false, 9126,
                new Class[]{DeliveryOrderBean.class}, void.class).isSupported) {
            return;
        }
        // Copies order type, account, payment method, COD amount, buyer name, phone, address,
        // formatted address and the sp flag; trackingNumber, driverId, status, addressTag and all
        // proof fields are left as they were, so callers set them separately and this call can
        // come before or after those setters.
        setOrderType(orderAccountBean.getOrderType());
        setOrderAccount(orderAccountBean.getOrderAccount());
        setPaymentMethod(orderAccountBean.getPaymentMethod());
        setCodAmount(orderAccountBean.getCodAmount());
        // Receiver fields of the delivery order map onto the buyer fields here; a null argument
        // fails with a NullPointerException on the first getter call.
        setBuyerName(orderAccountBean.getReceiverName());
        setBuyerPhone(orderAccountBean.getReceiverPhone());
        setBuyerAddress(orderAccountBean.getReceiverAddress());
        setBuyerFormatAddress(orderAccountBean.getBuyerFormatAddress());
        setSpOrder(orderAccountBean.isSpOrder());
    }

    /**
     * @getReceiverFormatAddressCompat Pick up Compatible Address Information
     * @return String  First choose formatting address, if there is no formatting address, then choose the original address
     */
    public String getReceiverFormatAddressCompat() {
        // Robust patch hook returning the patch's string when supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9128, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty treats null and "" alike, so a formatted address of "" falls back to
        // buyerAddress, and if both are empty the result is buyerAddress as stored, possibly null.
        return TextUtils.isEmpty(buyerFormatAddress) ? buyerAddress : buyerFormatAddress;
    }

    /**
     * Changes the primary key and the sync unique id together, since getUniqueId returns this same
     * field.
     */
    public void setTrackingNumber(@NonNull String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOfflineTime(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setRuleUpdateTime(long ruleUpdateTime) {
        this.ruleUpdateTime = ruleUpdateTime;
    }


    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderAccount(int orderAccount) {
        this.orderAccount = orderAccount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setCodAmount(double codAmount) {
        this.codAmount = codAmount;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerFormatAddress(String buyerFormatAddress) {
        this.buyerFormatAddress = buyerFormatAddress;
    }

    public void setAddressTag(int addressTag) {
        this.addressTag = addressTag;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setRecipientRemark(String recipientRemark) {
        this.recipientRemark = recipientRemark;
    }

    public void setRecipientSequence(int recipientSequence) {
        this.recipientSequence = recipientSequence;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setProofRuleId(int proofRuleId) {
        this.proofRuleId = proofRuleId;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setOnHoldReason(int onHoldReason) {
        this.onHoldReason = onHoldReason;
    }

    public void setRescheduleTime(String rescheduleTime) {
        this.rescheduleTime = rescheduleTime;
    }

    public void setDoBlurExceptionFlag(int doBlurExceptionFlag) {
        this.doBlurExceptionFlag = doBlurExceptionFlag;
    }


    // [not Required] Buyer Relationship
    public void setRecipientRelationship(Integer recipientRelationship) {
        this.recipientRelationship = recipientRelationship;
    }

    //[not Required] Contact Less flag
    public void setContactlessFlag(int contactlessFlag) {
        this.contactlessFlag = contactlessFlag;
    }

    //[not Required] the type of recipient proof
    public void setRecipientType(int recipientType) {
        this.recipientType = recipientType;
    }

    /**
     * set sp order flag
     *
     * @param isSpOrder
     */
    public void setSpOrder(boolean isSpOrder) {
        this.isSpOrder = isSpOrder;
    }

    /**
     * set main order flag
     * @param mainOrder
     */
    public void setMainOrder(boolean mainOrder) {
        this.isMainOrder = mainOrder;
    }

    public boolean isMainOrder() {
        return this.isMainOrder;
    }

    public boolean isSpOrder() {
        return this.isSpOrder;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setCrossRegionReason(int crossRegionReason) {
        this.crossRegionReason = crossRegionReason;
    }

    public void setCrossRegionCheckAttachment(String crossRegionCheckAttachment) {
        this.crossRegionCheckAttachment = crossRegionCheckAttachment;
    }

    public void setRecipientCpf(String recipientCpf) {
        this.recipientCpf = recipientCpf;
    }

    public void setRecipientOtpInfoBean(RecipientOtpInfoBean recipientOtpInfoBean) {
        this.recipientOtpInfoBean = recipientOtpInfoBean;
    }

    public void setReportGroupName(String reportGroupName) {
        this.reportGroupName = reportGroupName;
    }

    public int getTargetStatus() {
        return targetStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getAddressTag() {
        return addressTag;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }


    public long getRuleUpdateTime() {
        return ruleUpdateTime;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderAccount() {
        return orderAccount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public double getCodAmount() {
        return codAmount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerFormatAddress() {
        return buyerFormatAddress;
    }

    public String getRecipientRemark() {
        return recipientRemark;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public Integer getRecipientRelationship() {
        return recipientRelationship;
    }

    public int getRecipientSequence() {
        return recipientSequence;
    }

    public int getContactlessFlag() {
        return contactlessFlag;
    }

    public int getProofRuleId() {
        return proofRuleId;
    }

    public int getRecipientType() {
        return recipientType;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public int getDoBlurExceptionFlag() {
        return doBlurExceptionFlag;
    }

    public int getOnHoldReason() {
        return onHoldReason;
    }

    public String getRescheduleTime() {
        return rescheduleTime;
    }

    /**
     * Determine whether multiple ids are set
     *
     * @return boolean
     */
    public boolean isMultiRecipientSyncBean() {
        // Robust patch hook; the patch's Boolean is unboxed on return.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9127, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Goes through getMultipleIds rather than the field, so the same value the getter exposes
        // decides the result.
        return !TextUtils.isEmpty(getMultipleIds());
    }

    /**
     * Determine whether the order is a last-mile order
     *
     * @return boolean True: Last Mile Orders
     */
    public boolean isLastMileOrder() {
        // Example: addressTag 0 or any other value gives true; only 100
        // (RETURN_OFFLINE_ADDRESS_TAG) gives false.
        return addressTag != FleetOrderOfflineSyncBean.RETURN_OFFLINE_ADDRESS_TAG;
    }

    public boolean isFailedStatus() {
        // True only when the stored status code equals 10; every other status, including the
        // default 0, is false.
        return status == 10;
    }

    /**
     * Sync identity is the tracking number, so the sync manager and the database key a record by
     * the same value.
     */
    @Override
    public String getUniqueId() {
        return trackingNumber;
    }

    public int getCrossRegionReason() {
        return crossRegionReason;
    }

    public String getCrossRegionCheckAttachment() {
        return crossRegionCheckAttachment;
    }

    public String getRecipientCpf() {
        return recipientCpf;
    }

    public RecipientOtpInfoBean getRecipientOtpInfoBean() {
        return recipientOtpInfoBean;
    }

    public String getReportGroupName() {
        return reportGroupName;
    }


    public int getRecipientDocumentType() {
        return recipientDocumentType;
    }

    public String getRecipientDocument() {
        return recipientDocument;
    }

    public void setRecipientDocumentType(int recipientDocumentType) {
        this.recipientDocumentType = recipientDocumentType;
    }

    public void setRecipientDocument(String recipientDocument) {
        this.recipientDocument = recipientDocument;
    }

    @Override
    public String toString() {
        // Robust patch hook returning the patch's string when supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9129, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Concatenates most fields in declaration order; firstPreUrl, photoCount, videoCount,
        // isSpOrder, doBlurExceptionFlag, recipientDocument and recipientDocumentType are not
        // included, crossRegionCheckAttachment is labelled driverRegion and reportGroupName
        // groupName, null fields print as "null", and recipientOtpInfoBean prints through its own
        // toString.
        return "FleetOrderOfflineSyncBean{" +
                "trackingNumber='" + trackingNumber + '\'' +
                ", driverId='" + driverId + '\'' +
                ", orderType=" + orderType +
                ", orderAccount=" + orderAccount +
                ", status=" + status +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", codAmount=" + codAmount +
                ", buyerName='" + buyerName + '\'' +
                ", buyerPhone='" + buyerPhone + '\'' +
                ", buyerAddress='" + buyerAddress + '\'' +
                ", buyerFormatAddress='" + buyerFormatAddress + '\'' +
                ", addressTag=" + addressTag +
                ", offlineTime=" + offlineTime +
                ", targetStatus=" + targetStatus +
                ", uploadStatus=" + uploadStatus +
                ", recipientRemark='" + recipientRemark + '\'' +
                ", recipientSequence=" + recipientSequence +
                ", signatureLat=" + signatureLat +
                ", signatureLng=" + signatureLng +
                ", multipleIds='" + multipleIds + '\'' +
                ", signatureFilePath='" + signatureFilePath + '\'' +
                ", recipientType=" + recipientType +
                ", recipientRelationship=" + recipientRelationship +
                ", recipientName='" + recipientName + '\'' +
                ", contactlessFlag=" + contactlessFlag +
                ", proofRuleId=" + proofRuleId +
                ", ruleUpdateTime=" + ruleUpdateTime +
                ", netStatus=" + netStatus +
                ", confirmTime=" + confirmTime +
                ", onHoldReason=" + onHoldReason +
                ", rescheduleTime='" + rescheduleTime + '\'' +
                ", crossRegionReason=" + crossRegionReason +
                ", driverRegion='" + crossRegionCheckAttachment + '\'' +
                ", extraPhotoCount='" + extraPhotoCount + '\'' +
                ", recipientCpf='" + recipientCpf + '\'' +
                ", groupName='" + reportGroupName + '\'' +
                ", recipientOtpInfoBean='" + recipientOtpInfoBean + '\'' +
                ", isMainOrder='" + isMainOrder + '\'' +
                '}';
    }

    @Override
    public long getFreezeTimeInMills() {
        // No per-record freeze time is stored; the value comes from SyncItemDefaults for this
        // item.
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }

    /**
     * Room DAO bound to this entity; it declares nothing itself, so every operation it offers
     * comes from BaseDao, and Room generates the concrete class.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<FleetOrderOfflineSyncBean> {
    }
}
