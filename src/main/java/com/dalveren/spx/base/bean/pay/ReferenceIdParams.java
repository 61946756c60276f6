/*
 * Request body carrying a single value under the JSON key reference_id.
 */
package com.dalveren.spx.base.bean.pay;

import com.google.gson.annotations.SerializedName;

public class ReferenceIdParams {
    @SerializedName("reference_id")
    public String referenceId;

    public ReferenceIdParams(String referenceId) {
        this.referenceId = referenceId;
    }
}
