/*
 * Gson-mapped model of an incentive response: two display flags plus a list of periods, each
 * holding a frequency and a list of entries with point, start time, end time and payout. The list
 * getters never return null; they return an empty list when the field was not set, so callers can
 * iterate without null checks. Every list getter first asks PatchProxy.proxy and returns its
 * result instead of the local body when it reports isSupported.
 */
package com.dalveren.spx.home.bean.incentive;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class IncentivesInfo implements Serializable {

    /**
     * Static hook passed to PatchProxy.proxy; each nested class has its own copy, and
     * IncentiveBean has none because its getters never consult the hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("display_incentive")
    public int displayIncentive;

    @SerializedName("display_point")
    public int displayPoint;

    @SerializedName("list")
    public List<IncentivePeriodBean> periodList;

    public int getDisplayIncentive() {
        return displayIncentive;
    }

    public int getDisplayPoint() {
        return displayPoint;
    }

    public List<IncentivePeriodBean> getPeriodList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19023, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // The field stays null when the JSON has no "list" key. The live list is returned, not
            // a copy, so changes made by a caller are visible through this bean.
            return this.periodList == null ? Collections.emptyList() : this.periodList;
        }
    }

    public boolean isDisplayIncentive() {
        // Only exactly 1 counts as true; 0, 2 or an absent key (the int default 0) all give false.
        return this.displayIncentive == 1;
    }

    public boolean isDisplayPoint() {
        // Same rule as isDisplayIncentive: true only for the value 1.
        return this.displayPoint == 1;
    }

    public static class IncentivePeriodBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("frequency")
        public int frequency;

        @SerializedName("points")
        public List<IncentiveBean> incentiveList;

        public int getFrequency() {
            return frequency;
        }

        public List<IncentiveBean> getIncentiveList() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19022, new Class[0], List.class);
            if (result.isSupported) {
                return (List) result.result;
            } else {
                // An absent "points" key gives an empty list rather than null, as in
                // getPeriodList.
                return this.incentiveList == null ? Collections.emptyList() : this.incentiveList;
            }
        }
    }

    public static class IncentiveBean implements Serializable {
        @SerializedName("point")
        public double point;

        /**
         * Both times are raw longs copied from the JSON; nothing here checks that startTime is
         * before endTime.
         */
        @SerializedName("start_time")
        public long startTime;

        @SerializedName("end_time")
        public long endTime;

        @SerializedName("incentive_payout")
        public double incentivePayout;

        public double getPoint() {
            return point;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public double getIncentivePayout() {
            return incentivePayout;
        }
    }
}
