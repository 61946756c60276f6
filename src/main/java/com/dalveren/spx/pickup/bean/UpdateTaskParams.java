/*
 * Request body for updating one or more pickup tasks with an action type, plus an optional hold
 * reason, remark, photos and location. The three constructors chain down to the five-argument one,
 * which stores the values and reads the latest location, so every instance carries coordinates
 * from when it was built. Fields no constructor sets, such as the async upload flag, driver
 * confirmation, photo info, sender name and out-of-area reason, keep their defaults until a setter
 * or direct assignment changes them.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.utils.LocationUtils;

import java.util.List;

/**
 * 更新揽件任务接口请求参数
 */
public class UpdateTaskParams {

    @SerializedName("pickup_task_id_list")
    public List<String> pickup_task_id_list;

    @SerializedName("action_type")
    public int action_type;

    /**
     * Boxed so it can be null when no hold reason applies; both shorter constructors pass null,
     * and Gson omits a null value from the JSON by default.
     */
    @SerializedName("on_hold_reason")
    public Integer on_hold_reason;

    @SerializedName("remark")
    public String remark;

    @SerializedName("photo_list")
    public List<String> photoList;

    @SerializedName("is_async_upload_proof")
    public int isAsyncUploadProof;

    /**
     * No setter exists, so callers assign the public field directly; otherwise 0 is sent.
     */
    @SerializedName("driver_confirm")
    public int driverConfirm;


    @SerializedName("photo_info_list")
    public List<PickupPhotoInfoBean> mPhotoInfoList;

    public void setPhotoInfoList(List<PickupPhotoInfoBean> photoInfoList) {
        mPhotoInfoList = photoInfoList;
    }

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @SerializedName("sender_name")
    public String senderName;

    @SerializedName("out_of_area_reason")
    public String outOfAreaReason;

    public UpdateTaskParams(@NonNull List<String> pickupTaskIdList, int actionType) {
        // Delegates with a null hold reason, and that constructor in turn passes a null remark and
        // photo list.
        this(pickupTaskIdList, actionType, null);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getOutOfAreaReason() {
        return outOfAreaReason;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setIsAsyncUploadProof(int async_upload_proof) {
        isAsyncUploadProof = async_upload_proof;
    }

    public void setOutOfAreaReason(String outOfAreaReason) {
        this.outOfAreaReason = outOfAreaReason;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public UpdateTaskParams(@NonNull List<String> pickupTaskIdList, int actionType, Integer onHoldReason) {
        this(pickupTaskIdList, actionType, onHoldReason, null, null);
    }

    public UpdateTaskParams(@NonNull List<String> pickupTaskIdList,
                            int actionType,
                            Integer onHoldReason,
                            String remark,
                            List<String> photoList) {
        this.pickup_task_id_list = pickupTaskIdList;
        this.action_type = actionType;
        this.on_hold_reason = onHoldReason;
        this.remark = remark;
        this.photoList = photoList;
        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        this.lat = geoInfo.getLatitude();
        this.lng = geoInfo.getLongitude();
    }
}
