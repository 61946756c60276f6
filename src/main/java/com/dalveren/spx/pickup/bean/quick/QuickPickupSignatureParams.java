/*
 * Request body for a quick pickup handover signature. It carries the order and task IDs, seller
 * and driver signature paths, the proof rule ID and update time, a remark, and photo paths. Gson
 * serializes it with the listed keys. The constructor fills most fields. senderName and the
 * detailed photo info list must be set afterwards, through setSenderName and
 * setPhotoInfoListWithLocalBean, before serialization if they are to be sent.
 */
package com.dalveren.spx.pickup.bean.quick;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import java.util.ArrayList;
import java.util.List;

public class QuickPickupSignatureParams {
  public static ChangeQuickRedirect changeQuickRedirect;
  /** 货物交接，包括订单列表和签名、proofRuld、rule updateTime */
  @SerializedName("pickup_order_id_list")
  public List<String> pickupOrderIdList;

  @SerializedName("seller_signature_path")
  public String sellerSignaturePath;

  @SerializedName("driver_signature_path")
  public String driverSignaturePath;

  @SerializedName("proof_rule_id")
  public int proofRuleId;

  @SerializedName("rule_update_time")
  public long ruleUpdateTime;

  @SerializedName("remark")
  public String remark;

  /**
   * Plain photo paths. mPhotoInfoList carries richer per-photo data and is filled separately.
   */
  @SerializedName("photo_path_list")
  public List<String> photoUrlList;

  /**
   * A single task ID, sent alongside pickupTaskIdList, which the constructor fills from a separate
   * argument.
   */
  @SerializedName("pickup_task_id")
  public String mTaskId;

  @SerializedName("pickup_task_id_list")
  public List<String> pickupTaskIdList;

  @SerializedName("signatory")
  public String mSignatory;

  @SerializedName("photo_info_list")
  public List<PickupPhotoInfoBean> mPhotoInfoList;

  @SerializedName("sender_name")
  public String senderName;

  /**
   * Copies the rule ID and modify time only when proofRuleItem is non-null; otherwise proofRuleId
   * and ruleUpdateTime stay 0. The lists are stored by reference as passed.
   */
  public QuickPickupSignatureParams(
      List<String> pickupOrderIdList,
      String sellerSignaturePath,
      String driverSignaturePath,
      ProofRuleItem proofRuleItem,
      String remark,
      List<String> photoUrlList,
      String taskId,
      String signatory,
      List<String> pickupTaskIdList) {
    this.pickupOrderIdList = pickupOrderIdList;
    this.sellerSignaturePath = sellerSignaturePath;
    this.driverSignaturePath = driverSignaturePath;
    if (proofRuleItem != null) {
      this.proofRuleId = proofRuleItem.getRuleId();
      this.ruleUpdateTime = proofRuleItem.getModifyTime();
    }
    this.remark = remark;
    this.photoUrlList = photoUrlList;
    this.mTaskId = taskId;
    this.mSignatory = signatory;
    this.pickupTaskIdList = pickupTaskIdList;
  }

  public String getSenderName() {
    return senderName;
  }

  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  /**
   * Wraps one photo's URL, coordinates, shooting time and source into a single-element list.
   */
  public void setPhotoInfoListWithLocalBean(@Nullable UploadPhotoLocalBean localBean) {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {localBean}, this, changeQuickRedirect, false, 21871, new Class[] {UploadPhotoLocalBean.class}, void.class);
    if (proxy.isSupported) {
      return;
    }

    List<PickupPhotoInfoBean> photoInfoListTemp = new ArrayList<>();
    if (localBean != null && localBean.getPhotoUrl() != null) {
      photoInfoListTemp.add(
          new PickupPhotoInfoBean(
              localBean.getPhotoUrl(),
              localBean.getLat(),
              localBean.getLng(),
              localBean.getShootingTime(),
              localBean.getPhotoFrom()));
      // Assigned only inside the check. A null bean or null photo URL leaves any earlier list in
      // place rather than clearing it.
      this.mPhotoInfoList = photoInfoListTemp;
    }
  }
}
