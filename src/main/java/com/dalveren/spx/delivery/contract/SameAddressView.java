/*
 * View contract for the media of the same-address page: a video list with pick tips and a flag,
 * uploaded and failed lists, detail for one entity, a preview, clearing and switching uploads on
 * or off.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;

import java.util.ArrayList;

public interface SameAddressView {
    void showVideoList(ArrayList<ExtraVideoInfoBean> videoBeanList, ArrayList<String> videoPickTips, boolean subrecords);

    void showUploadedPhotos(ArrayList<String> photoList);

    void showFailedPhotos(ArrayList<String> failVideoList);

    void showSameAddressDetail(SameAddressOrderEntity sameAddressOrderEntity, String disableMedal);

    void clearPhotos();

    void showPhotoPreview();

    void setUploadEnabled(boolean data2);
}
