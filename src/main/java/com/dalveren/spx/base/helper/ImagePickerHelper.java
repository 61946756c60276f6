/*
 * Sets which photo sources the picker offers, based on an order's proof rule. A photoFromConfig of
 * 1 selects an item in state 1. A value of 2 uses, for the first photo, an item whose click shows
 * the watermark_forbid_album_toast message. Any other value uses a default item.
 * updatePickerLayoutAttrInfo applies this choice to the layout's dialog, while
 * updateWholeInfoAttrInfo applies it to each image entry and marks the first image for
 * replacement.
 */
package com.dalveren.spx.base.helper;

import androidx.annotation.NonNull;

import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;

import java.util.List;

public class ImagePickerHelper {

  public static int resolvePhotoFromConfig(@NonNull UpdateOrderModel orderModel){
    // Orders without a proof rule get 0, which falls through to the default branch.
    int photoFromConfig = 0;
    IProofRule proofRule = orderModel.getProofRule();
    if (proofRule != null) {
      photoFromConfig = proofRule.getPhotoFromConfig();
    }
    return photoFromConfig;
  }




  public static void updatePickerLayoutAttrInfo(int photoFromConfig,
      @NonNull ShowImagesLayout imgLayout, @NonNull List<ExtraPhotoInfoBean> extraPhotoInfo) {

    LogHelper.logInfo("ImagePickerHelper","updatePickerLayoutAttrInfo photoFromConfig="+photoFromConfig);

    BottomDialog.ActionItem dialogAttrInfo = new BottomDialog.ActionItem(ColorRes2.camera_tip_text_color,
        view -> ToastUtils.showShortToast(StringResourceIds.watermark_forbid_album_toast), false);

    BottomDialog.ActionItem dialogAttrInfo2 = new BottomDialog.ActionItem();

    // 1: capture directly, 2: capture first, otherwise capture and album
    if (photoFromConfig == 1) {
      dialogAttrInfo2.setState(1);
      imgLayout.setDialogAttrInfo(dialogAttrInfo2);
      LogHelper.logInfo("ImagePickerHelper","updatePickerLayoutAttrInfo = STYLE_CAPTURE_DIRECT");
    }
    else if(photoFromConfig == 2){
      BottomDialog.ActionItem dialogAttrInfo_temp;
      // With no extra photos yet, the toast item applies; once any extra photo exists, the default
      // item is used.
      if (extraPhotoInfo.isEmpty()) {
        dialogAttrInfo_temp = dialogAttrInfo;
      } else {
        dialogAttrInfo_temp = dialogAttrInfo2;
      }

      imgLayout.setDialogAttrInfo(dialogAttrInfo_temp);
      LogHelper.logInfo("ImagePickerHelper","updatePickerLayoutAttrInfo ="+(extraPhotoInfo.isEmpty() ? "PROOF_CONFIG_CAPTURE_FIRST" : "PROOF_CONFIG_CAPTURE_AND_ALBUM"));

    }
    else {
      LogHelper.logInfo("ImagePickerHelper","updatePickerLayoutAttrInfo = PROOF_CONFIG_CAPTURE_AND_ALBUM");
      imgLayout.setDialogAttrInfo(dialogAttrInfo2);
    }
  }

  public static void updateWholeInfoAttrInfo(int photoFromConfig,
      List<ShowImagesLayout.ImageInfo> imageInfo, @NonNull List<ExtraPhotoInfoBean> extraPhotoInfoList, @NonNull ShowImagesLayout imgLayout) {
    // The early return on an empty or missing list also guards the get(0) calls below.
    if (StringCheckUtil.isCollectionEmpty(imageInfo)) {
      return;
    }

    // For example, photoFromConfig 1 with three extras gives isReplace true and
    // isFirstPicOnlyCamera false, while photoFromConfig 2 with no extras gives the opposite.
    boolean isReplace = extraPhotoInfoList.size()>=2 && photoFromConfig != 0;
    boolean isFirstPicOnlyCamera = extraPhotoInfoList.isEmpty() && photoFromConfig == 2;

    BottomDialog.ActionItem dialogAttrInfo = new BottomDialog.ActionItem(ColorRes2.camera_tip_text_color,
        view -> ToastUtils.showShortToast(StringResourceIds.watermark_forbid_album_toast), false);

    BottomDialog.ActionItem dialogAttrInfo2 = new BottomDialog.ActionItem();

    if (photoFromConfig == 1) {
      dialogAttrInfo2.setState(1);
    }

    for (ShowImagesLayout.ImageInfo imageWholeInfo : imageInfo) {
      imageWholeInfo.setDialogAttrInfo2(isFirstPicOnlyCamera ? dialogAttrInfo : dialogAttrInfo2);
    }


    //get first pic as result
    imageInfo.get(0).setReplace(isReplace);
    // The layout replaces its first slot before that entry's item is switched to the toast item;
    // the other entries keep the item chosen in the loop.
    if (isReplace){
      imgLayout.replaceImageAt(0,imageInfo.get(0));
      imageInfo.get(0).setDialogAttrInfo2(dialogAttrInfo);
    }
    LogHelper.logInfo("ImagePickerHelper","updateWholeInfoAttrInfo isReplace="+isReplace);
    LogHelper.logInfo("ImagePickerHelper","updateWholeInfoAttrInfo isFirstPicOnlyCamera="+isFirstPicOnlyCamera);
  }


}
