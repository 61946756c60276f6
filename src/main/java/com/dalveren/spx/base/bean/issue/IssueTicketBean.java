/*
 * Holds one support ticket as Gson parses it from the JSON keys in its SerializedName annotations,
 * and turns the raw codes into values for display. The status constants feed getOperatorTitle,
 * which maps the last operate type to a string resource. The driver-or-operator choice in that
 * mapping comes from isLastOperateDriver, which compares lastOperatorTypeId with the LM or the P2P
 * driver id, depending on the caller's flag. The text helpers prefer the localized description
 * when the caller is not in English and a localized text exists. The creation time is stored in
 * seconds and formatted through FormatUtils.
 */
package com.dalveren.spx.base.bean.issue;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;

public class IssueTicketBean implements Serializable {

    //工单状态: 1-创建 -> 2-分配 -> 3-重新分配 -> 5-关闭 -> 6-重新打开 -> 7-跟进
    public static final int TICKET_STATUS_CREATE = 1;
    public static final int TICKET_STATUS_ASSIGN = 2;
    public static final int TICKET_STATUS_RESSIGN = 3;
    /**
     * Value 4 is not in this sequence; getOperatorTitle returns the submit title for 4 and for any
     * other code it does not list.
     */
    public static final int TICKET_STATUS_CLOSE = 5;
    public static final int TICKET_STATUS_REOPEN = 6;
    public static final int TICKET_STATUS_REPLY = 7;

    //子类：1-司机工单，2-操作工单
    public static final int SUBTYPE_DRIVER = 1;
    public static final int SUBTYPE_OPERATOR = 2;

    //工单操作人：1-LM-Driver，4-P2P-Driver
    public static final int OPERATOR_DRIVER_LM = 1;
    /**
     * These ids are compared with lastOperatorTypeId and operatorTypeId, and the isP2p flag passed
     * by the caller decides which of the two ids counts as a driver.
     */
    public static final int OPERATOR_DRIVER_P2P = 4;

    //未读消息个数
    @SerializedName("unread_notice_count")
    public int unreadNoticeCount;
    //附件名称
    @SerializedName("attachment")
    public String attachment;
    //客服昵称
    @SerializedName("nick_name")
    public String nickName;
    //工单票编号
    @SerializedName("ticket_no")
    public String ticketNo;
    //客服处理工单状态
    @SerializedName("ticket_status")
    public int ticketStatus;
    //创建时间戳(秒)
    @SerializedName("ctime")
    public long ctime;
    //有无未读消息
    @SerializedName("red_dot")
    public boolean showRedDot;
    //工单问题描述
    @SerializedName("ticket_issue_desc")
    public String issueDesc;
    //工单问题描述（本地化）
    @SerializedName("ticket_issue_desc_local")
    public String issueDescLocal;
    //被分派人信息
    @SerializedName("offeree")
    public String offeree;
    //工单操作类型
    @SerializedName("operate_type")
    public int operateType;
    //询问文案
    @SerializedName("message")
    public String message;
    //创建时的运单详情
    @SerializedName("additional")
    public IssueTicketAdditional additonal;
    //最后操作人操作类型
    @SerializedName("last_operate_type")
    public int lastOperateType;
    //最后操作人类型（操作人的组织id）
    @SerializedName("last_operator_type_id")
    public int lastOperatorTypeId;
    /**
     * Compared with SUBTYPE_DRIVER by isSubTypeDriver, and copied into
     * IssueTicketOrderBean.subType by its two-argument bean constructor.
     */
    @SerializedName("sub_ticket_type")
    public int subTicketType;
    /**
     * Organization id of the operator, which isOperateDriver checks against the OPERATOR_DRIVER
     * ids.
     */
    @SerializedName("operator_type_id")
    public int operatorTypeId;

    /**
     * Returns a new empty IssueTicketAdditional when the field is null, so callers can chain
     * getters without a null check. The new object is not stored, so each call on a null field
     * creates another one, and changes made to it are lost.
     */
    public IssueTicketAdditional getAdditional() {
        if (additonal == null)
            return new IssueTicketAdditional();
        return additonal;
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * Returns issueDescLocal only when the caller is not in English and that text is non-empty;
     * otherwise it returns issueDesc, which can itself be null. Example: isEn false with an empty
     * local text falls back to issueDesc.
     */
    public String getIssueDesc(boolean isEn) {
        if (!isEn && !TextUtils.isEmpty(issueDescLocal))
            return issueDescLocal;
        return issueDesc;
    }

    /**
     * Resolves the title resource for the last operation: the type comes from lastOperateType and
     * the driver flag from lastOperatorTypeId, through isLastOperateDriver.
     */
    @StringRes
    public int getLastOperateTitle(boolean isP2p) {
        return getOperatorTitle(lastOperateType, isLastOperateDriver(isP2p));
    }

    public String getMessage() {
        return message;
    }

    /**
     * Falls back to the generic operator string when the nickname is null, empty or only
     * whitespace; a nickname with spaces around it is returned without trimming.
     */
    public String getNickName(Context context) {
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
            return context.getString(StringResourceIds.operator);
        }
        return nickName;
    }

    public String getOfferee() {
        return offeree;
    }

    /**
     * ctime is in seconds, so it is multiplied by 1000 before formatting; for example, 1700000000
     * becomes 1700000000000 milliseconds. The product is computed as a long.
     */
    public String getSubmitTime(Context context) {
        return context.getString(StringResourceIds.ticket_submit_time, FormatUtils.formatFullDateTime(ctime * 1000));
    }

    public String getTicketNo() {
        return ticketNo;
    }

    /**
     * True when the count is positive; the separate red_dot flag held in showRedDot is not
     * consulted here.
     */
    public boolean getUnRead() {
        return unreadNoticeCount > 0;
    }

    public boolean isSubTypeDriver() {
        return subTicketType == SUBTYPE_DRIVER;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOfferee(String offeree) {
        this.offeree = offeree;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setAdditonal(IssueTicketAdditional additonal) {
        this.additonal = additonal;
    }

    public int getLastOperateType() {
        return lastOperateType;
    }

    public void setLastOperateType(int lastOperateType) {
        this.lastOperateType = lastOperateType;
    }

    public int getSubTicketType() {
        return subTicketType;
    }

    public int getOperatorTypeId() {
        return operatorTypeId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setOperatorTypeId(int operatorTypeId) {
        this.operatorTypeId = operatorTypeId;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    /**
     * With isP2p true, only id 4 counts as a driver; otherwise only id 1 does. Any other
     * organization id gives false in both modes.
     */
    public boolean isLastOperateDriver(boolean isP2p) {
        if (isP2p)
            return lastOperatorTypeId == OPERATOR_DRIVER_P2P;
        else
            return lastOperatorTypeId == OPERATOR_DRIVER_LM;
    }

    /**
     * Applies the same rule as isLastOperateDriver, but to operatorTypeId.
     */
    public boolean isOperateDriver(boolean isP2p) {
        if (isP2p)
            return operatorTypeId == OPERATOR_DRIVER_P2P;
        else
            return operatorTypeId == OPERATOR_DRIVER_LM;
    }

    public int getUnreadNoticeCount() {
        return unreadNoticeCount;
    }

    public void setUnreadNoticeCount(int unreadNoticeCount) {
        this.unreadNoticeCount = unreadNoticeCount;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Makes the same language choice as getIssueDesc, then inserts the chosen text into the
     * ticket_issue_type format string.
     */
    public String getIssueType(boolean isEn, Context context) {
        if (!isEn && !TextUtils.isEmpty(issueDescLocal))
            return context.getString(StringResourceIds.ticket_issue_type, issueDescLocal);
        return context.getString(StringResourceIds.ticket_issue_type, issueDesc);
    }

    /**
     * Maps an operate type to a result title resource. Only the reply type (7) reads the boolean:
     * true gives the driver reply title, false the operator reply title. Create (1) and any
     * unlisted code return the submit title.
     */
    @StringRes
    private int getOperatorTitle(int operateType, boolean isP2pDriver) {
        switch (operateType) {
            case TICKET_STATUS_CLOSE:
                return StringResourceIds.ticket_result_resolve;
            case TICKET_STATUS_ASSIGN:
                return StringResourceIds.ticket_result_assign;
            case TICKET_STATUS_REOPEN:
                return StringResourceIds.ticket_result_reopen;
            case TICKET_STATUS_RESSIGN:
                return StringResourceIds.ticket_result_reassign;
            case TICKET_STATUS_REPLY:
                return isP2pDriver ? StringResourceIds.ticket_result_driver_reply : StringResourceIds.ticket_result_operator_reply;
            default:
                return StringResourceIds.ticket_result_submit;
        }
    }
}
