/*
 * Request body carrying a business id and an integer processor type, serialized by Gson under the
 * keys business_id and processor_type.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;

public class TakeOrderParams {
    @SerializedName("business_id")
    public String businessId;

    @SerializedName("processor_type")
    public int processorType;

    public TakeOrderParams(String businessId, int processorType) {
        this.businessId = businessId;
        this.processorType = processorType;
    }
}
