/*
 * Extends the paged response of BriefFreelancerJobEntity items with three per-status counters,
 * read from the JSON keys accepted_total, finished_total and pending_total.
 */
package com.dalveren.spx.home.bean.freelancer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;

import java.util.List;

public class FreelancerJobInfo extends PagingResp<BriefFreelancerJobEntity> {
    @SerializedName("accepted_total")
    public int acceptedTotal;
    @SerializedName("finished_total")
    public int finishedTotal;
    @SerializedName("pending_total")
    public int pendingTotal;

    /**
     * Passes p, s, t and the item list straight to PagingResp. The three totals are not set here
     * and stay 0 until Gson or a setter fills them.
     */
    public FreelancerJobInfo(int p, int s, int t, List<BriefFreelancerJobEntity> list) {
        super(p, s, t, list);
    }

    public int getAcceptedTotal() {
        return acceptedTotal;
    }

    public int getFinishedTotal() {
        return finishedTotal;
    }

    public int getPendingTotal() {
        return pendingTotal;
    }

    public void setAcceptedTotal(int acceptedTotal) {
        this.acceptedTotal = acceptedTotal;
    }

    public void setFinishedTotal(int finishedTotal) {
        this.finishedTotal = finishedTotal;
    }

    public void setPendingTotal(int pendingTotal) {
        this.pendingTotal = pendingTotal;
    }
}
