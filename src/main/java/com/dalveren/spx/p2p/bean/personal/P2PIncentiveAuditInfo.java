/*
 * Adds the total incentive payout to a PagingResp of P2PIncentiveAuditBean records and reports the
 * incentive header type code. As a result, a list of P2PIncentiveAuditItemEntity can hold it
 * beside its own records.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;

public class P2PIncentiveAuditInfo extends PagingResp<P2PIncentiveAuditBean> implements P2PIncentiveAuditItemEntity {
    @SerializedName("total_incentive_payout")
    public double totalIncentive;

    public double getTotalIncentive() {
        return totalIncentive;
    }

    public void setTotalIncentive(double totalIncentive) {
        this.totalIncentive = totalIncentive;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_INCENTIVE_HEADER;
    }
}
