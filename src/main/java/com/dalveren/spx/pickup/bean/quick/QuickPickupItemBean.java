/*
 * Gson model of one quick pickup task. It carries IDs, tracking numbers, timestamps, status,
 * seller contact details and a set of order, pickup, pending, on-hold, handover, drop-off and
 * inbound counts. The four-argument constructor can also build it locally, and marks it with type
 * 1. Two methods reshape the server's success list: getSuccessResult turns it into a
 * shipment-ID-to-tracking-number map, and getSuccessIdList into an ID list. isHandoverOngoing
 * checks the handover flag against HAND_OVER_ONGOING.
 */
package com.dalveren.spx.pickup.bean.quick;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.PickupOrderBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuickPickupItemBean implements Serializable {
  /**
   * Robust hot-patch hook. The PatchProxy calls in getSuccessResult and getSuccessIdList consult
   * it first.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The only handoverOngoingFlag value that isHandoverOngoing treats as ongoing.
   */
  public static final int HAND_OVER_ONGOING = 2;

  /** quick pickup的订单id */
  @SerializedName("quick_pickup_task_id")
  public String quickPickupItemId;

  /** 运单号 */
  @SerializedName("third_party_tracking_num")
  public String thirdPartyTrackingNum;

  /** sls单号 */
  @SerializedName("sls_tracking_number")
  public String slsTrackingNumber;

  /** 扫描时间 */
  @SerializedName("submit_time")
  public long scanTime;

  /** qpt创建时间 */
  @SerializedName("ctime")
  public long ctime;

  /** qpt状态 */
  @SerializedName("status")
  public int status;

  /** qpt中订单数量 */
  @SerializedName("order_quantity")
  public int orderQuantity;

  /** 已发货订单数量 */
  @SerializedName("pickedup_order_quantity")
  public int pickUpOrderQuantity;

  /** 待揽件订单数量 */
  @SerializedName("pending_order_quantity")
  public int pendingQuantity;

  @SerializedName("on_hold_order_quantity")
  public int onHoldOrderQuantity;

  @SerializedName("seller_name")
  public String sellerName;

  @SerializedName("seller_contact")
  public String sellerPhone;

  @SerializedName("seller_address")
  public String sellerAddress;

  /**
   * Source for getSuccessResult and getSuccessIdList. It is null when the JSON has no
   * success_list, and both methods then return empty collections.
   */
  @SerializedName("success_list")
  public List<PickupItemDetail> successList;

  @SerializedName("inbounded_quantity")
  public int inboundQuantity;

  public String getSellerName() {
    return sellerName;
  }

  public String getSellerPhone() {
    return sellerPhone;
  }

  public String getSellerAddress() {
    return sellerAddress;
  }

  public String getQuickPickupItemId() {
    return quickPickupItemId;
  }

  /**
   * Maps null to "", so callers can compare or display without a null check; the setter and
   * constructor may still store null.
   */
  public String getThirdPartyTrackingNum() {
    return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
  }

  public int getType() {
    return type;
  }

  public long getScanTime() {
    return scanTime;
  }

  public long getCtime() {
    return ctime;
  }

  public int getStatus() {
    return status;
  }

  public int getOrderQuantity() {
    return orderQuantity;
  }

  public int getPickUpOrderQuantity() {
    return pickUpOrderQuantity;
  }

  public int getPendingQuantity() {
    return pendingQuantity;
  }

  public int getOnHoldOrderQuantity() {
    return onHoldOrderQuantity;
  }

  public int getInboundQuantity() {
    return inboundQuantity;
  }

  /**
   * Stays 0 unless the four-argument constructor built the object, which sets it to 1.
   */
  public int type = 0;

  /** 是否正在交接中 */
  public boolean isHandoverOngoing() {
    // True only when handover_flag is exactly 2. The default 0 of an absent field, or any other
    // value, reads as not ongoing.
    return handoverOngoingFlag == HAND_OVER_ONGOING;
  }

  public int getPickedupQuantity() {
    return pickedupQuantity;
  }

  /**
   * Separate from pickUpOrderQuantity: this field reads pickedup_quantity, while that one reads
   * pickedup_order_quantity.
   */
  @SerializedName("pickedup_quantity")
  public int pickedupQuantity;

  /**
   * Builds an item from a local scan. Only the ID, both tracking numbers and the scan time are
   * set, and type becomes 1. Every count stays 0, and every list stays null, until the setters
   * fill them.
   */
  public QuickPickupItemBean(
      final String quickPickupItemId,
      final String thirdPartyTrackingNum,
      final String slsTrackingNumber,
      final long scanTime) {
    this.quickPickupItemId = quickPickupItemId;
    this.thirdPartyTrackingNum = thirdPartyTrackingNum;
    this.scanTime = scanTime;
    this.type = 1;
    this.slsTrackingNumber = slsTrackingNumber;
  }

  public int getHandoverQuantity() {
    return handoverQuantity;
  }

  @SerializedName("handover_quantity")
  public int handoverQuantity;

  /** 交接列表总数量 */
  @SerializedName("handover_order_quantity")
  public int handoverOrderQuantity;

  /**
   * Read from handover_order_onhold_quantity. The similarly named handoverOnholdQuantity reads
   * handover_onhold_quantity, so keep the two keys apart when editing.
   */
  @SerializedName("handover_order_onhold_quantity")
  public int handoverOrderOnholdQuantity;

  /** 控制是否正在交接中显示 */
  @SerializedName("handover_flag")
  public int handoverOngoingFlag;

  @SerializedName("handover_onhold_quantity")
  public int handoverOnholdQuantity;

  @SerializedName("dropoff_order_quantity")
  public int dropOffOrderQuantity;

  public int getHandoverOrderQuantity() {
    return handoverOrderQuantity;
  }

  public int getHandoverOrderOnholdQuantity() {
    return handoverOrderOnholdQuantity;
  }

  public int getHandoverOnholdQuantity() {
    return handoverOnholdQuantity;
  }

  /**
   * Returns the raw field, which is null when the JSON lacked handover_order_list. It has no
   * empty-list fallback.
   */
  public List<PickupOrderBean> getHandoverOrderList() {
    return handoverOrderList;
  }

  @SerializedName("handover_order_list")
  public List<PickupOrderBean> handoverOrderList;

  /**
   * Like getThirdPartyTrackingNum, reports a null number as "".
   */
  public String getSlsTrackingNumber() {
    return slsTrackingNumber == null ? "" : slsTrackingNumber;
  }

  public int getDropOffOrderQuantity() {
    return dropOffOrderQuantity;
  }

  /**
   * The setters write fields directly with no validation, so null strings and negative counts are
   * stored as given.
   */
  public void setQuickPickupItemId(String quickPickupItemId) {
    this.quickPickupItemId = quickPickupItemId;
  }

  public void setThirdPartyTrackingNum(String thirdPartyTrackingNum) {
    this.thirdPartyTrackingNum = thirdPartyTrackingNum;
  }

  public void setScanTime(long scanTime) {
    this.scanTime = scanTime;
  }

  public void setOrderQuantity(int orderQuantity) {
    this.orderQuantity = orderQuantity;
  }

  public void setPickUpOrderQuantity(int pickUpOrderQuantity) {
    this.pickUpOrderQuantity = pickUpOrderQuantity;
  }

  public void setPendingQuantity(int pendingQuantity) {
    this.pendingQuantity = pendingQuantity;
  }

  public void setOnHoldOrderQuantity(int onHoldOrderQuantity) {
    this.onHoldOrderQuantity = onHoldOrderQuantity;
  }

  public void setPickedupQuantity(int pickedupQuantity) {
    this.pickedupQuantity = pickedupQuantity;
  }

  public void setHandoverQuantity(int handoverQuantity) {
    this.handoverQuantity = handoverQuantity;
  }

  public void setHandoverOrderQuantity(int handoverOrderQuantity) {
    this.handoverOrderQuantity = handoverOrderQuantity;
  }

  public void setHandoverOrderOnholdQuantity(int handoverOrderOnholdQuantity) {
    this.handoverOrderOnholdQuantity = handoverOrderOnholdQuantity;
  }

  public void setHandoverOnholdQuantity(int handoverOnholdQuantity) {
    this.handoverOnholdQuantity = handoverOnholdQuantity;
  }

  public void setDropOffOrderQuantity(int dropOffOrderQuantity) {
    this.dropOffOrderQuantity = dropOffOrderQuantity;
  }

  public void setHandoverOrderList(List<PickupOrderBean> handoverOrderList) {
    this.handoverOrderList = handoverOrderList;
  }

  /**
   * One successful entry in success_list, pairing its pickup_order_id with its
   * sls_tracking_number.
   */
  public class PickupItemDetail implements Serializable {
    @SerializedName("pickup_order_id")
    public String shipmentId;

    @SerializedName("sls_tracking_number")
    public String slsTracingNumber;

    public String getShipmentId() {
      return shipmentId;
    }

    public String getSlsTracingNumber() {
      return slsTracingNumber;
    }
  }

  /**
   * Builds a new ArrayMap on each call. A repeated shipment ID keeps the tracking number of its
   * last entry: [(A,1),(A,2)] gives {A=2}.
   */
  public Map<String, String> getSuccessResult() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21868, new Class[0], Map.class);
    if (proxy.isSupported) {
      return (Map<String, String>) proxy.result;
    }
    Map<String, String> successResultMap = new ArrayMap<>();
    if (successList != null) {
      for (PickupItemDetail detail : successList) {
        successResultMap.put(detail.getShipmentId(), detail.getSlsTracingNumber());
      }
    }
    return successResultMap;
  }

  /**
   * Keeps successList order, duplicates included, so [(A,1),(A,2)] gives [A, A], while
   * getSuccessResult collapses the same input to one key.
   */
  public List<String> getSuccessIdList() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21869, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List<String>) proxy.result;
    }
    List<String> successIdList = new ArrayList<>();
    if (successList != null) {
      for (PickupItemDetail detail : successList) {
        successIdList.add(detail.getShipmentId());
      }
    }
    return successIdList;
  }
}
