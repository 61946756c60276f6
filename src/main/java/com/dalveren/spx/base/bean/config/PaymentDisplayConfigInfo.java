/*
 * Gson model for how income and incentive payment details are shown. Each of the two has its own
 * mode, date string, time string and PDF address, all read through plain getters with no parsing
 * or checks.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

public class PaymentDisplayConfigInfo {
    /**
     * Date and time arrive as separate strings and are neither parsed nor combined here.
     */
    @SerializedName("incentive_display_date")
    public String incentiveDisplayDate;
    @SerializedName("incentive_display_mode")
    public int incentiveDisplayMode;
    @SerializedName("incentive_display_time")
    public String incentiveDisplayTime;
    @SerializedName("incentive_pdf")
    public String incentivePdfUrl;
    @SerializedName("income_display_date")
    public String incomeDisplayDate;
    @SerializedName("income_display_mode")
    public int incomeDisplayMode;
    @SerializedName("income_display_time")
    public String incomeDisplayTime;
    @SerializedName("income_pdf")
    public String incomePdfUrl;

    public String getIncentiveDisplayDate() {
        return this.incentiveDisplayDate;
    }

    public int getIncentiveDisplayMode() {
        return this.incentiveDisplayMode;
    }

    public String getIncentiveDisplayTime() {
        return this.incentiveDisplayTime;
    }

    public String getIncentivePdfUrl() {
        return this.incentivePdfUrl;
    }

    public String getIncomeDisplayDate() {
        return this.incomeDisplayDate;
    }

    public int getIncomeDisplayMode() {
        return this.incomeDisplayMode;
    }

    public String getIncomeDisplayTime() {
        return this.incomeDisplayTime;
    }

    public String getIncomePdfUrl() {
        return this.incomePdfUrl;
    }
}
