/*
 * Request body carrying one ticket number, which Gson writes under the "fee_ticket_id" key.
 */
package com.dalveren.spx.codticket.bean.spp;

import com.google.gson.annotations.SerializedName;

public class TicketIdParams {
  @SerializedName("fee_ticket_id")
  public String ticketNumber;

  public TicketIdParams(String ticketNumber) {
    this.ticketNumber = ticketNumber;
  }
}
