/*
 * Builds the JSON body that updates pickup proof from a RecipientUpdateBean. The bean's combined
 * id string is split into task ids, then up to three numbered photo slots fill two parallel lists:
 * URLs and per-photo info. The on-hold proof list is not set by either constructor and is filled
 * afterwards through its setter. The second constructor takes ready-made lists as they are.
 */
package com.dalveren.spx.proof.bean.params;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.sync.PickupOnHoldProofInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;

import java.util.ArrayList;
import java.util.List;

public class PickupUpdateProofParams {
    @SerializedName("pickup_task_id_list")
    public List<String> mPickupTaskIdList;
    @SerializedName("photo_path_list")
    public List<String> mPhotoUrlList;
    @SerializedName("photo_info_list")
    public List<PickupPhotoInfoBean> mPhotoInfoList;


    public PickupUpdateProofParams(@NonNull RecipientUpdateBean bean) {
        // StringListUtils decides how the combined id string is broken into separate task ids.
        mPickupTaskIdList = StringListUtils.splitToList(bean.getMultipleIds());

        List<String> photoUrlList = new ArrayList<>();
        List<PickupPhotoInfoBean> photoInfoList = new ArrayList<>();

        // A slot is added only when its URL is non-null, and an empty slot is skipped rather than
        // left as a gap. With slots 1 and 3 set, both lists hold two entries: index 0 from slot 1
        // and index 1 from slot 3.
        if (bean.getPhotoUrl1() != null) {
            photoUrlList.add(bean.getPhotoUrl1());

            photoInfoList.add(new PickupPhotoInfoBean(bean.getPhotoUrl1(),
                            bean.getPhotoLat1(),
                            bean.getPhotoLng1(),
                            bean.getPhotoShootingTime1(),
                            bean.getPhotoFrom1())
            );
        }
        if (bean.getPhotoUrl2() != null) {
            photoUrlList.add(bean.getPhotoUrl2());

            photoInfoList.add(new PickupPhotoInfoBean(bean.getPhotoUrl2(),
                            bean.getPhotoLat2(),
                            bean.getPhotoLng2(),
                            bean.getPhotoShootingTime2(),
                            bean.getPhotoFrom2())
            );
        }
        if (bean.getPhotoUrl3() != null) {
            photoUrlList.add(bean.getPhotoUrl3());

            photoInfoList.add(new PickupPhotoInfoBean(bean.getPhotoUrl3(),
                            bean.getPhotoLat3(),
                            bean.getPhotoLng3(),
                            bean.getPhotoShootingTime3(),
                            bean.getPhotoFrom3())
            );
        }

        // Both lists are assigned only after all three slots are checked, so they are never null,
        // may be empty, and line up index by index.
        mPhotoUrlList = photoUrlList;
        mPhotoInfoList = photoInfoList;
    }

    /**
     * Stays null unless setOnHoldProofInfoList is called, and Gson's default settings then omit
     * the key.
     */
    @SerializedName("onhold_proof_info_list")
    public List<PickupOnHoldProofInfo> onHoldProofInfoList;

    public void setOnHoldProofInfoList(@NonNull List<PickupOnHoldProofInfo> onHoldProofInfoList) {
        this.onHoldProofInfoList = onHoldProofInfoList;
    }

    /**
     * The lists are stored without copying or checks, so the caller must keep the URL list and the
     * info list the same length and in the same order.
     */
    public PickupUpdateProofParams(List<String> mPickupTaskIdList,
                                   List<String> mPhotoUrlList,
                                   List<PickupPhotoInfoBean> mPhotoInfoList) {
        this.mPickupTaskIdList = mPickupTaskIdList;
        this.mPhotoUrlList = mPhotoUrlList;
        this.mPhotoInfoList = mPhotoInfoList;
    }
}
