/*
 * Body for the paged order-list call: a handover task id, a search type, a page number sent as
 * pageno and a page size sent as count.
 */
package com.dalveren.spx.pickup.handover.bean;

import com.google.gson.annotations.SerializedName;

public class OrderListByTaskIdsReq {

  @SerializedName("handover_task_id")
  public String handoverTaskId;

  @SerializedName("search_type")
  public int searchType;

  @SerializedName("pageno")
  public int pageNo;

  @SerializedName("count")
  public int count;

  public OrderListByTaskIdsReq(String handoverTaskId, int searchType, int pageNo, int count) {
    this.handoverTaskId = handoverTaskId;
    this.searchType = searchType;
    this.pageNo = pageNo;
    this.count = count;
  }
}
