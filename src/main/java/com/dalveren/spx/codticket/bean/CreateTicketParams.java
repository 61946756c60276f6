/*
 * Request body for creating a fee ticket, sent through Gson. It carries the chosen shipment ids,
 * photos and bank name. The constructor also reads the current account's task type as the node and
 * the shared fee-type list. ticketType starts at 1 and can only be changed before the object is
 * serialized.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.manager.AccountManager;

import java.util.List;

public class CreateTicketParams {
    @SerializedName("shipment_id_list")
    public final List<String> shipmentIdList;

    @SerializedName("photo_list")
    public final List<String> photoList;

    @SerializedName("bank_name")
    public final String bankName;

    @SerializedName("node")
    public final int node;

    @SerializedName("ticket_type")
    public int ticketType;

    @SerializedName("fee_type_list")
    public final List<Integer> feeTypeList;

    public CreateTicketParams(List<String> shipmentIdList, List<String> photoList, String bankName) {
        this.shipmentIdList = shipmentIdList;
        this.photoList = photoList;
        this.bankName = bankName;
        // The node is taken from the account once, when the object is constructed. A later change
        // to the account does not reach this request.
        this.node = AccountManager.getInstance().getTaskType();
        this.ticketType = 1;
        // Uses the same fee-type list that SearchCodOrdersParams supplies for order searches.
        feeTypeList = SearchCodOrdersParams.getFeeTypeList();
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


    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }
}
