/*
 * Request body carrying one rejection reason under the JSON key reason; the constructor stores its
 * argument unchanged.
 */
package com.dalveren.spx.home.bean.econtract;

import com.google.gson.annotations.SerializedName;

public class RejectContractParams {

    @SerializedName("reason")
    public String rejectReason;

    public RejectContractParams(String candidate) {
        this.rejectReason = candidate;
    }
}
