/*
 * Wrapper that writes the report type under the JSON key "key" and the CustomErrorMessageBean
 * under "data"; CustomErrorMessageAction serializes it.
 */
package com.dalveren.spx.base.tracker.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomErrorMessageReportBean implements Serializable {
    @SerializedName("key")
    public final String type;
    @SerializedName("data")
    public final CustomErrorMessageBean data;

    public CustomErrorMessageReportBean(String type, CustomErrorMessageBean data) {
        this.type = type;
        this.data = data;
    }


}
