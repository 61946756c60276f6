/*
 * Request for creating a ticket from shipment IDs, a photo list and a bank account; the
 * constructor stores the lists passed in by reference, not copies.
 */
package com.dalveren.spx.codticket.bean;

import java.util.List;

public class CreateCodTicketParams {

    public List<String> shipment_id_list;
    public List<String> photo_list;
    public String bank_account;

    public CreateCodTicketParams(List<String> shipment_id_list, List<String> photo_list, String bank_account) {
        this.shipment_id_list = shipment_id_list;
        this.photo_list = photo_list;
        this.bank_account = bank_account;
    }
}
