/*
 * Arguments for the ticket:OperateTicket call, which applies an operation such as assign, close,
 * reopen or reply to an existing ticket. The static operateTicket builds the whole
 * IssueTicketParams envelope: it sets the service key and wraps a new instance of this class, so
 * callers get a ready request in one step.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class OperateTicketParams implements IssueTicketParams.ITicketParams {

    public static final String OPERATE_TICKET = "ticket:OperateTicket";

    //工单操作类型：1-创建 2-分配 3-重新分配 5-关闭 6-重新打开 7-跟进
    public static final int OPERATE_TYPE_CREATE = 1;
    public static final int OPERATE_TYPE_ASSIGN = 2;
    public static final int OPERATE_TYPE_RESSIGN = 3;
    /**
     * As in IssueTicketBean's status constants, which share these numbers, value 4 is not defined.
     */
    public static final int OPERATE_TYPE_CLOSE= 5;
    public static final int OPERATE_TYPE_REOPEN= 6;
    public static final int OPERATE_TYPE_REPLY= 7;


    //工单id
    @SerializedName("ticket_no")
    public String ticketNo;
    //操作类型
    @SerializedName("operate_type")
    public int operateType;
    //用户输入的对工单的备注信息
    @SerializedName("message")
    public String message;
    //附件
    @SerializedName("attachment")
    public String attachment;

    /**
     * The caller passes one of the OPERATE_TYPE constants, which is stored as given without
     * checking. message and attachment are copied as passed and may be null.
     */
    public static IssueTicketParams operateTicket(String ticketNo, int operateType,
                                                  String message, String attachment) {

        IssueTicketParams params = new IssueTicketParams();
        params.setServiceKey(OPERATE_TICKET);
        params.setTicketParams(new OperateTicketParams(ticketNo, operateType, message, attachment));
        return params;
    }

    public OperateTicketParams(String ticketNo, int operateType, String message, String attachment) {
        this.ticketNo = ticketNo;
        this.operateType = operateType;
        this.message = message;
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getMessage() {
        return message;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
