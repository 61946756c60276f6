/*
 * Builds the request for the ticket operate notice list service. operateTicketNotice wraps one of
 * these params in an IssueTicketParams under SERVICE_NAME. It asks for the first page with a count
 * of 1, filtered by the NOTIFICATION_TYPE message type and the NOTIFICATION_UNREAD_STATUS notice
 * status.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class TicketOperateNoticeParams implements IssueTicketParams.ITicketParams {

    public static final String SERVICE_NAME = "ticket:ListTicketOperateNotice";
    public static final String NOTIFICATION_TYPE = "spx_lm_driver";
    /**
     * Sent as a string, while TicketOperateNoticeResp decodes notice_status as an int.
     */
    public static final String NOTIFICATION_UNREAD_STATUS = "2";

    @SerializedName("candidate")
    public String candidate;
    @SerializedName("message_type")
    public String messageType;
    @SerializedName("notice_status")
    public String noticeStatus;
    @SerializedName("pageno")
    public int pageno;
    @SerializedName("count")
    public int count;
    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("ticket_no")
    public String ticketNo;

    /**
     * candidate, shipmentId and ticketNo are not set here and stay null.
     */
    public TicketOperateNoticeParams(String messageType, String noticeStatus, int pageno, int count) {
        this.messageType = messageType;
        this.noticeStatus = noticeStatus;
        this.pageno = pageno;
        this.count = count;
    }

    public static IssueTicketParams operateTicketNotice() {
        IssueTicketParams ticketParams = new IssueTicketParams();
        ticketParams.setServiceKey(SERVICE_NAME);
        TicketOperateNoticeParams noticeParams = new TicketOperateNoticeParams(NOTIFICATION_TYPE,
                NOTIFICATION_UNREAD_STATUS, 1, 1);
        ticketParams.setTicketParams(noticeParams);
        return ticketParams;
    }

}
