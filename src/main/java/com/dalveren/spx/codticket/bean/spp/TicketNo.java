/*
 * Request body wrapping a single ticket number under the "ticket_no" key.
 */
package com.dalveren.spx.codticket.bean.spp;

import com.google.gson.annotations.SerializedName;

public class TicketNo {
  @SerializedName("ticket_no")
  public String ticketNo;

  public TicketNo(String ticketNo) {
    this.ticketNo = ticketNo;
  }
}
