/*
 * Gson fills one failed-order entry here: delivery_order_id, sub_retcode and sub_message become
 * the order id, sub-error code and message, which the getters return.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

public class FailedOrderBean {

  @SerializedName("delivery_order_id")
  public String orderId;

  @SerializedName("sub_retcode")
  public int subErrorCode;

  @SerializedName("sub_message")
  public String subErrorMsg;

  /**
   * Values are stored as given, with no null check.
   */
  public FailedOrderBean(String orderId, int subErrorCode, String subErrorMsg) {
    this.orderId = orderId;
    this.subErrorCode = subErrorCode;
    this.subErrorMsg = subErrorMsg;
  }

  public String getOrderId() {
    return orderId;
  }

  public int getSubErrorCode() {
    return subErrorCode;
  }

  public String getSubErrorMsg() {
    return subErrorMsg;
  }
}
