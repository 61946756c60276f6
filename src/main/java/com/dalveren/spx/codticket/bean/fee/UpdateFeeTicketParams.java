/*
 * Has the create-request fields plus a fee_ticket_id. The constructor only assigns, so null ids or
 * lists pass through, and the caller's lists are shared rather than copied.
 */
package com.dalveren.spx.codticket.bean.fee;

import java.util.List;

public class UpdateFeeTicketParams {

    public String fee_ticket_id;
    public List<String> shipment_id_list;
    public List<String> photo_list;
    public String bank_account;    // 银行账号
    public int node;

    public UpdateFeeTicketParams(String fee_ticket_id, List<String> shipment_id_list, List<String> photo_list, String bank_account, int node) {
        this.fee_ticket_id = fee_ticket_id;
        this.shipment_id_list = shipment_id_list;
        this.photo_list = photo_list;
        this.bank_account = bank_account;
        this.node = node;
    }
}
