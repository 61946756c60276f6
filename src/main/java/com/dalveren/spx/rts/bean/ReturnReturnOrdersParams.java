/*
 * Carries a list of delivery order ids together with recipient, remark, location and proof-rule
 * details, which Gson serializes under the @SerializedName keys rather than the Java field names.
 * The constructor fills nine fields. The operation time, face-detection flag and offline flag stay
 * at 0 or null until their setters are called, so they go out with those values unless a caller
 * sets them first.
 */
package com.dalveren.spx.rts.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.location.Location;

import java.util.List;

public class ReturnReturnOrdersParams {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("delivery_order_id_list")
  public List<String> deliveryOrderIdList;
  @SerializedName("operation_time")
  public long updateStatusTime;
  @SerializedName("sequence")
  public int sequence;
  @SerializedName("recipient_type")
  public int recipient_type;
  /**
   * Boxed, unlike recipient_type, so it can stay null instead of defaulting to 0.
   */
  @SerializedName("recipient_relationship")
  public Integer recipient_relationship;
  @SerializedName("recipient_name")
  public String recipient_name;
  @SerializedName("remark")
  public String remark;
  @SerializedName("geo")
  public Location geo;
  @SerializedName("proof_rule_id")
  public int proofRuleId;
  @SerializedName("rule_update_time")
  public long ruleUpdateTime;
  @SerializedName("face_detection_abnormal_flag")
  public Integer faceDetectionAbnormalFlag;
  /**
   * Written only by setOfflineFlag; it has no getter and toString does not print it.
   */
  @SerializedName("offline_flag")
  public int mOfflineFlag;

  public ReturnReturnOrdersParams(
      List<String> deliveryOrderIdList,
      int sequence,
      int recipient_type,
      Integer recipient_relationship,
      String recipient_name,
      String remark,
      Location geo,
      int proofRuleId,
      long ruleUpdateTime) {
    this.deliveryOrderIdList = deliveryOrderIdList;
    this.sequence = sequence;
    this.recipient_type = recipient_type;
    this.recipient_relationship = recipient_relationship;
    this.recipient_name = recipient_name;
    this.remark = remark;
    this.geo = geo;
    this.proofRuleId = proofRuleId;
    this.ruleUpdateTime = ruleUpdateTime;
  }

  public List<String> getDeliveryOrderIdList() {
    return deliveryOrderIdList;
  }

  public Integer getFaceDetectionAbnormalFlag() {
    return faceDetectionAbnormalFlag;
  }

  public long getUpdateStatusTime() {
    return updateStatusTime;
  }

  public void setDeliveryOrderIdList(List<String> deliveryOrderIdList) {
    this.deliveryOrderIdList = deliveryOrderIdList;
  }

  public void setFaceDetectionAbnormalFlag(Integer faceDetectionAbnormalFlag) {
    this.faceDetectionAbnormalFlag = faceDetectionAbnormalFlag;
  }

  public void setOfflineFlag(int offlineFlag) {
    mOfflineFlag = offlineFlag;
  }

  public void setUpdateStatusTime(long updateStatusTime) {
    this.updateStatusTime = updateStatusTime;
  }

  @NonNull
  @Override
  public String toString() {
    // Builds a debug string of the constructor fields plus the face-detection flag; operation_time
    // and the offline flag are not included. Text fields are wrapped in single quotes, so a null
    // name prints as 'null', e.g. ReturnReturnOrdersParams{deliveryOrderIdList=[A1], sequence=2,
    // ..., recipient_name='null', ...}.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18076, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    final StringBuilder sb = new StringBuilder("");
    sb.append("ReturnReturnOrdersParams{");
    sb.append("deliveryOrderIdList=").append(deliveryOrderIdList);
    sb.append(", sequence=").append(sequence);
    sb.append(", recipient_type=").append(recipient_type);
    sb.append(", recipient_relationship=").append(recipient_relationship);
    sb.append(", recipient_name='").append(recipient_name).append('\'');
    sb.append(", remark='").append(remark).append('\'');
    sb.append(", geo=").append(geo);
    sb.append(", proofRuleId=").append(proofRuleId);
    sb.append(", ruleUpdateTime=").append(ruleUpdateTime);
    sb.append(", faceDetectionAbnormalFlag=").append(faceDetectionAbnormalFlag);
    sb.append('}');
    return sb.toString();
  }
}
