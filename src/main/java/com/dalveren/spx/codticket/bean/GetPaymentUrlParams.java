/*
 * Gson request body asking for a payment URL. It carries the shipment ids, a process node and a
 * ticket number exactly as the caller passes them.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPaymentUrlParams {
    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;

    @SerializedName("process_node")
    public int processNode;

    @SerializedName("ticket_no")
    public String ticketNo;

    public GetPaymentUrlParams(List<String> shipmentIdList, int processNode, String ticketNo) {
        this.shipmentIdList = shipmentIdList;
        this.processNode = processNode;
        this.ticketNo = ticketNo;
    }
}
