package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

/**
 * Push telling how many PNR tickets are still pending; a missing count reads as 0.
 */
public class PushPendingPnrTicketEntity implements PushEntity {

  @SerializedName("count")
  private int count;

  public int getCount() {
    return count;
  }
}
