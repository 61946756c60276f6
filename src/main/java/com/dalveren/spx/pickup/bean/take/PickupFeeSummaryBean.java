/*
 * Carries fixed totals for a pickup fee summary: a count of orders without the source flag, sender
 * order and cash counts, and sender total and cash amounts, with EMPTY as an all-zero default. All
 * fields are final, so an instance is set once in the constructor and only read afterwards.
 */
package com.dalveren.spx.pickup.bean.take;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PickupFeeSummaryBean implements Serializable {
    /**
     * Shared all-zero instance, for which hasSettlement is false.
     */
    public static final PickupFeeSummaryBean EMPTY = new PickupFeeSummaryBean(0, 0, 0, 0, 0);

    // count is Integer
    // amount is Double
    public final int nonShopeeCount;
    public final int totalSenderCount;
    public final int totalSenderCashCount;
    public final double totalSenderAmount;
    public final double totalSenderCashAmount;

    public PickupFeeSummaryBean(
            int nonShopeeCount,
            int totalSenderCount,
            int totalSenderCashCount,
            double totalSenderAmount,
            double totalSenderCashAmount) {
        this.nonShopeeCount = nonShopeeCount;
        this.totalSenderCount = totalSenderCount;
        this.totalSenderCashCount = totalSenderCashCount;
        this.totalSenderAmount = totalSenderAmount;
        this.totalSenderCashAmount = totalSenderCashAmount;
    }

    public int getNonShopeeCount() {
        return nonShopeeCount;
    }

    public double getTotalSenderAmount() {
        return totalSenderAmount;
    }

    public double getTotalSenderCashAmount() {
        return totalSenderCashAmount;
    }

    public int getTotalSenderCashCount() {
        return totalSenderCashCount;
    }

    public int getTotalSenderCount() {
        return totalSenderCount;
    }

    /**
     * True when the total sender amount exceeds its cash part. For example, 100.0 against 60.0
     * gives true, while equal amounts or zero totals give false.
     */
    public boolean hasSettlement() {
        return totalSenderAmount > totalSenderCashAmount;
    }

    @Override
    @NonNull
    public String toString() {
        return "PickupFeeSummaryBean{" +
                "nonShopeeCount=" + nonShopeeCount +
                ", totalSenderCount=" + totalSenderCount +
                ", totalSenderCashCount=" + totalSenderCashCount +
                ", totalSenderAmount=" + totalSenderAmount +
                ", totalSenderCashAmount=" + totalSenderCashAmount +
                '}';
    }
}
