/*
 * Builds the request body for a handover handshake. It carries the task id, the on-hold order ids
 * and reason, signature and photo paths, remark, signatory, granularity, sequence number and the
 * device position. The constructor reads the last known location when the object is built, and
 * setLat and setLng can override it later. One static factory fills only the on-hold fields and
 * leaves the rest null; the other passes every argument through.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.utils.LocationUtils;

import java.util.List;

public class HandShakeHandoverParams {

  @SerializedName("handover_task_id")
  public String handoverTaskId;

  @SerializedName("order_id_list")
  public List<String> onHoldOrderIdList;

  @SerializedName("onhold_reason_code")
  public Integer onHoldReason;

  @SerializedName("station_signature_path")
  public String stationSignaturePath;

  @SerializedName("driver_signature_path")
  public String driverSignaturePath;

  @SerializedName("photo_path_list")
  public List<String> photoList;

  @SerializedName("remark")
  public String remark;

  @SerializedName("signatory")
  public String signatory;

  @SerializedName("lat")
  public double lat;

  @SerializedName("lng")
  public double lng;

  @SerializedName("handover_granularity")
  public Integer handoverGranularity;

  @SerializedName("sequence")
  public int sequenceNumber;

  /**
   * Left at 0 by the constructor; only setAsyncUploadProof changes it.
   */
  @SerializedName("is_async_upload_proof")
  public int isAsyncUploadProof;

  public HandShakeHandoverParams(
      String handoverTaskId,
      List<String> onHoldOrderIdList,
      Integer onHoldReason,
      String stationSignaturePath,
      String driverSignaturePath,
      List<String> photoList,
      String remark,
      String signatory,
      Integer handoverGranularity,
      int sequenceNumber) {
    this.handoverTaskId = handoverTaskId;
    this.onHoldOrderIdList = onHoldOrderIdList;
    this.onHoldReason = onHoldReason;
    this.stationSignaturePath = stationSignaturePath;
    this.driverSignaturePath = driverSignaturePath;
    this.photoList = photoList;
    this.remark = remark;
    this.signatory = signatory;
    this.handoverGranularity = handoverGranularity;
    // The position comes from LocationUtils.getLastGeoInfo at construction, not when the body is
    // sent, and this line needs that call to return a non-null GeoInfo.
    GeoInfo geoInfo = LocationUtils.getLastGeoInfo();
    this.lat = geoInfo.getLatitude();
    this.lng = geoInfo.getLongitude();
    this.sequenceNumber = sequenceNumber;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setAsyncUploadProof(int asyncProof) {
    this.isAsyncUploadProof = asyncProof;
  }

  /**
   * Passes null for the signatures, photos, remark, signatory and granularity; by default Gson
   * skips nulls, so those keys are left out of the body.
   */
  public static HandShakeHandoverParams onHoldTaskReason(
      String handoverTaskId,
      List<String> onHoldOrderIdList,
      Integer onHoldReason,
      int sequenceNumber) {
    return new HandShakeHandoverParams(
        handoverTaskId,
        onHoldOrderIdList,
        onHoldReason,
        null,
        null,
        null,
        null,
        null,
        null,
        sequenceNumber);
  }

  public static HandShakeHandoverParams onHoldOrHandoverWithSignOrRemark(
      String handoverTaskId,
      List<String> onHoldOrderIdList,
      Integer onHoldReason,
      String stationSignaturePath,
      String driverSignaturePath,
      List<String> photoList,
      String remark,
      String signatory,
      Integer handoverGranularity,
      int sequenceNumber) {
    return new HandShakeHandoverParams(
        handoverTaskId,
        onHoldOrderIdList,
        onHoldReason,
        stationSignaturePath,
        driverSignaturePath,
        photoList,
        remark,
        signatory,
        handoverGranularity,
        sequenceNumber);
  }
}
