/*
 * Request holding the number of the ticket to cancel.
 */
package com.dalveren.spx.codticket.bean;

public class CancelCodTicketParams {

    public String ticket_no;

    public CancelCodTicketParams(String ticket_no) {
        this.ticket_no = ticket_no;
    }
}
