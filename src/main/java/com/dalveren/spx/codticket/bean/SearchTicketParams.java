/*
 * Gson request body for a paged ticket search. It takes an optional creation-time range, ticket
 * type and status, and limits the node list to the current account's task type. The time range
 * comes from a comma-separated date filter string. getDateFilter turns the range back into that
 * string only when both ends are set.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FormatUtils;

import java.util.Collections;
import java.util.List;

public class SearchTicketParams {
    @SerializedName("pageno")
    public final int pageno;
    @SerializedName("count")
    public final int count;
    @SerializedName("ctime_start")
    public long startTimeStamp = 0;

    @SerializedName("ctime_end")
    public long endTimeStamp = 0;

    /**
     * ticketType and status are Integers so that they can be null. By default Gson leaves null
     * fields out of the JSON.
     */
    @SerializedName("ticket_type")
    public final Integer ticketType;

    @SerializedName("fee_ticket_status")
    public final Integer status;

    @SerializedName("node_list")
    public List<Integer> node;

    public SearchTicketParams(int pageno, int count, String dateFilter, Integer ticketType, Integer status) {
        this.pageno = pageno;
        this.count = count;
        this.ticketType = ticketType;
        this.status = status;

        // The filter is parsed twice, once for the check and once for use. One value sets only the
        // start. Two values set both ends, for example "100,200" gives start 100 and end 200. Any
        // other count leaves both ends at 0.
        if(!StringCheckUtil.isCollectionEmpty(FormatUtils.parseLongList(dateFilter, ","))) {
            List<Long> dates = FormatUtils.parseLongList(dateFilter, ",");
            if (dates.size() == 2) {
                this.startTimeStamp = dates.get(0);
                this.endTimeStamp = dates.get(1);
            } else if (dates.size() ==1) {
                this.startTimeStamp = dates.get(0);
            }
        }

        // The node list always holds exactly one entry, the task type at construction time.
        this.node = Collections.singletonList(AccountManager.getInstance().getTaskType());
    }

    public int getPageno() {
        return pageno;
    }

    public int getCount() {
        return count;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public Integer getStatus() {
        return status;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getDateFilter() {
        // A filter that held only one value comes back as null here, because its end stays 0.
        if (startTimeStamp != 0 && endTimeStamp != 0) {
            return startTimeStamp + "," + endTimeStamp;
        }else {
            return null;
        }
    }


}
