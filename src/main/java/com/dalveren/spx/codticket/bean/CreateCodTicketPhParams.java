/*
 * Ticket creation request whose camelCase fields Gson maps to snake_case keys through
 * SerializedName; it adds an integer ticket_type to the shipment IDs, photo list and bank account.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCodTicketPhParams {

    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;
    @SerializedName("photo_list")
    public List<String> photoList;

    @SerializedName("bank_account")
    public String bankAccount;

    @SerializedName("ticket_type")
    public int ticketType;

    public CreateCodTicketPhParams(List<String> shipmentIdList, List<String> photoList, String bankAccount, int ticketType) {
        this.shipmentIdList = shipmentIdList;
        this.photoList = photoList;
        this.bankAccount = bankAccount;
        this.ticketType = ticketType;
    }
}
