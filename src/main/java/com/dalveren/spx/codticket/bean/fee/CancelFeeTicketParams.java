/*
 * Holds a fee ticket id and a node number, both set once by the constructor.
 */
package com.dalveren.spx.codticket.bean.fee;

public class CancelFeeTicketParams {
    public String fee_ticket_id;
    public int node;

    public CancelFeeTicketParams(String fee_ticket_id, int node) {
        this.fee_ticket_id = fee_ticket_id;
        this.node = node;
    }
}
