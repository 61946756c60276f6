/*
 * Plain data holder for one user action, written by Gson under the snake_case keys in its
 * annotations; V3RequestBean sends it under its info key.
 */
package com.dalveren.sc.tracker.model;

import com.google.gson.annotations.SerializedName;

/*
  pageType
  pageSection
  targetType
  operation
  usageId
  data
 */
public class ActionEventBean {
    @SerializedName("page_type")
    public String pageType;
    @SerializedName("page_section")
    public String pageSection;
    @SerializedName("target_type")
    public String targetType;
    @SerializedName("operation")
    public String operation;
    @SerializedName("usage_id")
    public int usageId;
    @SerializedName("data")
    public Object data;

    public ActionEventBean(String pageType, String pageSection,
                           String targetType, String operate, int usageId,
                           Object data) {
        this.pageType = pageType;
        this.pageSection = pageSection;
        this.targetType = targetType;
        // The constructor parameter is named operate but fills the operation field, which
        // serializes under the operation key.
        this.operation = operate;
        this.usageId = usageId;
        this.data = data;
    }
}
