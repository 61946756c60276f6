/*
 * Holds the request parameters sent with a recipient signature, each field bound to a JSON key by
 * @SerializedName. Recipient type and relationship, contactless flag, name, remark, sequence,
 * position, proof rule id and update time, and preUrlName come through the constructor. The order
 * id list, media counts, document data, OTP details, abnormal flags, offline flag, operation time
 * and cross-region data are added afterwards through setters; until then int fields stay 0 and
 * Integer fields stay null. toString prints only part of the fields.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.AppVersionParams;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.bean.location.Location;

import java.util.List;

public class UpdateSignatureParams extends AppVersionParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("recipient_type")
    public int recipient_type;
    /**
     * Boxed like faceDetectionAbnormalFlag and geoAbnormalFlag, so it can stay null, while the int
     * fields default to 0.
     */
    @SerializedName("recipient_relationship")
    public Integer recipient_relationship;
    @SerializedName("contactless_flag")
    public int contactless_flag;
    @SerializedName("recipient_name")
    public String recipient_name;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sequence")
    public int sequence;
    @SerializedName("geo")
    public Location geo;
    @SerializedName("delivery_order_id_list")
    public List<String> deliveryOrderIdList;

    @SerializedName("track_photo_count")
    public int photoCount;

    @SerializedName("track_video_count")
    public int videoCount;

    @SerializedName("face_detection_abnormal_flag")
    public Integer faceDetectionAbnormalFlag;

    /**
     * Sent under the operation_time key although the Java name differs; it is set only through
     * setUpdateStatusTime.
     */
    @SerializedName("operation_time")
    public long updateStatusTime;

    @SerializedName("recipient_cpf")
    public String recipientCpf;

    @SerializedName("otp_operation_info")
    public RecipientOtpInfoBean mOtpInfoBean;

    @SerializedName("recipient_document")
    public String recipientDocument;

    @SerializedName("recipient_document_type")
    public int recipientDocumentType;
    
    @SerializedName("geo_abnormal_flag")
    public Integer geoAbnormalFlag;

    @SerializedName("offline_flag")
    public int offline_flag;

    @SerializedName("cross_region_check_attachment")
    public String crossRegionCheckAttachment;
    @SerializedName("cross_region_reason")
    public int crossRegionReason;

    @SerializedName("pre_url_name")
    public String preUrlName;

    public int getContactlessFlag() {
        return contactless_flag;
    }

    /**
     * Every field not in this list keeps its default until a setter runs; deliveryOrderIdList in
     * particular stays null until setDeliveryOrderIdList is called.
     */
    public UpdateSignatureParams(int recipient_type,
                                 Integer recipient_relationship, int contactless_flag,
                                 String remark, int sequence,
                                 String recipient_name, int proofRuleId, long ruleUpdateTime,
                                 Location geo, String preUrlName) {
        this.recipient_type = recipient_type;
        this.recipient_relationship = recipient_relationship;
        this.contactless_flag = contactless_flag;
        this.remark = remark;
        this.sequence = sequence;
        this.recipient_name = recipient_name;
        this.proofRuleId = proofRuleId;
        this.ruleUpdateTime  = ruleUpdateTime;
        this.geo = geo;
        this.preUrlName = preUrlName;
    }

    /**
     * Declared after the constructor, yet still a field sent under its JSON key like the ones
     * above.
     */
    @SerializedName("proof_rule_id")
    public int proofRuleId;

    @SerializedName("rule_update_time")
    public long ruleUpdateTime;

    public List<String> getDeliveryOrderIdList() {
        return deliveryOrderIdList;
    }

    /**
     * Stores the given list itself, not a copy, so later edits by the caller change this request.
     */
    public void setDeliveryOrderIdList(List<String> shipmentIdList) {
        this.deliveryOrderIdList = shipmentIdList;
    }

    public Integer getFaceDetectionAbnormalFlag() {
        return faceDetectionAbnormalFlag;
    }

    public void setFaceDetectionAbnormalFlag(Integer faceDetectionAbnormalFlag) {
        this.faceDetectionAbnormalFlag = faceDetectionAbnormalFlag;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setUpdateStatusTime(long updateStatusTime) {
        this.updateStatusTime = updateStatusTime;
    }

    public long getUpdateStatusTime() {
        return updateStatusTime;
    }

    /**
     * Has no matching getter in this class.
     */
    public void setRecipientCpf(String recipientCpf) {
        this.recipientCpf = recipientCpf;
    }

    public String getRecipientDocument() {
        return recipientDocument;
    }

    public void setRecipientDocument(String recipientDocument) {
        this.recipientDocument = recipientDocument;
    }

    public int getRecipientDocumentType() {
        return recipientDocumentType;
    }

    public void setRecipientDocumentType(int recipientDocumentType) {
        this.recipientDocumentType = recipientDocumentType;
    }
    
    public Integer getGeoAbnormalFlag() {
        return geoAbnormalFlag;
    }

    public void setGeoAbnormalFlag(Integer geoAbnormalFlag) {
        this.geoAbnormalFlag = geoAbnormalFlag;
    }

    public void setOtpInfoBean(RecipientOtpInfoBean otpInfoBean) {
        mOtpInfoBean = otpInfoBean;
    }

    public void setOfflineFlag(int offlineFlag) {
        this.offline_flag = offlineFlag;
    }

    public String getCrossRegionCheckAttachment() {
        return crossRegionCheckAttachment;
    }

    public int getCrossRegionReason() {
        return crossRegionReason;
    }

    public void setCrossRegionCheckAttachment(String crossRegionCheckAttachment) {
        this.crossRegionCheckAttachment = crossRegionCheckAttachment;
    }

    public void setCrossRegionReason(int crossRegionReason) {
        this.crossRegionReason = crossRegionReason;
    }

    /**
     * Prints deliveryOrderIdList under the label shipmentIdList and leaves out the media counts,
     * document data, cross-region data, proof rule fields, geoAbnormalFlag and preUrlName; a patch
     * behind changeQuickRedirect can replace the whole string.
     */
    @Override public String toString() {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 3636, new Class[0],
                        String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "UpdateSignatureParams{"
                + "recipient_type="
                + recipient_type
                + ", recipient_relationship="
                + recipient_relationship
                + ", contactless_flag="
                + contactless_flag
                + ", recipient_name='"
                + recipient_name
                + '\''
                + ", remark='"
                + remark
                + '\''
                + ", sequence="
                + sequence
                + ", geo="
                + geo
                + ", offline_flag="
                + offline_flag
                + ", shipmentIdList="
                + deliveryOrderIdList
                + ", faceDetectionAbnormalFlag="
                + faceDetectionAbnormalFlag
                + ", updateStatusTime="
                + updateStatusTime
                + ", recipientCpf="
                + recipientCpf
                + ", recipientOtpInfoBean="
                + mOtpInfoBean
                + '}';
    }
}
