/*
 * Holds one incentive entry from a day's earnings, read by Gson, and reports the daily incentive
 * row code as its item type. Unlike the interface defaults, it keeps the last-item flag in a
 * field, so setDailyLastItem takes effect here.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.google.gson.annotations.SerializedName;

public class P2PEarningDailyIncentiveBean implements P2PEarningItemEntity {
    @SerializedName("frequency")
    public String frequency;
    @SerializedName("incentive_payout")
    public double incentivePayout;
    @SerializedName("audit_time")
    public long auditTime;
    @SerializedName("result_status")
    public int incentiveStatus;

    public boolean isDailyLastItem = false;

    public long getAuditTime() {
        return auditTime;
    }

    public String getFrequency() {
        return frequency;
    }

    public double getIncentivePayout() {
        return incentivePayout;
    }

    public int getIncentiveStatus() {
        return incentiveStatus;
    }

    @Override
    public boolean isDailyLastItem() {
        return isDailyLastItem;
    }

    @Override
    public void setDailyLastItem(boolean lastItem) {
        isDailyLastItem = lastItem;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_EARNING_DAILY_INCENTIVE;
    }
}
