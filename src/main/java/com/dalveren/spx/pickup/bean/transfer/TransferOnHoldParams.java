/*
 * Request body for putting transfer orders on hold, serialized by Gson. It is built through two
 * static factories: one takes signatures, photos, a remark and a signatory, the other only the
 * task, order ids, reason and sequence. Both go through the same constructor, which also stamps
 * the last known location.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.utils.LocationUtils;

import java.util.List;

/**
 * 转运问题单入参
 */
public class TransferOnHoldParams {

    /**
     * transfer_task_id : 88
     * pickup_order_id_list : ["SPXVNS0001"]
     * on_hold_reason : 1
     */

    @SerializedName(value = "transfer_task_id")
    public String transferTaskId;
    @SerializedName(value = "pickup_order_id_list")
    public List<String> onHoldOrderIdList;
    @SerializedName(value = "on_hold_reason")
    public int onHoldReason;
    @SerializedName(value = "transferor_signature_path")
    public String transferorSignaturePath;
    @SerializedName(value = "receiver_signature_path")
    public String receiverSignaturePath;
    @SerializedName(value = "photo_info_list")
    public List<PickupPhotoInfoBean> photoList;
    @SerializedName(value = "remark")
    public String remark;
    @SerializedName(value = "signatory")
    public String signatory;
    @SerializedName(value = "lat")
    public double lat;
    @SerializedName(value = "lng")
    public double lng;
    @SerializedName(value = "sequence")
    public int sequence;

    /**
     * Reads lat and lng from LocationUtils when the object is constructed. The coordinates
     * therefore reflect when the params object was made, not when it is sent.
     */
    public TransferOnHoldParams(String transferTaskId, List<String> onHoldOrderIdList, int onHoldReason,
            String transferorSignaturePath, String receiverSignaturePath,
            List<PickupPhotoInfoBean> photoList, String remark, String signatory, int sequence) {
        this.transferTaskId = transferTaskId;
        this.onHoldOrderIdList = onHoldOrderIdList;
        this.onHoldReason = onHoldReason;
        this.transferorSignaturePath = transferorSignaturePath;
        this.receiverSignaturePath = receiverSignaturePath;
        this.photoList = photoList;
        this.remark = remark;
        this.signatory = signatory;
        this.lat = LocationUtils.getLastLatitude();
        this.lng = LocationUtils.getLastLongitude();
        this.sequence = sequence;
    }

    /**
     * Passes every argument straight to the constructor, for a call that carries signatures,
     * photos, a remark or a signatory.
     */
    public static TransferOnHoldParams onHoldOrHandoverWithSignOrRemark(String transferTaskId, List<String> onHoldOrderIdList, int onHoldReason,
            String transferorSignaturePath, String receiverSignaturePath,
            List<PickupPhotoInfoBean> photoList, String remark, String signatory, int sequence) {
        return new TransferOnHoldParams(transferTaskId, onHoldOrderIdList, onHoldReason,
                transferorSignaturePath, receiverSignaturePath, photoList, remark, signatory, sequence);
    }

    /**
     * Leaves both signature paths, the photo list, the remark and the signatory null, for a call
     * that only gives a reason and the orders.
     */
    public static TransferOnHoldParams onHoldTaskReason(String transferTaskId, List<String> onHoldOrderIdList,
            int onHoldReason, int sequence) {
        return new TransferOnHoldParams(transferTaskId, onHoldOrderIdList, onHoldReason,
                null, null, null, null, null, sequence);
    }


}
