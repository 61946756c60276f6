/*
 * Builds the request body for creating an issue ticket. The class both extends IssueTicketParams
 * and implements its inner ticket-params type, but createTicket uses it only as the inner payload.
 * That payload carries the message, attachment, issue id and sub type, plus a shipment id wrapped
 * in an additional object. It is then placed inside a plain IssueTicketParams tagged with the
 * create-ticket service key.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CreateIssueTicketParams extends IssueTicketParams implements IssueTicketParams.ITicketParams {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("attachment")
    public String attachment;
    @SerializedName("ticket_issue_id")
    public int ticketIssueId;
    @SerializedName("message")
    public String message;
    /**
     * Serialized under the name additional, even though the field and its accessors are spelled
     * addtional.
     */
    @SerializedName("additional")
    public IssueTicketAdditional addtional;
    @SerializedName("sub_ticket_type")
    public int subTicketType;

    public IssueTicketAdditional getAddtional() {
        return addtional;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getMessage() {
        return message;
    }

    public int getTicketIssueId() {
        return ticketIssueId;
    }

    public void setAddtional(IssueTicketAdditional addtional) {
        this.addtional = addtional;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubTicketType(int subTicketType) {
        this.subTicketType = subTicketType;
    }

    public void setTicketIssueId(int ticketIssueId) {
        this.ticketIssueId = ticketIssueId;
    }

    public static IssueTicketParams createTicket(int ticketIssueId, String message, String photo, String shipmentId, int subTicketType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{ticketIssueId, message, photo, shipmentId, subTicketType}, null,
                changeQuickRedirect, true, 10515,
                new Class[]{int.class, String.class, String.class, String.class, int.class},
                IssueTicketParams.class);
        if (result.isSupported) {
            return (IssueTicketParams) result.result;
        }
        // The outer object is a plain IssueTicketParams rather than this subclass, so the fields
        // declared here appear only in the nested payload.
        IssueTicketParams params = new IssueTicketParams();

        CreateIssueTicketParams ticketParams = new CreateIssueTicketParams();
        ticketParams.setTicketIssueId(ticketIssueId);
        ticketParams.setMessage(message);
        // The photo argument becomes the attachment string unchanged.
        ticketParams.setAttachment(photo);

        // The additional object's orderSn is left unset here; only the shipment id is filled.
        IssueTicketAdditional additional = new IssueTicketAdditional();
        additional.setShipmentId(shipmentId);
        ticketParams.setAddtional(additional);

        ticketParams.setSubTicketType(subTicketType);
        params.setTicketParams(ticketParams);
        params.setServiceKey("ticket:CreateTicket");
        return params;
    }
}
