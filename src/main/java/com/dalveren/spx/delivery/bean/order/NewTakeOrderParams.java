/*
 * Request body for taking an order. It sends business_id and processor_type along with the fields
 * inherited from AppVersionParams.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.AppVersionParams;

public class NewTakeOrderParams extends AppVersionParams {

    @SerializedName("business_id")
    public String businessId;

    @SerializedName("processor_type")
    public int processorType;

    public NewTakeOrderParams(String businessId, int processorType) {
        this.businessId = businessId;
        this.processorType = processorType;
    }
}
