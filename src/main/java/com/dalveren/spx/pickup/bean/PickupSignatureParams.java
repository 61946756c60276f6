/*
 * Collects the data sent when pickup tasks are signed off or handed over: task ids, signature
 * paths, proof rule id and update time, remark, photos, signatory, on-hold and out-of-area
 * entries, and the device position. Gson maps each field to the key in its SerializedName
 * annotation, so renaming a Java field leaves the key unchanged, while editing an annotation
 * changes the key. Both constructors end by calling fillGeoInfo, which copies latitude and
 * longitude from LocationUtils.checkLastGeoInfo at construction time. Calls to setLat and setLng
 * made afterwards override those values.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.bean.sync.PickupSignOnHoldInfo;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.pickup.geofence.bean.PickupOutOfReasonBean;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import java.util.ArrayList;
import java.util.List;

public class PickupSignatureParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("is_async_upload_proof")
    public int isAsyncUploadProof;
    @SerializedName("driver_signature_path")
    public String driverSignaturePath;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("photo_info_list")
    public List<PickupPhotoInfoBean> mPhotoInfoList;
    @SerializedName("onhold_proof_info_list")
    public List<PickupSignOnHoldInfo> onHoldProofInfoList;
    @SerializedName("operator_signature_path")
    public String operatorSignaturePath;
    @SerializedName("pickup_out_of_area_info_list")
    public List<PickupOutOfReasonBean> outOfAreaReasons;
    @SerializedName("sender_name")
    public String senderName;
    @SerializedName("seller_signature_path")
    public String sellerSignaturePath;
    @SerializedName("pickup_task_id_list")
    public List<String> pickupTaskIdList;
    @SerializedName("proof_rule_id")
    public int proofRuleId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("rule_update_time")
    public long ruleUpdateTime;
    @SerializedName("photo_path_list")
    public List<String> photoUrlList;
    @SerializedName("signatory")
    public String signatory;

    /**
     * Seller sign-off: a null ruleItem leaves proofRuleId and ruleUpdateTime at 0, and
     * operatorSignaturePath stays null. fillGeoInfo runs last, after every other field is set.
     */
    public PickupSignatureParams(List<String> pickupTaskIdList2, String sellerSignaturePath2, String driverSignaturePath2, ProofRuleItem ruleItem, String remark2, List<String> photoUrlList2, String signatory2) {
        this.pickupTaskIdList = pickupTaskIdList2;
        this.sellerSignaturePath = sellerSignaturePath2;
        this.driverSignaturePath = driverSignaturePath2;
        if (ruleItem != null) {
            this.proofRuleId = ruleItem.getRuleId();
            this.ruleUpdateTime = ruleItem.getModifyTime();
        }
        this.remark = remark2;
        this.photoUrlList = photoUrlList2;
        this.signatory = signatory2;
        fillGeoInfo();
    }

    /**
     * Handover: the rule values are taken from ruleItem here, or left at 0 and 0 when it is null,
     * and passed to the constructor that takes them directly. The operator and driver signatures
     * are set after construction, and sellerSignaturePath stays null.
     */
    public static PickupSignatureParams newHandoverParams(List<String> pickupTaskIdList2, String operatorSignaturePath2, String driverSignaturePath2, ProofRuleItem ruleItem, String remark2, List<String> photoUrlList2, String signatory2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pickupTaskIdList2, operatorSignaturePath2, driverSignaturePath2, ruleItem, remark2, photoUrlList2, signatory2}, null, changeQuickRedirect, true, 21674, new Class[]{List.class, String.class, String.class, ProofRuleItem.class, String.class, List.class, String.class}, PickupSignatureParams.class);
        if (proxy.isSupported) {
            return (PickupSignatureParams) proxy.result;
        }
        long ruleUpdateTime2 = 0;
        int proofRuleId2 = 0;
        if (ruleItem != null) {
            proofRuleId2 = ruleItem.getRuleId();
            ruleUpdateTime2 = ruleItem.getModifyTime();
        }
        PickupSignatureParams pickupSignatureParams = new PickupSignatureParams(pickupTaskIdList2, proofRuleId2, ruleUpdateTime2, remark2, photoUrlList2, signatory2);
        pickupSignatureParams.setOperatorSignaturePath(operatorSignaturePath2);
        pickupSignatureParams.setDriverSignaturePath(driverSignaturePath2);
        return pickupSignatureParams;
    }

    /**
     * Overwrites lat and lng with the last position that LocationUtils holds; only the
     * constructors call it.
     */
    private void fillGeoInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21675, new Class[0], Void.TYPE).isSupported) {
            GeoInfo checkLastGeoInfo = LocationUtils.checkLastGeoInfo();
            this.lat = checkLastGeoInfo.getLatitude();
            this.lng = checkLastGeoInfo.getLongitude();
        }
    }

    public List<PickupOutOfReasonBean> getOutOfAreaReasons() {
        return this.outOfAreaReasons;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setAsyncUploadProof(int isAsyncUploadProof2) {
        this.isAsyncUploadProof = isAsyncUploadProof2;
    }

    public void setDriverSignaturePath(String driverSignaturePath2) {
        this.driverSignaturePath = driverSignaturePath2;
    }

    public void setLat(double lat2) {
        this.lat = lat2;
    }

    public void setLng(double lng2) {
        this.lng = lng2;
    }

    public void setOnHoldProofInfoList(@NonNull List<PickupSignOnHoldInfo> onHoldProofInfoList2) {
        this.onHoldProofInfoList = onHoldProofInfoList2;
    }

    public void setOperatorSignaturePath(String operatorSignaturePath2) {
        this.operatorSignaturePath = operatorSignaturePath2;
    }

    public void setOutOfAreaReasons(List<PickupOutOfReasonBean> outOfAreaReasons2) {
        this.outOfAreaReasons = outOfAreaReasons2;
    }

    /**
     * Replaces mPhotoInfoList with a one-element list only when photoBean and its photo URL are
     * both non-null; otherwise the previous list, possibly null, is kept. The new entry carries
     * the bean's URL, latitude, longitude, shooting time and photo source.
     */
    public void setPhotoInfoListWithLocalBean(@Nullable UploadPhotoLocalBean photoBean) {
        if (!PatchProxy.proxy(new Object[]{photoBean}, this, changeQuickRedirect, false, 21676, new Class[]{UploadPhotoLocalBean.class}, Void.TYPE).isSupported) {
            ArrayList photoInfoList = new ArrayList();
            if (!(photoBean == null || photoBean.getPhotoUrl() == null)) {
                photoInfoList.add(new PickupPhotoInfoBean(photoBean.getPhotoUrl(), photoBean.getLat(), photoBean.getLng(), photoBean.getShootingTime(), photoBean.getPhotoFrom()));
                this.mPhotoInfoList = photoInfoList;
            }
        }
    }

    public void setSellerSignaturePath(String sellerSignaturePath2) {
        this.sellerSignaturePath = sellerSignaturePath2;
    }

    public void setSenderName(String senderName2) {
        this.senderName = senderName2;
    }

    /**
     * Takes the rule id and update time as plain values and is used by newHandoverParams; like the
     * other constructor, it ends with fillGeoInfo.
     */
    public PickupSignatureParams(List<String> pickupTaskIdList2, int proofRuleId2, long ruleUpdateTime2, String remark2, List<String> photoUrlList2, String signatory2) {
        this.pickupTaskIdList = pickupTaskIdList2;
        this.proofRuleId = proofRuleId2;
        this.ruleUpdateTime = ruleUpdateTime2;
        this.remark = remark2;
        this.photoUrlList = photoUrlList2;
        this.signatory = signatory2;
        fillGeoInfo();
    }
}
