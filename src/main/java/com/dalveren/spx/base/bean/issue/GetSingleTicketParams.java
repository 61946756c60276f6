/*
 * Builds query payloads for the single-ticket events service. Both factories wrap an instance in
 * an IssueTicketParams with the same service key, and they differ in paging and ordering.
 * getTicketParams pages as asked and orders by -id. getReOpenTicketParams asks for one row of page
 * 1, orders by -ctime, and also sets the operate type and its id. The SerializedName marks give
 * the JSON names Gson uses.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetSingleTicketParams implements IssueTicketParams.ITicketParams {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("pageno")
    public int pageNo;
    @SerializedName("count")
    public int count;
    @SerializedName("order_by")
    public String orderBy;
    @SerializedName("ticket_no")
    public String ticketNo;
    @SerializedName("operate_type")
    public Integer operateType;
    /**
     * Its JSON name is operator_type_id, while the field and its accessors say operate; the boxed
     * type lets it stay null when unset.
     */
    @SerializedName("operator_type_id")
    public Integer operateTypeId;
    @SerializedName("sub_ticket_type")
    public int subTicketType;

    public GetSingleTicketParams(String ticketNo, int pageNo, int count, String orderBy, int subTicketType) {
        this.ticketNo = ticketNo;
        this.pageNo = pageNo;
        this.count = count;
        this.orderBy = orderBy;
        this.subTicketType = subTicketType;
    }

    public Integer getOperateType() {
        return operateType;
    }

    /**
     * Unboxes the Integer, so calling this before a value has been set throws a
     * NullPointerException.
     */
    public int getOperateTypeId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10516,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return operateTypeId;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public void setOperateTypeId(Integer operateTypeId) {
        this.operateTypeId = operateTypeId;
    }

    public void setSubTicketType(int subTicketType) {
        this.subTicketType = subTicketType;
    }

    public static final String SINGLE_TICKET = "ticket:ListSingleTicketEvents";
    /**
     * getTicketParams passes ID and getReOpenTicketParams passes CTIME as the order_by value.
     */
    public static final String ID = "-id";
    public static final String CTIME = "-ctime";

    public static IssueTicketParams getTicketParams(int pageNo, int count, String ticketNo, int subTicketType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{pageNo, count, ticketNo, subTicketType}, null,
                changeQuickRedirect, true, 10517,
                new Class[]{int.class, int.class, String.class, int.class},
                IssueTicketParams.class);
        if (result.isSupported) {
            return (IssueTicketParams) result.result;
        }
        IssueTicketParams ticketParams = new IssueTicketParams();
        ticketParams.setServiceKey(SINGLE_TICKET);
        // The constructor takes ticketNo, pageNo and count in a different order from this method's
        // parameters. For example, getTicketParams(2, 20, "T1", 0) yields pageno 2, count 20 and
        // ticket_no T1. Operate type and its id stay null.
        GetSingleTicketParams params = new GetSingleTicketParams(ticketNo, pageNo, count, ID, subTicketType);
        ticketParams.setTicketParams(params);
        return ticketParams;
    }

    public static IssueTicketParams getReOpenTicketParams(String ticketNo, int operateType, int operateTypeId, int subTicketType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{ticketNo, operateType, operateTypeId, subTicketType}, null,
                changeQuickRedirect, true, 10518,
                new Class[]{String.class, int.class, int.class, int.class},
                IssueTicketParams.class);
        if (result.isSupported) {
            return (IssueTicketParams) result.result;
        }
        IssueTicketParams ticketParams = new IssueTicketParams();
        ticketParams.setServiceKey(SINGLE_TICKET);
        // Asks for page 1 with count 1 under CTIME ordering, so at most one event is requested.
        GetSingleTicketParams params = new GetSingleTicketParams(ticketNo, 1, 1, CTIME, subTicketType);
        params.setOperateType(operateType);
        params.setOperateTypeId(operateTypeId);
        ticketParams.setTicketParams(params);
        return ticketParams;
    }
}
