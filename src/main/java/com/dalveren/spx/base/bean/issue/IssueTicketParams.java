/*
 * Request envelope for ticket service calls: serviceKey names the remote operation and
 * ticketParams carries its arguments, serialized under service_key and ticket_params.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class IssueTicketParams {

    public static final String CREATE_TICKET = "ticket:CreateTicket";

    /**
     * Marker interface with no methods; any argument class that implements it can be placed in
     * ticketParams.
     */
    public interface ITicketParams {

    }

    @SerializedName("service_key")
    public String serviceKey;

    @SerializedName("ticket_params")

    public ITicketParams ticketParams;

    public String getServiceKey() {
        return serviceKey;
    }

    public ITicketParams getTicketParams() {
        return ticketParams;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setTicketParams(ITicketParams ticketParams) {
        this.ticketParams = ticketParams;
    }

}
