/*
 * Holds one incentive audit record: the payout, the time and the result status, read by Gson from
 * incentive_payout, start_time and result_status into differently named Java fields. It reports
 * the incentive item type code, which lets it share a multi-type list with the header from
 * P2PIncentiveAuditInfo.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PIncentiveAuditBean implements Serializable, P2PIncentiveAuditItemEntity {
    @SerializedName("incentive_payout")
    public double incentiveAmount;
    @SerializedName("start_time")
    public long incentiveDate;
    @SerializedName("result_status")
    public int status;

    public double getIncentiveAmount() {
        return incentiveAmount;
    }

    public long getIncentiveDate() {
        return incentiveDate;
    }

    public int getStatus() {
        return status;
    }

    public void setIncentiveAmount(double incentiveAmount) {
        this.incentiveAmount = incentiveAmount;
    }

    public void setIncentiveDate(long incentiveDate) {
        this.incentiveDate = incentiveDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_INCENTIVE_ITEM;
    }
}
