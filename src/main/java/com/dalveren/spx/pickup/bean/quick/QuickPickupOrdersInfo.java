/*
 * Gson model of the picked-up orders of a quick pickup task: the order list plus a server-sent
 * count. Each PickedOrderEntity holds an order's ID, scan time, status, tracking numbers and
 * point-line flag. Its getters turn null tracking numbers into "", and getPickedUpOrderList turns
 * a null list into an empty one.
 */
package com.dalveren.spx.pickup.bean.quick;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class QuickPickupOrdersInfo {
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("pickedup_order_list")
  public List<PickedOrderEntity> pickedUpOrderList;

  /**
   * Taken from the server as is; nothing here checks it against the size of pickedUpOrderList.
   */
  @SerializedName("pickedup_order_quantity")
  public int pickedUpOrderQuantity;

  public List<PickedOrderEntity> getPickedUpOrderList() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21870, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List<PickedOrderEntity>) proxy.result;
    }
    // A missing list becomes Collections.emptyList(), which is immutable: adding to the result
    // then throws UnsupportedOperationException.
    return pickedUpOrderList == null ? Collections.emptyList() : pickedUpOrderList;
  }

  public int getPickedUpOrderQuantity() {
    return pickedUpOrderQuantity;
  }

  public void setPickedUpOrderList(List<PickedOrderEntity> pickedUpOrderList) {
    this.pickedUpOrderList = pickedUpOrderList;
  }

  public void setPickedUpOrderQuantity(int pickedUpOrderQuantity) {
    this.pickedUpOrderQuantity = pickedUpOrderQuantity;
  }

  /**
   * Static, so instances need no enclosing QuickPickupOrdersInfo; Gson can create them on their
   * own.
   */
  public static class PickedOrderEntity {
    @SerializedName("pickup_order_id")
    public String shipmentId;

    @SerializedName("scan_time")
    public long scanTime;

    @SerializedName("status")
    public int status;

    /** 1 marks a point line order */
    @SerializedName("point_line_flag")
    public int point_line_flag;

    @SerializedName("sls_tracking_number")
    public String slsTrackingNumber;

    @SerializedName("third_party_tracking_num")
    public String third_party_tracking_num;

    public String getSlsTrackingNumber() {
      return slsTrackingNumber == null ? "" : slsTrackingNumber;
    }

    public void setShipmentId(String shipmentId) {
      this.shipmentId = shipmentId;
    }

    public String getShipmentId() {
      return shipmentId;
    }

    public void setScanTime(long scanTime) {
      this.scanTime = scanTime;
    }

    public long getScanTime() {
      return scanTime;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public int getStatus() {
      return status;
    }

    public int getPointLineFlag() {
      return point_line_flag;
    }

    /**
     * Like getSlsTrackingNumber, reports null as "" so display code can skip null checks.
     */
    public String getThirdPartyTrackingNum() {
      return third_party_tracking_num == null ? "" : third_party_tracking_num;
    }

    /**
     * Only the value 1 counts. An absent field (0), 2 or any other flag reads as false.
     */
    public boolean isPointLineOrder() {
      return point_line_flag == 1;
    }
  }
}
