/*
 * Holds the number of the ticket to update together with its new shipment IDs, photo list and bank
 * account; the constructor keeps the given list references without copying them.
 */
package com.dalveren.spx.codticket.bean;

import java.util.List;

public class UpdateCodTicketParams {

    public String ticket_no;
    public List<String> shipment_id_list;
    public List<String> photo_list;
    public String bank_account;

    public UpdateCodTicketParams(String ticket_no, List<String> shipment_id_list, List<String> photo_list, String bank_account) {
        this.ticket_no = ticket_no;
        this.shipment_id_list = shipment_id_list;
        this.photo_list = photo_list;
        this.bank_account = bank_account;
    }
}
