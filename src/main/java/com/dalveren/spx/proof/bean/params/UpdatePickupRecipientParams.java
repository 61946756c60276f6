/*
 * Holds the JSON body for updating a pickup's proof and is built through two static factories on
 * the implicit no-argument constructor. One factory sets the proof type and the photo lists. The
 * other sets the signature paths, the proof type taken from a local photo bean and, for some
 * types, a handshake order list. Any field a factory leaves out stays null or 0 until a caller
 * uses its setter, and Gson's default settings omit the null ones.
 */
package com.dalveren.spx.proof.bean.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.sync.PickupOnHoldProofInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import java.util.List;

public class UpdatePickupRecipientParams {
    @SerializedName(value = "task_id")
    public String taskId;
    @SerializedName(value = "photo_path_list")
    public List<String> photoPathList;

    @SerializedName(value = "photo_info_list")
    public List<PickupPhotoInfoBean> photoInfoList;

    @SerializedName(value = "handshake_on_hold_order_list")
    public List<String> handshakeOnHoldOrderList;

    @SerializedName(value = "update_proof_type")
    public int updateProofType;

    @SerializedName("station_signature_path")

    public String stationSignaturePath;
    @SerializedName("driver_signature_path")

    public String driverSignaturePath;
    @SerializedName("seller_signature_path")

    public String sellerSignaturePath;

    /**
     * Boxed, so it stays null, and is left out of the JSON, until setDataFix is called.
     */
    @SerializedName("is_data_fix")
    public Boolean isDataFix;

    @SerializedName("onhold_proof_info_list")
    public List<PickupOnHoldProofInfo> onHoldProofInfoList;


    /**
     * Sets only the proof type and the two photo lists, using the given list objects without
     * copying. The task id and signature paths are left for callers to set.
     */
    public static UpdatePickupRecipientParams createCommonParams(@NonNull List<String> photoUrlList, @NonNull List<PickupPhotoInfoBean> photoInfoList, int type) {
        UpdatePickupRecipientParams result = new UpdatePickupRecipientParams();
        result.setUpdateProofType(type);
        result.setPhotoPathList(photoUrlList);
        result.setPhotoInfoList(photoInfoList);

        return result;
    }

    /**
     * The parameter is a primitive boolean, so once this is called the field holds true or false
     * and can no longer be null.
     */
    public void setDataFix(final boolean dataFix) {
        isDataFix = dataFix;
    }

    public void setDriverSignaturePath( String driverSignaturePath ) {
        this.driverSignaturePath = driverSignaturePath;
    }

    public void setHandshakeOnHoldOrderList( List<String> handshakeOnHoldOrderList ) {
        this.handshakeOnHoldOrderList = handshakeOnHoldOrderList;
    }

    public void setOnHoldProofInfoList( List<PickupOnHoldProofInfo> onHoldProofInfoList ) {
        this.onHoldProofInfoList = onHoldProofInfoList;
    }

    public void setPhotoInfoList( List<PickupPhotoInfoBean> photoInfoList ) {
        this.photoInfoList = photoInfoList;
    }

    public void setPhotoPathList( List<String> photoPathList ) {
        this.photoPathList = photoPathList;
    }

    public void setSellerSignaturePath( String sellerSignaturePath ) {
        this.sellerSignaturePath = sellerSignaturePath;
    }

    public void setStationSignaturePath( String stationSignaturePath ) {
        this.stationSignaturePath = stationSignaturePath;
    }

    /**
     * Neither factory sets the task id, so callers must set it here before sending.
     */
    public void setTaskId( String taskId ) {
        this.taskId = taskId;
    }

    public void setUpdateProofType( int updateProofType ) {
        this.updateProofType = updateProofType;
    }

    /**
     * Fills the signature paths, proof type and, when the type calls for it, the handshake order
     * list. Photo paths and the task id are left unset.
     */
    public static UpdatePickupRecipientParams createCommonParams(@NonNull UploadPhotoLocalBean bean,
                                                                 @Nullable UploadPhotoLocalBean sellerSignatureBean,
                                                                 @Nullable UploadPhotoLocalBean driverSignatureBean,
                                                                 @Nullable UploadPhotoLocalBean stationSignatureBean,
                                                                 @NonNull List<UploadPhotoLocalBean> pickupPhotoBeanList) {
        UpdatePickupRecipientParams proofParams = new UpdatePickupRecipientParams();
        // Each signature path is set only when its bean is present. A null bean leaves that path
        // null, so its key is omitted from the JSON.
        if (driverSignatureBean != null) {
            proofParams.setDriverSignaturePath(driverSignatureBean.getPhotoPath());
        }
        if (sellerSignatureBean != null) {
            proofParams.setSellerSignaturePath(sellerSignatureBean.getPhotoPath());
        }
        if (stationSignatureBean != null) {
            proofParams.setStationSignaturePath(stationSignatureBean.getPhotoPath());
        }

        // The main bean's pickup async type is copied directly into update_proof_type.
        final int pickupType = bean.getPickupAsyncType();
        proofParams.setUpdateProofType(pickupType);
        // types 3 and 4 carry a handshake on-hold order list
        if (pickupType == 3 || pickupType == 4) {
            // For a type 3 or 4 bean, the handshake string is split into a list of orders. For any
            // other type, such as 1, the list stays null and its key is not sent.
            proofParams.setHandshakeOnHoldOrderList(StringListUtils.splitToList(bean.getHandshakeOrderList()));
        }
        return proofParams;
    }
}
