/*
 * Gson request body for editing an existing fee ticket. It carries the ticket id, shipment ids,
 * photos and bank name. Like the create request, it adds the account's current task type as the
 * node and the shared fee-type list, but it sends no ticket type.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.manager.AccountManager;

import java.util.List;

public class UpdateTicketParams {
    @SerializedName("fee_ticket_id")
    public final String ticketId;

    @SerializedName("shipment_id_list")
    public final List<String> shipmentIdList;

    @SerializedName("photo_list")
    public final List<String> photoList;

    @SerializedName("bank_name")
    public final String bankName;

    @SerializedName("node")
    public final int node;

    @SerializedName("fee_type_list")
    public final List<Integer> feeTypeList;

    public UpdateTicketParams(String ticketId, List<String> shipmentIdList, List<String> photoList, String bankName) {
        this.ticketId = ticketId;
        this.shipmentIdList = shipmentIdList;
        this.photoList = photoList;
        this.bankName = bankName;
        // The node is read from the account at construction time, so a later change to the task
        // type is not picked up.
        this.node = AccountManager.getInstance().getTaskType();
        // Shares its fee-type list with the order search and the create request, so all three send
        // the same fee types.
        feeTypeList = SearchCodOrdersParams.getFeeTypeList();
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getBankName() {
        return bankName;
    }

    public int getNode() {
        return node;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public List<String> getShipmentIdList() {
        return shipmentIdList;
    }
}
