/*
 * Builds the request body for updating a P2P order's status, with JSON keys set through Gson's
 * SerializedName. A caller first creates the object from an order id and mode. That fills
 * order_info and stamps the creation time in seconds. The caller then fills only the sections for
 * the step being reported, through the setters: pickup, delivery, their on-hold variants, return,
 * location and proof rule. Each section is a SubRemarkInfo or one of its subclasses. Building one
 * reads a remark, a sequence, a location and fake-GPS flag from a GeoInfo, and the Android id, all
 * at that moment.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.location.Location;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.LocationUtils;

/**
 * Sections left null are the ones not part of this update; newRejectParams fills only order_info,
 * the timestamp and reason_id.
 */
public class P2PUpdateOrderParams {
  /**
   * Read by PatchProxy.proxy in newRejectParams; whenever the proxy reports the call as supported,
   * its result replaces the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("order_info")
  public SubOrderInfo orderInfo;

  @SerializedName("pickup_info")
  public SubRemarkInfo pickupInfo;

  @SerializedName("delivery_info")
  public SubDeliveryInfo deliveryInfo;

  @SerializedName("pickup_fail_info")
  public SubOnHoldInfo pickupFailInfo;

  /**
   * Sent under delivery_onhold_info although the field is named for failure; pickup and return
   * failures each have their own key.
   */
  @SerializedName("delivery_onhold_info")
  public SubOnHoldInfo deliveryFailInfo;

  @SerializedName("return_info")
  public SubRemarkInfo returnInfo;

  @SerializedName("return_onhold_info")
  public SubOnHoldInfo returnFailInfo;

  @SerializedName("imei_code")
  public String deviceId;

  /**
   * Seconds, set once in the constructor by integer division: 12,345 ms from
   * System.currentTimeMillis() becomes 12, dropping the remainder.
   */
  @SerializedName("timestamp")
  public long timestamp;

  @SerializedName("geo")
  public Location location;

  /**
   * Boxed so it can stay null when the update is not a rejection; newRejectParams is the method
   * here that sets it.
   */
  @SerializedName("reason_id")
  public Integer rejectReasonId;

  /**
   * Primitive, so it holds 0 until setProofRuleId is called.
   */
  @SerializedName("proof_rule_id")
  public int proofRuleId;

  @SerializedName("rule_update_time")
  public long ruleUpdateTime;

  public static P2PUpdateOrderParams newRejectParams(
      String orderId, int orderMode, int rejectReasonId) {
    Object[] args = { orderId, orderMode, rejectReasonId };
    ChangeQuickRedirect changeQuickRedirect = P2PUpdateOrderParams.changeQuickRedirect;
    Class[] parameterTypes = { String.class, int.class, int.class };
    // PatchProxy.proxy is asked first; when it reports isSupported, its result stands in for the
    // whole method and the body below is skipped.
    PatchProxyResult result = PatchProxy.proxy(
        args, null, changeQuickRedirect, true, 15743, parameterTypes,
        P2PUpdateOrderParams.class);
    if (result.isSupported) {
      return (P2PUpdateOrderParams) result.result;
    }
    // The two-argument constructor leaves the top-level deviceId null; orderMode is boxed to
    // Integer for SubOrderInfo.
    final P2PUpdateOrderParams params = new P2PUpdateOrderParams(orderId, orderMode);
    params.rejectReasonId = rejectReasonId;
    return params;
  }

  /**
   * Delegates with a null device id, so top-level imei_code is filled only by the three-argument
   * form.
   */
  public P2PUpdateOrderParams(String orderId, Integer orderMode) {
    this(orderId, orderMode, null);
  }

  public P2PUpdateOrderParams(String orderId, Integer orderMode, String deviceId) {
    this.orderInfo = new SubOrderInfo(orderId, orderMode);
    this.deviceId = deviceId;
    timestamp = System.currentTimeMillis() / 1000;
  }

  public void setPickupInfo(SubRemarkInfo pickupInfo) {
    this.pickupInfo = pickupInfo;
  }

  public void setDeliveryInfo(SubDeliveryInfo deliveryInfo) {
    this.deliveryInfo = deliveryInfo;
  }

  public void setPickupFailInfo(SubOnHoldInfo pickupFailInfo) {
    this.pickupFailInfo = pickupFailInfo;
  }

  public void setDeliveryFailInfo(SubOnHoldInfo deliveryFailInfo) {
    this.deliveryFailInfo = deliveryFailInfo;
  }

  public void setReturnInfo(SubRemarkInfo returnInfo) {
    this.returnInfo = returnInfo;
  }

  public void setReturnFailInfo(SubOnHoldInfo returnFailInfo) {
    this.returnFailInfo = returnFailInfo;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setProofRuleId(int proofRuleId) {
    this.proofRuleId = proofRuleId;
  }

  public void setRuleUpdateTime(long ruleUpdateTime) {
    this.ruleUpdateTime = ruleUpdateTime;
  }

  /**
   * Without SerializedName the keys come from the field names themselves, which is why they are
   * written in snake case.
   */
  public static class SubOrderInfo {
    public String order_id;
    public Integer order_mode;

    public SubOrderInfo(String order_id, Integer order_mode) {
      this.order_id = order_id;
      this.order_mode = order_mode;
    }
  }

  public static class SubRemarkInfo {
    @SerializedName("imei_code")
    public String deviceId;

    @SerializedName("remark")
    public String remark;

    @SerializedName("fake_gps_flag")
    public int fakeGpsFlag;

    @SerializedName("sequence")
    public int sequence;

    @SerializedName("geo")
    public Location location;

    /**
     * Takes the location from LocationUtils.getLastGeoInfo(), so the section reflects the last fix
     * known when it is built, not when it is sent.
     */
    public SubRemarkInfo(String remark, int sequence) {
      this(remark, sequence, LocationUtils.getLastGeoInfo());
    }

    /**
     * info must be non-null, because both the location and the fake-GPS flag are read from it. The
     * Android id is read per section, so every section repeats it under imei_code.
     */
    public SubRemarkInfo(String remark, int sequence, GeoInfo info) {
      this.remark = remark;
      this.sequence = sequence;
      this.location = info.newLocation();
      this.fakeGpsFlag = info.getFakeGpsFlag();
      this.deviceId = CommonUtils.getAndroidId(BaseApplication.getApp());
    }
  }

  /**
   * Adds recipient details to a remark section; these fields carry no SerializedName, so their
   * names are the keys. recipient_relationship and recipient_name may be null, while the two int
   * fields default to 0.
   */
  public static class SubDeliveryInfo extends SubRemarkInfo {
    public int recipient_type;
    public Integer recipient_relationship;
    public int contactless_flag;
    public String recipient_name;

    public SubDeliveryInfo(
        String remark,
        int sequence,
        GeoInfo info,
        int recipientType,
        Integer recipientRelationship,
        int contactlessFlag,
        String recipientName) {
      super(remark, sequence, info);
      recipient_type = recipientType;
      recipient_relationship = recipientRelationship;
      contactless_flag = contactlessFlag;
      recipient_name = recipientName;
    }
  }

  /**
   * Uses the two-argument parent constructor, so an on-hold section always takes the last known
   * GeoInfo and cannot be given another.
   */
  public static class SubOnHoldInfo extends SubRemarkInfo {
    @SerializedName("on_hold_reason")
    public int onHoldType;

    public SubOnHoldInfo(String remark, int sequence, int onHoldType) {
      super(remark, sequence);
      this.onHoldType = onHoldType;
    }
  }
}
