/*
 * Carries delivery-scope settings deserialized by Gson, binding each public field to a JSON key
 * through SerializedName. Getters return the fields unchanged. Unlike several sibling beans it
 * does not implement Serializable. Absent keys leave false, 0 or null, so the list and map getters
 * can return null and callers must check. EMPTY gives a ready all-default instance, and toString
 * defers to the Robust PatchProxy before building its own text.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class DeliveryScopeConfigBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Created with no JSON, so every boolean is false, every int is 0 and every list and map is
   * null; its public fields can still be written, and such a write reaches every user of this
   * shared object.
   */
  public static final DeliveryScopeConfigBean EMPTY = new DeliveryScopeConfigBean();

  /**
   * The field and its getter share the name isReceiverRemarkFreeTextEnable, which Java allows
   * because fields and methods live in separate namespaces; the same holds for
   * isExpediteFilterEnable, isSupportInAppMap and the other is-named flags.
   */
  @SerializedName("receiver_remark_free_text_flag")
  public boolean isReceiverRemarkFreeTextEnable;

  @SerializedName("recipient_relationship_type")
  public List<ConfigType> recipientRelationshipType;

  @SerializedName("location_type")
  public List<ConfigType> locationType;

  /**
   * Stored as an int rather than a boolean, so callers compare it against numbers; it is 0 when
   * the key is absent.
   */
  @SerializedName("contact_less_flag_new")
  public int contactlessFlag;

  @SerializedName("max_geo_capture_time")
  public int maxGeoCaptureTime;

  @SerializedName("transfer_use_flag")
  public int transferUseFlag;

  /**
   * Both group values become 0 when their keys are missing; code that reads them gets 0, not a
   * marker that the value was never sent.
   */
  @SerializedName("max_num_for_group")
  public int deliveryGroupingMaxGroupNum;

  @SerializedName("max_request_order_for_group")
  public int deliveryMaxRequestOrderForGroup;

  @SerializedName("collect_address_type_list")
  public List<String> deliveryAddressTypeList;

  @SerializedName("is_allowed_mass_delivery")
  public boolean isMassDeliveryEnable;

  @SerializedName("is_support_awb")
  public boolean isSupportAwb;

  @SerializedName("support_navigation_address")
  public boolean isSupportNavigationAddress;

  /**
   * Gson builds a two-level map from a JSON object of objects: for {"a":{"b":3}}, the outer key
   * "a" maps to an inner map in which "b" maps to 3. Inner values must be JSON numbers that fit an
   * Integer.
   */
  @SerializedName("retry_strategy_conf")
  public Map<String, Map<String, Integer>> retryStrategyJson;

  /**
   * Both are read as plain ints with no range check here; whatever numbers the server sends,
   * negatives included, pass through unchanged.
   */
  @SerializedName("pod_black_threshold")
  public int blackPixelThreshold;

  @SerializedName("pod_black_percent")
  public int blackPixelPercent;

  @SerializedName("same_cpf_limit_count")
  public int sameCpfLimitCount;

  /**
   * Null when the key is absent, whereas an empty JSON array gives an empty, non-null list.
   */
  @SerializedName("recipient_document_station_white_list")
  public List<String> recipientDocStationWhitelist;

  @SerializedName("recipient_document_rollout_flag")
  public boolean isRecipientDocumentFullRelease;

  @SerializedName("support_in_app_map_flag")
  public boolean isSupportInAppMap;

  @SerializedName("recipient_document_duplication_check")
  public boolean recipientDocDuplicationCheck;

  @SerializedName("expedite_filter_flag")
  public boolean isExpediteFilterEnable;

  @SerializedName("forbid_transfer_order_agency_to_agency")
  public boolean forbidTransferOrderAgencyToAgency;

  /**
   * This JSON key contains "ownFleet" in camel case while the other keys are snake case; Gson
   * matches keys exactly, so this spelling must match what the server sends.
   */
  @SerializedName("forbid_transfer_order_ownFleet_to_agency")
  public boolean forbidTransferOrderOwnFleetToAgency;

  /**
   * Read through enableOperateReceiverRemark(), a method without an is or get prefix, and printed
   * by toString under the label isShowReceiverRemark.
   */
  @SerializedName("driver_receiver_remark_function_switch")
  public boolean enableOperateReceiverRemark;

  public boolean isExpediteFilterEnable() {
    return isExpediteFilterEnable;
  }

  public boolean isReceiverRemarkFreeTextEnable() {
    return isReceiverRemarkFreeTextEnable;
  }

  public boolean isSupportInAppMap() {
    return isSupportInAppMap;
  }

  public boolean isRecipientDocumentFullRelease() {
    return isRecipientDocumentFullRelease;
  }

  public boolean isRecipientDocDuplicationCheck() {
    return recipientDocDuplicationCheck;
  }

  public List<String> getRecipientDocStationWhitelist() {
    return recipientDocStationWhitelist;
  }

  public int getSameCpfLimitCount() {
    return sameCpfLimitCount;
  }

  public int getBlackPixelThreshold() {
    return blackPixelThreshold;
  }

  public int getBlackPixelPercent() {
    return blackPixelPercent;
  }

  /**
   * Returns the live map, so changes a caller makes to it alter this bean.
   */
  public Map<String, Map<String, Integer>> getRetryStrategyJson() {
    return retryStrategyJson;
  }

  public boolean isSupportAwb() {
    return isSupportAwb;
  }

  public boolean isSupportNavigationAddress() {
    return isSupportNavigationAddress;
  }

  public boolean isMassDeliveryEnable() {
    return isMassDeliveryEnable;
  }

  public List<String> getDeliveryAddressTypeList() {
    return deliveryAddressTypeList;
  }

  public int getDeliveryGroupingMaxGroupNum() {
    return deliveryGroupingMaxGroupNum;
  }

  public int getDeliveryMaxRequestOrderForGroup() {
    return deliveryMaxRequestOrderForGroup;
  }

  public List<ConfigType> getRecipientRelationshipType() {
    return recipientRelationshipType;
  }

  public List<ConfigType> getLocationType() {
    return locationType;
  }

  public int getContactlessFlag() {
    return contactlessFlag;
  }

  public int getMaxGeoCaptureTime() {
    return maxGeoCaptureTime;
  }

  public int getTransferUseFlag() {
    return transferUseFlag;
  }

  public boolean isForbidTransferOrderAgencyToAgency() {
    return forbidTransferOrderAgencyToAgency;
  }

  public boolean isForbidTransferOrderOwnFleetToAgency() {
    return forbidTransferOrderOwnFleetToAgency;
  }

  public boolean enableOperateReceiverRemark() {
    return enableOperateReceiverRemark;
  }

  @Override
  @NonNull
  public String toString() {
    // This is the same patch check as in the other beans: a supported proxy result is returned as
    // the text; otherwise the body below runs.
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10249, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    String cls = "DeliveryScopeConfigBean";
    // Labels follow the field names except forbidTransferOrderFromAgencyToAgency,
    // forbidTransferOrderFromOwnFleetToAgency and isShowReceiverRemark, so log text does not match
    // the field names for those three. isReceiverRemarkFreeTextEnable is declared first but
    // printed last.
    return cls
        + '{'
        + "recipientRelationshipType="
        + recipientRelationshipType
        + ", locationType="
        + locationType
        + ", contactlessFlag="
        + contactlessFlag
        + ", maxGeoCaptureTime="
        + maxGeoCaptureTime
        + ", transferUseFlag="
        + transferUseFlag
        + ", deliveryGroupingMaxGroupNum="
        + deliveryGroupingMaxGroupNum
        + ", deliveryMaxRequestOrderForGroup="
        + deliveryMaxRequestOrderForGroup
        + ", deliveryAddressTypeList="
        + deliveryAddressTypeList
        + ", retryStrategyJson="
        + retryStrategyJson
        + ", blackPixelThreshold="
        + blackPixelThreshold
        + ", blackPixelPercent="
        + blackPixelPercent
        + ", sameCpfLimitCount="
        + sameCpfLimitCount
        + ", recipientDocStationWhitelist="
        + recipientDocStationWhitelist
        + ", recipientDocDuplicationCheck="
        + recipientDocDuplicationCheck
        + ", isSupportInAppMap="
        + isSupportInAppMap
        + ", isSupportNavigationAddress="
        + isSupportNavigationAddress
        + ", isMassDeliveryEnable="
        + isMassDeliveryEnable
        + ", isRecipientDocumentFullRelease="
        + isRecipientDocumentFullRelease
        + ", isExpediteFilterEnable="
        + isExpediteFilterEnable
        + ", isSupportAwb="
        + isSupportAwb
        + ", forbidTransferOrderFromAgencyToAgency="
        + forbidTransferOrderAgencyToAgency
        + ", forbidTransferOrderFromOwnFleetToAgency="
        + forbidTransferOrderOwnFleetToAgency
        + ", isShowReceiverRemark="
        + enableOperateReceiverRemark
        + ", isReceiverRemarkFreeTextEnable="
        + isReceiverRemarkFreeTextEnable
        + '}';
  }
}
