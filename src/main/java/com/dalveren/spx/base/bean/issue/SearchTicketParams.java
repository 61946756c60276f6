/*
 * Builds the request body for ticket search calls. Each static factory creates an
 * IssueTicketParams, sets its service key, builds a SearchTicketParams through a matching
 * constructor, fixes the info level at TICKE_LEVEL_COMPLETE, picks an order_by value and attaches
 * the params. The caller then uses the returned wrapper. Lookups by shipment order by CTIME, while
 * lookups by ticket number order by OPERATE_TIME.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class SearchTicketParams implements IssueTicketParams.ITicketParams {

    public static final int TICKE_LEVEL_COMPLETE = 12;
    public static final String SEARCH_TICKET = "ticket:SearchTicket";
    public static final String SEARCH_TICKET_FOR_ORDER = "ticket:SearchTicketForOrder";
    public static final String OPERATE_TIME = "-last_operate_time";
    public static final String CTIME = "-ctime";

    @SerializedName("pageno")
    public int pageNo;
    @SerializedName("count")
    public int count;
    @SerializedName("ticket_no")
    public String ticketNo;
    @SerializedName("order_by")
    public String orderBy;
    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("ticket_info_level")
    public int ticketInfoLevel;
    @SerializedName("sub_ticket_type")
    public int subTicketType;

    /**
     * The first two constructors differ only in whether the String comes first. Swapping the
     * argument order therefore selects the other constructor and fills ticketNo instead of
     * shipmentId, or the reverse.
     */
    public SearchTicketParams(String shipmentId, int pageNo, int count, int subTicketType) {
        this.shipmentId = shipmentId;
        this.pageNo = pageNo;
        this.count = count;
        this.subTicketType = subTicketType;
    }

    public SearchTicketParams(int pageNo, int count, String ticketNo, int subTicketType) {
        this.ticketNo = ticketNo;
        this.pageNo = pageNo;
        this.count = count;
        this.subTicketType = subTicketType;
    }

    /**
     * Leaves pageNo, count, ticketInfoLevel and orderBy at their defaults (0 and null) until
     * setters are called.
     */
    public SearchTicketParams(String ticketNo, int subTicketType) {
        this.ticketNo = ticketNo;
        this.subTicketType = subTicketType;
    }

    /**
     * Shorthand that passes count 1, asking for a single ticket.
     */
    public static IssueTicketParams getOrderParams(String shipmentId, int subTicketType) {
        return getOrderParams(shipmentId, 1, subTicketType);
    }

    /**
     * Uses the SEARCH_TICKET_FOR_ORDER service key and always requests page 1, so only count
     * varies the request size. For example, getOrderParams("X", 1) yields pageno 1 and count 1.
     */
    public static IssueTicketParams getOrderParams(String shipmentId, int count, int subTicketType) {
        IssueTicketParams ticketParams = new IssueTicketParams();
        ticketParams.setServiceKey(SEARCH_TICKET_FOR_ORDER);
        SearchTicketParams searchTicketParams = new SearchTicketParams(shipmentId, 1, count, subTicketType);
        searchTicketParams.setTicketInfoLevel(TICKE_LEVEL_COMPLETE);
        searchTicketParams.setOrderBy(CTIME);
        ticketParams.setTicketParams(searchTicketParams);
        return ticketParams;
    }

    /**
     * Same shipment-based body as getOrderParams, but under the SEARCH_TICKET key and with a page
     * chosen by the caller.
     */
    public static IssueTicketParams createOrderParams(String shipmentId, int pageNo, int count, int subTicketType) {
        IssueTicketParams ticketParams = new IssueTicketParams();
        ticketParams.setServiceKey(SEARCH_TICKET);
        SearchTicketParams searchTicketParams = new SearchTicketParams(shipmentId, pageNo, count, subTicketType);
        searchTicketParams.setTicketInfoLevel(TICKE_LEVEL_COMPLETE);
        searchTicketParams.setOrderBy(CTIME);
        ticketParams.setTicketParams(searchTicketParams);
        return ticketParams;
    }

    /**
     * Searches by ticket number rather than shipment, so shipmentId stays null, and orders by
     * OPERATE_TIME instead of CTIME.
     */
    public static IssueTicketParams createTicketParams(int pageNo, int count, String ticketNo, int subTicketType) {
        IssueTicketParams ticketParams = new IssueTicketParams();
        ticketParams.setServiceKey(SEARCH_TICKET);
        SearchTicketParams searchTicketParams = new SearchTicketParams(pageNo, count, ticketNo, subTicketType);
        searchTicketParams.setTicketInfoLevel(TICKE_LEVEL_COMPLETE);
        searchTicketParams.setOrderBy(OPERATE_TIME);
        ticketParams.setTicketParams(searchTicketParams);
        return ticketParams;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getCount() {
        return count;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getTicketInfoLevel() {
        return ticketInfoLevel;
    }

    public int getSubTicketType() {
        return subTicketType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setSubTicketType(int subTicketType) {
        this.subTicketType = subTicketType;
    }

    public void setTicketInfoLevel(int ticketInfoLevel) {
        this.ticketInfoLevel = ticketInfoLevel;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
