/*
 * Flattens a ticket and its shipment into one row for order-level ticket lists, built either from
 * raw buyer fields or from an IssueTicketBean. The constructors that take a bean resolve the
 * description language when the row is built, through LanguageUtils, so the stored issueDesc does
 * not follow a later language change. The getters that take a Context wrap fields in localized
 * format strings. The buyer name and address switch to redirect wording whenever FeatureToggles
 * reports delivery or pickup as active.
 */
package com.dalveren.spx.base.bean.issue;

import android.content.Context;

import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;

public class IssueTicketOrderBean implements Serializable {

    public String shipmentId;
    public String ticketNo;
    public long ctime;
    public String issueDesc;
    ///////////////Order//////////////
    public String buyerName;
    public String buyerAddress;
    public String spxTn;
    public boolean unRead;
    /**
     * Defaults to 1, the SUBTYPE_DRIVER value in IssueTicketBean, for every constructor that does
     * not set it.
     */
    public int subType = 1;
    ///////////////LastOperator//////////////
    public int operatorTypeId;
    public int operateType;
    public String orderStationId;
    public String rule;
    public int status;

    /**
     * Row with order data only; the ticket fields stay null or zero until they are set.
     */
    public IssueTicketOrderBean(String shipmentId, String buyerName, String buyerAddress) {
        this.shipmentId = shipmentId;
        this.buyerName = buyerName;
        this.buyerAddress = buyerAddress;
    }

    public IssueTicketOrderBean(String shipmentId, String spxTn, String buyerName, String buyerAddress) {
        this.shipmentId = shipmentId;
        this.spxTn = spxTn;
        this.buyerName = buyerName;
        this.buyerAddress = buyerAddress;
    }

    /**
     * Ticket row without buyer data; operateType is stored, but operatorTypeId stays 0, so
     * isDriverReply gives false until it is set.
     */
    public IssueTicketOrderBean(String shipmentId, String ticketNo, String issueDesc, long ctime, int operateType) {
        this.shipmentId = shipmentId;
        this.ticketNo = ticketNo;
        this.issueDesc = issueDesc;
        this.ctime = ctime;
        this.operateType = operateType;
    }

    /**
     * Copies the ticket number, description, time, unread state and subtype from the bean. spxTn
     * comes from the order number in the bean's additional data, read through getAdditional, which
     * supplies an empty object when that data is null.
     */
    public IssueTicketOrderBean(String shipmentId, IssueTicketBean bean) {
        this.shipmentId = shipmentId;
        this.ticketNo = bean.getTicketNo();
        this.issueDesc = bean.getIssueDesc(LanguageUtils.isEnglish());
        this.ctime = bean.getCtime();
        this.unRead = bean.getUnRead();
        this.subType = bean.getSubTicketType();
        if (bean.getAdditional() != null)
            this.spxTn = bean.getAdditional().getOrderSn();
    }

    /**
     * Unlike the two-argument bean constructor, this one takes spxTn from the caller and keeps
     * subType at its default of 1 instead of copying the bean's subtype.
     */
    public IssueTicketOrderBean(String shipmentId, String spxTn, IssueTicketBean bean) {
        this.shipmentId = shipmentId;
        this.spxTn = spxTn;
        this.ticketNo = bean.getTicketNo();
        this.issueDesc = bean.getIssueDesc(LanguageUtils.isEnglish());
        this.ctime = bean.getCtime();
        this.unRead = bean.getUnRead();
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    /**
     * Reads the toggle on every call, so the wording follows the toggle's current state, not its
     * state when the row was built.
     */
    public String getBuyerAddress(Context context) {
        return context.getString(FeatureToggles.isDeliveryOrPickupActive() ? StringResourceIds.ticket_buyer_address_redirect : StringResourceIds.ticket_buyer_address, buyerAddress);
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerName(Context context) {
        return context.getString(FeatureToggles.isDeliveryOrPickupActive() ? StringResourceIds.ticket_buyer_name_redirect : StringResourceIds.ticket_buyer_name, buyerName);
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * Returns the stored description under a different name than the field.
     */
    public String getIssueType() {
        return issueDesc;
    }

    public int getOperateType() {
        return operateType;
    }

    public int getOperatorTypeId() {
        return operatorTypeId;
    }

    public String getOrderStationId() {
        return orderStationId;
    }

    public String getRule() {
        return rule;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getSpxTn() {
        return spxTn;
    }

    public String getSpxTn(Context context) {
        return context.getString(StringResourceIds.ticket_order_sn, spxTn);
    }

    public int getStatus() {
        return status;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * ctime is in seconds and is scaled to milliseconds before formatting, as in
     * IssueTicketBean.getSubmitTime, but without the submit-time label.
     */
    public String getSubmitTime() {
        return FormatUtils.formatFullDateTime(ctime * 1000);
    }

    public String getTicketNo() {
        return ticketNo;
    }

    /**
     * True only for the LM driver id (1); the P2P driver id (4) gives false.
     */
    public boolean isDriverReply() {
        return this.operatorTypeId == IssueTicketBean.OPERATOR_DRIVER_LM;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setOperatorTypeId(int operatorTypeId) {
        this.operatorTypeId = operatorTypeId;
    }

    public void setOrderStationId(String orderStationId) {
        this.orderStationId = orderStationId;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setSpxTn(String spxTn) {
        this.spxTn = spxTn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    /**
     * Makes no language choice; for rows built from a bean, issueDesc already holds the text
     * resolved at construction.
     */
    public String getIssueType(Context context) {
        return context.getString(StringResourceIds.ticket_issue_type, issueDesc);
    }

    public String getTicketNo(Context context) {
        return context.getString(StringResourceIds.ticket_id, ticketNo);
    }

    /**
     * Labels the shipment id with the ticket_spx_tn format string, while getSpxTn(Context) uses
     * ticket_order_sn for spxTn.
     */
    public String getShipmentId(Context context) {
        return context.getString(StringResourceIds.ticket_spx_tn, shipmentId);
    }
}
