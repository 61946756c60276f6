/*
 * Builds the JSON body that updates sprinter task proof from a RecipientUpdateBean. The combined
 * id string is split into task ids. Up to three numbered photo slots then fill a URL list and a
 * matching per-photo info list. The second constructor stores caller-built lists directly.
 */
package com.dalveren.spx.proof.bean.params;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;

import java.util.ArrayList;
import java.util.List;

public class SprinterUpdateProofBean {

    @SerializedName("sprinter_task_id_list")
    public List<String> mSprinterTaskIdList;

    @SerializedName("photo_path_list")
    public List<String> mPhotoUrlList;

    @SerializedName("photo_info_list")
    public List<PickupPhotoInfoBean> mPhotoInfoList;

    public SprinterUpdateProofBean(@NonNull RecipientUpdateBean bean) {
        // StringListUtils decides how the combined id string is divided into separate sprinter
        // task ids.
        mSprinterTaskIdList = StringListUtils.splitToList(bean.getMultipleIds());

        List<String> photoUrlList = new ArrayList<>();
        List<PickupPhotoInfoBean> photoInfoList = new ArrayList<>();

        // A slot is added only when its URL is non-null, and empty slots are skipped. With slots 2
        // and 3 set, index 0 of each list comes from slot 2 and index 1 from slot 3.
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

        // The lists are assigned after all three checks, so both exist even when no photo is
        // present, and entry i in one describes entry i in the other.
        mPhotoUrlList = photoUrlList;
        mPhotoInfoList = photoInfoList;
    }

    /**
     * The lists are stored without copying or validation, so keeping the two photo lists aligned
     * is up to the caller.
     */
    public SprinterUpdateProofBean(List<String> mSprinterTaskIdList,
                                   List<String> mPhotoUrlList,
                                   List<PickupPhotoInfoBean> mPhotoInfoList) {
        this.mSprinterTaskIdList = mSprinterTaskIdList;
        this.mPhotoUrlList = mPhotoUrlList;
        this.mPhotoInfoList = mPhotoInfoList;
    }
}
