/*
 * Holds a response in which ticket_no maps to ticketNo by its SerializedName mark, while rule has
 * no mark and so uses its field name.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class CreateIssueTicketResp {

    @SerializedName("ticket_no")
    public String ticketNo;
    public String rule;

    public String getRule() {
        return rule;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
