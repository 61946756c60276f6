/*
 * One decoded ticket operate notice whose numeric status tells read from unread.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class TicketOperateNoticeResp {

    public static final int MSG_READ = 3;

    @SerializedName("message_id")
    public String messageId;
    @SerializedName("notice_type")
    public String noticeType;
    @SerializedName("notice_status")
    public int noticeStatus;

    public String getMessageId() {
        return messageId;
    }

    /**
     * Any status below MSG_READ counts as unread, so 2 gives true and 3 gives false.
     */
    public boolean isUnRead() {
        return noticeStatus < MSG_READ;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
