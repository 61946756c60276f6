/*
 * Arguments for the ticket:ReadTicketOperateNotice call, which marks a ticket's notices as read
 * for one user. The static readNotification builds the envelope: it fixes message_type to the
 * constant and nests the user name in an Operator object.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class ReadTicketOperateNoticeParams implements IssueTicketParams.ITicketParams {

    public static final String NOTIFICATION_TYPE = "spx_lm_driver";
    public static final String SERVICE_NAME = "ticket:ReadTicketOperateNotice";

    //工单ID
    @SerializedName("ticket_no")
    public String ticketNo;
    //运单ID
    @SerializedName("shipment_id")
    public String shipmentId;
    //消息类型，固定为：spx_lm_driver
    @SerializedName("message_type")
    public String messageType;
    //被抄送人
    @SerializedName("candidate")
    public String candidate;
    //操作人
    @SerializedName("operator")
    public Operator operator;

    /**
     * Inner, non-static class, so each instance needs an enclosing params object; this is why
     * readNotification uses param.new Operator(). The private constructor limits creation to this
     * file.
     */
    public class Operator {
        @SerializedName("user_name")
        public String userName;

        private Operator() {}
    }

    /**
     * Sets only the ticket number, message type and operator; shipmentId and candidate stay null.
     */
    public static IssueTicketParams readNotification(String ticketNo, String userName) {
        IssueTicketParams params = new IssueTicketParams();
        params.setServiceKey(SERVICE_NAME);
        ReadTicketOperateNoticeParams param = new ReadTicketOperateNoticeParams(ticketNo);
        param.messageType = NOTIFICATION_TYPE;
        param.operator = param.new Operator();
        param.operator.userName = userName;
        params.setTicketParams(param);
        return params;
    }

    public ReadTicketOperateNoticeParams(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
