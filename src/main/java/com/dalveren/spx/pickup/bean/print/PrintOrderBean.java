/*
 * Gson and Java serialization map order data onto these public fields. The string getters turn
 * null tracking numbers into empty strings. The int flags read as booleans, where only the value 1
 * counts as true.
 */
package com.dalveren.spx.pickup.bean.print;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;

import java.io.Serializable;

public class PrintOrderBean implements Serializable {
  public @SerializedName("shipment_id") String shipmentId;
  public @SerializedName("sls_tracking_number") String slsTrackingNumber;
  public @SerializedName("pickup_order_status") int pickupOrderStatus;
  public @SerializedName("point_line_flag") int pointLineFlag;

  public @SerializedName("third_party_tracking_num") String thirdPartyTrackingNum;

  public @SerializedName("is_dropoff") int isDropOff;

  public int getPickupOrderStatus() {
    return pickupOrderStatus;
  }

  public int getPointLineFlag() {
    return pointLineFlag;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public String getShipmentIdOrTrackingNumber() {
    // Looks up the ITrackingNumberDiff implementation through CDiffManager and passes it the raw
    // fields, tracking number first. Those fields may be null, unlike the values returned by the
    // empty-string getters.
    return CDiffManager.getInstance()
        .getDiff(ITrackingNumberDiff.class)
        .getShipmentIdOrTrackingNumber(slsTrackingNumber, shipmentId);
  }

  public String getSlsTrackingNumber() {
    return slsTrackingNumber == null ? "" : slsTrackingNumber;
  }

  public String getThirdPartyTrackingNum() {
    return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
  }

  public boolean isDropOff() {
    // Only 1 counts as a drop-off. 0, 2 or any other value gives false, and isPointLineOrder
    // follows the same rule.
    return isDropOff == 1;
  }

  public boolean isPointLineOrder() {
    return pointLineFlag == 1;
  }
}
