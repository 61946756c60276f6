/*
 * Gson-mapped holder for a ticket count read from the JSON key count.
 */
package com.dalveren.spx.home.biz.pnr.bean;

import com.google.gson.annotations.SerializedName;

public final class PnrTicketCountBean {
    @SerializedName("count")
    public int count;

    public final int getCount() {
        return count;
    }
}
