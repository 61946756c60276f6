/*
 * Bundles shipment ids, photo list, bank account and node for a new fee ticket; the constructor
 * keeps the caller's lists by reference, unchecked.
 */
package com.dalveren.spx.codticket.bean.fee;

import java.util.List;

public class CreateFeeTicketParams {

    public List<String> shipment_id_list;
    public List<String> photo_list;
    public String bank_account;    // 银行账号
    public int node;

    public CreateFeeTicketParams(List<String> shipment_id_list, List<String> photo_list, String bank_account, int node) {
        this.shipment_id_list = shipment_id_list;
        this.photo_list = photo_list;
        this.bank_account = bank_account;
        this.node = node;
    }
}
