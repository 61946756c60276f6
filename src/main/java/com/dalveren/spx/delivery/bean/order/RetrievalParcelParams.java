/*
 * Request body carrying one retrieval order id under retrieval_order_id.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

public class RetrievalParcelParams {
    @SerializedName("retrieval_order_id")
    public String retrievalOrderId;

    public RetrievalParcelParams(String retrievalOrderId) {
        this.retrievalOrderId = retrievalOrderId;
    }
}
