/*
 * Builds the JSON body that updates quick-pickup proof from a RecipientUpdateBean. The bean's id
 * string is wrapped, unsplit, as the only task id. Up to three numbered photo slots fill two
 * parallel lists of URLs and per-photo info. The second constructor accepts ready-made lists.
 */
package com.dalveren.spx.proof.bean.params;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;

import java.util.ArrayList;
import java.util.List;

public class QuickPickupUpdateProofParams {
    @SerializedName("quick_pickup_task_id_list")
    public List<String> mQuickPickupTaskIdList;

    @SerializedName("photo_path_list")
    public List<String> mPhotoUrlList;

    @SerializedName("photo_info_list")
    public List<PickupPhotoInfoBean> mPhotoInfoList;

    public QuickPickupUpdateProofParams(@NonNull RecipientUpdateBean bean) {
        // The whole id string becomes the list's single element, with no splitting. An id string
        // holding several ids is sent as one entry, and a null id string gives a one-element list
        // containing null.
        mQuickPickupTaskIdList = new ArrayList<>();
        mQuickPickupTaskIdList.add(bean.getMultipleIds());

        List<String> photoUrlList = new ArrayList<>();
        List<PickupPhotoInfoBean> photoInfoList = new ArrayList<>();

        // A slot is added only when its URL is non-null, and an empty slot leaves no gap. With
        // only slot 2 set, each list has one entry taken from slot 2.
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

        // The lists are assigned after all the slots are checked, so both are non-null, possibly
        // empty, and matched by index.
        mPhotoUrlList = photoUrlList;
        mPhotoInfoList = photoInfoList;
    }

    /**
     * The lists are stored as given, with no copying or checks, so the caller keeps the URL and
     * info lists aligned.
     */
    public QuickPickupUpdateProofParams(List<String> mQuickPickupTaskIdList,
                                        List<String> mPhotoUrlList,
                                        List<PickupPhotoInfoBean> mPhotoInfoList) {
        this.mQuickPickupTaskIdList = mQuickPickupTaskIdList;
        this.mPhotoUrlList = mPhotoUrlList;
        this.mPhotoInfoList = mPhotoInfoList;
    }
}
