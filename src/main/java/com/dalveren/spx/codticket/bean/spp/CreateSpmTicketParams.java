/*
 * Request body for creating a ticket, written by Gson under each @SerializedName key. The caller
 * supplies the shipment ids, ticket number and payway, while the constructor fills the process
 * node from the account's pay process node and the fee types from SearchCodOrdersParams.
 */
package com.dalveren.spx.codticket.bean.spp;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.manager.AccountManager;

import java.io.Serializable;
import java.util.List;

public class CreateSpmTicketParams implements Serializable {

  @SerializedName("process_node")
  public final int processNode;

  @SerializedName("shipment_id_list")
  public final List<String> shipmentIdList;

  @SerializedName("fee_type_list")
  public final List<Integer> feeTypeList;

  @SerializedName("ticket_no")
  public final String ticketNum;

  @SerializedName("payway")
  public final int payOption;

  public CreateSpmTicketParams(List<String> shipmentIdList, String ticketNum, int payOption) {
    this.shipmentIdList = shipmentIdList;
    this.ticketNum = ticketNum;
    // Read once at construction, so a later change to the account's pay process node does not
    // alter a request already built.
    this.processNode = AccountManager.getInstance().getPayProcessNode().getNode();
    this.feeTypeList = SearchCodOrdersParams.getFeeTypeList();
    this.payOption = payOption;
  }
}
