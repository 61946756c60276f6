/*
 * Holds the adjustment total that Gson parses from the "total_cost" key. The value is kept as the
 * server's String and is never parsed as a number; toString prints it for logging.
 */
package com.dalveren.spx.home.bean.drivereport;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @About Adjustment amount
 */
public class AdjustAmountCostBean implements Serializable {
    @SerializedName("total_cost")
    public String totalCost;

    public String getTotalCost() {
        return totalCost;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder()
                .append("AdjustAmountCostBean{")
                .append("totalCost='")
                .append(totalCost)
                .append("\'")
                .append("}")
                .toString();
    }
}
