/*
 * Gson request body holding only a list of delivery order ids under delivery_order_id_list; the
 * constructor keeps the given list itself.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleReturnOrderIdListParams {

  @SerializedName("delivery_order_id_list")
  public List<String> deliveryOrderIdList;

  public SingleReturnOrderIdListParams(List<String> list) {
    this.deliveryOrderIdList = list;
  }
}
