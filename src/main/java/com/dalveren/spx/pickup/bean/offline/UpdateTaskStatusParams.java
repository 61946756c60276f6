/*
 * Holds the parameters for a pickup task status update in a form Gson can serialize, with each
 * JSON key given by @SerializedName. Constructors fill different groups of fields (signatures and
 * photos, or an on-hold reason), and setters fill the rest. Every constructor that takes a
 * millisecond time stores it twice: as-is and as whole seconds. Object fields left unset stay
 * null, which Gson omits by default. Primitive fields left unset are sent as 0.
 */
package com.dalveren.spx.pickup.bean.offline;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.bean.sync.PickupSignOnHoldInfo;

import java.util.List;

public class UpdateTaskStatusParams {
    @SerializedName("pickup_task_id")
    public String pickupTaskId;
    @SerializedName("operating_time")
    public long operatingTime;

    @SerializedName("operating_mill_time")
    public long operatingMillTime;
    @SerializedName("reason_code")
    public Integer onHoldReason;

    /**
     * Primitive coordinates default to 0.0 when built through a constructor that does not take
     * them.
     */
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    @SerializedName("photos")
    public List<String> photoList;
    @SerializedName("photo_info_list")
    public List<PickupPhotoInfoBean> mPhotoInfoList;

    @SerializedName("remark")
    public String remark;

    @SerializedName("seller_signature")
    public String sellerSignaturePath;

    @SerializedName("driver_signature")
    public String driverSignaturePath;

    @SerializedName("out_of_area_reason")
    public String outOfAreaReason;

    /**
     * Has neither getter nor setter, so it is serialized as 0 unless the public field is assigned
     * directly.
     */
    @SerializedName("driver_confirm")
    public int driverConfirm;

    @SerializedName("sender_name")
    public String senderName;

    /**
     * Sent as an int flag and written only through setIsAsyncUploadProof.
     */
    @SerializedName("is_async_upload_proof")
    public int isAsyncUploadProof;

    @SerializedName("onhold_proof_info_list")
    public List<PickupSignOnHoldInfo> onHoldProofInfoList;

    /**
     * Example: operatingTimeMill 12,345 gives operatingTime 12 and operatingMillTime 12,345.
     */
    public UpdateTaskStatusParams(String pickupTaskId, long operatingTimeMill) {
        this.pickupTaskId = pickupTaskId;
        this.operatingTime = operatingTimeMill / 1000;
        this.operatingMillTime = operatingTimeMill;
    }

    /**
     * Leaves onHoldReason null and the proof lists unset, so those keys are left out of the
     * serialized JSON.
     */
    public UpdateTaskStatusParams(String pickupTaskId,
                                  long operatingTimeMill,
                                  String sellerSignaturePath,
                                  String driverSignaturePath,
                                  List<String> photoList,
                                  String remark,
                                  double lat,
                                  double lng) {
        this.pickupTaskId = pickupTaskId;

        this.operatingTime = operatingTimeMill / 1000;
        this.operatingMillTime = operatingTimeMill;

        this.sellerSignaturePath = sellerSignaturePath;
        this.driverSignaturePath = driverSignaturePath;
        this.photoList = photoList;
        this.remark = remark;

        this.lat = lat;
        this.lng = lng;
    }

    /**
     * The int reason is autoboxed into the Integer field, so this path always sends reason_code.
     * The signature fields stay null.
     */
    public UpdateTaskStatusParams(String pickupTaskId,
                                  long operatingTimeMill,
                                  int onHoldReason,
                                  double lat,
                                  double lng,
                                  List<String> photoList,
                                  String remark) {
        this.pickupTaskId = pickupTaskId;
        this.operatingTime = operatingTimeMill / 1000;
        this.operatingMillTime = operatingTimeMill;

        this.onHoldReason = onHoldReason;

        this.lat = lat;
        this.lng = lng;
        this.photoList = photoList;
        this.remark = remark;

    }

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public void setPickupTaskId(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public long getOperatingTime() {
        return operatingTime;
    }

    /**
     * Updates seconds only and leaves operatingMillTime untouched. A caller changing the time must
     * set both to keep them consistent.
     */
    public void setOperatingTime(long operatingTime) {
        this.operatingTime = operatingTime;
    }

    public Integer getOnHoldReason() {
        return onHoldReason;
    }

    public void setOnHoldReason(Integer onHoldReason) {
        this.onHoldReason = onHoldReason;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerSignaturePath() {
        return sellerSignaturePath;
    }

    public void setSellerSignaturePath(String sellerSignaturePath) {
        this.sellerSignaturePath = sellerSignaturePath;
    }

    public String getDriverSignaturePath() {
        return driverSignaturePath;
    }

    public void setDriverSignaturePath(String driverSignaturePath) {
        this.driverSignaturePath = driverSignaturePath;
    }

    /**
     * Sets only the task id, so both time fields stay 0 until their setters are called.
     */
    public UpdateTaskStatusParams(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public String getOutOfAreaReason() {
        return outOfAreaReason;
    }

    public void setOutOfAreaReason(String outOfAreaReason) {
        this.outOfAreaReason = outOfAreaReason;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setIsAsyncUploadProof(int isAsyncUploadProof) {
        this.isAsyncUploadProof = isAsyncUploadProof;
    }

    public void setPhotoInfoList(List<PickupPhotoInfoBean> mPhotoInfoList) {
        this.mPhotoInfoList = mPhotoInfoList;
    }

    public void setOnHoldProofInfoList(@NonNull List<PickupSignOnHoldInfo> onHoldProofInfoList) {
        this.onHoldProofInfoList = onHoldProofInfoList;
    }
    
    public long getOperatingMillTime() {
        return operatingMillTime;
    }

    /**
     * Updates milliseconds only; operatingTime is not recalculated.
     */
    public void setOperatingMillTime(long operatingMillTime) {
        this.operatingMillTime = operatingMillTime;
    }
}
