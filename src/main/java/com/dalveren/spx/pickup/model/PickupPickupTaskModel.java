/*
 * An order-update model for submitting a pickup task. It carries the picked order ids, the proof
 * rule, proof photo paths set through ProofDataSetter, out-of-area reasons, and on-hold proof for
 * each reason. mType is the upload image order type, and it also decides which id
 * getPickupTaskIdCompat returns. The on-hold info list is counted together with the base extra
 * photos in getPopAndPoohCount. getPoohParams turns the same list into request entries in one of
 * two shapes.
 */
package com.dalveren.spx.pickup.model;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo;
import com.dalveren.spx.base.bean.sync.PickupSignOnHoldInfo;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.pickup.geofence.bean.PickupOutOfReasonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickupPickupTaskModel extends UpdateOrderModel implements ProofDataSetter {
    public ArrayList<String> mPickupIdList;
    public ProofRuleItem mProofRule;
    public int mType;
    public String mTaskId;
    public String sellerPhotoPath;
    public String driverPhotoPath;
    public String operatorPhotoPath;
    public String mSignatory;
    public int mTotalOrderCount;
    public List<PickupOutOfReasonBean> mOutOfAreaReasons = new ArrayList<>();

    public List<PickupOnHoldInfo> mOnHoldProofInfoList = new ArrayList<>();

    @NonNull
    @Override
    public String getActionName() {
        return "pickup_pickup_task";
    }

    /**
     * Two ids are held: taskId goes to the base model, while mTaskId is kept separately and
     * returned by getTaskId.
     */
    public PickupPickupTaskModel(@NonNull String taskId,
                                 @NonNull ArrayList<String> pickupIds,
                                 @NonNull ProofRuleItem proofRule,
                                 int type,
                                 String mTaskId, int totalOrderCount) {
        super(taskId, null);
        this.mPickupIdList = pickupIds;
        this.mProofRule = proofRule;
        this.mType = type;
        this.mTaskId = mTaskId;
        this.mTotalOrderCount = totalOrderCount;
    }

    public static PickupPickupTaskModel newHandover(@NonNull String taskId,
                                                    @NonNull ArrayList<String> pickupIds,
                                                    @NonNull ProofRuleItem proofRule) {
        // A handover uses type 102, the same id for both slots, and a total order count of 0.
        return new PickupPickupTaskModel(taskId, pickupIds, proofRule, 102, taskId, 0);
    }

    @NonNull
    public ArrayList<String> getPickupIdList() {
        // When the field is null, a new empty list is returned each time, so adding to it does not
        // change the model.
        return mPickupIdList != null ? mPickupIdList : new ArrayList<>();
    }

    public String getPickupTaskIdCompat() {
        // With type 101 the separate task id is returned; any other type, such as a handover's
        // 102, gives the base tracking number.
        return getUploadImageOrderType() == 101 ? getTaskId() : getTrackingNumber();
    }

    @Override
    public ProofRuleItem getProofRule() {
        return mProofRule;
    }

    @Override
    public void setReceiverPhotoPath(String receiverPhotoPath) {
        // The receiver photo is stored as the operator photo, and getOperatorPhotoPath returns it.
        this.operatorPhotoPath = receiverPhotoPath;
    }

    @Override
    public void setDriverPhotoPath(String driverPhotoPath) {
        this.driverPhotoPath = driverPhotoPath;
    }

    @Override
    public void setSignatory(String signatory) {
        this.mSignatory = signatory;
    }

    @Override
    public void setSellerPhotoPath(String sellerPhotoPath) {
        this.sellerPhotoPath = sellerPhotoPath;
    }

    @Override
    public int getUploadImageOrderType() {
        return mType;
    }

    public String getSellerPhotoPath() {
        return sellerPhotoPath;
    }

    public String getDriverPhotoPath() {
        return driverPhotoPath;
    }

    public String getOperatorPhotoPath() {
        return operatorPhotoPath;
    }

    public String getSignatory() {
        return mSignatory;
    }

    public List<PickupOutOfReasonBean> getOutOfAreaReasons() {
        return mOutOfAreaReasons;
    }

    public void setOutOfAreaReasons(List<PickupOutOfReasonBean> outOfAreaReasons) {
        mOutOfAreaReasons = outOfAreaReasons;
    }

    public int getTotalOrderCount() {
        return mTotalOrderCount;
    }

    public String getTaskId() {
        return mTaskId;
    }

    @NonNull
    public List<PickupOnHoldInfo> getOnHoldProofInfoList() {
        // Collections.emptyList() is immutable, so callers must not add to the result when the
        // field is null.
        return mOnHoldProofInfoList == null ? Collections.emptyList() : mOnHoldProofInfoList;
    }

    public void setOnHoldProofInfoList(@NonNull List<PickupOnHoldInfo> onHoldProofInfoList) {
        this.mOnHoldProofInfoList = onHoldProofInfoList;
    }

    /**
     * Sums the photo lists of all on-hold entries; for example, entries with 2 and 3 photos give
     * 5. Each entry's photo list must be non-null.
     */
    public int getExtraPoohCount() {
        int poohCount = 0;
        if (mOnHoldProofInfoList != null) {
            for (PickupOnHoldInfo onHoldInfo : mOnHoldProofInfoList) {
                poohCount += onHoldInfo.getOnHoldPhotoInfoList().size();
            }
        }
        return poohCount;
    }

    @NonNull
    public List<PickupSignOnHoldInfo> getPoohParams(boolean isOrderGranularity) {
        List<PickupSignOnHoldInfo> params = new ArrayList<>();
        if (mOnHoldProofInfoList != null) {
            for (PickupOnHoldInfo onHoldInfo : mOnHoldProofInfoList) {
                if (isOrderGranularity) {
                    params.add(PickupSignOnHoldInfo.createAsyncInfo(onHoldInfo.getOnHoldReasonCode(), onHoldInfo.getOnHoldRemark(), onHoldInfo.getOnHoldPhotoInfoList()));
                } else {
                    params.add(PickupSignOnHoldInfo.createSyncInfo(onHoldInfo.getOnHoldReasonCode(), onHoldInfo.getOnHoldRemark()));
                }
            }
        }
        return params;
    }

    public int getPopAndPoohCount() {
        // Adds the base model's extra photo count to the on-hold photo total; for example, 4 extra
        // photos and 5 on-hold photos give 9.
        return getExtraPhotoCount() + getExtraPoohCount();
    }
}
