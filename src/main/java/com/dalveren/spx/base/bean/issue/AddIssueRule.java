/*
 * Maps the JSON field operator_hours to a nested list of strings for Gson; the meaning of each
 * inner list is left to callers.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddIssueRule {

    @SerializedName("operator_hours")
    public List<List<String>> operatorHours;

    public List<List<String>> getOperatorHours() {
        return operatorHours;
    }

    public void setOperatorHours(List<List<String>> operatorHours) {
        this.operatorHours = operatorHours;
    }
}
