/*
 * Builds the Gson-serialized request body that submits delivery proof for a recipient: order ids,
 * order type, signature URL, photo URLs with per-photo location and time metadata, remark, retry
 * count, videos and detected AWB codes. Three constructors fill it from different sources: queued
 * local upload beans, a RecipientBean for a supplementary signature, or a deprecated bean with
 * fixed photo slots. updateRecipientFrom records which path built the object, as NORMAL or
 * SUPPLEMENTARY_SIGNATURE. The photo-based paths share formatExtraPhotoInfo to turn raw values
 * into metadata, and three getters return empty collections in place of null ones.
 */
package com.dalveren.spx.proof.bean.params;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.AppVersionParams;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.bean.SinglePhotoBean;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientBean;
import com.dalveren.spx.proof.utils.AwbUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UpdateRecipientParams extends AppVersionParams implements Serializable {

    /**
     * Values for updateRecipientFrom: the two photo-based constructors set NORMAL, and the
     * constructor taking a RecipientBean sets SUPPLEMENTARY_SIGNATURE.
     */
    public static final int NORMAL = 1;
    public static final int SUPPLEMENTARY_SIGNATURE = 2;

    //当前签收方式
    @SerializedName("updateRecipientFrom")
    public int updateRecipientFrom;
    //订单号
    @SerializedName("delivery_order_id_list")
    public List<String> delivery_order_id_list;
    //订单类型
    @SerializedName("order_type")
    public int order_type;
    //收件人类型
    @SerializedName("recipient_type")
    public Integer recipient_type;
    //收件人姓名
    @SerializedName("recipient_name")
    public String recipient_name;
    //与收件人的关系
    @SerializedName("recipient_relationship")
    public Integer recipient_relationship;
    //签名
    @SerializedName("signature")
    public String signature;
    //照片地址列表
    @SerializedName("photo_list")
    public List<String> photo_list;
    //备注
    @SerializedName("remark")
    public String remark;
    //同一包裹序列
    @SerializedName("sequence")
    public long sequence;
    //照片元数据
    @SerializedName("image_dict")
    public Map<String, ExtraPhotoInfoParams> image_dict;

    //多次重试时需要带上
    @SerializedName("fail_count")
    public Integer fail_count;
    /**
     * Video proofs sent alongside the photos; stays null unless a setter supplies it or the
     * deprecated constructor copies a non-empty list.
     */
    @SerializedName("video_recipient_list")
    public List<VideoRecipientBean> videoList;

    /**
     * Black-flag value of the photo marked as photo 1; stays null when no such photo has a URL.
     */
    @SerializedName("is_pod_black")
    public String isPodBlack;

    /**
     * 面单识别结果
     */
    @SerializedName("awb_detect_res")
    public List<String> awbDetectResult;

    /**
     * Cap on the total size of photo_list, applied only in the deprecated constructor's variant H
     * branch.
     */
    @Deprecated
    public static final int SG_MAX_DELIVERY_PROOF_PHOTO = 6;

    /**
     * Builds a NORMAL submission from queued uploads. Order ids come from the main photo's
     * multiple-id string when it stands for several recipients; otherwise they are a one-element
     * list holding its tracking number.
     */
    public UpdateRecipientParams(
            @NonNull UploadPhotoLocalBean mainPhoto,
            @Nullable UploadPhotoLocalBean signaturePhoto,
            @NonNull List<UploadPhotoLocalBean> photoList) {
        if (mainPhoto.isMultiRecipientPhotoBean()) {
            this.delivery_order_id_list = StringListUtils.splitToList(mainPhoto.getMultipleIds());
        } else {
            this.delivery_order_id_list = Collections.singletonList(mainPhoto.getTrackingNumber());
        }
        this.order_type = mainPhoto.getOrderType();
        this.sequence = mainPhoto.getSequenceNumber();
        // The signature is set only when a signature photo exists and already has an uploaded URL;
        // otherwise the field stays null.
        if (signaturePhoto != null && !TextUtils.isEmpty(signaturePhoto.getPhotoUrl())) {
            this.signature = signaturePhoto.getPhotoUrl();
        }
        List<String> photoList1 = new ArrayList<>();
        Map<String, ExtraPhotoInfoParams> photoMetaData = new ArrayMap<>();
        List<String> validationAwbCodeList = new ArrayList<>();
        // Only the first min(size, AppEnvironment.getMaxRetries()) entries are scanned. For
        // example, 8 photos with a limit of 5 drops photos 6 to 8, and entries without a URL still
        // count toward the limit.
        int maxRetries = Math.min(photoList.size(), AppEnvironment.getMaxRetries());
        for (int i = 0; i < maxRetries; i++) {
            UploadPhotoLocalBean photoLocalBean = photoList.get(i);
            // A photo with no uploaded URL contributes nothing: no list entry, no metadata and no
            // AWB codes.
            if (!TextUtils.isEmpty(photoLocalBean.getPhotoUrl())) {
                photoList1.add(photoLocalBean.getPhotoUrl());
                ExtraPhotoInfoParams photoInfo = formatExtraPhotoInfo(photoLocalBean.getLat(),
                        photoLocalBean.getLng(),
                        photoLocalBean.getShootingTime(),
                        photoLocalBean.getPhotoFrom());
                validationAwbCodeList.addAll(photoLocalBean.getAwbCodeList());
                // Metadata is keyed by URL, so two photos that share a URL keep both list entries
                // but only the later metadata.
                photoMetaData.put(photoLocalBean.getPhotoUrl(), photoInfo);
                // If more than one kept photo reports isPhoto1, the last one's flag wins.
                if (photoLocalBean.isPhoto1()) {
                    this.isPodBlack = photoLocalBean.getPhotoBlackFlag();
                }
            }
        }

        this.photo_list = photoList1;
        this.image_dict = photoMetaData;

        // fail_count is read from the main photo at build time, so it reflects retries counted
        // before this attempt.
        this.fail_count = mainPhoto.getFailCount();
        this.updateRecipientFrom = NORMAL;

        // Codes from all kept photos are gathered first and then filtered once through AwbUtils.
        this.awbDetectResult = AwbUtils.filterValidAwbCodes(validationAwbCodeList);
    }

    /**
     * Invalid coordinates, as judged by LocationUtils, make both lat and lng null together, and a
     * shooting time of 0 becomes null. For example, accepted coordinates with time 0 give both
     * coordinates and a null time; photoFrom passes through unchanged.
     */
    @NonNull
    public static ExtraPhotoInfoParams formatExtraPhotoInfo(double lat, double lng, long shootingTime, int photoFrom) {
        boolean validCoordinate = LocationUtils.isValidCoordinate(lat, lng);
        return new ExtraPhotoInfoParams((validCoordinate) ? lat : null,
                (validCoordinate) ? lng : null,
                (shootingTime == 0) ? null : shootingTime,
                photoFrom);
    }

    /**
     * Builds a supplementary-signature submission. Recipient details, signature URL, remark and
     * sequence come from recipientBean, while the id list, photo list and metadata map are stored
     * as the given references. fail_count, videoList, isPodBlack and awbDetectResult stay null.
     */
    public UpdateRecipientParams(List<String> deliveryOrderIdList,
                                 List<String> photoList,
                                 RecipientBean recipientBean,
                                 Map<String, ExtraPhotoInfoParams> extraPhotoDataList) {
        this.delivery_order_id_list = deliveryOrderIdList;
        this.photo_list = photoList;
        this.order_type = recipientBean.getOrderType();
        this.recipient_type = recipientBean.getRecipientType();
        this.recipient_name = recipientBean.getRecipientName();
        this.recipient_relationship = recipientBean.getRecipientRelationship();
        this.signature = recipientBean.getSignatureUrl();
        this.remark = recipientBean.getRemark();
        this.sequence = recipientBean.getSequence();
        this.image_dict = extraPhotoDataList;
        this.updateRecipientFrom = SUPPLEMENTARY_SIGNATURE;
    }

    /**
     * 使用老数据构建快照数据
     */
    @Deprecated
    public UpdateRecipientParams(RecipientUpdateBean bean) {
        // Order ids are derived as in the upload-bean constructor, from the multiple-id string or
        // from the single tracking number.
        if (bean.isMultiRecipientSyncBean()) {
            this.delivery_order_id_list = StringListUtils.splitToList(bean.getMultipleIds());
        } else {
            this.delivery_order_id_list = Collections.singletonList(bean.getTrackingNumber());
        }
        this.order_type = bean.getOrderType();
        this.sequence = bean.getSequenceNumber();
        if (!TextUtils.isEmpty(bean.getSignatureUrl())) {
            this.signature = bean.getSignatureUrl();
        }
        List<String> photoList = new ArrayList<>();
        Map<String, ExtraPhotoInfoParams> photoMetaData = new ArrayMap<>();

        // The three fixed slots are read in order, and each is kept only if its URL is non-empty;
        // the black flag comes from slot 1 alone.
        if (!TextUtils.isEmpty(bean.getPhotoUrl1())) {
            photoList.add(bean.getPhotoUrl1());
            ExtraPhotoInfoParams photoInfo = formatExtraPhotoInfo(bean.getPhotoLat1(),
                    bean.getPhotoLng1(),
                    bean.getPhotoShootingTime1(),
                    bean.getPhotoFrom1());
            this.isPodBlack = bean.getPhotoBlackFlag1();
            photoMetaData.put(bean.getPhotoUrl1(), photoInfo);
        }
        if (!TextUtils.isEmpty(bean.getPhotoUrl2())) {
            photoList.add(bean.getPhotoUrl2());
            ExtraPhotoInfoParams photoInfo = formatExtraPhotoInfo(bean.getPhotoLat2(),
                    bean.getPhotoLng2(),
                    bean.getPhotoShootingTime2(),
                    bean.getPhotoFrom2());
            photoMetaData.put(bean.getPhotoUrl2(), photoInfo);
        }
        if (!TextUtils.isEmpty(bean.getPhotoUrl3())) {
            photoList.add(bean.getPhotoUrl3());
            ExtraPhotoInfoParams photoInfo = formatExtraPhotoInfo(bean.getPhotoLat3(),
                    bean.getPhotoLng3(),
                    bean.getPhotoShootingTime3(),
                    bean.getPhotoFrom3());
            photoMetaData.put(bean.getPhotoUrl3(), photoInfo);
        }
        // Extra photos are appended only on variant H, up to SG_MAX_DELIVERY_PROOF_PHOTO in total.
        // For example, with 2 slot photos and 5 extras, the loop stops after the fourth extra at 6
        // photos. Null entries are skipped without counting.
        if (AppEnvironment.isVariantH()) {
            if (!StringCheckUtil.isCollectionEmpty(bean.getExtraPhotoList())) {
                for (SinglePhotoBean extraPhoto : bean.getExtraPhotoList()) {
                    if (extraPhoto != null) {
                        photoList.add(extraPhoto.getPhotoUrl());
                        ExtraPhotoInfoParams photoInfo = formatExtraPhotoInfo(extraPhoto.getPhotoLat(),
                                extraPhoto.getPhotoLng(), extraPhoto.getPhotoShootingTime(),
                                extraPhoto.getPhotoFrom());
                        photoMetaData.put(extraPhoto.getPhotoUrl(), photoInfo);
                        if (photoList.size() == SG_MAX_DELIVERY_PROOF_PHOTO) {
                            break;
                        }
                    }
                }
            }
        }

        this.photo_list = photoList;
        this.image_dict = photoMetaData;
        this.fail_count = bean.getFailCount();
        // Videos are copied into a new list only when some are present; otherwise videoList stays
        // null.
        if (bean.getVideoList() != null && !bean.getVideoList().isEmpty()) {
            this.videoList = new ArrayList<>();
            this.videoList.addAll(bean.getVideoList());
        }

        this.updateRecipientFrom = NORMAL;
    }

    public List<VideoRecipientBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoRecipientBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Returns the filtered AWB codes as stored, so the result can be null, unlike the null-safe
     * getters below.
     */
    public List<String> getAwbCodeList() {
        return awbDetectResult;
    }

    @NonNull
    public List<String> getDeliveryOrderIdList() {
        // A missing list or map reads as empty here, and those empty forms are immutable.
        return delivery_order_id_list == null ? Collections.emptyList() : delivery_order_id_list;
    }

    public List<String> getPhotoList() {
        return photo_list == null ? Collections.emptyList() : photo_list;
    }

    public Map<String, ExtraPhotoInfoParams> getImageDict() {
        return image_dict == null ? Collections.emptyMap() : image_dict;
    }

    public void setImageDict(Map<String, ExtraPhotoInfoParams> image_dict) {
        this.image_dict = image_dict;
    }

    public void setPhotoList(List<String> photo_list) {
        this.photo_list = photo_list;
    }

    public void setAwbCodeList(List<String> awbDetectResult) {
        this.awbDetectResult = awbDetectResult;
    }

    /**
     * Leaves out image_dict, fail_count, video and AWB fields, so log output shows only ids,
     * recipient details, photos and sequence.
     */
    @Override
    public String toString() {
        return "UpdateRecipientParams{" +
                "order_id='" + delivery_order_id_list + '\'' +
                ", order_type='" + order_type + '\'' +
                ", recipient_type=" + recipient_type +
                ", recipient_name='" + recipient_name + '\'' +
                ", recipient_relationship=" + recipient_relationship +
                ", signature='" + signature + '\'' +
                ", photo_list=" + photo_list +
                ", remark='" + remark + '\'' +
                ", sequence=" + sequence +
                '}';
    }


}
